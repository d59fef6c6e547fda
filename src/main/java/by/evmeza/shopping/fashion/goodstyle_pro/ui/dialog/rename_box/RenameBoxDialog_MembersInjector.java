/*
 * Assigns a presenter to a RenameBoxDialog's package-private presenter field during field
 * injection.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.dialog.rename_box;

public final class RenameBoxDialog_MembersInjector {

  public static void injectPresenter(RenameBoxDialog instance, RenameBoxPresenter presenter) {
    instance.presenter = presenter;
  }
}
