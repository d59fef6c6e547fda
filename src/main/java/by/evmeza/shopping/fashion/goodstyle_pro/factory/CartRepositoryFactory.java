/*
 * Produces FilteredItemLoader instances from DomainModule, feeding it a ProductRepositoryImpl and
 * a ShoeRepository taken from two providers. get() calls the static provideInstance, which
 * resolves both dependencies and hands them to proxyProvide. proxyProvide calls the module and
 * rejects a null result. No instance is kept, so every get() resolves both providers again.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.factory;

import by.evmeza.shopping.fashion.goodstyle_pro.domain.usecase.look.folder.FilteredItemLoader;
import by.evmeza.shopping.fashion.goodstyle_pro.data.db.repository.ProductRepositoryImpl;
import by.evmeza.shopping.fashion.goodstyle_pro.shoes.ShoeRepository;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CartRepositoryFactory implements Provider<FilteredItemLoader> {
    private final DomainModule module;
    private final Provider<ProductRepositoryImpl> dbProvider;
    private final Provider<ShoeRepository> settingsProvider;

    public CartRepositoryFactory(DomainModule module, Provider<ProductRepositoryImpl> dbProvider, Provider<ShoeRepository> settingsProvider) {
        this.module = module;
        this.dbProvider = dbProvider;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public FilteredItemLoader get() {
        return provideInstance(this.module, this.dbProvider, this.settingsProvider);
    }

    public static FilteredItemLoader provideInstance(DomainModule module, Provider<ProductRepositoryImpl> dbProvider, Provider<ShoeRepository> settingsProvider) {
        // Java evaluates arguments left to right, so dbProvider is asked before settingsProvider.
        // If dbProvider throws, settingsProvider is never called.
        return proxyProvide(module, dbProvider.get(), settingsProvider.get());
    }

    public static CartRepositoryFactory create(DomainModule module, Provider<ProductRepositoryImpl> dbProvider, Provider<ShoeRepository> settingsProvider) {
        return new CartRepositoryFactory(module, dbProvider, settingsProvider);
    }

    /**
     * Accepts dependencies that are already resolved, for callers that hold them directly rather
     * than as providers.
     */
    public static FilteredItemLoader proxyProvide(DomainModule instance, ProductRepositoryImpl db, ShoeRepository settings) {
        FilteredItemLoader loader = instance.createFilteredItemLoader(db, settings);
        Preconditions.checkNotNull(loader, "Cannot return null from a non-@Nullable @Provides method");
        return loader;
    }
}
