/*
 * Assigns a ready presenter to the activity's presenter field; that field must be visible within
 * this package.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.filter;

public final class FilterPresenterInjector {

  public static void injectPresenter(by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.filter.FilterActivity instance, by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.filter.FilterPresenter presenter) {
    instance.presenter = presenter;
  }
}
