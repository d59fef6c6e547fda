/*
 * Gson model for a success response whose JSON "data" array becomes Color2 entries.
 * ModelMapper.toVariants translates each name and then maps it to a Variant.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.data.network.response.folder;

import by.evmeza.shopping.fashion.goodstyle_pro.api.model.response.SuccessResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FolderData extends SuccessResponse {
    @Expose
    @SerializedName("data")
    public List<by.evmeza.shopping.fashion.goodstyle_pro.api.model.entity.Color2> entries;
}
