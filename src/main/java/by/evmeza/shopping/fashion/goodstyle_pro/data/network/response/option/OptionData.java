/*
 * Gson model for a success response whose JSON "data" array becomes CategoryItem entries.
 * ModelMapper.toProducts maps only the entries whose layerIndex is set.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.data.network.response.option;

import by.evmeza.shopping.fashion.goodstyle_pro.api.model.response.SuccessResponse;
import by.evmeza.shopping.fashion.goodstyle_pro.api.model.entity.CategoryItem;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OptionData extends SuccessResponse {
    @Expose
    @SerializedName("data")
    public List<CategoryItem> entries;
}
