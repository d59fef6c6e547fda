/*
 * Declares the Retrofit POST endpoints for logging in, registering, looks, favorites and shop
 * data. Each one sends a string map as the request body and returns an Observable of its response
 * type. Four methods share the {path_shop} template, so the caller chooses the endpoint by passing
 * a path segment, and the declared return type sets how the reply is parsed.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.user;

import by.evmeza.shopping.fashion.goodstyle_pro.data.network.response.badge.BadgeLink;
import by.evmeza.shopping.fashion.goodstyle_pro.data.network.response.baseline.BaselineLink;
import by.evmeza.shopping.fashion.goodstyle_pro.data.network.response.group.GroupLink;
import by.evmeza.shopping.fashion.goodstyle_pro.data.network.response.bundle.BundleLink;
import by.evmeza.shopping.fashion.goodstyle_pro.data.network.response.flag.FlagHolder;
import by.evmeza.shopping.fashion.goodstyle_pro.data.network.response.index.IndexLink;
import by.evmeza.shopping.fashion.goodstyle_pro.data.network.response.stage.StageLink;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

import java.util.HashMap;

public interface UserApi {

    @POST("get_user_looks")
    Observable<BundleLink> getUserLooks(@Body HashMap<String, String> body);

    /**
     * The shop argument replaces {path_shop} and so becomes the whole relative URL. getShopData
     * and getShopInfo have the same signature shape and result type, so only the path passed in
     * tells them apart.
     */
    @POST("{path_shop}")
    Observable<FlagHolder> getShopData(@Path("path_shop") String shop,
                                      @Body HashMap<String, String> body);

    @POST("look_favorite")
    Observable<BaselineLink> addLookFavorite(@Body HashMap<String, String> body);

    @POST("{path_shop}")
    Observable<IndexLink> getShopFavoriteData(@Path("path_shop") String shop,
                                                   @Body HashMap<String, String> map);

    @POST("get_look_favorites")
    Observable<GroupLink> getLookFavorites(@Body HashMap<String, String> body);

    @POST("{path_shop}")
    Observable<StageLink> getShopItems(@Path("path_shop") String shop,
                                        @Body HashMap<String, String> map);

    /**
     * login and register both parse their reply as a BadgeLink.
     */
    @POST("login")
    Observable<BadgeLink> login(@Body HashMap<String, String> body);

    @POST("{path_shop}")
    Observable<FlagHolder> getShopInfo(@Path("path_shop") String shop,
                                      @Body HashMap<String, String> map);

    @POST("register")
    Observable<BadgeLink> register(@Body HashMap<String, String> body);

    /**
     * Different path from get_look_favorites above; this one is parsed as a BaselineLink like
     * addLookFavorite.
     */
    @POST("look_favorites")
    Observable<BaselineLink> fetchLookFavorites(@Body HashMap<String, String> options);
}
