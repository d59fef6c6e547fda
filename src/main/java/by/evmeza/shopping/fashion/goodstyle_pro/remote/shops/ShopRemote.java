/*
 * Gson model for one shop entry in ShopsResponse. Its snake_case JSON keys map onto camelCase
 * fields.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.remote.shops;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ShopRemote {

    @Expose
    @SerializedName("name")
    public String name;

    @Expose
    @SerializedName("country")
    public String country;

    @Expose
    @SerializedName("postfix_server")
    public String postfixServer;

    @Expose
    @SerializedName("postfix_deep_link")
    public String postfixDeepLink;

    @Expose
    @SerializedName("url_logo")
    public String urlLogo;

    @Expose
    @SerializedName("url_disable_logo")
    public String urlDisableLogo;

    @Expose
    @SerializedName("sale_url")
    public String saleUrl;

    /**
     * position is a primitive int, so a missing key leaves it 0 rather than null.
     */
    @Expose
    @SerializedName("position")
    public int position;

    /**
     * The genders are kept as raw strings and are not converted to Gender values in this class.
     */
    @Expose
    @SerializedName("genders")
    public List<String> genders;

}
