package by.evmeza.shopping.fashion.goodstyle_pro.shop.loader;

import f.a.a_2;

/**
 * get() returns a new ShopLoader each time; only the factory is a single shared instance.
 */
public final class ShopLoaderFactory implements a_2<ShopLoader> {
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
