/*
 * Creates FavoriteListPresenter from outside its package, passing the six queries straight through
 * in the constructor's order; it adds no state or checks.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.favorite.favoritelist;

import by.evmeza.shopping.fashion.goodstyle_pro.query.product.CategorySetQuery;
import by.evmeza.shopping.fashion.goodstyle_pro.query.product.ItemIdQuery;
import by.evmeza.shopping.fashion.goodstyle_pro.query.product.PagedProductQuery;
import by.evmeza.shopping.fashion.goodstyle_pro.query.product.ProductInfoQuery;
import by.evmeza.shopping.fashion.goodstyle_pro.query.product.ProductSetQuery;
import by.evmeza.shopping.fashion.goodstyle_pro.query.product.SkuIdQuery;

public final class FavoriteListPresenterFactory {
  /**
   * Each query type appears once, so two arguments cannot be swapped without a compile error.
   */
  public static FavoriteListPresenter newInstance(ProductSetQuery readyLookUseCase, CategorySetQuery wearUseCase, SkuIdQuery wearSelectionUseCase, PagedProductQuery readyLookFavoriteUseCase, ItemIdQuery readyLookSelectionUseCase, ProductInfoQuery wearFavoriteUseCase) {
    return new FavoriteListPresenter(readyLookUseCase, wearUseCase, wearSelectionUseCase, readyLookFavoriteUseCase, readyLookSelectionUseCase, wearFavoriteUseCase);
  }
}
