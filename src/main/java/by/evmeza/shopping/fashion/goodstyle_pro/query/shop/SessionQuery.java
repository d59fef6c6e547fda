/*
 * Passes the SharedFilterValues held in a TokenRequest to AppRepository.updateBook and returns
 * that call's stream unchanged.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.query.shop;

import by.evmeza.shopping.fashion.goodstyle_pro.filter.SharedFilterValues;
import by.evmeza.shopping.fashion.goodstyle_pro.util.NonNullBox;
import by.evmeza.shopping.fashion.goodstyle_pro.repository.AppRepository;
import by.evmeza.shopping.fashion.goodstyle_pro.usecase.UseCase;

import io.reactivex.Observable;

public class SessionQuery extends UseCase<SharedFilterValues, SessionQuery.TokenRequest> {

    private final AppRepository repository;

    public SessionQuery(AppRepository repository) {
        this.repository = repository;
    }

    @Override
    public Observable<SharedFilterValues> buildObservable(NonNullBox<TokenRequest> params) {
        // The token is read when buildObservable runs, so later changes to the TokenRequest do not
        // affect this stream; a request whose setToken was never called passes null.
        return repository.updateBook(params.get().getToken());
    }

    /**
     * Returns true since the TokenRequest is read from the box.
     */
    @Override
    public boolean isParamRequired() {
        return true;
    }

    /**
     * Mutable holder for the SharedFilterValues; the setter returns void, so it cannot be chained.
     */
    public static class TokenRequest {
        private SharedFilterValues token;

        public SharedFilterValues getToken() {
            return token;
        }

        public void setToken(SharedFilterValues token) {
            this.token = token;
        }
    }
}
