/*
 * Exposes the cache's isReady value as a stream; no parameter is needed and the repository
 * Observable is returned unchanged.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.domain.usecase.product;

import by.evmeza.shopping.fashion.goodstyle_pro.util.NonNullBox;
import by.evmeza.shopping.fashion.goodstyle_pro.repository.AppRepository;
import by.evmeza.shopping.fashion.goodstyle_pro.usecase.UseCase;
import io.reactivex.Observable;

/**
 * Модель извлечения параметра
 */

public class FlagLoader extends UseCase<Boolean, Void> {

    private AppRepository cache;


    public FlagLoader(AppRepository cache) {
        this.cache = cache;
    }

    @Override
    public Observable<Boolean> buildObservable(NonNullBox<Void> p) {
        // Subscribers receive whatever isReady emits, true or false, with no mapping here.
        return cache.isReady();
    }

    @Override
    public boolean isParamRequired() {
        return false;
    }
}
