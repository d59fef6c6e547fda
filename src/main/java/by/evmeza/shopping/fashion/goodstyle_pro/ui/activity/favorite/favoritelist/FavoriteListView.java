/*
 * Callbacks the presenter uses to push results to the screen: loaded sets, selection sets,
 * added/removed confirmations with the row position, progress toggles and errors.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.favorite.favoritelist;

import by.evmeza.shopping.fashion.goodstyle_pro.filter.ListedProduct;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.ProductItem;
import by.evmeza.shopping.fashion.goodstyle_pro.base.MvpView;

import java.util.Set;

public interface FavoriteListView extends MvpView {

  /**
   * The position is the one given to the change request, returned unchanged.
   */
  void showWearRemoved(ListedProduct wear, int position);

  void showWearAdded(ListedProduct wear, int position);

  void updateReadyLookSelection(Set<Integer> selection);

  void onReadyLooksLoaded(Set<ProductItem> readyLooks);

  void showReadyLookRemoved(ProductItem readyLook, int position);

  void onError(Throwable error);

  void showLoading();

  void updateWearSelection(Set<Integer> selection);

  void hideLoading();

  void showReadyLookAdded(ProductItem readyLook, int position);

  void onWearsLoaded(Set<ListedProduct> wears);
}
