package by.evmeza.shopping.fashion.goodstyle_pro.data.network.response.stage;

import by.evmeza.shopping.fashion.goodstyle_pro.data.network.base.BaseData;
import by.evmeza.shopping.fashion.goodstyle_pro.data.network.model.StageEntry;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Wraps the "data" array; toProductItems keeps the mapped items in received order, minus
 * duplicates.
 */
public class StageData extends BaseData {
    @Expose
    @SerializedName("data")
    public List<StageEntry> entries;
}
