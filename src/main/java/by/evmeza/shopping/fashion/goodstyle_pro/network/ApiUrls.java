/*
 * Holds the server base URL and the API and manager URLs derived from it. The derived URLs are
 * computed once, when the class is initialized.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.network;

@SuppressWarnings("WeakerAccess")
public final class ApiUrls {

    static public String baseUrl() {
        return "https://shop-host.example/";
    }

    /**
     * Url to {@link by.evmeza.shopping.fashion.goodstyle_pro.data.remote.api.shop.ShopApi}
     */
    public static final String apiUrl = baseUrl() + "api/";

    /**
     * This is a blank final, so the static block below must assign it exactly once.
     */
    public static final String manageUrl;

    static {
        // avatar url, not used
        String avatarUrl = baseUrl() + "images/api/avatar/";
        manageUrl = baseUrl() + "manager/api/apk/";
    }
}
