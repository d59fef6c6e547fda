/*
 * The kinds of failure an ApiException can report: an HTTP error or no internet connection.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.filter.model.types;

public enum ErrorType {
    HTTP_ERROR,

    INTERNET_IS_NOT_AVAILABLE;
}
