/*
 * Presenter for the chooser screen that adds no behaviour of its own; detach only delegates to the
 * base Presenter.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.mainmenu.wearlook_wardrobe_news_chooser;

import by.evmeza.shopping.fashion.goodstyle_pro.base.MvpView;
import by.evmeza.shopping.fashion.goodstyle_pro.base.Presenter;

public class WearLookWardrobeNewsPresenter extends Presenter<MvpView> {
	@Override public void detach() {
		super.detach();
	}

	WearLookWardrobeNewsPresenter() {}
}
