package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.subscription;

import by.evmeza.shopping.fashion.goodstyle_pro.base.MvpView;
import by.evmeza.shopping.fashion.goodstyle_pro.base.Presenter;

/**
 * Holds no state or logic. It is typed on the bare MvpView, so it is not tied to any screen's view interface.
 */
public class SubscriptionPresenter extends Presenter<MvpView> {
    public SubscriptionPresenter() {}
}
