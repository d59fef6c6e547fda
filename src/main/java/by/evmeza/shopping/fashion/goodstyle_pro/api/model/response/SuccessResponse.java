/*
 * Gson record holding the boolean success key; it reads false when the key is missing.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.api.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SuccessResponse {
    @Expose
    @SerializedName("success")
    public boolean success;
}
