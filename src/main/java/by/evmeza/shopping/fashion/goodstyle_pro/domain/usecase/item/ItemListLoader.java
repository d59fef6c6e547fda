/*
 * Exposes AppRepository.getPages() as an input-free UseCase emitting lists of FilterHeader,
 * delegating straight to the repository given at construction.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.domain.usecase.item;

import by.evmeza.shopping.fashion.goodstyle_pro.filter.FilterHeader;
import by.evmeza.shopping.fashion.goodstyle_pro.util.NonNullBox;
import by.evmeza.shopping.fashion.goodstyle_pro.repository.AppRepository;
import by.evmeza.shopping.fashion.goodstyle_pro.usecase.UseCase;

import io.reactivex.Observable;

import java.util.List;

/**
 * This class fetches item list
 */

public class ItemListLoader extends UseCase<List<FilterHeader>, Void> {

    // the service
    private final AppRepository service;

    /**
     * Result creator
     * @param service the repository
     */

    public ItemListLoader(AppRepository service) {
        this.service = service;
    }

    /**
     * The params box is never read; the getPages() stream is returned without mapping or error
     * handling, so empty lists and errors reach subscribers as the repository produced them.
     */
    @Override
    public Observable<List<FilterHeader>> buildObservable(NonNullBox<Void> params) {

        // get data
        return service.getPages();
    }

    @Override
    public boolean isParamRequired() {
        return false;
    }

}
