/*
 * Assigns the preferences store to a presenter after construction. A non-presenter argument fails
 * the cast.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.wardrobe.wardrobe_activity.boxlistfragment;

import by.evmeza.shopping.fashion.goodstyle_pro.util2.preferences.PreferencesStore;

public final class BoxListPresenter_MembersInjector {
  public static void injectPreferences(Object instance, PreferencesStore preferences) {
    ((BoxListPresenter) instance).preferences = preferences;
  }
}
