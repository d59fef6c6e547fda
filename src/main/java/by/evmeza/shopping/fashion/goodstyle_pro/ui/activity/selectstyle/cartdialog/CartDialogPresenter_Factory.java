package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.selectstyle.cartdialog;

import by.evmeza.shopping.fashion.goodstyle_pro.repository.cart.CartRepository;
import by.evmeza.shopping.fashion.goodstyle_pro.repository.cart.CartSelectionRepository;
import by.evmeza.shopping.fashion.goodstyle_pro.repository.style.StyleRepository;
import by.evmeza.shopping.fashion.goodstyle_pro.repository.update.UpdateRepository;

import f.a.a_2;

/**
 * Builds the presenter with arguments in constructor order: cart, selection, style, update. It
 * shares the package because the constructor is package-private.
 */
public final class CartDialogPresenter_Factory implements a_2 {
  public static CartDialogPresenter newInstance(CartRepository cartRepository,
      CartSelectionRepository selectionRepository, StyleRepository styleRepository,
      UpdateRepository updateRepository) {
    return new CartDialogPresenter(cartRepository, selectionRepository, styleRepository, updateRepository);
  }
}
