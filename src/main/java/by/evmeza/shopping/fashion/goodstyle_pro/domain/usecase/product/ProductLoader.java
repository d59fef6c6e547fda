/*
 * Loads bookmark data in one of two ways, chosen by the refresh flag in the params. With refresh
 * set, it asks the library source to update the product. For a titled result, and only while the
 * cache is not active, it passes that result and the original product's image URL to
 * cache.renameBookmark, then emits the result. Without refresh, it saves the product into the
 * cache. A titled result then leads to cache.setEnabled(false) and a cache.getBookmark() stream,
 * while an untitled result is emitted as is.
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
 * Модель загрузки данных закладки: обновление из источника либо сохранение в кеш
 */

public class ProductLoader extends UseCase<ProductDetails, ProductLoader.ProductLoaderParams> {

    private LibraryRepository source;
    private AppRepository cache;

    public ProductLoader(LibraryRepository source, AppRepository cache) {
        this.source = source;
        this.cache = cache;
    }

    /**
     * Передача полученной закладки в кеш вместе с исходной ссылкой, если кеш не активен
     * @param p контейнер параметров закладки для обновления
     * @param bookmark данные закладки из источника
     * @return данные закладки
     */
    private ObservableSource saveAndReturn(NonNullBox p, ProductDetails bookmark) {
        // Both checks must pass. For example, an active cache or a null title skips
        // renameBookmark, and the bookmark from the source is still emitted below.
        if (!cache.isActive() && bookmark.getTitle() != null) {
            cache.renameBookmark(bookmark, ((ProductLoaderParams) p.get()).product.getImageUrl());
        }
        return Observable.just(bookmark);
    }

    private ObservableSource clearFlagAndLoad(ProductDetails bookmark) {
        if (bookmark.getTitle() == null) {
            return Observable.just(bookmark);
        }
        else {
            cache.setEnabled(false);
            return cache.getBookmark();
        }
    }

    @Override
    public Observable<ProductDetails> buildObservable(NonNullBox<ProductLoaderParams> p) {
        // refresh is a boxed Boolean, so if setRefresh was never called, unboxing null here throws
        // NullPointerException.
        if (p.get().refresh) {
            return source.updateBookmark(p.get().product).flatMap(b -> saveAndReturn(p, b));
        } else {
            return cache.saveBookmark(p.get().product).flatMap(b -> clearFlagAndLoad(b));
        }
    }

    @Override
    public boolean isParamRequired() {
        return true;
    }

    /**
     * Контейнер упаковки данных закладки
     */
    public static class ProductLoaderParams {
        private ProductDetails product;
        private Boolean refresh;

        public void setRefresh(Boolean refresh) {
            this.refresh = refresh;
        }

        public void setProduct(ProductDetails product) {
            this.product = product;
        }
    }
}
