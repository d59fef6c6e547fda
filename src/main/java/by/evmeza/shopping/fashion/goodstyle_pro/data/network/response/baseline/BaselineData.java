package by.evmeza.shopping.fashion.goodstyle_pro.data.network.response.baseline;

/**
 * Adds no fields; isEnabled reads the success field inherited from SuccessResponse.
 */
public class BaselineData  extends by.evmeza.shopping.fashion.goodstyle_pro.api.model.response.SuccessResponse {
}
