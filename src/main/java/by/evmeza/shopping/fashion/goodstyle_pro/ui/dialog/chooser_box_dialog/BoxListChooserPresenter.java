/*
 * Presenter for the box chooser with no behaviour of its own. detach calls the base detach and
 * then clears the disposable container, which RxJava leaves reusable after clear.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.dialog.chooser_box_dialog;

import by.evmeza.shopping.fashion.goodstyle_pro.base.MvpView;
import by.evmeza.shopping.fashion.goodstyle_pro.base.Presenter;
import io.reactivex.disposables.CompositeDisposable;

public class BoxListChooserPresenter extends Presenter<MvpView> {

    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Package-private, so only code in this package, such as the factory, can create it.
     */
    BoxListChooserPresenter() {
    }

    @Override
    public void detach() {
        super.detach();
        disposables.clear();
    }
}
