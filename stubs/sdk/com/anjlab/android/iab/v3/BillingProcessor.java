// Stand-in for the anjlab in-app billing library (com.anjlab.android.iab.v3): billing is not rebuilt here.
// Only the members the app calls. It reports the billing service available, owns no subscription and answers
// every purchase unpaid; only a test's own call to setOwnedSubscriptionsForTest may change what it owns.
package com.anjlab.android.iab.v3;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

public class BillingProcessor {

    /** Error code passed to onBillingError when a purchase is refused. */
    public static final int BILLING_RESPONSE_RESULT_ERROR = 6;

    private static final List<String> ownedSubscriptions = new ArrayList<>();

    private final IBillingHandler handler;

    public interface IBillingHandler {
        void onProductPurchased(String productId, TransactionDetails details);

        void onPurchaseHistoryRestored();

        void onBillingError(int errorCode, Throwable error);

        void onBillingInitialized();
    }

    public BillingProcessor(Context context, String licenseKey, IBillingHandler handler) {
        this.handler = handler;
    }

    /** For tests only: the subscriptions this stand-in reports as owned. */
    public static void setOwnedSubscriptionsForTest(List<String> productIds) {
        ownedSubscriptions.clear();
        ownedSubscriptions.addAll(productIds);
    }

    public static boolean isIabServiceAvailable(Context context) {
        return true;
    }

    /** As the library does on its first connection: the owned list is loaded (history restored), then ready. */
    public void initialize() {
        handler.onPurchaseHistoryRestored();
        handler.onBillingInitialized();
    }

    public boolean isSubscriptionUpdateSupported() {
        return true;
    }

    public List<String> listOwnedSubscriptions() {
        return new ArrayList<>(ownedSubscriptions);
    }

    /** No purchase goes through: the handler hears an error and nothing is owned. */
    public boolean subscribe(Activity activity, String productId, String developerPayload) {
        handler.onBillingError(BILLING_RESPONSE_RESULT_ERROR, null);
        return false;
    }

    /** There is no billing flow whose result could be handled. */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    /** No store listing can be had, so no details. */
    public SkuDetails getSubscriptionListingDetails(String productId) {
        return null;
    }

    public void release() {
    }
}
