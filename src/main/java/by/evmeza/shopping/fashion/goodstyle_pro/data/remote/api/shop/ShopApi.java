package by.evmeza.shopping.fashion.goodstyle_pro.data.remote.api.shop;

import by.evmeza.shopping.fashion.goodstyle_pro.remote.error.ErrorResponse;
import by.evmeza.shopping.fashion.goodstyle_pro.b.b.c.collection.CollectionLink;
import by.evmeza.shopping.fashion.goodstyle_pro.data.network.response.folder.FolderLink;
import by.evmeza.shopping.fashion.goodstyle_pro.data.network.response.bundle.BundleLink;
import by.evmeza.shopping.fashion.goodstyle_pro.data.network.response.tag.TagLink;
import by.evmeza.shopping.fashion.goodstyle_pro.data.network.response.option.OptionLink;
import by.evmeza.shopping.fashion.goodstyle_pro.data.network.response.stage.StageLink;

import e.a.e_2;

import i.s.a_2;
import i.s.f_2;
import i.s.o;
import i.s.s;

import java.util.HashMap;

/**
 * Each braced name in a path matches the name given on one parameter, such as path_shop or gender.
 * Renaming only one side breaks that pairing.
 */
public interface ShopApi {
    @f_2("{path_shop}/filter/{gender}")
    e_2<OptionLink> getShopFilters(@s("path_shop") String path, @s("gender") String gender);

    @f_2("look_categories/filter/{gender}")
    e_2<TagLink> getLookCategories(@s("gender") String gender);

    /**
     * indexShop, searchByFilters and filterLooks take a nested map of an outer key to an inner map
     * of filters. searchByText takes a flat map.
     */
    @o("{path_shop}/index")
    e_2<StageLink> indexShop(@s("path_shop") String shopName, @a_2 HashMap<String, HashMap<String, String>> params);

    @o("{path_shop}/search_by_filters")
    e_2<StageLink> searchByFilters(@s("path_shop") String shopName, @a_2 HashMap<String, HashMap<String, String>> params);

    @o("looks/filter")
    e_2<BundleLink> filterLooks(@a_2 HashMap<String, HashMap<String, String>> params);

    @f_2("colors")
    e_2<FolderLink> getColors();

    @o("{path_shop}/search_by_text")
    e_2<StageLink> searchByText(@s("path_shop") String shopName, @a_2 HashMap<String, String> params);

    @f_2("vendors")
    e_2<CollectionLink> getVendors();

    @f_2("ping")
    e_2<ErrorResponse> getPing();
}
