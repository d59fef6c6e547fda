package by.evmeza.shopping.fashion.goodstyle_pro.repository;

import by.evmeza.shopping.fashion.goodstyle_pro.filter.ListedProduct;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.ProductDetails;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.ProductItem;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.SortChoice;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.SortItem;

import e.a.e_2;

import java.util.Set;

public interface LibraryRepository {

    e_2<Set<ListedProduct>> getGenres(SortChoice load);

    /**
     * The Ids variants yield Sets of Integer rather than the full objects returned by getGenres
     * and getTags.
     */
    e_2<Set<Integer>> getGenreIds(SortChoice type);

    e_2<Set<ProductItem>> getTags(SortItem genre, String orderBy);

    e_2<Set<Integer>> getTagIds(SortItem genre, String tag);

    e_2<ProductDetails> updateBookmark(ProductDetails selected);

    e_2<ProductDetails> refreshBookmark(ProductDetails selected);

    e_2<Boolean> hasVolume(SortItem book, String byOrder);

    e_2<Boolean> checkLibrary(SortChoice contact);
}
