package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.browser.cartdialog;

import by.evmeza.shopping.fashion.goodstyle_pro.filter.FilterHeader;
import by.evmeza.shopping.fashion.goodstyle_pro.domain.usecase.item.CurrentItemLoader;
import by.evmeza.shopping.fashion.goodstyle_pro.base.Presenter;

import e.a.m.a_2;
import e.a.m.b_2;

public class BrowserCartPresenter extends Presenter<BrowserCartView> {

    /**
     * Container that the current cart subscription is handed to.
     */
    private final a_2 disposables = new a_2();

    private CurrentItemLoader cartRepository;

    private b_2 subscription;

    BrowserCartPresenter(CurrentItemLoader cartRepository) {
        super();
        this.cartRepository = cartRepository;
    }

    /**
     * A null result is dropped, and the view keeps what it already shows.
     */
    private void onCartLoaded(FilterHeader cartItems) {
        if (cartItems != null) {
            getView().showCart(cartItems);
        }
    }

    void loadCart() {
        // On a repeat load, the previous subscription is passed to disposables before it is
        // replaced, so only the newest one is held.
        if (subscription != null) {
            disposables.b(subscription);
        }
        subscription = cartRepository.load()
                .N(e.a.s.a_2.c())
                .C(e.a.l.b.a_2.a())
                .I(this::onCartLoaded);
    }
}
