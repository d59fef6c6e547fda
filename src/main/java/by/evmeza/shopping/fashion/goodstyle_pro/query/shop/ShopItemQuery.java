package by.evmeza.shopping.fashion.goodstyle_pro.query.shop;

import by.evmeza.shopping.fashion.goodstyle_pro.filter.FilterCriteria;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.Sort;
import by.evmeza.shopping.fashion.goodstyle_pro.util.NonNullBox;
import by.evmeza.shopping.fashion.goodstyle_pro.repository.AppRepository;
import by.evmeza.shopping.fashion.goodstyle_pro.repository.SearchRepository;
import by.evmeza.shopping.fashion.goodstyle_pro.usecase.UseCase;

import e.a.e_2;
import e.a.f_2;

public class ShopItemQuery extends UseCase<FilterCriteria, ShopItemQuery.ShopItemRequest> {

    private final SearchRepository source;

    private final AppRepository repository;

    public ShopItemQuery(SearchRepository collectionRepository, AppRepository repository) {
        this.source = collectionRepository;
        this.repository = repository;
    }


    /**
     * key stays null if setKey was never called, and it is passed on unchanged.
     */
    private f_2<FilterCriteria> fetchStock(NonNullBox<ShopItemRequest> key, String token) {
        return source.loadFilterCriteria(key.get().getKey(), token);
    }

    @Override
    public e_2<FilterCriteria> buildObservable(NonNullBox<ShopItemRequest> arg) {
        // The token is fetched first and goes to loadFilterCriteria together with the request key.
        return repository.getToken().u(it -> fetchStock(arg, it));
    }

    /**
     * True because fetchStock reads the request key.
     */
    @Override
    public boolean isParamRequired() {
        return true;
    }

    public static class ShopItemRequest {

        private Sort.Gender key;



        public Sort.Gender getKey() {
            return key;
        }

        /**
         * Returns this so a request can be built in one expression.
         */
        public ShopItemRequest setKey(Sort.Gender key) {
            this.key = key;
            return this;
        }
    }
}
