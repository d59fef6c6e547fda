/*
 * Stateless shared factory: getInstance returns the single INSTANCE, and each get() or
 * newInstance() builds a new SubscriptionPresenter, which needs no dependencies.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.subscription;

import javax.inject.Provider;

public final class SubscriptionPresenter_Factory implements Provider<SubscriptionPresenter> {
  private static final SubscriptionPresenter_Factory INSTANCE = new SubscriptionPresenter_Factory();

  public static SubscriptionPresenter_Factory getInstance() {
    return INSTANCE;
  }

  public static SubscriptionPresenter newInstance() {
    return new SubscriptionPresenter();
  }

  @Override
  public SubscriptionPresenter get() {
    return newInstance();
  }
}
