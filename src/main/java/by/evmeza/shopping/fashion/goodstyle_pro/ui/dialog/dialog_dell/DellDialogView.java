/*
 * Results the delete presenter reports to its view after a delete.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.dialog.dialog_dell;

import by.evmeza.shopping.fashion.goodstyle_pro.base.MvpView;

public interface DellDialogView extends MvpView {
    void onDeleteSuccess();
    void onDeleteFailure();
}
