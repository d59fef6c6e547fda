/*
 * Wraps GroupData under "original". toGroupCounts returns an empty set for a null link and
 * otherwise expects original to be set.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.data.network.response.group;

import by.evmeza.shopping.fashion.goodstyle_pro.api.model.response.EmptyResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GroupLink extends EmptyResponse {
    @Expose
    @SerializedName("original")
    public GroupData original;
}
