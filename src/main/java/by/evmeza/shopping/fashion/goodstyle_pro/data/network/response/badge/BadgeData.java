/*
 * Gson model for a success response whose JSON "data" object is a single UserProfile, which
 * ModelMapper.convertBadge passes to a fresh BrandMapper.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.data.network.response.badge;

import by.evmeza.shopping.fashion.goodstyle_pro.api.model.response.SuccessResponse;
import by.evmeza.shopping.fashion.goodstyle_pro.api.model.entity.UserProfile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BadgeData extends SuccessResponse {
    @Expose
    @SerializedName("data")
    public UserProfile payload;
}
