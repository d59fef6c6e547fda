/*
 * Casts the injected object to the background presenter and stores it; an object of any other type
 * throws ClassCastException.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.dialog.chooser_background;

public final class BackgroundListChooserDialog_MembersInjector {
  public static void injectPresenter(BackgroundListChooserDialog instance, Object presenter) {
    instance.presenter = (BackgroundListChooserPresenter) presenter;
  }
}
