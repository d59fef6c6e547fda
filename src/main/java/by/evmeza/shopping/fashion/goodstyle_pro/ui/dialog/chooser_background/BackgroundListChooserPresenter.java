/*
 * Presenter for the background chooser with no behaviour of its own; only code in this package can
 * construct it.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.dialog.chooser_background;

import by.evmeza.shopping.fashion.goodstyle_pro.base.MvpView;
import by.evmeza.shopping.fashion.goodstyle_pro.base.Presenter;

public class BackgroundListChooserPresenter extends Presenter<MvpView> {

    BackgroundListChooserPresenter(){}
}
