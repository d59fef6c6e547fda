/*
 * Asks LibraryRepository.checkLibrary for a Boolean about one page, described by a PageRange.
 * isReady emits a flag, and a false flag loads the bookmark ProductDetails. Those details and the
 * page values go into a SortChoice, which fetchInfo passes straight to checkLibrary without
 * fetching a token. A true flag gives an empty source, so the stream completes without a result.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.query.product;

import by.evmeza.shopping.fashion.goodstyle_pro.filter.ProductDetails;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.SortChoice;
import by.evmeza.shopping.fashion.goodstyle_pro.util.NonNullBox;
import by.evmeza.shopping.fashion.goodstyle_pro.repository.AppRepository;
import by.evmeza.shopping.fashion.goodstyle_pro.repository.LibraryRepository;
import by.evmeza.shopping.fashion.goodstyle_pro.usecase.UseCase;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

public class ProductInfoQuery extends UseCase<Boolean, ProductInfoQuery.PageRange> {

    private LibraryRepository libraryRepository;

    private AppRepository schoolRepository;

    public ProductInfoQuery(LibraryRepository classRepository,
                            AppRepository schoolRepository) {
        this.libraryRepository = classRepository;
        this.schoolRepository = schoolRepository;
    }

    // when the flag is set the product details are not loaded
    private ObservableSource<ProductDetails> loadIfEnabled(Boolean enabled) {
        if (enabled) {
            return Observable.empty();
        } else {
            return schoolRepository.getBookmark();
        }
    }

    /**
     * The Boolean emitted by checkLibrary is the query's result; the isReady flag is not passed
     * on.
     */
    private ObservableSource<Boolean> fetchInfo(SortChoice searchRequest) {
        return libraryRepository.checkLibrary(searchRequest);
    }

    @Override
    public Observable<Boolean> buildObservable(NonNullBox<PageRange> params) {

        // One checkLibrary call is made for each false flag that isReady emits.
        return schoolRepository.isReady()
                .flatMap(this::loadIfEnabled)
                .map(it -> {
                    SortChoice.SortChoiceBuilder builder = new SortChoice.SortChoiceBuilder ();
                    builder.setLabel(it.getExtra());
                    builder.setKey(it.getImageUrl ());
                    // The PageRange is read from the box when each bookmark arrives; pageNumber 3
                    // and pageSize 50 give count 3 and order 50.
                    builder.setCount(params.get ().getPageNumber ());
                    builder.setOrder(params.get ().getPageSize ());
                    return builder.build();
                })
                .flatMap(this::fetchInfo);
    }

    /**
     * Returns true because buildObservable calls params.get().
     */
    @Override
    public boolean isParamRequired() {
        return true;
    }

    /**
     * Holds the page values for one request, with each field left at 0 unless set; both setters
     * return this, so the calls can be chained.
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
