/*
 * Gson model for the shops reply; each entry under shops becomes a ShopRemote.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.remote.shops;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ShopsResponse {

    @Expose
    @SerializedName("shops")
    public List<ShopRemote> shops;
}
