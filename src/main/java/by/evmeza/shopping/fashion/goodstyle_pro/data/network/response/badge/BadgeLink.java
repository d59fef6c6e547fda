/*
 * Wraps BadgeData under the JSON key "original". ModelMapper.convertBadge expects both this link
 * and original to be present.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.data.network.response.badge;

import by.evmeza.shopping.fashion.goodstyle_pro.api.model.response.EmptyResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BadgeLink extends EmptyResponse {
    @Expose
    @SerializedName("original")
    public BadgeData original;
}
