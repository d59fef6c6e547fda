package by.evmeza.shopping.fashion.goodstyle_pro.data.network.response.index;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Not an EmptyResponse; toWearIds accepts a null original but needs entries.
 */
public class IndexLink {
    @Expose
    @SerializedName("original")
    public IndexData original;
}
