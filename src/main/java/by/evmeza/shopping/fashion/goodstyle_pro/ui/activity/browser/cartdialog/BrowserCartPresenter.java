/*
 * Runs CurrentItemLoader on the io scheduler and passes a non-null FilterHeader to the attached
 * view's showCart on the main thread. Every subscription is kept in one CompositeDisposable, and
 * each new loadCart replaces the previous one.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.browser.cartdialog;

import by.evmeza.shopping.fashion.goodstyle_pro.filter.FilterHeader;
import by.evmeza.shopping.fashion.goodstyle_pro.domain.usecase.item.CurrentItemLoader;
import by.evmeza.shopping.fashion.goodstyle_pro.base.Presenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class BrowserCartPresenter extends Presenter<BrowserCartView> {

    private final CompositeDisposable disposables = new CompositeDisposable();

    private CurrentItemLoader cartRepository;

    private Disposable subscription;

    BrowserCartPresenter(CurrentItemLoader cartRepository) {
        super();
        this.cartRepository = cartRepository;
    }

    private void onCartLoaded(FilterHeader cartItems) {
        if (cartItems != null) {
            getView().showCart(cartItems);
        }
    }

    void loadCart() {
        // CompositeDisposable.remove also disposes, so an earlier load that has not finished is
        // cancelled and cannot call showCart after the newer one.
        if (subscription != null) {
            disposables.remove(subscription);
        }
        subscription = cartRepository.execute()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onCartLoaded, throwable -> {
                    // On a failed load, the view keeps what it already shows.
                });
        disposables.add(subscription);
    }
}
