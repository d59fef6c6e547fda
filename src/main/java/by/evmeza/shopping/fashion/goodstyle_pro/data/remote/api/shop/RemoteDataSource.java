/*
 * Implements SearchRepository over the remote DataRepository: each method builds request
 * parameters, calls one DataRepository method, and maps what it emits through ModelMapper into
 * domain objects. Both collaborators are package-private fields set after construction by
 * RemoteDataSourceInjector, so every method would throw NullPointerException on an instance that
 * was not injected. The filter-based searches nest their key/value map under a single "filters"
 * key, while searchTags sends a flat map. getDictionaryEntry combines three of the other sources
 * into one FilterCriteria.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.data.remote.api.shop;

import by.evmeza.shopping.fashion.goodstyle_pro.catalog.GenderCodes;
import by.evmeza.shopping.fashion.goodstyle_pro.data.source.conversion.mapper.ModelMapper;
import by.evmeza.shopping.fashion.goodstyle_pro.data.remote.rx.DataRepository;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.FilterCriteria;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.Label;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.ListedProduct;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.Option;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.Product;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.ProductItem;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.ProductSummary;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.SharedFilterValues;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.model.types.Gender;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.Variant;
import by.evmeza.shopping.fashion.goodstyle_pro.repository.SearchRepository;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Set;

public class RemoteDataSource implements SearchRepository {

    /**
     * Set by RemoteDataSourceInjector.injectService; null until then, and read by every method
     * except getDictionaryEntry, which reads it through the sources it zips.
     */
    DataRepository service;

    /**
     * Set by RemoteDataSourceInjector.injectMapper; each method maps responses through it.
     */
    ModelMapper mapper;

    /**
     * Package-private, so instances are made by RemoteDataSourceFactory.newInstance, which injects
     * both fields straight after this runs.
     */
    RemoteDataSource() {
    }

    @Override
    public Observable<Label> getDictionary() {
        return service.loadCategories()
                .map(mapper::convertJob);
    }

    @Override
    public Observable<Set<ProductItem>> searchTags(Gender gender, String value, String label) {
        // Flat map sent as-is, unlike the nested "filters" maps below; "sex" and "is_adult" are
        // both derived from the same gender through GenderCodes.
        HashMap<String, String> filters = new HashMap<>();
        filters.put("text", value);
        filters.put("sex", String.valueOf(GenderCodes.getChildCode(gender)));
        filters.put("is_adult", String.valueOf(GenderCodes.getAdultCode(gender)));

        // The second argument is "wear" followed by label, e.g. label "shoes" gives "wearshoes"; a
        // null label becomes "wearnull" by string concatenation.
        return service.updateFavorite(filters, "wear" + label)
                .map(mapper::toProductItems);
    }

    @Override
    public Observable<Set<ListedProduct>> listGenres(int i, int i1) {
        // i is sent as the page and i1 as look_category_id, e.g. listGenres(2, 7) sends
        // {"filters": {"look_category_id": "7", "page": "2"}}.
        HashMap<String, HashMap<String, String>> params = new HashMap<>();
        HashMap<String, String> filters = new HashMap<>();
        filters.put("look_category_id", String.valueOf(i1));
        filters.put("page", String.valueOf(i));
        params.put("filters", filters);
        return service.saveSettings(params)
                .map(mapper::toListedProducts);
    }

    @Override
    public Observable<FilterCriteria> getDictionaryEntry(Gender gender, String label) {
        // zip pairs the n-th emission of each source, so a FilterCriteria is built only after all
        // three have emitted, and an error from any one source ends the result with that error.
        return Observable.zip(
                getNotes(gender, label),
                loadOptions(),
                loadVariants(),
                (products, options, variants) -> {
                    FilterCriteria.FilterCriteriaBuilder builder = new FilterCriteria.FilterCriteriaBuilder();
                    builder.setProducts(products);
                    builder.setOptions(options);
                    builder.setVariants(variants);

                    return builder.build();
                }
        );
    }

    @Override
    public Observable<Set<Product>> getNotes(Gender gender, String shopName) {
        // The second argument is "categories" followed by shopName.
        return service.loadFavorites(gender, "categories" + shopName)
                .map(mapper::toProducts);
    }

    @Override
    public Observable<Set<ProductItem>> searchBooks(SharedFilterValues shared, int pageNumber, int perPage, String shopName) {
        HashMap<String, HashMap<String, String>> params = new HashMap<>();
        HashMap<String, String> filters = new HashMap<>();
        // A null shared sends only the page entry; a null gender and zero ids or prices are left
        // out rather than sent.
        if (shared != null) {
            if (shared.getGender() != null)
                filters.put("gender", shared.getGender().getValue());
            // The size value is the sort option's label only when the gender is MALE or FEMALE;
            // for any other gender, including null, the literal "x" is sent.
            if (shared.getSortOption() != null)
                filters.put("size", shared.getGender() == Gender.MALE || shared.getGender() == Gender.FEMALE ?
                        shared.getSortOption().getLabel() : "x");
            if (shared.getWearCategoryId() != 0)
                filters.put("category_id", String.valueOf(shared.getWearCategoryId()));
            if (shared.getBrandId() != 0)
                filters.put("vendor_id", String.valueOf(shared.getBrandId()));
            if (shared.getColorId() != 0)
                filters.put("color_id", String.valueOf(shared.getColorId()));
            if (shared.getPriceFrom() != 0)
                filters.put("price_from", String.valueOf(shared.getPriceFrom()));
            if (shared.getPriceTo() != 0)
                filters.put("price_to", String.valueOf(shared.getPriceTo()));
            // Price sorting: 0 leaves sort_price out, 1 sends "asc", and any other value, e.g. 2
            // or -1, sends "desc".
            if (shared.getPriceSortedId() != 0)
                if (shared.getPriceSortedId() != 1) {
                    filters.put("sort_price", "desc");
                } else {
                    filters.put("sort_price", "asc");
                }
        }
        // The page entry is sent whatever shared holds, and takes its value from perPage.
        filters.put("page", String.valueOf(perPage));
        params.put("filters", filters);
        // The second argument is "wear" followed by shopName, as in searchTags.
        return service.deleteFavorite(params, "wear" + shopName)
                .map(mapper::toProductItems);
    }

    @Override
    public Observable<Set<ProductItem>> listBooksByGenre(SharedFilterValues shared, int perPage, String shopName) {
        HashMap<String, HashMap<String, String>> params = new HashMap<>();
        HashMap<String, String> filters = new HashMap<>();
        // Builds the same filters as searchBooks except size, with the same rules for omitted zero
        // or null values and for price sorting.
        if (shared != null) {
            if (shared.getGender() != null)
                filters.put("gender", shared.getGender().getValue());
            if (shared.getWearCategoryId() != 0)
                filters.put("category_id", String.valueOf(shared.getWearCategoryId()));
            if (shared.getBrandId() != 0)
                filters.put("vendor_id", String.valueOf(shared.getBrandId()));
            if (shared.getColorId() != 0)
                filters.put("color_id", String.valueOf(shared.getColorId()));
            if (shared.getPriceFrom() != 0)
                filters.put("price_from", String.valueOf(shared.getPriceFrom()));
            if (shared.getPriceTo() != 0)
                filters.put("price_to", String.valueOf(shared.getPriceTo()));
            if (shared.getPriceSortedId() != 0)
                if (shared.getPriceSortedId() != 1) {
                    filters.put("sort_price", "desc");
                } else {
                    filters.put("sort_price", "asc");
                }
        }
        filters.put("page", String.valueOf(perPage));
        params.put("filters", filters);
        // Sent through updateCart with "wear" followed by shopName.
        return service.updateCart(params, "wear" + shopName)
                .map(mapper::toProductItems);
    }

    @Override
    public Observable<Set<ProductSummary>> getAuthors(Gender gender) {
        return service.loadProducts(gender)
                .map(mapper::toProductSummaries);
    }

    /**
     * Supplies the variants source for getDictionaryEntry.
     */
    public Observable<Set<Variant>> loadVariants() {
        return service.loadStyles()
                .map(mapper::toVariants);
    }

    /**
     * Supplies the options source zipped in getDictionaryEntry.
     */
    public Observable<Set<Option>> loadOptions() {
        return service.loadHistory()
                .map(mapper::toOptions);
    }
}
