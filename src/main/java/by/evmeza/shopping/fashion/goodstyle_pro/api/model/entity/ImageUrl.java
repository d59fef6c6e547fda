/*
 * Gson holder for a single image link read from the JSON key image; Product keeps a list of these.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.api.model.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ImageUrl {

  /**
   * Ссылка на изображение.
   */
  @Expose
  @SerializedName("image")
  public String image;
}
