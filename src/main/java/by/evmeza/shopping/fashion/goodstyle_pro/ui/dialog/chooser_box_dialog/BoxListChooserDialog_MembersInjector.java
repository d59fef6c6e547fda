/*
 * Sets the dialog's package-private presenter field, which attachPresenter needs set before it
 * calls attach.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.dialog.chooser_box_dialog;

public final class BoxListChooserDialog_MembersInjector {
  public static void injectPresenter(BoxListChooserDialog instance,
      BoxListChooserPresenter presenter) {
    instance.presenter = presenter;
  }
}
