/*
 * Gson wrapper carrying only a wear id from the key wear_id, the same key Product uses.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.api.model.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WearRef {

  /**
   * Идентификатор вещи.
   */
  @Expose
  @SerializedName("wear_id")
  public int wearId;
}
