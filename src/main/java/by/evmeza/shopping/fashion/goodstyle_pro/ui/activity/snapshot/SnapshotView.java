/*
 * Callbacks through which SnapshotPresenter reports the end of photo processing to its screen.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.snapshot;

import by.evmeza.shopping.fashion.goodstyle_pro.base.MvpView;

public interface SnapshotView extends MvpView {

    void onError(Throwable throwable);

    void onProcessingSuccess();

    void onProcessingFailed();
}
