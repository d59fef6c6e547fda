package by.evmeza.shopping.fashion.goodstyle_pro.data.network.response.badge;

import by.evmeza.shopping.fashion.goodstyle_pro.data.network.base.BaseData;
import by.evmeza.shopping.fashion.goodstyle_pro.data.network.model.BadgePayload;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Here "data" is a single payload object, not a list as elsewhere.
 */
public class BadgeData extends BaseData {
    @Expose
    @SerializedName("data")
    public BadgePayload payload;
}
