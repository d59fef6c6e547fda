/*
 * Looks up a set of ProductSummary values for one Gender key by calling
 * SearchRepository.getAuthors. Callers fill a HistoryParams with setEntry and pass it boxed;
 * buildObservable reads the entry back through getEntry and forwards it unchanged.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.domain.usecase.search;

import by.evmeza.shopping.fashion.goodstyle_pro.filter.ProductSummary;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.model.types.Gender;
import by.evmeza.shopping.fashion.goodstyle_pro.util.NonNullBox;
import by.evmeza.shopping.fashion.goodstyle_pro.repository.SearchRepository;
import by.evmeza.shopping.fashion.goodstyle_pro.usecase.UseCase;

import io.reactivex.Observable;

import java.util.Set;

/**
 * This class loads the set for an entry
 */

public class HistorySetLoader extends UseCase<Set<ProductSummary>, HistorySetLoader.HistoryParams> {

    // the repository
    private SearchRepository store;

    /**
     * Creates a result fetcher
     * @param store the repository
     */

    public HistorySetLoader(SearchRepository store) {
        this.store = store;
    }

    @Override
    public Observable<Set<ProductSummary>> buildObservable(NonNullBox<HistoryParams> params) {

        // return entry
        return store.getAuthors(params.get().getEntry());
    }

    /**
     * Returns true because buildObservable calls params.get() and reads the entry from it.
     */
    @Override
    public boolean isParamRequired() {
        return true;
    }

    /**
     * Class for the parameters
     */

    public static class HistoryParams {

        // the entry
        private Gender entry;

        /**
         * Nothing checks the entry: a null Gender set here, or one never set at all, is passed on
         * to getAuthors as null.
         */
        public void setEntry(Gender entry) {
            this.entry = entry;
        }

        public Gender getEntry() {
            return entry;
        }

    }
}
