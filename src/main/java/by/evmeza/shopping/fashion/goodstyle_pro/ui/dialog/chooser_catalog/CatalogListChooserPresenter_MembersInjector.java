/*
 * Writes PreferencesStore and RequestFactory into the presenter's package-private fields. The
 * presenter's constructor takes only the two loaders, so these fields stay null until the factory
 * calls both methods.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.dialog.chooser_catalog;

import by.evmeza.shopping.fashion.goodstyle_pro.util2.preferences.PreferencesStore;
import by.evmeza.shopping.fashion.goodstyle_pro.util2.mapping.RequestFactory;

public final class CatalogListChooserPresenter_MembersInjector {
  public static void injectPreferences(
      CatalogListChooserPresenter instance, PreferencesStore preferences) {
    instance.preferences = preferences;
  }

  public static void injectRequestFactory(
      CatalogListChooserPresenter instance, RequestFactory requestFactory) {
    instance.requestFactory = requestFactory;
  }
}
