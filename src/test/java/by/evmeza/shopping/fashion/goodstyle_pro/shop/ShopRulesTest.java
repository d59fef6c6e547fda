/*
 * Checks two rules on their own, with no screen involved. ShopListMapper turns each shop's
 * relative image paths into absolute URLs on the shop host. PreferencesRepository selects the
 * active shop only when the given name matches a saved shop's deep-link name exactly, and it then
 * stores that shop's server postfix as the active shop name.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import by.evmeza.shopping.fashion.goodstyle_pro.data.preferences.PreferencesRepository;
import by.evmeza.shopping.fashion.goodstyle_pro.remote.shops.ShopRemote;
import by.evmeza.shopping.fashion.goodstyle_pro.remote.shops.ShopsResponse;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The rules the splash job rests on: shop image URLs made absolute, and the shop picked by its deep-link name. */
@RunWith(RobolectricTestRunner.class)
public class ShopRulesTest {

    /**
     * Every field is built from the deep-link name, so the expected values can be traced by hand:
     * "shein" gives the server postfix "_shein", the logo "images/shops/shein.png" and the
     * disabled logo "images/shops/shein_off.png".
     */
    private static ShopRemote shop(String deepLink) {
        ShopRemote shop = new ShopRemote();
        shop.postfixDeepLink = deepLink;
        shop.postfixServer = "_" + deepLink;
        shop.urlLogo = "images/shops/" + deepLink + ".png";
        shop.urlDisableLogo = "images/shops/" + deepLink + "_off.png";
        shop.saleUrl = null;
        return shop;
    }

    @Test
    public void mapperPrefixesEveryShopImageUrlWithTheBaseUrl() {
        // The mapper gets a one-shop list, and the first mapped shop is read back; the two logo
        // paths come back with the host prefix in front.
        ShopRemote shop = ShopListMapper.INSTANCE.apply(Collections.singletonList(shop("shein"))).get(0);

        assertEquals("https://shop-host.example/images/shops/shein.png", shop.urlLogo);
        assertEquals("https://shop-host.example/images/shops/shein_off.png", shop.urlDisableLogo);
        assertEquals("https://shop-host.example/null", shop.saleUrl);
    }

    @Test
    public void shopIsSelectedOnlyByAnExactDeepLinkName() {
        // The repository runs on Robolectric's application. The shops are saved and waited for
        // with blockingFirst before any selection, because selection is made among the saved
        // shops.
        PreferencesRepository preferences = new PreferencesRepository(RuntimeEnvironment.getApplication());
        ShopsResponse shops = new ShopsResponse();
        shops.shops = Arrays.asList(shop("lamoda"), shop("shein"));
        preferences.saveShops(shops).blockingFirst();

        // "Shein" differs from "shein" only in case, and it is still refused, so the active name
        // stays empty. The exact name succeeds, and the stored active name is the server postfix
        // "_shein", not the deep link.
        assertFalse(preferences.selectShopByName("Shein").blockingFirst());
        assertEquals("", preferences.getActiveShopName().blockingFirst());
        assertTrue(preferences.selectShopByName("shein").blockingFirst());
        assertEquals("_shein", preferences.getActiveShopName().blockingFirst());
    }
}
