/*
 * Asks LibraryRepository.hasVolume for a Boolean about one page of results, using a PageRange as
 * input. isReady emits a flag, and a false flag loads the bookmark ProductDetails. Those details
 * and the page values are copied into a SortItem. fetchEach then fetches a String token from
 * getTitle and passes the SortItem and the token to fetchItems. A true flag ends the stream before
 * any page is built.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.query.product;

import by.evmeza.shopping.fashion.goodstyle_pro.filter.ProductDetails;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.SortItem;
import by.evmeza.shopping.fashion.goodstyle_pro.util.NonNullBox;
import by.evmeza.shopping.fashion.goodstyle_pro.repository.AppRepository;
import by.evmeza.shopping.fashion.goodstyle_pro.repository.LibraryRepository;
import by.evmeza.shopping.fashion.goodstyle_pro.usecase.UseCase;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

//paginated product request
public class PagedProductQuery extends UseCase<Boolean, PagedProductQuery.PageRange> {

    private LibraryRepository libraryRepository;

    private AppRepository schoolRepository;

    public PagedProductQuery( LibraryRepository classRepository,
                            AppRepository schoolRepository) {
        this.libraryRepository = classRepository;
        this.schoolRepository = schoolRepository;

    }

    // when the flag is set the product details are not loaded
    private ObservableSource<ProductDetails> loadIfEnabled(Boolean enabled) {
        // Only a false flag from isReady reaches schoolRepository here; a true one never
        // touches the repository.
        if (enabled) {
            return Observable.empty();
        } else {
            return schoolRepository.getBookmark();
        }
    }

    /**
     * Each token getTitle emits is paired with the same SortItem, so the Boolean emitted by this
     * query comes from hasVolume, not from isReady.
     */
    private ObservableSource<Boolean> fetchEach(SortItem bookRecord) {
        return schoolRepository.getTitle().flatMap(it -> fetchItems(bookRecord, it));
    }

    private ObservableSource<Boolean> fetchItems(SortItem searchSlice, String token) {

        return libraryRepository.hasVolume(searchSlice, token);

    }

    @Override
    public Observable<Boolean> buildObservable(NonNullBox<PageRange> prams) {

        // isReady and then getBookmark and getTitle must emit before hasVolume is reached; an
        // empty source at any step ends the stream with no value.
        return schoolRepository.isReady()
                .flatMap(this::loadIfEnabled)
                .map(it -> {
                    SortItem.SortItemBuilder builder = new SortItem.SortItemBuilder ();
                    builder.setLabel(it.getExtra());
                    builder.setKey(it.getImageUrl());
                    // params.get() is called when each bookmark arrives, not when buildObservable
                    // runs, so the PageRange values at that moment are used; for example
                    // pageNumber 2 and pageSize 20 set count to 2 and order to 20.
                    builder.setCount(prams.get ().getPageNumber ());
                    builder.setOrder(prams.get ().getPageSize ());
                    return builder.build();
                })
                .flatMap(this::fetchEach);

    }

    /**
     * Returns true since buildObservable reads the PageRange from the box.
     */
    @Override
    public boolean isParamRequired() {
        return true;
    }


    /**
     * Holds the page values for one request; unset fields stay 0, and both setters return this, so
     * new PageRange().setPageNumber(1).setPageSize(10) builds one in a single expression.
     */
    public static class PageRange {
        private int pageNumber;


        private int pageSize;

        public int getPageNumber() {
            return pageNumber;
        }

        public int getPageSize() {
            return pageSize;
        }

        public PageRange setPageNumber(int pageNumber) {
            this.pageNumber = pageNumber;
            return this;
        }

        public PageRange setPageSize(int pageSize) {
            this.pageSize = pageSize;
            return this;
        }
    }
}
