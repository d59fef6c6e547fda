/*
 * Fills the four package-visible WardrobePresenter fields that the constructor does not take, one
 * static setter per field, so a presenter built elsewhere can be wired the same way.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.wardrobe.wardrobe_style;

import by.evmeza.shopping.fashion.goodstyle_pro.api2.ContentRequester;
import by.evmeza.shopping.fashion.goodstyle_pro.util2.BitmapSaver;
import by.evmeza.shopping.fashion.goodstyle_pro.util2.StyleBuilderProvider;
import by.evmeza.shopping.fashion.goodstyle_pro.util2.preferences.PreferencesStore;

/**
 * Writes the fields directly, which is only possible because they are package-visible and this
 * class is in the same package.
 */
public final class WardrobePresenter_MembersInjector {
  public static void injectStyleBuilderProvider(WardrobePresenter instance,
      StyleBuilderProvider styleBuilderProvider) {
    instance.styleBuilderProvider = styleBuilderProvider;
  }

  public static void injectRequester(WardrobePresenter instance, ContentRequester requester) {
    instance.requester = requester;
  }

  public static void injectPreferences(WardrobePresenter instance, PreferencesStore preferences) {
    instance.preferences = preferences;
  }

  public static void injectBitmapSaver(WardrobePresenter instance, BitmapSaver bitmapSaver) {
    instance.bitmapSaver = bitmapSaver;
  }
}
