/*
 * Empty common base class for reply models; ErrorResponse extends it.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.remote.placeholder;

public class ResponseBase {
}
