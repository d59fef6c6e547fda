/*
 * Gson wrapper carrying only a look id from the key look_id; it reads 0 when the key is absent.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.api.model.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LookRef {

  /**
   * Идентификатор образа.
   */
  @Expose
  @SerializedName("look_id")
  public int lookId;
}
