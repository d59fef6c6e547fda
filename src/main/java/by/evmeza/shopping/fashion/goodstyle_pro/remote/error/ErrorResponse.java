/*
 * Gson model for an error reply body; its only field comes from the JSON key error. The class
 * extends the empty ResponseBase.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.remote.error;

import by.evmeza.shopping.fashion.goodstyle_pro.remote.placeholder.ResponseBase;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ErrorResponse extends ResponseBase {

    @Expose
    @SerializedName("error")
    public String error;
}
