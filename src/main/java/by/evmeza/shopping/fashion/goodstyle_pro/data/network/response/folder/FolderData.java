package by.evmeza.shopping.fashion.goodstyle_pro.data.network.response.folder;

import by.evmeza.shopping.fashion.goodstyle_pro.data.network.base.BaseData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Wraps the "data" array of folder entries; an absent key leaves entries null.
 */
public class FolderData extends BaseData {
    @Expose
    @SerializedName("data")
    public List<by.evmeza.shopping.fashion.goodstyle_pro.data.network.model.FolderEntry> entries;
}
