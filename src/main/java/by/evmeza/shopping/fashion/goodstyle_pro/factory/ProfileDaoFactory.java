/*
 * Supplies EntityLoader objects that DomainModule.createEntityLoader builds from a
 * ProductRepositoryImpl. Each get() takes the repository from dbProvider, asks the module, and
 * fails with a NullPointerException on a null loader. Nothing is cached.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.factory;

import by.evmeza.shopping.fashion.goodstyle_pro.repository.loaders.EntityLoader;
import by.evmeza.shopping.fashion.goodstyle_pro.data.db.repository.ProductRepositoryImpl;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProfileDaoFactory implements Provider<EntityLoader> {
    private final DomainModule module;
    /**
     * OrderRepositoryFactory and ProfileRepositoryFactory take the same provider type, so one
     * Provider of ProductRepositoryImpl can be passed to all three.
     */
    private final Provider<ProductRepositoryImpl> dbProvider;

    public ProfileDaoFactory(DomainModule module, Provider<ProductRepositoryImpl> dbProvider) {
        this.module = module;
        this.dbProvider = dbProvider;
    }

    @Override
    public EntityLoader get() {
        return provideInstance(this.module, this.dbProvider);
    }

    public static EntityLoader provideInstance(DomainModule module, Provider<ProductRepositoryImpl> dbProvider) {
        // The repository is resolved here, so a failing provider throws before the module is
        // called.
        return proxyProvide(module, dbProvider.get());
    }

    public static ProfileDaoFactory create(DomainModule module, Provider<ProductRepositoryImpl> dbProvider) {
        return new ProfileDaoFactory(module, dbProvider);
    }

    public static EntityLoader proxyProvide(DomainModule instance, ProductRepositoryImpl db) {
        EntityLoader loader = instance.createEntityLoader(db);
        Preconditions.checkNotNull(loader, "Cannot return null from a non-@Nullable @Provides method");
        return loader;
    }
}
