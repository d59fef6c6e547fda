/*
 * Turns the relative logo, disabled-logo and sale URLs of downloaded shop records into absolute
 * ones, as an RxJava map step.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.shop;

import by.evmeza.shopping.fashion.goodstyle_pro.remote.shops.ShopRemote;
import by.evmeza.shopping.fashion.goodstyle_pro.network.ApiUrls;

import io.reactivex.functions.Function;

import java.util.List;

final class ShopListMapper implements Function<List<ShopRemote>, List<ShopRemote>> {

    /**
     * Stateless, so one shared instance serves every stream.
     */
    public static final ShopListMapper INSTANCE = new ShopListMapper();

    // Prefixes the relative logo and sale URLs with the base URL
    @Override
    public List<ShopRemote> apply(List<ShopRemote> shops) {
        // Changes each record in place and returns the same list. Applying it twice prefixes the
        // base URL twice, and a null field becomes the base URL followed by the text null.
        for (ShopRemote shop : shops) {
            shop.urlLogo = ApiUrls.baseUrl() + shop.urlLogo;
            shop.saleUrl = ApiUrls.baseUrl() + shop.saleUrl;
            shop.urlDisableLogo = ApiUrls.baseUrl() + shop.urlDisableLogo;
        }
        return shops;
    }
}
