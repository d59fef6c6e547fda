package by.evmeza.shopping.fashion.goodstyle_pro.user;

import by.evmeza.shopping.fashion.goodstyle_pro.data.network.response.badge.BadgeLink;
import by.evmeza.shopping.fashion.goodstyle_pro.data.api.response.favorite.FavoriteResponse;
import by.evmeza.shopping.fashion.goodstyle_pro.data.api.response.lookfavorites.LookFavoritesResponse;
import by.evmeza.shopping.fashion.goodstyle_pro.data.api.response.looks.UserLooksResponse;
import by.evmeza.shopping.fashion.goodstyle_pro.data.api.response.shopdata.ShopDataResponse;
import by.evmeza.shopping.fashion.goodstyle_pro.data.api.response.shopfavorites.ShopFavoritesResponse;
import by.evmeza.shopping.fashion.goodstyle_pro.data.api.response.shopitems.ShopItemsResponse;

import e.a.e_2;

import i.s.a_2;
import i.s.o;
import i.s.s;

import java.util.HashMap;

/**
 * Request parameters go in the string map argument of each method.
 */
public interface UserApi {

    @o("get_user_looks")
    e_2<UserLooksResponse> getUserLooks(@a_2 HashMap<String, String> body);

    /**
     * Four methods share the {path_shop} template. The caller's path string picks the endpoint,
     * and the method only fixes the response type it is parsed into.
     */
    @o("{path_shop}")
    e_2<ShopDataResponse> getShopData(@s("path_shop") String shop,
                                      @a_2 HashMap<String, String> body);

    @o("look_favorite")
    e_2<FavoriteResponse> addLookFavorite(@a_2 HashMap<String, String> body);

    @o("{path_shop}")
    e_2<ShopFavoritesResponse> getShopFavoriteData(@s("path_shop") String shop,
                                                   @a_2 HashMap<String, String> map);

    @o("get_look_favorites")
    e_2<LookFavoritesResponse> getLookFavorites(@a_2 HashMap<String, String> body);

    @o("{path_shop}")
    e_2<ShopItemsResponse> getShopItems(@s("path_shop") String shop,
                                        @a_2 HashMap<String, String> map);

    @o("login")
    e_2<BadgeLink> login(@a_2 HashMap<String, String> body);

    @o("{path_shop}")
    e_2<ShopDataResponse> getShopInfo(@s("path_shop") String shop,
                                      @a_2 HashMap<String, String> map);

    @o("register")
    e_2<BadgeLink> register(@a_2 HashMap<String, String> body);

    @o("look_favorites")
    e_2<FavoriteResponse> fetchLookFavorites(@a_2 HashMap<String, String> options);
}
