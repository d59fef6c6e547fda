package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.wardrobe.wardrobe_activity;

import by.evmeza.shopping.fashion.goodstyle_pro.util2.BitmapSaver;
import by.evmeza.shopping.fashion.goodstyle_pro.util2.preferences.PreferencesStore;

/**
 * Sets the injected fields of WardrobePhotoPresenter objects.
 */
public final class WardrobePhotoPresenterInjector {
  /**
   * Sets the preference store of {@code instance}.
   */
  public static void injectPreferenceStore(WardrobePhotoPresenter instance, PreferencesStore preferenceStore) {
    // The field is package-private so this class can assign it. The value is stored as given, with
    // no null check.
    instance.preferenceStore =  preferenceStore;
  }

  /**
   * Sets the image manager of {@code instance}.
   */
  public static void injectImageManager(WardrobePhotoPresenter instance, BitmapSaver imageManager) {
    // Same as above for the BitmapSaver used by every photo method.
    instance.imageManager =  imageManager;
  }

}
