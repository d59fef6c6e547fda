/*
 * Gson-mapped record of a clothing category, holding its id, category name, image link, gender and
 * layer index. Each field is read from the JSON key named in its SerializedName.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.api.model.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CategoryItem {

  /**
   * Идентификатор категории.
   */
  @Expose
  @SerializedName("id")
  public int id;

  /**
   * Категория.
   */
  @Expose
  @SerializedName("goodstyle_category")
  public String goodstyleCategory;

  /**
   * Ссылка на изображение.
   */
  @Expose
  @SerializedName("image_url")
  public String imageUrl;

  /**
   * Пол, к которому принадлежит категория.
   */
  @Expose
  @SerializedName("sexcategory")
  public String sexCategory;

  /**
   * A boxed Integer, so a missing or null layer_index stays null instead of becoming 0 as id
   * would.
   */
  @Expose
  @SerializedName("layer_index")
  public Integer layerIndex;
}
