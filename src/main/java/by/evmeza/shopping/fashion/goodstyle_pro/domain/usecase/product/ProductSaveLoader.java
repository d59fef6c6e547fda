/*
 * Refreshes one bookmark from the library source and emits the refreshed data. When that data has
 * a title, it first calls cache.renameBookmark with it and the image URL of the product that was
 * sent. The params hold only the product. The cache call runs inside the flatMap, so it happens
 * before the value reaches subscribers.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.domain.usecase.product;

import by.evmeza.shopping.fashion.goodstyle_pro.filter.ProductDetails;
import by.evmeza.shopping.fashion.goodstyle_pro.util.NonNullBox;
import by.evmeza.shopping.fashion.goodstyle_pro.repository.AppRepository;
import by.evmeza.shopping.fashion.goodstyle_pro.repository.LibraryRepository;
import by.evmeza.shopping.fashion.goodstyle_pro.usecase.UseCase;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;

/**
 * Получение обновлённой закладки из источника
 */

public class ProductSaveLoader extends UseCase<ProductDetails, ProductSaveLoader.ProductSaveParams> {

    private LibraryRepository source;
    private AppRepository cache;

    public ProductSaveLoader(LibraryRepository source, AppRepository cache) {
        this.source = source;
        this.cache = cache;
    }

    /**
     * Передача полученной закладки в кеш вместе с исходной ссылкой
     * @param p контейнер параметров закладки для обновления
     * @param bookmark данные закладки из источника
     * @return данные закладки
     */
    private ObservableSource saveAndReturn(NonNullBox p, ProductDetails bookmark) {
        // A null title skips the cache call; the bookmark is emitted either way.
        if (bookmark.getTitle() != null) {
            cache.renameBookmark(bookmark, ((ProductSaveParams) p.get()).product.getImageUrl());
        }
        return Observable.just(bookmark);
    }

    @Override
    public Observable<ProductDetails> buildObservable(NonNullBox<ProductSaveParams> p) {
        return source.refreshBookmark(p.get().product).flatMap(b -> saveAndReturn(p, b));
    }

    @Override
    public boolean isParamRequired() {
        return true;
    }

    /**
     * Контейнер упаковки данных закладки
     */
    public static class ProductSaveParams {
        private ProductDetails product;

        public void setProduct(ProductDetails product) {
            // Must be set before the use case runs, because buildObservable and saveAndReturn both
            // dereference product.
            this.product = product;
        }
    }
}
