package by.evmeza.shopping.fashion.goodstyle_pro.query.product;

import by.evmeza.shopping.fashion.goodstyle_pro.filter.ProductDetails;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.SortChoice;
import by.evmeza.shopping.fashion.goodstyle_pro.util.NonNullBox;
import by.evmeza.shopping.fashion.goodstyle_pro.repository.AppRepository;
import by.evmeza.shopping.fashion.goodstyle_pro.repository.LibraryRepository;
import by.evmeza.shopping.fashion.goodstyle_pro.usecase.UseCase;

import e.a.e_2;
import e.a.f_2;

public class ProductInfoQuery extends UseCase<Boolean, ProductInfoQuery.PageRange> {

    private LibraryRepository libraryRepository;

    private AppRepository schoolRepository;

    public ProductInfoQuery(LibraryRepository classRepository,
                            AppRepository schoolRepository) {
        this.libraryRepository = classRepository;
        this.schoolRepository = schoolRepository;
    }

    // when the flag is set the product details are not loaded
    private f_2<ProductDetails> loadIfEnabled(Boolean enabled) {
        // Only a false flag loads product details from schoolRepository.
        if (enabled) {
            return e_2.q();
        } else {
            return schoolRepository.loadProductDetails();
        }
    }

    /**
     * Unlike the SortItem queries, no token is fetched before this library call.
     */
    private f_2<Boolean> fetchInfo(SortChoice searchRequest) {
        return libraryRepository.loadProductInfo(searchRequest);
    }

    /**
     * The SortChoice takes label and key from the details, then page values from params.
     */
    @Override
    public e_2<Boolean> buildObservable(NonNullBox<PageRange> params) {

        return schoolRepository.isUpToDate()
                .u(this::loadIfEnabled)
                .B(it -> {
                    SortChoice.SortChoiceBuilder builder = new SortChoice.SortChoiceBuilder ();
                    builder.setLabel(it.getExtra());
                    builder.setKey(it.getImageUrl ());
                    // count takes the page number and order takes the page size, the same mapping
                    // PagedProductQuery uses for SortItem.
                    builder.setCount(params.get ().getPageNumber ());
                    builder.setOrder(params.get ().getPageSize ());
                    return builder.build();
                })
                .u(this::fetchInfo);
    }

    /**
     * True because both PageRange fields are read while the SortChoice is built.
     */
    @Override
    public boolean isParamRequired() {
        return true;
    }

    /**
     * A separate nested type from PagedProductQuery.PageRange; the two are not interchangeable.
     * Unset fields stay 0, and setters return this for chaining.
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
