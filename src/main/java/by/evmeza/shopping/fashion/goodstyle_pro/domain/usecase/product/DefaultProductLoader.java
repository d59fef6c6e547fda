/*
 * Reads the cached bookmark and checks its title. When the title is non-null, it emits a fresh
 * cache.getBookmark() stream. Otherwise it emits a new ProductDetails built with a null title. A
 * null title therefore marks the case with no bookmark for callers.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.domain.usecase.product;

import by.evmeza.shopping.fashion.goodstyle_pro.filter.ProductDetails;
import by.evmeza.shopping.fashion.goodstyle_pro.util.NonNullBox;
import by.evmeza.shopping.fashion.goodstyle_pro.repository.AppRepository;
import by.evmeza.shopping.fashion.goodstyle_pro.usecase.UseCase;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;

/**
 * Модель извлечения данных закладки из кеша
 */

public class DefaultProductLoader extends UseCase<ProductDetails, Void> {

    private AppRepository cache;

    public DefaultProductLoader(AppRepository cache) {
        this.cache = cache;
    }

    /**
     * Определение существующей или создание новой пустой закладки
     * @param bookmark данные из кеша
     * @return новые или старые данные
     */
    private ObservableSource loadOrCreate(ProductDetails bookmark) {
        // The title alone decides the branch. A non-null title returns a new cache.getBookmark()
        // stream instead of Observable.just(bookmark), so the value emitted comes from that second
        // read.
        if (bookmark.getTitle() != null) {
            return cache.getBookmark();
        } else {
            ProductDetails.ProductDetailsBuilder builder = new ProductDetails.ProductDetailsBuilder();
            builder.setTitle(null);
            ProductDetails empty = builder.build();
            return Observable.just(empty);
        }
    }

    @Override
    public Observable<ProductDetails> buildObservable(NonNullBox<Void> p) {
        return cache.getBookmark().flatMap(b -> loadOrCreate(b));
    }

    @Override
    public boolean isParamRequired() {
        return false;
    }
}
