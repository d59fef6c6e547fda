/*
 * Wraps OptionData under "original". toProducts returns an empty set for a null link and otherwise
 * expects original to be set.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.data.network.response.option;

import by.evmeza.shopping.fashion.goodstyle_pro.api.model.response.EmptyResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OptionLink extends EmptyResponse {
    @Expose
    @SerializedName("original")
    public OptionData original;
}
