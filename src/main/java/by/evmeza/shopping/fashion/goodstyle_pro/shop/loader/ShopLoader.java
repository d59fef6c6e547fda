package by.evmeza.shopping.fashion.goodstyle_pro.shop.loader;

import by.evmeza.shopping.fashion.goodstyle_pro.remote.shops.ShopRemote;
import by.evmeza.shopping.fashion.goodstyle_pro.network.ApiServices;
import by.evmeza.shopping.fashion.goodstyle_pro.network.ErrorHandler;
import by.evmeza.shopping.fashion.goodstyle_pro.shop.ShopService;

import c.c.b.g_2;

import e.a.e_2;

import java.util.List;

public class ShopLoader {

    private final ShopService shopApi;
    private final ErrorHandler scheduler;

    /**
     * Dependencies are created here, not injected, so each loader has its own ErrorHandler.
     */
    public ShopLoader() {
        this.shopApi = ApiServices.provideImageApi();
        this.scheduler = new ErrorHandler(new g_2().b());
    }

    /**
     * Errors from the request go through the same error transformer used for avatar uploads.
     */
    public e_2<List<ShopRemote>> loadShops() {
        return shopApi.getShops()
                .g(scheduler.errorTransformer());
    }
}
