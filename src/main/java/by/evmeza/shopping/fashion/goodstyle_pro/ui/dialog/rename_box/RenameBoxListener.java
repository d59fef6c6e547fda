/*
 * View contract for the rename dialog: the presenter calls onSuccess after a look has been saved.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.dialog.rename_box;

import by.evmeza.shopping.fashion.goodstyle_pro.base.MvpView;

public interface RenameBoxListener
        extends MvpView {

    void onSuccess();
}
