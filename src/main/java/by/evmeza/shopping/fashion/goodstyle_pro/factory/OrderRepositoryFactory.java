package by.evmeza.shopping.fashion.goodstyle_pro.factory;

import by.evmeza.shopping.fashion.goodstyle_pro.domain.usecase.look.folder.ItemsByIdLoader;
import by.evmeza.shopping.fashion.goodstyle_pro.data.db.repository.ProductRepositoryImpl;
import d.a.b_2;
import f.a.a_2;

/**
 * Supplies an ItemsByIdLoader that DomainModule builds from a ProductRepositoryImpl. It shares
 * that module with the other DomainModule factories.
 */
public final class OrderRepositoryFactory implements a_2 {
    private final DomainModule module;
    private final a_2<ProductRepositoryImpl> dbProvider;

    public OrderRepositoryFactory(DomainModule module, a_2<ProductRepositoryImpl> dbProvider) {
        this.module = module;
        this.dbProvider = dbProvider;
    }

    @Override
    public ItemsByIdLoader get() {
        return provideInstance(this.module, this.dbProvider);
    }

    /**
     * dbProvider is read on every call, so each call asks for the repository again.
     */
    public static ItemsByIdLoader provideInstance(DomainModule module, a_2<ProductRepositoryImpl> dbProvider) {
        return proxyProvide(module, dbProvider.get());
    }

    public static OrderRepositoryFactory create(DomainModule module, a_2<ProductRepositoryImpl> dbProvider) {
        return new OrderRepositoryFactory(module, dbProvider);
    }

    /**
     * The message passed with the result says the loader must not be null.
     */
    public static ItemsByIdLoader proxyProvide(DomainModule instance, ProductRepositoryImpl db) {
        ItemsByIdLoader loader = instance.createItemsByIdLoader(db);
        b_2.b(loader, "Cannot return null from a non-@Nullable @Provides method");
        return loader;
    }
}
