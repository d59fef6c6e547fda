/*
 * Checked exception that carries an ErrorType beside its message, so callers can branch on the
 * kind of failure, such as HTTP_ERROR or INTERNET_IS_NOT_AVAILABLE, instead of parsing the message
 * text.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.filter.model.errors;

import by.evmeza.shopping.fashion.goodstyle_pro.filter.model.types.ErrorType;

import java.io.Serializable;

public class ApiException extends Exception implements Serializable {

    private ErrorType errorType;

    public ApiException(String message, ErrorType errorType) {
        super(message);
        this.errorType = errorType;
    }

    public ApiException(String message, ErrorType errorType, int code) {
        super(message);
        this.errorType = errorType;
    }

    public ErrorType getErrorType() {

        return errorType;
    }

    @Override
    public String getMessage() {
        return super.getMessage();
    }

}
