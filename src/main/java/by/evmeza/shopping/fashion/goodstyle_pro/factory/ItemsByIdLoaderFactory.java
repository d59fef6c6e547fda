/*
 * Combines a DomainModule with a repository Provider: get fetches the repository anew, then
 * provideNonNull calls createItemsByIdLoader, which builds a fresh ItemsByIdLoader each time, and
 * rejects null. create and the static provide methods offer the same path to callers that hold the
 * dependencies directly.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.factory;

import by.evmeza.shopping.fashion.goodstyle_pro.data.db.repository.ProductRepositoryImpl;
import by.evmeza.shopping.fashion.goodstyle_pro.domain.usecase.look.folder.ItemsByIdLoader;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies an ItemsByIdLoader that DomainModule builds from the repository that dbProvider
 * yields.
 */
public final class ItemsByIdLoaderFactory implements Provider<ItemsByIdLoader> {
    private final DomainModule module;

    private final Provider<ProductRepositoryImpl> dbProvider;

    public ItemsByIdLoaderFactory(
            DomainModule module,
            Provider<ProductRepositoryImpl> dbProvider) {
        this.module = module;
        this.dbProvider = dbProvider;
    }

    @Override
    public ItemsByIdLoader get() {
        return provideWithProvider(module, dbProvider);
    }

    public static ItemsByIdLoaderFactory create(
            DomainModule module,
            Provider<ProductRepositoryImpl> dbProvider) {
        return new ItemsByIdLoaderFactory(module, dbProvider);
    }

    public static ItemsByIdLoader provideWithProvider(
            DomainModule instance,
            Provider<ProductRepositoryImpl> dbProvider) {
        // The repository provider is consulted here, before the module is called, so a failure in
        // the provider stops the build before any loader is constructed.
        return provideNonNull(instance, dbProvider.get());
    }

    public static ItemsByIdLoader provideNonNull(
            DomainModule instance, ProductRepositoryImpl db) {
        return Preconditions.checkNotNull(instance.createItemsByIdLoader(db), "Cannot return null from a non-@Nullable @Provides method");
    }
}
