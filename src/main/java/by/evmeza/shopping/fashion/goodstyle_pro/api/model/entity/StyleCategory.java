package by.evmeza.shopping.fashion.goodstyle_pro.api.model.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * gender and both image links are raw strings. Any one of them is null when its key is missing.
 */
public class StyleCategory {

  /**
   * Идентификатор категории.
   */
  @Expose
  @SerializedName("id")
  public int id;

  /**
   * Название категории.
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
   * Ссылка на изображение выбранной категории.
   */
  @Expose
  @SerializedName("image_url_selected")
  public String imageUrlSelected;

  /**
   * Пол, к которому принадлежит категория.
   */
  @Expose
  @SerializedName("gender")
  public String gender;
}
