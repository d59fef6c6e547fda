package by.evmeza.shopping.fashion.goodstyle_pro.domain.usecase.session;

import by.evmeza.shopping.fashion.goodstyle_pro.filter.Flags;
import by.evmeza.shopping.fashion.goodstyle_pro.util.NonNullBox;
import by.evmeza.shopping.fashion.goodstyle_pro.repository.AppRepository;
import by.evmeza.shopping.fashion.goodstyle_pro.usecase.UseCase;

import io.reactivex.Observable;

/**
 * This class loads the summary flags
 */

public class SessionLoader extends UseCase<Flags, Void> {

    // the service
    private final AppRepository service;

    /**
     * Result creator
     * @param service the data handler
     */

    public SessionLoader(AppRepository service) {
        this.service = service;
    }

    /**
     * params is not read; the flags come from loadSummary, while AccountLoader calls getSummary on
     * the same repository type.
     */
    @Override
    public Observable<Flags> buildObservable(NonNullBox params) {

        // get data
        return service.loadSummary();
    }

    @Override
    public boolean isParamRequired() {
        // False, as no input is read.
        return false;
    }

}
