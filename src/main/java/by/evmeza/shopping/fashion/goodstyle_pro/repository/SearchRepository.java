package by.evmeza.shopping.fashion.goodstyle_pro.repository;

import by.evmeza.shopping.fashion.goodstyle_pro.filter.FilterCriteria;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.Label;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.ListedProduct;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.Product;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.ProductItem;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.ProductSummary;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.SharedFilterValues;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.model.types.Gender;

import e.a.e_2;

import java.util.Set;

public interface SearchRepository {

    e_2<Set<ProductItem>> searchTags(Gender noteId, String tag, String searchQuery);

    /**
     * searchBooks pages with offset and limit, while listBooksByGenre takes only a limit.
     */
    e_2<Set<ProductItem>> searchBooks(SharedFilterValues bookmark, int offset, int limit, String searchQuery);

    e_2<Set<ProductItem>> listBooksByGenre(SharedFilterValues bookmark, int limit, String genre);

    e_2<Set<Product>> getNotes(Gender source, String tag);

    e_2<Label> getDictionary();

    e_2<FilterCriteria> getDictionaryEntry(Gender source, String id);

    /**
     * Paged by offset and limit like searchBooks, but with no query or bookmark.
     */
    e_2<Set<ListedProduct>> listGenres(int offset, int limit);

    e_2<Set<ProductSummary>> getAuthors(Gender noteId);
}
