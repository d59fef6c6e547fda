/*
 * Assigns the presenter into the dialog's package-visible field, bypassing any constructor.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.dialog.dialog_dell;

public final class DellDialog_MembersInjector {
  public static void injectPresenter(DellDialog instance, DellDialogPresenter presenter) {
    instance.presenter = presenter;
  }
}
