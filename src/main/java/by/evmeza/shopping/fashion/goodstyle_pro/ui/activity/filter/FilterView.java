/*
 * Callbacks FilterPresenter uses to push filter settings, product and brand results, errors and
 * loading state to the filter screen.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.filter;

import by.evmeza.shopping.fashion.goodstyle_pro.filter.FilterCriteria;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.ProductItem;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.SharedFilterValues;
import by.evmeza.shopping.fashion.goodstyle_pro.base.MvpView;

import java.util.Set;

public interface FilterView extends MvpView {

  void showFilterSettings(SharedFilterValues filterSettings);

  void showLoading();

  void hideLoading();

  void showProductList(FilterCriteria filterCriteria);

  void showBrandList(Set<ProductItem> productBrandList);

  void showError(Throwable error);

  /**
   * loadWears calls this after resetting the sort option, whenever the filter differs from its
   * last copy.
   */
  void resetFilterView();

}
