/*
 * Builds a stream of Integer sets from LibraryRepository.getTagIds. isReady emits a flag, and a
 * false flag loads the bookmark ProductDetails. Those details become a SortItem with a label and a
 * key. fetchSkuIds then fetches a String token from getTitle and passes the SortItem and the token
 * to fetchSkuIdsFor. A true flag completes the stream without any ids.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.query.product;

import by.evmeza.shopping.fashion.goodstyle_pro.filter.ProductDetails;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.SortItem;
import by.evmeza.shopping.fashion.goodstyle_pro.util.NonNullBox;
import by.evmeza.shopping.fashion.goodstyle_pro.repository.AppRepository;
import by.evmeza.shopping.fashion.goodstyle_pro.repository.LibraryRepository;
import by.evmeza.shopping.fashion.goodstyle_pro.usecase.UseCase;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.util.Set;

public class SkuIdQuery extends UseCase<Set<Integer>, Void> {

    private LibraryRepository libraryRepository;

    private AppRepository schoolRepository;

    public SkuIdQuery(LibraryRepository classRepository,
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
     * The token comes from AppRepository while the ids come from LibraryRepository; one getTagIds
     * call is made for each token emitted.
     */
    private ObservableSource<Set<Integer>> fetchSkuIds(SortItem bookRecord) {
        return schoolRepository.getTitle().flatMap(it -> fetchSkuIdsFor(bookRecord, it));
    }

    private ObservableSource<Set<Integer>> fetchSkuIdsFor(SortItem searchSlice, String token) {

        return libraryRepository.getTagIds(searchSlice, token);

    }


    @Override
    public Observable<Set<Integer>> buildObservable(NonNullBox<Void> params) {

        // Each false flag from isReady leads to its own bookmark, SortItem and token fetch.
        return schoolRepository.isReady()
                .flatMap(this::loadIfEnabled)
                .map(it -> {
                    // The SortItem gets only a label from getExtra and a key from getImageUrl; no
                    // paging values are set.
                    SortItem.SortItemBuilder builder = new SortItem.SortItemBuilder ();
                    builder.setLabel(it.getExtra());
                    builder.setKey(it.getImageUrl());
                    return builder.build();
                })
                .flatMap(this::fetchSkuIds);

    }

    /**
     * Returns false because params is unused here.
     */
    @Override
    public boolean isParamRequired() {
        return false;
    }



}
