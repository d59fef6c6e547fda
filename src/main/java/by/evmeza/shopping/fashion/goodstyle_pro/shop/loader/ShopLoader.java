/*
 * Fetches the raw shop list over the network and passes the stream through the error-handling
 * transformer. The Retrofit service and the ErrorHandler are built in the constructor, so each
 * instance owns its own pair.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.shop.loader;

import by.evmeza.shopping.fashion.goodstyle_pro.remote.shops.ShopRemote;
import by.evmeza.shopping.fashion.goodstyle_pro.network.ApiServices;
import by.evmeza.shopping.fashion.goodstyle_pro.network.ErrorHandler;
import by.evmeza.shopping.fashion.goodstyle_pro.shop.ShopService;

import com.google.gson.GsonBuilder;

import io.reactivex.Observable;

import java.util.List;

public class ShopLoader {

    private final ShopService shopApi;
    private final ErrorHandler scheduler;

    public ShopLoader() {
        this.shopApi = ApiServices.provideImageApi();
        this.scheduler = new ErrorHandler(new GsonBuilder().create());
    }

    public Observable<List<ShopRemote>> loadShops() {
        return shopApi.getShops()
                .compose(scheduler.errorTransformer());
    }
}
