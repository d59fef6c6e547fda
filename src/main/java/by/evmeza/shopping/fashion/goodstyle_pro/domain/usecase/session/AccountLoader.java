package by.evmeza.shopping.fashion.goodstyle_pro.domain.usecase.session;

import by.evmeza.shopping.fashion.goodstyle_pro.filter.Flags;
import by.evmeza.shopping.fashion.goodstyle_pro.util.NonNullBox;
import by.evmeza.shopping.fashion.goodstyle_pro.repository.AppRepository;
import by.evmeza.shopping.fashion.goodstyle_pro.usecase.UseCase;

import io.reactivex.Observable;

/**
 * This class gets the summary flags
 */

public class AccountLoader extends UseCase<Flags, Void> {

    // the service
    private final AppRepository service;

    /**
     * Result creator
     * @param service the data handler
     */

    public AccountLoader(AppRepository service) {
        this.service = service;
    }

    /**
     * params is not read; the flags come from getSummary, while SessionLoader calls loadSummary on
     * the same repository type.
     */
    @Override
    public Observable<Flags> buildObservable(NonNullBox params) {

        // get data
        return service.getSummary();
    }

    @Override
    public boolean isParamRequired() {
        // False, as no input is read.
        return false;
    }

}
