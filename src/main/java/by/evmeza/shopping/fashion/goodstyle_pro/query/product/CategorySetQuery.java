/*
 * Builds a stream of ListedProduct sets through a chain of calls on AppRepository and
 * LibraryRepository. isReady emits a flag. A false flag makes loadIfEnabled fetch ProductDetails
 * from getBookmark, and each details object is turned into a SortChoice. fetchGroups then passes
 * that SortChoice to LibraryRepository.getGenres. A true flag gives an empty source, so the stream
 * completes without emitting any set.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.query.product;

import by.evmeza.shopping.fashion.goodstyle_pro.filter.ListedProduct;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.ProductDetails;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.SortChoice;
import by.evmeza.shopping.fashion.goodstyle_pro.util.NonNullBox;
import by.evmeza.shopping.fashion.goodstyle_pro.repository.AppRepository;
import by.evmeza.shopping.fashion.goodstyle_pro.repository.LibraryRepository;
import by.evmeza.shopping.fashion.goodstyle_pro.usecase.UseCase;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.util.Set;

public class CategorySetQuery extends UseCase<Set<ListedProduct>, Void> {

    private LibraryRepository libraryRepository;

    private AppRepository schoolRepository;

    public CategorySetQuery(LibraryRepository classRepository,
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

    private ObservableSource<Set<ListedProduct>> fetchGroups(SortChoice searchRequest) {
        return libraryRepository.getGenres(searchRequest);
    }


    @Override
    public Observable<Set<ListedProduct>> buildObservable(NonNullBox<Void> params) {
        // Each value isReady emits goes through its own flatMap, so every false flag starts a
        // separate bookmark fetch and a separate getGenres call.
        return schoolRepository.isReady()
                .flatMap(this::loadIfEnabled)
                .map(it -> {
                    // Only label and key are filled: label comes from getExtra and key from
                    // getImageUrl; count and order stay unset for this query.
                    SortChoice.SortChoiceBuilder builder = new SortChoice.SortChoiceBuilder ();
                    builder.setLabel(it.getExtra());
                    builder.setKey(it.getImageUrl());
                    return builder.build();
                })
                .flatMap(this::fetchGroups);
    }

    /**
     * Returns false; buildObservable never reads params, so an empty box is enough.
     */
    @Override
    public boolean isParamRequired() {
        return false;
    }


}
