/*
 * Gson model for a success response whose JSON "data" array becomes LookCategory entries, each
 * mapped to a ListedProduct by ModelMapper.toListedProducts.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.data.network.response.bundle;

import by.evmeza.shopping.fashion.goodstyle_pro.api.model.response.SuccessResponse;
import by.evmeza.shopping.fashion.goodstyle_pro.api.model.entity.LookCategory;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BundleData extends SuccessResponse {
    @Expose
    @SerializedName("data")
    public List<LookCategory> entries;
}
