/*
 * Declares library lookups driven by SortChoice and SortItem values. Paired methods return either
 * the full objects (ListedProduct, ProductItem) or only their Integer ids, both as Sets, alongside
 * bookmark update and refresh and two Boolean checks.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.repository;

import by.evmeza.shopping.fashion.goodstyle_pro.filter.ListedProduct;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.ProductDetails;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.ProductItem;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.SortChoice;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.SortItem;

import io.reactivex.Observable;

import java.util.Set;

public interface LibraryRepository {

    Observable<Set<ListedProduct>> getGenres(SortChoice load);

    Observable<Set<Integer>> getGenreIds(SortChoice type);

    Observable<Set<ProductItem>> getTags(SortItem genre, String orderBy);

    Observable<Set<Integer>> getTagIds(SortItem genre, String tag);

    /**
     * updateBookmark and refreshBookmark have the same shape: a ProductDetails goes in and a
     * ProductDetails is emitted.
     */
    Observable<ProductDetails> updateBookmark(ProductDetails selected);

    Observable<ProductDetails> refreshBookmark(ProductDetails selected);

    Observable<Boolean> hasVolume(SortItem book, String byOrder);

    Observable<Boolean> checkLibrary(SortChoice contact);
}
