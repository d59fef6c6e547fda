/*
 * Writes an injected presenter straight into the dialog's package-private presenter field.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.wardrobe.wardrobe_style.cartdialog;

public final class CartWardrobeDialog_MembersInjector {
  public static void injectPresenter(CartWardrobeDialog instance, CartWardrobePresenter presenter) {
    instance.presenter = presenter;
  }
}
