/*
 * Gson record of a vendor: a numeric id, a name read from the key vendor into vendorName, and a
 * separate string vendor_id.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.api.model.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Vendor {

    /**
     * Идентификатор.
     */
    @Expose
    @SerializedName("id")
    public int id;

    /**
     * Название производителя.
     */
    @Expose
    @SerializedName("vendor")
    public String vendorName;

    /**
     * Идентификатор производителя.
     */
    @Expose
    @SerializedName("vendor_id")
    public String vendorId;

}
