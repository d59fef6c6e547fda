package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.subscription;

import by.evmeza.shopping.fashion.goodstyle_pro.base.Presenter;

/**
 * Holds no state or logic. It is typed on Object, so it is not tied to any view interface.
 */
public class SubscriptionPresenter extends Presenter<Object> {
    public SubscriptionPresenter() {}
}
