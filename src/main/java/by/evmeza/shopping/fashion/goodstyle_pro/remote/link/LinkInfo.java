/*
 * Gson model for a link reply holding a version string and a path.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.remote.link;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LinkInfo {

    @Expose
    @SerializedName("version")
    public String version;

    @Expose
    @SerializedName("path")
    public String path;
}
