package by.evmeza.shopping.fashion.goodstyle_pro.data.network.response.group;

import by.evmeza.shopping.fashion.goodstyle_pro.api.model.response.SuccessResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Wraps the "data" array; each LookRef becomes one count in toGroupCounts.
 */
public class GroupData extends SuccessResponse {
    @Expose
    @SerializedName("data")
    public List<by.evmeza.shopping.fashion.goodstyle_pro.api.model.entity.LookRef> entries;
}
