/*
 * Sets the presenter's two package-private fields from outside its constructor; the factory calls
 * both right after constructing.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.wardrobe.wardrobe_activity.boxfragment;

import by.evmeza.shopping.fashion.goodstyle_pro.util2.BitmapSaver;
import by.evmeza.shopping.fashion.goodstyle_pro.util2.preferences.PreferencesStore;

public final class BoxFragmentPresenter_MembersInjector {
    /**
     * The Object parameter is cast, so passing any other type throws ClassCastException.
     */
    public static void injectPreferencesStore(Object instance, PreferencesStore preferencesStore) {
        ((BoxFragmentPresenter) instance).preferencesStore = preferencesStore;
    }

    public static void injectBitmapSaver(Object instance, BitmapSaver bitmapSaver) {
        ((BoxFragmentPresenter) instance).bitmapSaver = bitmapSaver;
    }
}
