/*
 * Supplies ItemsByIdLoader objects that DomainModule.createItemsByIdLoader builds from a
 * ProductRepositoryImpl. get() takes the repository from dbProvider on each call and passes it
 * through proxyProvide. It throws a NullPointerException if the module returns null, and nothing
 * is cached here.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.factory;

import by.evmeza.shopping.fashion.goodstyle_pro.domain.usecase.look.folder.ItemsByIdLoader;
import by.evmeza.shopping.fashion.goodstyle_pro.data.db.repository.ProductRepositoryImpl;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class OrderRepositoryFactory implements Provider<ItemsByIdLoader> {
    private final DomainModule module;
    private final Provider<ProductRepositoryImpl> dbProvider;

    /**
     * Stores the module and the provider as given without checking either, so a null only shows up
     * on the first get().
     */
    public OrderRepositoryFactory(DomainModule module, Provider<ProductRepositoryImpl> dbProvider) {
        this.module = module;
        this.dbProvider = dbProvider;
    }

    @Override
    public ItemsByIdLoader get() {
        return provideInstance(this.module, this.dbProvider);
    }

    public static ItemsByIdLoader provideInstance(DomainModule module, Provider<ProductRepositoryImpl> dbProvider) {
        return proxyProvide(module, dbProvider.get());
    }

    public static OrderRepositoryFactory create(DomainModule module, Provider<ProductRepositoryImpl> dbProvider) {
        return new OrderRepositoryFactory(module, dbProvider);
    }

    public static ItemsByIdLoader proxyProvide(DomainModule instance, ProductRepositoryImpl db) {
        // Whether this loader is new on each call depends on DomainModule, not on this factory.
        ItemsByIdLoader loader = instance.createItemsByIdLoader(db);
        Preconditions.checkNotNull(loader, "Cannot return null from a non-@Nullable @Provides method");
        return loader;
    }
}
