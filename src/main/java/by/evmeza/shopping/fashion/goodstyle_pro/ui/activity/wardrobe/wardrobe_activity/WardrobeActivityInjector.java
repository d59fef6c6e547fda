package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.wardrobe.wardrobe_activity;

import by.evmeza.shopping.fashion.goodstyle_pro.util2.mapping.RequestFactory;

/**
 * Assigns the activity's package-private fields. The presenter must be set before bindButterKnife
 * calls attach.
 */
public final class WardrobeActivityInjector {
  public static void setPresenter(WardrobeActivity target, WardrobePhotoPresenter presenter) {
    target.presenter = presenter;
  }

  public static void setImageStore(WardrobeActivity target, RequestFactory imageStore) {
    target.imageStore = imageStore;
  }
}
