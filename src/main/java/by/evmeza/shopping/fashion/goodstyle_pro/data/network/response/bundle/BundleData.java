package by.evmeza.shopping.fashion.goodstyle_pro.data.network.response.bundle;

import by.evmeza.shopping.fashion.goodstyle_pro.data.network.base.BaseData;
import by.evmeza.shopping.fashion.goodstyle_pro.data.network.model.BundleEntry;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Wraps the "data" array of bundle entries that toListedProducts maps to listed products.
 */
public class BundleData extends BaseData {
    @Expose
    @SerializedName("data")
    public List<BundleEntry> entries;
}
