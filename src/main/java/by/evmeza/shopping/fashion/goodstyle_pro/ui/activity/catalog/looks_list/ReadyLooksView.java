/*
 * Callbacks that LookListPresenter uses to push pages, favorite state, progress, errors and the
 * authorization flag into the screen, each invoked on the main thread through observeOn.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.catalog.looks_list;

import by.evmeza.shopping.fashion.goodstyle_pro.base.MvpView;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.ListedProduct;

import java.util.Set;

public interface ReadyLooksView extends MvpView {
    void showLooks(Set<ListedProduct> dataList);
    void showFavoriteIds(Set<Integer> ids);
    void showAddedToFavorites(ListedProduct look, int position);
    void showRemovedFromFavorites(ListedProduct look, int position);
    void showLoading();
    void hideLoading();
    void showError(Throwable e);
    void setAuthorized(Boolean isAuthorized);
}
