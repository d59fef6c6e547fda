/*
 * Gson model for the product list reply; each entry under items becomes a ProductRemote.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.remote.product;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProductListRemote {

    @Expose
    @SerializedName("items")
    public List<ProductRemote> items;
}
