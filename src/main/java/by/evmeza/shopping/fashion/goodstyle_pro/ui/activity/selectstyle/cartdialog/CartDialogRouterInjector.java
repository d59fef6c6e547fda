/*
 * Sets the Router on a CartDialogPresenter through its package-private field.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.selectstyle.cartdialog;

import by.evmeza.shopping.fashion.goodstyle_pro.util2.navigation.Router;

public final class CartDialogRouterInjector {
  public static void inject(CartDialogPresenter target, Router router) {
    target.router = router;
  }
}
