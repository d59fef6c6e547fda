/*
 * Supplies ItemLoader objects from DomainModule.createItemLoader, given a ProductRepositoryImpl
 * taken from dbProvider. The path is get, then provideInstance, then proxyProvide, then the
 * module. Every step runs again on each get(), since the factory keeps no result.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.factory;

import by.evmeza.shopping.fashion.goodstyle_pro.repository.loaders.ItemLoader;
import by.evmeza.shopping.fashion.goodstyle_pro.data.db.repository.ProductRepositoryImpl;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProfileRepositoryFactory implements Provider<ItemLoader> {
    private final DomainModule module;
    private final Provider<ProductRepositoryImpl> dbProvider;

    public ProfileRepositoryFactory(DomainModule module, Provider<ProductRepositoryImpl> dbProvider) {
        this.module = module;
        this.dbProvider = dbProvider;
    }

    @Override
    public ItemLoader get() {
        return provideInstance(this.module, this.dbProvider);
    }

    public static ItemLoader provideInstance(DomainModule module, Provider<ProductRepositoryImpl> dbProvider) {
        // Each call asks dbProvider again, so the repository passed on one call need not be the
        // one from the previous call.
        return proxyProvide(module, dbProvider.get());
    }

    public static ProfileRepositoryFactory create(DomainModule module, Provider<ProductRepositoryImpl> dbProvider) {
        return new ProfileRepositoryFactory(module, dbProvider);
    }

    public static ItemLoader proxyProvide(DomainModule instance, ProductRepositoryImpl db) {
        ItemLoader loader = instance.createItemLoader(db);
        // Turns a null from the module into a NullPointerException with this message.
        Preconditions.checkNotNull(loader, "Cannot return null from a non-@Nullable @Provides method");
        return loader;
    }
}
