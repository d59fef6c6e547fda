/*
 * Gson model for one entry of ProductListRemote.items, which SheinItemMapper.convert reads into a
 * ProductItem.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.remote.product;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProductRemote {

    /**
     * The JSON key id fills productId, which the mapper uses as the item title.
     */
    @Expose
    @SerializedName("id")
    public String productId;

    @Expose
    @SerializedName("ownerId")
    public String ownerId;

    /**
     * price is a primitive float, so a missing key reads as 0; SheinItemMapper uses it as the
     * weight and multiplies its truncated value into the item code.
     */
    @Expose
    @SerializedName("price")
    public float price;

    @Expose
    @SerializedName("ownerCategory")
    public String ownerCategory;

    @Expose
    @SerializedName("previewUrl")
    public String previewUrl;

    @Expose
    @SerializedName("url")
    public String url;

    @Expose
    @SerializedName("description")
    public String description;

    @Expose
    @SerializedName("brand")
    public String brand;

    @Expose
    @SerializedName("currency")
    public String currency;

    @Expose
    @SerializedName("sex")
    public String sex;

}
