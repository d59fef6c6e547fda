/*
 * Gson record of a user: the id kept as a string, first and last names, and email. Any key missing
 * from the JSON leaves its field null.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.api.model.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserProfile {

  /**
   * Идентификатор пользователя.
   */
  @Expose
  @SerializedName("id")
  public String id;

  /**
   * Имя.
   */
  @Expose
  @SerializedName("first_name")
  public String firstName;


  /**
   * Фамилия.
   */
  @Expose
  @SerializedName("last_name")
  public String lastName;

  /**
   * Емайл.
   */
  @Expose
  @SerializedName("email")
  public String email;
}
