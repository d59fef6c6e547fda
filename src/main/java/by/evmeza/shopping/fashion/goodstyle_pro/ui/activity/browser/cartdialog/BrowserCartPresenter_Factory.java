package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.browser.cartdialog;

import by.evmeza.shopping.fashion.goodstyle_pro.domain.usecase.item.CurrentItemLoader;

import f.a.a_2;

public final class BrowserCartPresenter_Factory implements a_2 {
  /**
   * The constructor is package-private, so outside this package the presenter is built here with
   * its loader.
   */
  public static BrowserCartPresenter newInstance(CurrentItemLoader cartRepository) {
    return new BrowserCartPresenter(cartRepository);
  }
}
