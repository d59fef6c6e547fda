/*
 * Callbacks a presenter uses to drive the clothing list screen: show the items as a set, toggle
 * progress and empty state, report errors, refresh one item by position, and replace favorite ids.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.catalog.wear_list;

import by.evmeza.shopping.fashion.goodstyle_pro.filter.ProductItem;
import by.evmeza.shopping.fashion.goodstyle_pro.base.MvpView;

import java.util.Set;

public interface WearListView extends MvpView{

    void showItems(Set<ProductItem> items);

    void showProgress();

    void hideProgress();

    void setEmptyState(Boolean empty);

    void showWardrobeItem(ProductItem item, int position);

    void showError(Throwable error);

    void updateItem(ProductItem item, int position);

    void updateFavorites(Set<Integer> favoriteIds);
}
