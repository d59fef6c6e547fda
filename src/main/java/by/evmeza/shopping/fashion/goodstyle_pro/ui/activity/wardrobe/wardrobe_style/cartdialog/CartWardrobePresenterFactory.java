/*
 * Supplies cart presenters through one shared factory instance. Each get call builds a new
 * presenter, so callers never share a cached one.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.wardrobe.wardrobe_style.cartdialog;

import dagger.internal.Factory;

public final class CartWardrobePresenterFactory implements Factory<CartWardrobePresenter> {
  /**
   * The factory holds no state, so this single instance serves every caller.
   */
  private static final CartWardrobePresenterFactory instance = new CartWardrobePresenterFactory();

  public static CartWardrobePresenterFactory getInstance() {
    return instance;
  }

  @Override
  public CartWardrobePresenter get() {
    return provideInstance();
  }

  public static CartWardrobePresenter provideInstance() {
    return new CartWardrobePresenter();
  }
}
