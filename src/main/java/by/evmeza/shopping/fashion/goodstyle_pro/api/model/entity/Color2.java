package by.evmeza.shopping.fashion.goodstyle_pro.api.model.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * hexRgb is kept as the raw server string. Nothing here checks its format.
 */
public class Color2 {

  /**
   * Идентификатор цвета.
   */
  @Expose
  @SerializedName("id")
  public int id;

  /**
   * Название цвета.
   */
  @Expose
  @SerializedName("name")
  public String name;

  /**
   * Цвет в формате hex RGB.
   */
  @Expose
  @SerializedName("hex_rgb")
  public String hexRgb;
}
