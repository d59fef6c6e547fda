/*
 * Puts a ready presenter into a CartDialog's package-private presenter field.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.selectstyle.cartdialog;

public final class CartDialogPresenterInjector {
  public static void inject(CartDialog target, CartDialogPresenter presenter) {
    target.cardDialogPresenter = presenter;
  }
}
