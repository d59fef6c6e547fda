/*
 * Fetches FilterCriteria for a Gender key. A String token is obtained from AppRepository.getTitle
 * first, and then fetchStock looks up the key with SearchRepository.getDictionaryEntry using that
 * token.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.query.shop;

import by.evmeza.shopping.fashion.goodstyle_pro.filter.FilterCriteria;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.model.types.Gender;
import by.evmeza.shopping.fashion.goodstyle_pro.util.NonNullBox;
import by.evmeza.shopping.fashion.goodstyle_pro.repository.AppRepository;
import by.evmeza.shopping.fashion.goodstyle_pro.repository.SearchRepository;
import by.evmeza.shopping.fashion.goodstyle_pro.usecase.UseCase;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

public class ShopItemQuery extends UseCase<FilterCriteria, ShopItemQuery.ShopItemRequest> {

    private final SearchRepository source;

    private final AppRepository repository;

    public ShopItemQuery(SearchRepository collectionRepository, AppRepository repository) {
        this.source = collectionRepository;
        this.repository = repository;
    }


    /**
     * The key is read from the box each time a token arrives, so every token emitted by getTitle
     * leads to a separate getDictionaryEntry call with the current key.
     */
    private ObservableSource<FilterCriteria> fetchStock(NonNullBox<ShopItemRequest> key, String token) {
        return source.getDictionaryEntry(key.get().getKey(), token);
    }

    @Override
    public Observable<FilterCriteria> buildObservable(NonNullBox<ShopItemRequest> arg) {
        // The token is fetched first and goes to getDictionaryEntry together with the request key.
        return repository.getTitle().flatMap(it -> fetchStock(arg, it));
    }

    /**
     * Returns true because fetchStock calls key.get().
     */
    @Override
    public boolean isParamRequired() {
        return true;
    }

    /**
     * Holds the Gender used as the lookup key; the setter returns this so it can be chained after
     * the constructor, and the key is null until set.
     */
    public static class ShopItemRequest {

        private Gender key;



        public Gender getKey() {
            return key;
        }

        public ShopItemRequest setKey(Gender key) {
            this.key = key;
            return this;
        }
    }
}
