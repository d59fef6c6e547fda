/*
 * Injects a SubscriptionActivity; AppComponent.initSubscriptionInjector creates the instance,
 * built with an EmptyModule.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.injectors;

import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.subscription.SubscriptionActivity;

public interface SubscriptionInjector {
    void inject(SubscriptionActivity subscriptionActivity);
}
