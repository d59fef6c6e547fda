package by.evmeza.shopping.fashion.goodstyle_pro.factory;

import by.evmeza.shopping.fashion.goodstyle_pro.data.db.repository.ProductRepositoryImpl;
import by.evmeza.shopping.fashion.goodstyle_pro.repository.loaders.EntityLoader;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies an EntityLoader by asking DomainModule to build one from the repository that
 * dbProvider yields.
 */
public final class DbBoundFactory implements Provider<EntityLoader> {
    private final DomainModule module;

    private final Provider<ProductRepositoryImpl> dbProvider;

    public DbBoundFactory(
            DomainModule module,
            Provider<ProductRepositoryImpl> dbProvider) {
        this.module = module;
        this.dbProvider = dbProvider;
    }

    @Override
    public EntityLoader get() {
        // Asks dbProvider again on every call, so this class keeps no result between calls.
        return provideWithProvider(module, dbProvider);
    }

    public static DbBoundFactory create(
            DomainModule module,
            Provider<ProductRepositoryImpl> dbProvider) {
        return new DbBoundFactory(module, dbProvider);
    }

    public static EntityLoader provideWithProvider(
            DomainModule instance,
            Provider<ProductRepositoryImpl> dbProvider) {
        return provideNonNull(instance, dbProvider.get());
    }

    public static EntityLoader provideNonNull(
            DomainModule instance, ProductRepositoryImpl db) {
        // If createEntityLoader returns null, this throws NullPointerException with the message
        // instead of handing null to callers.
        return Preconditions.checkNotNull(instance.createEntityLoader(db), "Cannot return null from a non-@Nullable @Provides method");
    }
}
