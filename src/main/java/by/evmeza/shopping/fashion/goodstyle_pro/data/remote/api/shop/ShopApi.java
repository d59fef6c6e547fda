/*
 * Declares the shop HTTP endpoints as a Retrofit interface, each returning an Observable of a
 * response type. Segments in braces are filled from the matching @Path arguments, so
 * getShopFilters("shoes", "male") requests "shoes/filter/male". The POST methods send their
 * HashMap as the request body; three take the nested map shape that RemoteDataSource builds under
 * "filters", while searchByText takes a flat map. getPing reads its response as ErrorResponse.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.data.remote.api.shop;

import by.evmeza.shopping.fashion.goodstyle_pro.remote.error.ErrorResponse;
import by.evmeza.shopping.fashion.goodstyle_pro.b.b.c.collection.CollectionLink;
import by.evmeza.shopping.fashion.goodstyle_pro.data.network.response.folder.FolderLink;
import by.evmeza.shopping.fashion.goodstyle_pro.data.network.response.bundle.BundleLink;
import by.evmeza.shopping.fashion.goodstyle_pro.data.network.response.tag.TagLink;
import by.evmeza.shopping.fashion.goodstyle_pro.data.network.response.option.OptionLink;
import by.evmeza.shopping.fashion.goodstyle_pro.data.network.response.stage.StageLink;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

import java.util.HashMap;

public interface ShopApi {
    @GET("{path_shop}/filter/{gender}")
    Observable<OptionLink> getShopFilters(@Path("path_shop") String path, @Path("gender") String gender);

    @GET("look_categories/filter/{gender}")
    Observable<TagLink> getLookCategories(@Path("gender") String gender);

    @POST("{path_shop}/index")
    Observable<StageLink> indexShop(@Path("path_shop") String shopName, @Body HashMap<String, HashMap<String, String>> params);

    @POST("{path_shop}/search_by_filters")
    Observable<StageLink> searchByFilters(@Path("path_shop") String shopName, @Body HashMap<String, HashMap<String, String>> params);

    @POST("looks/filter")
    Observable<BundleLink> filterLooks(@Body HashMap<String, HashMap<String, String>> params);

    @GET("colors")
    Observable<FolderLink> getColors();

    @POST("{path_shop}/search_by_text")
    Observable<StageLink> searchByText(@Path("path_shop") String shopName, @Body HashMap<String, String> params);

    @GET("vendors")
    Observable<CollectionLink> getVendors();

    @GET("ping")
    Observable<ErrorResponse> getPing();
}
