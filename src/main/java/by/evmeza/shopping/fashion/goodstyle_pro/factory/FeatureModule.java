/*
 * Holds three package-private methods that each wrap the given PresenterImpl in a newly
 * constructed helper: a CurrentItemLoader, a FlagLoader or a SessionLoader.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.factory;

import by.evmeza.shopping.fashion.goodstyle_pro.ui.presenter.PresenterImpl;
import by.evmeza.shopping.fashion.goodstyle_pro.domain.usecase.item.CurrentItemLoader;
import by.evmeza.shopping.fashion.goodstyle_pro.domain.usecase.product.FlagLoader;
import by.evmeza.shopping.fashion.goodstyle_pro.domain.usecase.session.SessionLoader;

public class FeatureModule {
    /**
     * Constructs a fresh CurrentItemLoader on each call, so a factory calling this once per get()
     * yields a new instance every time.
     */
    CurrentItemLoader newSessionHelper(PresenterImpl presenter) {
        return new CurrentItemLoader(presenter);
    }

    FlagLoader newCartHelper(PresenterImpl presenter) {
        return new FlagLoader(presenter);
    }

    SessionLoader newOrderHelper(PresenterImpl presenter) {
        return new SessionLoader(presenter);
    }
}
