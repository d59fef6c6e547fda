/*
 * Assigns the dialog's two injected fields directly, which is why presenter and requestFactory are
 * package-private in the dialog rather than private.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.dialog.chooser_catalog;

import by.evmeza.shopping.fashion.goodstyle_pro.util2.mapping.RequestFactory;

public final class CatalogListChooserDialog_MembersInjector {
  public static void injectPresenter(
      CatalogListChooserDialog instance, CatalogListChooserPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectRequestFactory(
      CatalogListChooserDialog instance, RequestFactory requestFactory) {
    instance.requestFactory = requestFactory;
  }
}
