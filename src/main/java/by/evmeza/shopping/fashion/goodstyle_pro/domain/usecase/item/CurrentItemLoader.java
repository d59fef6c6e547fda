/*
 * Exposes AppRepository.getPage() as a parameterless UseCase emitting a FilterHeader; the
 * repository stored at construction is its only state, and each buildObservable call invokes
 * getPage() again.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.domain.usecase.item;

import by.evmeza.shopping.fashion.goodstyle_pro.filter.FilterHeader;
import by.evmeza.shopping.fashion.goodstyle_pro.util.NonNullBox;
import by.evmeza.shopping.fashion.goodstyle_pro.repository.AppRepository;
import by.evmeza.shopping.fashion.goodstyle_pro.usecase.UseCase;

import io.reactivex.Observable;

/**
 * This class fetches the current page header
 */

public class CurrentItemLoader extends UseCase<FilterHeader, Void> {

    // the service
    private final AppRepository service;

    /**
     * Result creator
     * @param service the repository
     */

    public CurrentItemLoader(AppRepository service) {
        this.service = service;
    }

    /**
     * Takes a raw NonNullBox rather than NonNullBox<Void>; the argument is ignored, so the result
     * depends only on the repository.
     */
    @Override
    public Observable<FilterHeader> buildObservable(NonNullBox params) {

        // get data
        return service.getPage();
    }

    @Override
    public boolean isParamRequired() {
        return false;
    }

}
