/*
 * Gson model for a success response whose JSON "data" array becomes a list of Vendor entities,
 * which ModelMapper.toOptions reads through CollectionLink.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.b.b.c.collection;

import by.evmeza.shopping.fashion.goodstyle_pro.api.model.response.SuccessResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CollectionData extends SuccessResponse {

    @Expose
    @SerializedName("data")
    public List<by.evmeza.shopping.fashion.goodstyle_pro.api.model.entity.Vendor> entries;

}
