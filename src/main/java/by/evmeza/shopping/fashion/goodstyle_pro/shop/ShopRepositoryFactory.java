package by.evmeza.shopping.fashion.goodstyle_pro.shop;

import by.evmeza.shopping.fashion.goodstyle_pro.data.source.conversion.mapper.ModelMapper;
import by.evmeza.shopping.fashion.goodstyle_pro.shop.loader.ShopLoader;

import f.a.a_2;

public final class ShopRepositoryFactory implements a_2<ShopRepository> {
    private final a_2<ModelMapper> shopCatalogProvider;
    private final a_2<ShopLoader> shopLoaderProvider;

    public ShopRepositoryFactory(
            a_2<ModelMapper> shopCatalogProvider, a_2<ShopLoader> shopLoaderProvider) {
        this.shopCatalogProvider = shopCatalogProvider;
        this.shopLoaderProvider = shopLoaderProvider;
    }

    public static ShopRepositoryFactory create(
            a_2<ModelMapper> shopCatalogProvider, a_2<ShopLoader> shopLoaderProvider) {
        return new ShopRepositoryFactory(shopCatalogProvider, shopLoaderProvider);
    }

    /**
     * Builds a new repository on each call, with a fresh get() from each provider. The fields are
     * package-private and not constructor arguments, so the injector sets them.
     */
    public static ShopRepository provideShopRepository(
            a_2<ModelMapper> shopCatalogProvider, a_2<ShopLoader> shopLoaderProvider) {
        ShopRepository instance = new ShopRepository();
        ShopRepositoryInjector.injectShopService(instance, shopCatalogProvider.get());
        ShopRepositoryInjector.injectShopLoader(instance, shopLoaderProvider.get());
        return instance;
    }

    @Override
    public ShopRepository get() {
        return provideShopRepository(shopCatalogProvider, shopLoaderProvider);
    }
}
