/*
 * Wraps CollectionData under the JSON key "original". ModelMapper.toOptions returns an empty set
 * for a null link and otherwise expects original to be set.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.b.b.c.collection;

import by.evmeza.shopping.fashion.goodstyle_pro.api.model.response.EmptyResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CollectionLink extends EmptyResponse{
    @Expose
    @SerializedName("original")
    public CollectionData original;
}
