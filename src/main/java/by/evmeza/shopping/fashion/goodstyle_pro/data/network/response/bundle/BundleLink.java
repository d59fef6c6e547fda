/*
 * Wraps BundleData under "original". toListedProducts returns an empty set for a null link and
 * otherwise expects original to be set.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.data.network.response.bundle;

import by.evmeza.shopping.fashion.goodstyle_pro.api.model.response.EmptyResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BundleLink extends EmptyResponse {
    @Expose
    @SerializedName("original")
    public BundleData original;
}
