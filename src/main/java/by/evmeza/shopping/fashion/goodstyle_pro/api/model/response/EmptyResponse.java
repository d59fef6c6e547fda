/*
 * Has no fields, so Gson accepts any JSON object into it and discards every key.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.api.model.response;

public class EmptyResponse {
}
