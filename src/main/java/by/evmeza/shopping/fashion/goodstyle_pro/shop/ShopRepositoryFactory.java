/*
 * Builds ShopRepository instances for dependency injection. It creates the repository with its
 * no-argument constructor and then fills both fields through ShopRepositoryInjector. The factory
 * keeps the two providers it was given and asks them again each time get() is called, so those
 * providers decide whether the mapper and loader are shared.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.shop;

import by.evmeza.shopping.fashion.goodstyle_pro.data.source.conversion.mapper.ModelMapper;
import by.evmeza.shopping.fashion.goodstyle_pro.shop.loader.ShopLoader;

import javax.inject.Provider;

public final class ShopRepositoryFactory implements Provider<ShopRepository> {
    private final Provider<ModelMapper> shopCatalogProvider;
    private final Provider<ShopLoader> shopLoaderProvider;

    public ShopRepositoryFactory(
            Provider<ModelMapper> shopCatalogProvider, Provider<ShopLoader> shopLoaderProvider) {
        this.shopCatalogProvider = shopCatalogProvider;
        this.shopLoaderProvider = shopLoaderProvider;
    }

    public static ShopRepositoryFactory create(
            Provider<ModelMapper> shopCatalogProvider, Provider<ShopLoader> shopLoaderProvider) {
        return new ShopRepositoryFactory(shopCatalogProvider, shopLoaderProvider);
    }

    public static ShopRepository provideShopRepository(
            Provider<ModelMapper> shopCatalogProvider, Provider<ShopLoader> shopLoaderProvider) {
        ShopRepository instance = new ShopRepository();
        // Both fields are set before the instance is returned, so callers of this method get a
        // repository that is ready for loadPages.
        ShopRepositoryInjector.injectShopService(instance, shopCatalogProvider.get());
        ShopRepositoryInjector.injectShopLoader(instance, shopLoaderProvider.get());
        return instance;
    }

    @Override
    public ShopRepository get() {
        return provideShopRepository(shopCatalogProvider, shopLoaderProvider);
    }
}
