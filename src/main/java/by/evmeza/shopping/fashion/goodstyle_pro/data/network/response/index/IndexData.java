package by.evmeza.shopping.fashion.goodstyle_pro.data.network.response.index;

import by.evmeza.shopping.fashion.goodstyle_pro.api.model.entity.WearRef;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Unlike the other data wrappers, this does not extend SuccessResponse.
 */
public class IndexData {

    @Expose
    @SerializedName("data")
    public List<WearRef> entries;
}
