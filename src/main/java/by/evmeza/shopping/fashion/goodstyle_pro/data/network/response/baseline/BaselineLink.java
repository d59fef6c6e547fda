/*
 * Wraps BaselineData under "original". ModelMapper.isEnabled returns false when this link or its
 * original is null, and otherwise returns the success flag.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.data.network.response.baseline;

import by.evmeza.shopping.fashion.goodstyle_pro.api.model.response.EmptyResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BaselineLink  extends EmptyResponse {
    @Expose
    @SerializedName("original")
    public BaselineData original;
}
