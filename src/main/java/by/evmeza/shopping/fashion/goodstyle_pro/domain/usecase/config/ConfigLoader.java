/*
 * Wraps SearchRepository.getDictionary() as a UseCase that emits Label values and needs no input,
 * since its parameter type is Void.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.domain.usecase.config;

import by.evmeza.shopping.fashion.goodstyle_pro.filter.Label;
import by.evmeza.shopping.fashion.goodstyle_pro.util.NonNullBox;
import by.evmeza.shopping.fashion.goodstyle_pro.repository.SearchRepository;
import by.evmeza.shopping.fashion.goodstyle_pro.usecase.UseCase;

import io.reactivex.Observable;

/**
 * This class loads the dictionary
 */

public class ConfigLoader extends UseCase<Label, Void> {

    // the repository
    private final SearchRepository store;

    /**
     * Result creator
     * @param store the repository
     */

    public ConfigLoader(SearchRepository store) {
        this.store = store;
    }

    /**
     * Passes the repository's dictionary stream through unchanged; params is never read, so the
     * box passed in has no effect on the result.
     */
    @Override
    public Observable<Label> buildObservable(NonNullBox<Void> params) {

        // get data
        return store.getDictionary();
    }

    @Override
    public boolean isParamRequired() {
        return false;
    }

}
