/*
 * Callbacks the store presenter uses to show the shop list, mark the stored shop and move to the
 * style-look menu.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.store;

import by.evmeza.shopping.fashion.goodstyle_pro.filter.FilterHeader;
import by.evmeza.shopping.fashion.goodstyle_pro.base.MvpView;

import java.util.List;

public interface StoreView extends MvpView {

  void showShops(List<FilterHeader> items);

  void showSelectedShop(FilterHeader selectedShop);

  void navigateToStyleLookMenu();
}
