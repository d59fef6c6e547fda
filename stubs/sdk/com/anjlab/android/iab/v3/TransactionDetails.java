// Stand-in for the anjlab in-app billing library (com.anjlab.android.iab.v3): the purchase record type the
// billing handler receives. No purchase is ever made here, so it carries nothing.
package com.anjlab.android.iab.v3;

public class TransactionDetails {
}
