/*
 * Builds PageLoader objects by resolving a ProductRepositoryImpl and passing it to
 * DomainModule.createPageLoader. A call to get() goes through proxyProvideItemStore to
 * provideItemStore, and the static pair also works with a module and provider supplied directly.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.factory;

import by.evmeza.shopping.fashion.goodstyle_pro.data.db.repository.ProductRepositoryImpl;
import by.evmeza.shopping.fashion.goodstyle_pro.repository.loaders.PageLoader;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ItemStoreFactory implements Provider<PageLoader> {
  private final DomainModule module;

  private final Provider<ProductRepositoryImpl> dbProvider;

  public ItemStoreFactory(DomainModule module, Provider<ProductRepositoryImpl> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public PageLoader get() {
    // Each call resolves the repository again and calls the module again. No PageLoader is stored
    // here.
    return proxyProvideItemStore(module, dbProvider);
  }

  public static ItemStoreFactory create(DomainModule module,
      Provider<ProductRepositoryImpl> dbProvider) {
    return new ItemStoreFactory(module, dbProvider);
  }

  public static PageLoader proxyProvideItemStore(DomainModule instance,
      Provider<ProductRepositoryImpl> dbProvider) {
    return provideItemStore(instance, dbProvider.get());
  }

  public static PageLoader provideItemStore(DomainModule instance,
      ProductRepositoryImpl db) {
    PageLoader pageLoader = instance.createPageLoader(db);
    // A null PageLoader throws a NullPointerException here with the message shown.
    return Preconditions.checkNotNull(pageLoader, "Cannot return null from a non-@Nullable @Provides method");
  }
}
