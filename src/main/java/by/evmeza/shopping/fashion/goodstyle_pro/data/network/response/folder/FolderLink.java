/*
 * Wraps FolderData under "original". toVariants returns an empty set for a null link and otherwise
 * expects original to be set.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.data.network.response.folder;

import by.evmeza.shopping.fashion.goodstyle_pro.api.model.response.EmptyResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FolderLink extends EmptyResponse {
    @Expose
    @SerializedName("original")
    public FolderData original;
}
