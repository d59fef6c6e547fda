/*
 * Wraps StageData under "original". toProductItems returns an empty set when either this link or
 * its original is null.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.data.network.response.stage;

import by.evmeza.shopping.fashion.goodstyle_pro.api.model.response.EmptyResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StageLink extends EmptyResponse {
    @Expose
    @SerializedName("original")
    public StageData original;
}
