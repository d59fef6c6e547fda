/*
 * Presenter for the error screen that holds a CompositeDisposable and empties it when the view
 * detaches.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.error;

import by.evmeza.shopping.fashion.goodstyle_pro.domain.usecase.config.ConfigLoader;
import by.evmeza.shopping.fashion.goodstyle_pro.base.MvpView;
import by.evmeza.shopping.fashion.goodstyle_pro.base.Presenter;

class ErrorPresenter extends Presenter<MvpView> {

    private final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

    ErrorPresenter(
                   ConfigLoader configLoader) {



    }



    @Override
    public void detach() {
        super.detach();
        // clear() disposes every current subscription but leaves the container usable, so a later
        // attach can add new ones.
        disposables.clear();
    }
}
