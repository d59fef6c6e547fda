package by.evmeza.shopping.fashion.goodstyle_pro.factory;

import by.evmeza.shopping.fashion.goodstyle_pro.data.db.repository.ProductRepositoryImpl;
import by.evmeza.shopping.fashion.goodstyle_pro.domain.usecase.look.folder.ItemsByIdLoader;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies an ItemsByIdLoader that DbLoaderModule builds from the repository that dbProvider
 * yields.
 */
public final class ItemsByIdLoaderFactory implements Provider<ItemsByIdLoader> {
    private final DbLoaderModule module;

    private final Provider<ProductRepositoryImpl> dbProvider;

    public ItemsByIdLoaderFactory(
            DbLoaderModule module,
            Provider<ProductRepositoryImpl> dbProvider) {
        this.module = module;
        this.dbProvider = dbProvider;
    }

    @Override
    public ItemsByIdLoader get() {
        // Each call asks dbProvider again, and nothing is cached in this class.
        return provideWithProvider(module, dbProvider);
    }

    public static ItemsByIdLoaderFactory create(
            DbLoaderModule module,
            Provider<ProductRepositoryImpl> dbProvider) {
        return new ItemsByIdLoaderFactory(module, dbProvider);
    }

    public static ItemsByIdLoader provideWithProvider(
            DbLoaderModule instance,
            Provider<ProductRepositoryImpl> dbProvider) {
        return provideNonNull(instance, dbProvider.get());
    }

    public static ItemsByIdLoader provideNonNull(
            DbLoaderModule instance, ProductRepositoryImpl db) {
        // If provideItemsByIdLoader returns null, this throws NullPointerException rather than
        // returning it.
        return Preconditions.checkNotNull(instance.provideItemsByIdLoader(db), "Cannot return null from a non-@Nullable @Provides method");
    }
}
