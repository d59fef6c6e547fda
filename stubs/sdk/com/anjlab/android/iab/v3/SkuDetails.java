// Stand-in for the anjlab in-app billing library (com.anjlab.android.iab.v3): a store listing's details.
// Only the field the app reads.
package com.anjlab.android.iab.v3;

public class SkuDetails {
    public String priceText;
}
