package by.evmeza.shopping.fashion.goodstyle_pro.data.network.response.group;

import by.evmeza.shopping.fashion.goodstyle_pro.data.network.base.BaseData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Wraps the "data" array; each GroupEntry becomes one count in toGroupCounts.
 */
public class GroupData extends BaseData {
    @Expose
    @SerializedName("data")
    public List<by.evmeza.shopping.fashion.goodstyle_pro.data.network.model.GroupEntry> entries;
}
