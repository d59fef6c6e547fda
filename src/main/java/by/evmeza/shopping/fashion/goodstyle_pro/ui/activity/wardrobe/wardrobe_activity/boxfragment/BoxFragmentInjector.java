package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.wardrobe.wardrobe_activity.boxfragment;

import by.evmeza.shopping.fashion.goodstyle_pro.util2.mapping.RequestFactory;

/**
 * Sets the injected fields of BoxFragment objects.
 */
public final class BoxFragmentInjector {
  /**
   * Sets the presenter of {@code instance}.
   */
  public static void injectPresenter(BoxFragment instance, Object presenter) {
    // Takes Object and casts it, so any other type throws ClassCastException.
    instance.presenter =  (BoxFragmentPresenter) presenter;
  }

  /**
   * Sets the box store of {@code instance}.
   */
  public static void injectBoxStore(BoxFragment instance, RequestFactory boxStore) {
    // Stored as given, with no null check.
    instance.boxStore =  boxStore;
  }
}
