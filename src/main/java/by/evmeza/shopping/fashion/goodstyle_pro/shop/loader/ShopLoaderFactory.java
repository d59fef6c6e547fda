/*
 * Supplies ShopLoader instances for injection. The singleton factory holds no state, and create()
 * and get() each construct a new loader per call.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.shop.loader;

import javax.inject.Provider;

public final class ShopLoaderFactory implements Provider<ShopLoader> {
    private static final ShopLoaderFactory instance = new ShopLoaderFactory();

    public static ShopLoader create() {
        return new ShopLoader();
    }

    public static ShopLoaderFactory getInstance() {
        return instance;
    }

    @Override
    public ShopLoader get() {
        return create();
    }
}
