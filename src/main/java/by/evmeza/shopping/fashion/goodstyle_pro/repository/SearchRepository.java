/*
 * Declares search and listing queries keyed by Gender, by SharedFilterValues or by plain strings,
 * each emitting through an RxJava Observable. Collection results come as Sets, and that declared
 * type promises no order.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.repository;

import by.evmeza.shopping.fashion.goodstyle_pro.filter.FilterCriteria;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.Label;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.ListedProduct;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.Product;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.ProductItem;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.ProductSummary;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.SharedFilterValues;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.model.types.Gender;

import io.reactivex.Observable;

import java.util.Set;

public interface SearchRepository {

    Observable<Set<ProductItem>> searchTags(Gender noteId, String tag, String searchQuery);

    /**
     * searchBooks and listGenres page with an offset and a limit. listBooksByGenre takes only a
     * limit, so it has no way to ask for later results.
     */
    Observable<Set<ProductItem>> searchBooks(SharedFilterValues bookmark, int offset, int limit, String searchQuery);

    Observable<Set<ProductItem>> listBooksByGenre(SharedFilterValues bookmark, int limit, String genre);

    Observable<Set<Product>> getNotes(Gender source, String tag);

    Observable<Label> getDictionary();

    Observable<FilterCriteria> getDictionaryEntry(Gender source, String id);

    Observable<Set<ListedProduct>> listGenres(int offset, int limit);

    Observable<Set<ProductSummary>> getAuthors(Gender noteId);
}
