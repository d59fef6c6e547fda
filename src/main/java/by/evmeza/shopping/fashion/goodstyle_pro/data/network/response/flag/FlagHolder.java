package by.evmeza.shopping.fashion.goodstyle_pro.data.network.response.flag;

import by.evmeza.shopping.fashion.goodstyle_pro.api.model.entity.StatusResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Maps "original" straight to a StatusResponse, with no data wrapper in between.
 */
public class FlagHolder {
    @Expose
    @SerializedName("original")
    public StatusResponse flag;
}
