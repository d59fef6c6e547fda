/*
 * Gson record of a processed image, with its link and size both kept as strings; Product holds
 * these in handledPictures.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.api.model.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Picture {

  /**
   * Ссылка на изображение.
   */
  @Expose
  @SerializedName("image")
  public String image;

  /**
   * Размер изображения.
   */
  @Expose
  @SerializedName("size")
  public String size;
}
