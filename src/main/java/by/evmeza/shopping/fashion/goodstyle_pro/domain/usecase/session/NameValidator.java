package by.evmeza.shopping.fashion.goodstyle_pro.domain.usecase.session;

import by.evmeza.shopping.fashion.goodstyle_pro.util.NonNullBox;
import by.evmeza.shopping.fashion.goodstyle_pro.repository.AppRepository;
import by.evmeza.shopping.fashion.goodstyle_pro.usecase.UseCase;

import io.reactivex.Observable;

/**
 * This class checks a name with the repository
 */

public class NameValidator extends UseCase<Boolean, NameValidator.NameParams> {

    // the service
    private final AppRepository service;

    /**
     * Result creator
     * @param service the data handler
     */

    public NameValidator(AppRepository service) {
        this.service = service;
    }

    /**
     * Reads the private name field directly, which Java allows because NameParams is nested here;
     * a name that was never set reaches hasTag as null.
     */
    @Override
    public Observable<Boolean> buildObservable(NonNullBox<NameParams> params) {

        // get data
        return service.hasTag(params.get().name);
    }

    @Override
    public boolean isParamRequired() {
        // True, because without params there is no name to check.
        return true;
    }

    /**
     * Class for name parameters
     */
    public static class NameParams {

        // the name
        private String name;

        /**
         * Sets the name
         * @param name the name
         */

        public void setName(String name) {
            this.name = name;
        }

    }

}
