/*
 * Gson record of a look category: an id, a name, an image link and a separate look_category_id.
 * Both int fields read 0 when their keys are absent.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.api.model.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LookCategory {

  /**
   * Идентификатор.
   */
  @Expose
  @SerializedName("id")
  public int id;

  /**
   * Название.
   */
  @Expose
  @SerializedName("name")
  public String name;

  /**
   * Ссылка на изображение.
   */
  @Expose
  @SerializedName("image_url")
  public String imageUrl;

  /**
   * Идентификатор категории образа.
   */
  @Expose
  @SerializedName("look_category_id")
  public int lookCategoryId;
}
