/*
 * Gson model for a success response whose JSON "data" array becomes Product entities.
 * ModelMapper.toProductItems converts them in order after translating their categories.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.data.network.response.stage;

import by.evmeza.shopping.fashion.goodstyle_pro.api.model.response.SuccessResponse;
import by.evmeza.shopping.fashion.goodstyle_pro.api.model.entity.Product;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StageData extends SuccessResponse {
    @Expose
    @SerializedName("data")
    public List<Product> entries;
}
