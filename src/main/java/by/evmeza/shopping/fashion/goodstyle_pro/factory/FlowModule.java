/*
 * Builds the item-flow objects: a token validator and a current-item loader that need only the
 * PresenterImpl, and a ready-check loader that also takes the ShopRepository, passed before the
 * presenter. Each call returns a new instance, and the module holds no state.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.factory;

import by.evmeza.shopping.fashion.goodstyle_pro.ui.presenter.PresenterImpl;
import by.evmeza.shopping.fashion.goodstyle_pro.shop.ShopRepository;
import by.evmeza.shopping.fashion.goodstyle_pro.domain.usecase.item.CurrentItemLoader;
import by.evmeza.shopping.fashion.goodstyle_pro.domain.usecase.item.ReadyCheckLoader;
import by.evmeza.shopping.fashion.goodstyle_pro.domain.usecase.item.TokenValidator;

public class FlowModule {
    TokenValidator newTokenValidator(PresenterImpl v) {
        return new TokenValidator(v);
    }

    CurrentItemLoader newCurrentItemLoader(PresenterImpl v) {
        return new CurrentItemLoader(v);
    }

    ReadyCheckLoader newReadyCheckLoader(ShopRepository r, PresenterImpl v) {
        return new ReadyCheckLoader(r, v);
    }
}
