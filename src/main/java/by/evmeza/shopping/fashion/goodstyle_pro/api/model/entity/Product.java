/*
 * Gson-mapped product record with name, links, vendor, prices, category, gender, change time,
 * layering data and two picture lists. Prices stay strings exactly as received, so any arithmetic
 * needs parsing first. Every field carries Expose, so the record reads the same whether or not the
 * Gson instance filters out unexposed fields.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.api.model.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Missing wear_id, modified_time or length keys leave 0. Missing strings, layerIndex and both
 * picture lists stay null, so check the lists before iterating.
 */
public class Product {

  /**
   * Название элемента.
   */
  @Expose
  @SerializedName("name")
  public String name;

  /**
   * Идентификатор товара.
   */
  @Expose
  @SerializedName("lamoda_id")
  public String lamodaId;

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
   * Идентификатор вещи.
   */
  @Expose
  @SerializedName("wear_id")
  public int wearId;

  /**
   * Ссылка на товар.
   */
  @Expose
  @SerializedName("url")
  public String url;

  /**
   * Описание элемента.
   */
  @Expose
  @SerializedName("description")
  public String description;

  /**
   * Бренд.
   */
  @Expose
  @SerializedName("vendor")
  public String vendor;

  /**
   * Цена (текущая).
   */
  @Expose
  @SerializedName("price")
  public String price;

  /**
   * Цена (предыдущая).
   */
  @Expose
  @SerializedName("old_price")
  public String oldPrice;

  /**
   * Идентификатор валюты.
   */
  @Expose
  @SerializedName("currency_id")
  public String currencyId;

  /**
   * Boxed like the same key in CategoryItem, so an absent layer_index stays null rather than 0.
   */
  @Expose
  @SerializedName("layer_index")
  public Integer layerIndex;

  /**
   * Пол.
   */
  @Expose
  @SerializedName("sexcategory")
  public String sexCategory;

  /**
   * Время изменения.
   */
  @Expose
  @SerializedName("modified_time")
  public long modifiedTime;

  /**
   * Read from the key length; it is a plain int, so a missing value reads 0.
   */
  @Expose
  @SerializedName("length")
  public int length;

  /**
   * Kept as the raw string from dress_mode; this class checks no allowed values.
   */
  @Expose
  @SerializedName("dress_mode")
  public String dressMode;

  /**
   * Обработанные изображения товара.
   */
  @Expose
  @SerializedName("picturesHandled")
  public List<Picture> handledPictures;

  /**
   * Список изображений.
   */
  @Expose
  @SerializedName("pictures")
  public List<ImageUrl> pictures;
}
