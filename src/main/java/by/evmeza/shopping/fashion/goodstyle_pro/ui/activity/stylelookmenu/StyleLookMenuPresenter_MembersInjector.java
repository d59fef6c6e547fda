/*
 * Sets the package-private preferences field on an existing presenter; it must run before
 * restoreGender or saveGender.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.stylelookmenu;

import by.evmeza.shopping.fashion.goodstyle_pro.util2.preferences.PreferencesStore;

public final class StyleLookMenuPresenter_MembersInjector {
  public static void injectPreferences(StyleLookMenuPresenter instance,
      PreferencesStore preferences) {
    instance.preferences = preferences;
  }
}
