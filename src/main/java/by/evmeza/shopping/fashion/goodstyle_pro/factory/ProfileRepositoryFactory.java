package by.evmeza.shopping.fashion.goodstyle_pro.factory;

import by.evmeza.shopping.fashion.goodstyle_pro.repository.loaders.ItemLoader;
import by.evmeza.shopping.fashion.goodstyle_pro.data.db.repository.ProductRepositoryImpl;
import d.a.b_2;
import f.a.a_2;

/**
 * Supplies an ItemLoader that DomainModule builds from a ProductRepositoryImpl.
 */
public final class ProfileRepositoryFactory implements a_2 {
    private final DomainModule module;
    private final a_2<ProductRepositoryImpl> dbProvider;

    public ProfileRepositoryFactory(DomainModule module, a_2<ProductRepositoryImpl> dbProvider) {
        this.module = module;
        this.dbProvider = dbProvider;
    }

    @Override
    public ItemLoader get() {
        return provideInstance(this.module, this.dbProvider);
    }

    /**
     * dbProvider is read on each call, and nothing is kept in this factory between calls.
     */
    public static ItemLoader provideInstance(DomainModule module, a_2<ProductRepositoryImpl> dbProvider) {
        return proxyProvide(module, dbProvider.get());
    }

    public static ProfileRepositoryFactory create(DomainModule module, a_2<ProductRepositoryImpl> dbProvider) {
        return new ProfileRepositoryFactory(module, dbProvider);
    }

    /**
     * Direct entry point that takes the repository itself. The message passed with the result
     * rules out a null loader.
     */
    public static ItemLoader proxyProvide(DomainModule instance, ProductRepositoryImpl db) {
        ItemLoader loader = instance.createItemLoader(db);
        b_2.b(loader, "Cannot return null from a non-@Nullable @Provides method");
        return loader;
    }
}
