/*
 * Asks SearchRepository.listGenres for a set of ListedProduct values between two int bounds.
 * Callers set start and end on a RangeParams and box it; buildObservable reads both through the
 * getters and passes them in that order.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.domain.usecase.search;

import by.evmeza.shopping.fashion.goodstyle_pro.filter.ListedProduct;
import by.evmeza.shopping.fashion.goodstyle_pro.util.NonNullBox;
import by.evmeza.shopping.fashion.goodstyle_pro.repository.SearchRepository;
import by.evmeza.shopping.fashion.goodstyle_pro.usecase.UseCase;

import io.reactivex.Observable;

import java.util.Set;

/**
 * This class loads the set for a range
 */

public class RangeLoader extends UseCase<Set<ListedProduct>, RangeLoader.RangeParams> {

    // the repository
    private SearchRepository store;

    /**
     * Creates a result fetcher
     * @param store the repository
     */

    public RangeLoader(SearchRepository store) {
        this.store = store;
    }

    /**
     * Bounds are forwarded unchecked, so start 10 and end 5 reach listGenres as 10, 5.
     */
    @Override
    public Observable<Set<ListedProduct>> buildObservable(NonNullBox<RangeParams> params) {

        // return entry
        return store.listGenres(params.get().getStart(), params.get().getEnd());
    }

    @Override
    public boolean isParamRequired() {
        return true;
    }

    /**
     * Class for range params
     */

    public static class RangeParams {

        // the range bounds
        private int start, end;

        /**
         * Unset bounds keep the int default of 0, so a RangeParams with neither setter called
         * passes 0 and 0.
         */
        public void setStart(int start) {
            this.start = start;
        }

        public void setEnd(int end) {
            this.end = end;
        }

        public int getStart() {
            return start;
        }

        public int getEnd() {
            return end;
        }

    }
}
