/*
 * Wraps the catalog UserApi: each method passes its parameter map, and for some a path value, to
 * one UserApi call and composes the result with ErrorHandler.errorTransformer, so every returned
 * Observable goes through the same error handling. The service and the ErrorHandler are created
 * when an instance is constructed and kept for its lifetime, so each new CatalogRepository asks
 * ApiServices for its API again. The UserApi call, not the method's own name, decides which
 * endpoint is used; loadLooks, for example, calls login.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.data.remote.api.user.catalog;

import by.evmeza.shopping.fashion.goodstyle_pro.data.network.response.group.GroupLink;
import by.evmeza.shopping.fashion.goodstyle_pro.data.network.response.index.IndexLink;
import by.evmeza.shopping.fashion.goodstyle_pro.data.network.response.baseline.BaselineLink;
import by.evmeza.shopping.fashion.goodstyle_pro.data.network.response.bundle.BundleLink;
import by.evmeza.shopping.fashion.goodstyle_pro.data.network.response.badge.BadgeLink;
import by.evmeza.shopping.fashion.goodstyle_pro.data.network.response.flag.FlagHolder;
import by.evmeza.shopping.fashion.goodstyle_pro.data.network.response.stage.StageLink;
import by.evmeza.shopping.fashion.goodstyle_pro.network.ApiServices;
import by.evmeza.shopping.fashion.goodstyle_pro.network.ErrorHandler;
import by.evmeza.shopping.fashion.goodstyle_pro.user.UserApi;

import com.google.gson.GsonBuilder;

import io.reactivex.Observable;

import java.util.HashMap;

public class CatalogRepository {

    /**
     * Obtained once per instance from ApiServices.provideCatalogApi when the object is
     * constructed.
     */
    private final UserApi service = ApiServices.provideCatalogApi();
    /**
     * Built over a Gson with default settings; unlike service it is not final.
     */
    private  ErrorHandler mapper = new ErrorHandler(new GsonBuilder().create());

    public Observable<BadgeLink> loadLooks(HashMap<String, String> params){
     return service.login(params).compose(mapper.errorTransformer());
    }

    public Observable<BaselineLink> loadItems(HashMap<String, String> params){
        return service.fetchLookFavorites(params).compose(mapper.errorTransformer());
    }

    /**
     * value goes first to getShopData, ahead of the map, the reverse of this method's own argument
     * order; the other methods that take a value pass it the same way.
     */
    public Observable<FlagHolder> loadLookCategory(HashMap<String, String> params, String value){
        return service.getShopData(value, params).compose(mapper.errorTransformer());
    }

    public Observable<BundleLink> loadVendors(HashMap<String, String> params){
        return service.getUserLooks(params).compose(mapper.errorTransformer());
    }

    public Observable<StageLink> loadShopItems(HashMap<String, String> params, String value){
        return service.getShopItems(value, params).compose(mapper.errorTransformer());
    }

    public Observable<IndexLink> loadGenderItems(HashMap<String, String> params, String value){
        return service.getShopFavoriteData(value, params).compose(mapper.errorTransformer());
    }

    public Observable<GroupLink> loadCategories(HashMap<String,String> params){
        return  service.getLookFavorites(params).compose(mapper.errorTransformer());
    }

    public Observable<BaselineLink> loadColors(HashMap<String, String> params){
        return service.addLookFavorite(params).compose(mapper.errorTransformer());
    }

    public Observable<FlagHolder> searchShopItems(HashMap<String, String> params, String value){
        return service.getShopInfo(value,params).compose(mapper.errorTransformer());
    }

    public Observable<BadgeLink> loadSearchLooks(HashMap<String, String> params){
        return service.register(params).compose(mapper.errorTransformer());
    }

}
