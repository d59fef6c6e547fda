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

import c.c.b.g_2;

import e.a.e_2;

import java.util.HashMap;

/**
 * Each method wraps one ShopApi call in the same scheduler.errorTransformer(), so all streams
 * share one error path; a new call that skips it loses that handling.
 */
public class DataRepository {
    private final ShopApi source;
    private ErrorHandler scheduler;

    public DataRepository(){
        source = ApiServices.provideMainApi();
        // Each repository builds its own error handler, since none is shared between instances.
        scheduler = new ErrorHandler(new g_2().b());
    }

    public e_2<FolderLink> loadStyles(){
        return source.getColors().g(scheduler.errorTransformer());
    }

    public e_2<ErrorResponse> loadCategories(){
        return source.getPing().g(scheduler.errorTransformer());
    }

    public e_2<TagLink> loadProducts(Gender gender) {
        // Gender goes to the API as getValue(), not as the enum.
        return source.getLookCategories(gender.getValue()).g(scheduler.errorTransformer());
    }

    public e_2<BundleLink> saveSettings(HashMap<String, HashMap<String, String>> params){
        return source.filterLooks(params).g(scheduler.errorTransformer());
    }

    public e_2<CollectionLink> loadHistory(){
        return source.getVendors().g(scheduler.errorTransformer());
    }

    public e_2<OptionLink> loadFavorites(Gender gender, String vendor){
        return source.getShopFilters(vendor,gender.getValue()).g(scheduler.errorTransformer());
    }

    /**
     * ShopApi takes id before params, the reverse of this method's argument order.
     */
    public e_2<StageLink> updateFavorite(HashMap<String, String> params, String id) {
        return source.searchByText(id,params).g(scheduler.errorTransformer());
    }

    /**
     * Same swap as above: id is passed first, then params.
     */
    public e_2<StageLink> deleteFavorite(HashMap<String, HashMap<String, String>> params, String id) {
        return source.searchByFilters(id,params).g(scheduler.errorTransformer());
    }

    /**
     * Same swap again: id first, then params.
     */
    public e_2<StageLink> updateCart(HashMap<String, HashMap<String, String>> params, String id){
        return source.indexShop(id,params).g(scheduler.errorTransformer());
    }

}
