/*
 * Holds the single callback the cart presenter uses to hand a loaded FilterHeader to its view.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.browser.cartdialog;

import by.evmeza.shopping.fashion.goodstyle_pro.filter.FilterHeader;
import by.evmeza.shopping.fashion.goodstyle_pro.base.MvpView;

public interface BrowserCartView extends MvpView {

    void showCart(FilterHeader filterHeader);
}
