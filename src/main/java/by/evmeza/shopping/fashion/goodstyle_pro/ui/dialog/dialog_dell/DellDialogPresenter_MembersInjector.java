/*
 * Assigns the bitmap saver to the presenter's package-visible field; the factory calls it after
 * construction.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.dialog.dialog_dell;

import by.evmeza.shopping.fashion.goodstyle_pro.util2.BitmapSaver;

public final class DellDialogPresenter_MembersInjector {
  public static void injectBitmapSaver(DellDialogPresenter instance, BitmapSaver bitmapSaver) {
    instance.bitmapSaver = bitmapSaver;
  }
}
