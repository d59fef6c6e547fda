/*
 * Sets the presenter's package-private itemsFetcher field after construction; the class sits in
 * the presenter's package so it can reach that field.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.catalog;

import by.evmeza.shopping.fashion.goodstyle_pro.util2.mapping.RequestFactory;

public final class CatalogPresenterInjector {
  public static void injectItemsFetcher(CatalogPresenter instance,
      RequestFactory itemsFetcher) {
    instance.itemsFetcher = itemsFetcher;
  }
}
