/*
 * Declares the Retrofit GET request that downloads the shop list from shops/index.json, relative
 * to the client's base URL.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.shop;

import by.evmeza.shopping.fashion.goodstyle_pro.remote.shops.ShopRemote;

import io.reactivex.Observable;

import retrofit2.http.GET;

import java.util.List;

public interface ShopService {

    @GET("shops/index.json")
    Observable<List<ShopRemote>> getShops();
}
