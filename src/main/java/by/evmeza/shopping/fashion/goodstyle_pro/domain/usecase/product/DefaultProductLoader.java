package by.evmeza.shopping.fashion.goodstyle_pro.domain.usecase.product;

import by.evmeza.shopping.fashion.goodstyle_pro.filter.ProductDetails;
import by.evmeza.shopping.fashion.goodstyle_pro.util.NonNullBox;
import by.evmeza.shopping.fashion.goodstyle_pro.repository.AppRepository;
import by.evmeza.shopping.fashion.goodstyle_pro.usecase.UseCase;
import e.a.e_2;
import e.a.f_2;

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
    private f_2 loadOrCreate(ProductDetails bookmark) {
        // A titled bookmark is read from the cache a second time. An untitled one is replaced by a
        // newly built bookmark whose title is null, so the untitled input itself is never emitted.
        if (bookmark.getTitle() != null) {
            return cache.getBookmark();
        } else {
            ProductDetails.Builder builder = new ProductDetails.Builder();
            builder.setTitle(null);
            ProductDetails empty = builder.build();
            return e_2.A(empty);
        }
    }

    @Override
    public e_2<ProductDetails> buildObservable(NonNullBox<Void> p) {
        return cache.getBookmark().u(b -> loadOrCreate(b));
    }

    @Override
    public boolean isParamRequired() {
        return false;
    }
}
