/*
 * Assigns the package-private presenter field of an already created SubscriptionActivity.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.subscription;

public final class SubscriptionActivity_MembersInjector {
  public static void injectPresenter(SubscriptionActivity instance,
      SubscriptionPresenter presenter) {
    instance.presenter = presenter;
  }
}
