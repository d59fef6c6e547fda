package by.evmeza.shopping.fashion.goodstyle_pro.domain.usecase.item;

import by.evmeza.shopping.fashion.goodstyle_pro.util.NonNullBox;
import by.evmeza.shopping.fashion.goodstyle_pro.repository.AppRepository;
import by.evmeza.shopping.fashion.goodstyle_pro.usecase.UseCase;

import io.reactivex.Observable;

/**
 * This class checks a token with the repository
 */

public class TokenValidator extends UseCase<Boolean, TokenValidator.TokenParams> {

    // the service
    private final AppRepository service;

    /**
     * Result creator
     * @param service the data handler
     */

    public TokenValidator(AppRepository service) {
        this.service = service;
    }

    /**
     * Reads the private token field directly, which Java allows because TokenParams is nested
     * here; a token that was never set reaches hasBook as null.
     */
    @Override
    public Observable<Boolean> buildObservable(NonNullBox<TokenParams> params) {

        // get data
        return service.hasBook(params.get().token);
    }

    @Override
    public boolean isParamRequired() {
        // True, because without params there is no token to check.
        return true;
    }

    /**
     * Class for token parameters
     */
    public static class TokenParams {

        // the token
        private String token;

        /**
         * Sets the token
         * @param token the token
         */

        public void setToken(String token) {
            this.token = token;
        }

    }

}
