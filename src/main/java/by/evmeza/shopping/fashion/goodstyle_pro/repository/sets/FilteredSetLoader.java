/*
 * Produces a set of ProductItem for a Gender filter in three chained steps. AppRepository.findBook
 * loads the stored SharedFilterValues for the filter. applyOptions then adjusts them from
 * FilterParams and saves them with updateBook. Finally, resolveSets picks a source based on the
 * saved result. A category of -99 is answered by TagRepository.findRecentTags. Any other category
 * combines the title from AppRepository.getTitle with the values in a SearchRepository query,
 * which is paged when page is above 0.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.repository.sets;

import by.evmeza.shopping.fashion.goodstyle_pro.filter.ProductItem;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.SharedFilterValues;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.model.types.Gender;
import by.evmeza.shopping.fashion.goodstyle_pro.util.NonNullBox;
import by.evmeza.shopping.fashion.goodstyle_pro.repository.AppRepository;
import by.evmeza.shopping.fashion.goodstyle_pro.repository.SearchRepository;
import by.evmeza.shopping.fashion.goodstyle_pro.repository.TagRepository;
import by.evmeza.shopping.fashion.goodstyle_pro.usecase.UseCase;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.util.Set;

public class FilteredSetLoader extends UseCase<Set<ProductItem>, FilteredSetLoader.FilterParams> {

    private final SearchRepository repository;
    private final AppRepository mapper;
    private final TagRepository listRepository;

    public FilteredSetLoader(SearchRepository repository, AppRepository mapper, TagRepository listRepository) {
        this.repository = repository;
        this.mapper = mapper;
        this.listRepository = listRepository;
    }

    @Override
    public Observable<Set<ProductItem>> buildObservable(NonNullBox<FilterParams> parameterBox) {
        return mapper.findBook(parameterBox.get().filter)
                .flatMap(values -> applyOptions(parameterBox, values))
                .flatMap(values -> resolveSets(parameterBox, values));
    }

    @Override
    public boolean isParamRequired() {
        return true;
    }

    // Explicit options replace the stored values; otherwise a given position sets the category,
    // clearing the other filters when exact.
    private ObservableSource<SharedFilterValues> applyOptions(NonNullBox<FilterParams> parameterBox, SharedFilterValues values) {
        // Options replace the loaded values wholesale, so position and exact are ignored whenever
        // options are set.
        if (parameterBox.get().getOptions() != null) {
            values = parameterBox.get().getOptions();
        } else if (parameterBox.get().position != -1 && parameterBox.get().exact) {
            resetPaging(values, parameterBox.get().position);
        } else if (parameterBox.get().position != -1) {
            values.setWearCategoryId(parameterBox.get().position);
        }
        // Whatever values result are saved, and updateBook's emissions, not the local object, feed
        // resolveSets.
        return mapper.updateBook(values);
    }

    /**
     * Sets the category and clears brand, colour, the price range and the price sort to 0,
     * changing the loaded values object in place.
     */
    private void resetPaging(SharedFilterValues values, int position) {
        values.setWearCategoryId(position);
        values.setBrandId(0);
        values.setColorId(0);
        values.setPriceFrom(0);
        values.setPriceTo(0);
        values.setPriceSortedId(0);
    }

    private ObservableSource<Set<ProductItem>> resolveSets(NonNullBox<FilterParams> parameterBox, SharedFilterValues values) {
        // Category -99 is served by the tag repository instead of a search
        if (values.getWearCategoryId() == -99) {
            return listRepository.findRecentTags(parameterBox.get().getFilter());
        }

        // Page 0 or any negative page takes the unpaged branch, which passes size but no page
        // number.
        if (parameterBox.get().page > 0) {
            return mapper.getTitle().flatMap(title -> queryPage(values, parameterBox, title));
        } else {
            return mapper.getTitle().flatMap(title -> queryAll(values, parameterBox, title));
        }
    }

    private ObservableSource queryPage(SharedFilterValues values, NonNullBox<FilterParams> parameterBox, String title) {
        return repository.searchBooks(values,
                parameterBox.get().page,
                parameterBox.get().size,
                title);
    }

    private ObservableSource queryAll(SharedFilterValues values, NonNullBox<FilterParams> parameterBox, String title) {
        return repository.listBooksByGenre(
                values,
                parameterBox.get().size,
                title);
    }

    public static class FilterParams {

        private Gender filter;
        private SharedFilterValues options;

        private int position;

        private int page;
        private int size;
        private boolean exact;

        public void setPosition(int position) {
            this.position = position;
        }

        public void setExact(boolean exact) {
            this.exact = exact;
        }

        public void setPage(int page) {
            this.page = page;
        }

        public Gender getFilter() {
            return filter;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public void setFilter(Gender filter) {
            this.filter = filter;
        }

        public SharedFilterValues getOptions() {
            return options;
        }

        public void setOptions(SharedFilterValues options) {
            this.options = options;
        }
    }
}
