/*
 * Assigns a presenter to the package-visible field of MainMenuActivity.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.mainmenu;

public final class MainMenuPresenterInjector {
  public static void injectPresenter(MainMenuActivity instance, MainMenuPresenter presenter) {
    instance.presenter = presenter;
  }
}
