/*
 * Creates ShoeRepository instances for javax.inject. get passes the stored providers to
 * newInstance, which constructs the repository and then sets its OutfitBuilder and ShoeCatalog
 * through ShoeRepositoryInjector. Each get resolves both providers again, so whether sources are
 * shared depends on how those providers are scoped.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.shoes;

import by.evmeza.shopping.fashion.goodstyle_pro.catalog.OutfitBuilder;
import by.evmeza.shopping.fashion.goodstyle_pro.catalog.ShoeCatalog;

import javax.inject.Provider;

public final class ShoeRepositoryFactory implements Provider {
    private final Provider<OutfitBuilder> outfitBuilderProvider;
    private final Provider<ShoeCatalog> shoeCatalogProvider;

    public ShoeRepositoryFactory(Provider<OutfitBuilder> outfitBuilderProvider, Provider<ShoeCatalog> shoeCatalogProvider) {

        this.outfitBuilderProvider = outfitBuilderProvider;
        this.shoeCatalogProvider = shoeCatalogProvider;
    }

    public static ShoeRepositoryFactory create(
                                               Provider<OutfitBuilder> outfitBuilderProvider, Provider<ShoeCatalog> shoeCatalogProvider) {
        return new ShoeRepositoryFactory(outfitBuilderProvider, shoeCatalogProvider);
    }

    /**
     * Both injections must finish before the repository is used, because findTags and
     * findRecentTags dereference these fields.
     */
    public static ShoeRepository newInstance(
                                             Provider<OutfitBuilder> outfitBuilderProvider, Provider<ShoeCatalog> shoeCatalogProvider) {
        ShoeRepository instance = new ShoeRepository();
        ShoeRepositoryInjector.injectLocalSource(instance, outfitBuilderProvider.get());
        ShoeRepositoryInjector.injectRemoteSource(instance, shoeCatalogProvider.get());
        return instance;
    }

    @Override
    public ShoeRepository get() {
        return newInstance(outfitBuilderProvider, shoeCatalogProvider);
    }
}
