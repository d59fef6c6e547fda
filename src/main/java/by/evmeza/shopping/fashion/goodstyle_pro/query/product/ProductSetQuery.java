/*
 * Builds a stream of ProductItem sets from LibraryRepository.getTags. isReady emits a flag, and a
 * false flag fetches the bookmark ProductDetails, which become a SortItem. fetchRecords then gets
 * a String token from getTitle and hands the SortItem and the token to fetchRecordsFor. A true
 * flag ends the stream without emitting a set.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.query.product;

import by.evmeza.shopping.fashion.goodstyle_pro.filter.ProductDetails;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.ProductItem;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.SortItem;
import by.evmeza.shopping.fashion.goodstyle_pro.util.NonNullBox;
import by.evmeza.shopping.fashion.goodstyle_pro.repository.AppRepository;
import by.evmeza.shopping.fashion.goodstyle_pro.repository.LibraryRepository;
import by.evmeza.shopping.fashion.goodstyle_pro.usecase.UseCase;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.util.Set;

public class ProductSetQuery extends UseCase<Set<ProductItem>, Void> {

    private LibraryRepository libraryRepository;

    private AppRepository schoolRepository;

    public ProductSetQuery(LibraryRepository classRepository,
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
     * Every token getTitle emits triggers a getTags call with the same SortItem, so several tokens
     * give several sets.
     */
    private ObservableSource<Set<ProductItem>> fetchRecords(SortItem bookRecord) {
        return schoolRepository.getTitle().flatMap(it -> fetchRecordsFor (bookRecord, it));
    }

    private ObservableSource<Set<ProductItem>> fetchRecordsFor(SortItem searchSlice, String token) {

        return libraryRepository.getTags(searchSlice, token);

    }


    @Override
    public Observable<Set<ProductItem>> buildObservable(NonNullBox<Void> arg) {

        // The three repository steps run in sequence, and an empty source at any of them leaves
        // the result stream empty.
        return schoolRepository.isReady()
                .flatMap(this::loadIfEnabled)
                .map(it -> {
                    // The SortItem gets its label from getExtra and its key from getImageUrl;
                    // count and order are not set, since no PageRange is used.
                    SortItem.SortItemBuilder builder = new SortItem.SortItemBuilder ();
                    builder.setLabel(it.getExtra());
                    builder.setKey(it.getImageUrl());
                    return builder.build();
                })
                .flatMap(this::fetchRecords);

    }

    /**
     * Returns false; the argument passed to buildObservable is never read.
     */
    @Override
    public boolean isParamRequired() {
        return false;
    }



}
