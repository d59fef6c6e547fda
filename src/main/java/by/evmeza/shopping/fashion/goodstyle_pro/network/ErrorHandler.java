/*
 * errorTransformer wraps the upstream with onErrorResumeNext so that every error goes through
 * exceptionChecker. A Retrofit HttpException becomes an HTTP_ERROR ApiException that carries the
 * status code. Any other throwable becomes INTERNET_IS_NOT_AVAILABLE.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.network;

import by.evmeza.shopping.fashion.goodstyle_pro.filter.model.errors.ApiException;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.model.types.ErrorType;

import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Function;

import retrofit2.HttpException;

/**
 * Turns any failure of an Observable into ApiException, so subscribers only need to handle that one
 * type.
 */
public class ErrorHandler {

    public ErrorHandler(Gson gson) {
        super();
    }

    private <T> Function<Throwable, ObservableSource<T>> exceptionChecker() {
        return throwable -> {
            ApiException apiException;
            if (throwable instanceof HttpException) {
                HttpException httpException = (HttpException) throwable;
                apiException = new ApiException(httpException.getMessage(), ErrorType.HTTP_ERROR, httpException.code());
            } else {
                // Any throwable that is not an HttpException ends up here, including an
                // IOException or a JSON parsing error.
                apiException = new ApiException(throwable.getMessage(), ErrorType.INTERNET_IS_NOT_AVAILABLE);
            }
            return Observable.error(apiException);
        };
    }

    /**
     * Apply it with compose(). Emitted values pass through untouched; only the error path is
     * replaced.
     */
    public <T, E extends Throwable> ObservableTransformer<T, T> errorTransformer() {
        return upstream -> upstream.onErrorResumeNext(this.<T>exceptionChecker());
    }
}
