/*
 * Presenter with no behaviour of its own; its package-private constructor means only code in this
 * package can create it.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.wardrobe.wardrobe_style.cartdialog;

import by.evmeza.shopping.fashion.goodstyle_pro.base.MvpView;
import by.evmeza.shopping.fashion.goodstyle_pro.base.Presenter;

public class CartWardrobePresenter extends Presenter<MvpView> {
    CartWardrobePresenter(){}
}
