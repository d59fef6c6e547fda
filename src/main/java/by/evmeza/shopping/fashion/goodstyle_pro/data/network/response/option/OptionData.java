package by.evmeza.shopping.fashion.goodstyle_pro.data.network.response.option;

import by.evmeza.shopping.fashion.goodstyle_pro.data.network.base.BaseData;
import by.evmeza.shopping.fashion.goodstyle_pro.data.network.model.OptionEntry;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Wraps the "data" array; toProducts skips entries whose layerIndex is null.
 */
public class OptionData extends BaseData {
    @Expose
    @SerializedName("data")
    public List<OptionEntry> entries;
}
