package by.evmeza.shopping.fashion.goodstyle_pro.api.model.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Ответ сервера на запрос.
 */
public class StatusResponse {

  /**
   * Статус выполнения запроса.
   */
  @Expose
  @SerializedName("success")
  public String status;
}
