/*
 * Calls the cart presenter makes back into its screen: a selection range, liked IDs, the
 * model-mode flag and a FilterHeader.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.selectstyle.cartdialog;

import by.evmeza.shopping.fashion.goodstyle_pro.base.MvpView;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.FilterHeader;

import java.util.Set;

public interface CartDialogView extends MvpView {
    void updateSelection(int pageNumber, int pageSize);

    void setSelectedIds(Set<Integer> ids);

    void setModelMode(boolean modelMode);

    void addCartItem(FilterHeader t);

}
