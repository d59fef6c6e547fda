/*
 * Wraps the main shop API from ApiServices: each of its nine methods makes one ShopApi call and
 * passes the returned Observable through the same ErrorHandler transformer. Callers receive the
 * response stream with that error handling already attached, and no state is kept beyond the two
 * fields set in the constructor.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.data.remote.rx;

import by.evmeza.shopping.fashion.goodstyle_pro.data.network.response.folder.FolderLink;
import by.evmeza.shopping.fashion.goodstyle_pro.b.b.c.collection.CollectionLink;
import by.evmeza.shopping.fashion.goodstyle_pro.data.network.response.bundle.BundleLink;
import by.evmeza.shopping.fashion.goodstyle_pro.data.network.response.tag.TagLink;
import by.evmeza.shopping.fashion.goodstyle_pro.data.network.response.stage.StageLink;
import by.evmeza.shopping.fashion.goodstyle_pro.data.network.response.option.OptionLink;
import by.evmeza.shopping.fashion.goodstyle_pro.data.remote.api.shop.ShopApi;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.model.types.Gender;
import by.evmeza.shopping.fashion.goodstyle_pro.network.ApiServices;
import by.evmeza.shopping.fashion.goodstyle_pro.network.ErrorHandler;
import by.evmeza.shopping.fashion.goodstyle_pro.remote.error.ErrorResponse;

import com.google.gson.GsonBuilder;

import io.reactivex.Observable;

import java.util.HashMap;

public class DataRepository {
    /**
     * ShopApi obtained once per repository; every method below starts its Observable from it.
     */
    private final ShopApi source;
    /**
     * ErrorHandler whose errorTransformer() is composed onto each returned stream; it is built
     * from a default Gson instance.
     */
    private ErrorHandler scheduler;

    /**
     * Each DataRepository builds its own ErrorHandler, so separate instances never share one.
     */
    public DataRepository(){
        source = ApiServices.provideMainApi();
        scheduler = new ErrorHandler(new GsonBuilder().create());
    }

    public Observable<FolderLink> loadStyles(){
        // Backed by getColors(); the stream emits FolderLink values.
        return source.getColors().compose(scheduler.errorTransformer());
    }

    public Observable<ErrorResponse> loadCategories(){
        // Backed by the ping call, whose response type is ErrorResponse.
        return source.getPing().compose(scheduler.errorTransformer());
    }

    public Observable<TagLink> loadProducts(Gender gender) {
        // The gender is reduced to getValue() before reaching the API, so a null gender throws
        // NullPointerException here, before any request is built.
        return source.getLookCategories(gender.getValue()).compose(scheduler.errorTransformer());
    }

    public Observable<BundleLink> saveSettings(HashMap<String, HashMap<String, String>> params){
        return source.filterLooks(params).compose(scheduler.errorTransformer());
    }

    public Observable<CollectionLink> loadHistory(){
        return source.getVendors().compose(scheduler.errorTransformer());
    }

    public Observable<OptionLink> loadFavorites(Gender gender, String vendor){
        // The API takes the vendor first, then the gender value.
        return source.getShopFilters(vendor,gender.getValue()).compose(scheduler.errorTransformer());
    }

    public Observable<StageLink> updateFavorite(HashMap<String, String> params, String id) {
        // id is the second parameter here but is passed first to searchByText, followed by the
        // flat parameter map.
        return source.searchByText(id,params).compose(scheduler.errorTransformer());
    }

    public Observable<StageLink> deleteFavorite(HashMap<String, HashMap<String, String>> params, String id) {
        return source.searchByFilters(id,params).compose(scheduler.errorTransformer());
    }

    public Observable<StageLink> updateCart(HashMap<String, HashMap<String, String>> params, String id){
        return source.indexShop(id,params).compose(scheduler.errorTransformer());
    }

}
