package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.subscription;

import f.a.a_2;

public final class SubscriptionPresenter_Factory implements a_2<SubscriptionPresenter> {
  /**
   * One shared factory, but get() still builds a new presenter on each call.
   */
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
