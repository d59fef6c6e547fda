/*
 * Each get call asks dbProvider for a repository at that moment and hands it to
 * DomainModule.createItemLoader, which constructs a new ItemLoader every time. The static methods
 * let the same steps run without a factory instance.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.factory;

import by.evmeza.shopping.fashion.goodstyle_pro.data.db.repository.ProductRepositoryImpl;
import by.evmeza.shopping.fashion.goodstyle_pro.repository.loaders.ItemLoader;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies an ItemLoader that DomainModule builds from the repository that dbProvider yields.
 */
public final class ItemLoaderFactory implements Provider<ItemLoader> {
    private final DomainModule module;

    /**
     * Held as a Provider and not as a repository, so the repository is fetched at each get call
     * rather than when the factory is built.
     */
    private final Provider<ProductRepositoryImpl> dbProvider;

    public ItemLoaderFactory(
            DomainModule module,
            Provider<ProductRepositoryImpl> dbProvider) {
        this.module = module;
        this.dbProvider = dbProvider;
    }

    @Override
    public ItemLoader get() {
        return provideWithProvider(module, dbProvider);
    }

    public static ItemLoaderFactory create(
            DomainModule module,
            Provider<ProductRepositoryImpl> dbProvider) {
        return new ItemLoaderFactory(module, dbProvider);
    }

    public static ItemLoader provideWithProvider(
            DomainModule instance,
            Provider<ProductRepositoryImpl> dbProvider) {
        return provideNonNull(instance, dbProvider.get());
    }

    public static ItemLoader provideNonNull(
            DomainModule instance, ProductRepositoryImpl db) {
        // A null from createItemLoader turns into a NullPointerException carrying this message.
        return Preconditions.checkNotNull(instance.createItemLoader(db), "Cannot return null from a non-@Nullable @Provides method");
    }
}
