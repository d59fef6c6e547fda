/*
 * Gson model for a success response whose JSON "data" array becomes StyleCategory entries.
 * ModelMapper.toProductSummaries translates each name before mapping it.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.data.network.response.tag;

import by.evmeza.shopping.fashion.goodstyle_pro.api.model.response.SuccessResponse;
import by.evmeza.shopping.fashion.goodstyle_pro.api.model.entity.StyleCategory;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TagData  extends SuccessResponse {
    @Expose
    @SerializedName("data")
    public List<StyleCategory> entries;
}
