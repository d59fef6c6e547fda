/*
 * Builds a stream of Integer sets for genres. isReady emits a flag, and a false flag leads to the
 * bookmark ProductDetails. Those details are turned into a SortChoice, which fetchIds hands to
 * LibraryRepository.getGenreIds. The chain matches the one that returns ListedProduct sets and
 * differs only in the final repository call. A true flag ends the stream with no ids emitted.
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

import java.util.Set;

/**
 *     Item identifiers retrieve query
 *
 */
public class ItemIdQuery extends UseCase<Set<Integer>, Void> {

    private LibraryRepository libraryRepository;

    private AppRepository schoolRepository;

    public ItemIdQuery(LibraryRepository classRepository,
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
     * Whatever getGenreIds emits, including an empty set, becomes the query's result unchanged.
     */
    private ObservableSource<Set<Integer>> fetchIds(SortChoice searchRequest) {
        return libraryRepository.getGenreIds(searchRequest);
    }


    @Override
    public Observable<Set<Integer>> buildObservable(NonNullBox<Void> params) {
        // Each flag from isReady is handled on its own, so several false flags lead to several
        // getGenreIds calls.
        return schoolRepository.isReady()
                .flatMap(this::loadIfEnabled)
                .map(it -> {
                    // The SortChoice gets its label from getExtra and its key from getImageUrl; no
                    // paging values are set.
                    SortChoice.SortChoiceBuilder builder = new SortChoice.SortChoiceBuilder ();
                    builder.setLabel(it.getExtra());
                    builder.setKey(it.getImageUrl());
                    return builder.build();
                })
                .flatMap(this::fetchIds);
    }

    /**
     * Returns false because params is ignored in buildObservable.
     */
    @Override
    public boolean isParamRequired() {
        return false;
    }


}
