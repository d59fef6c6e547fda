/*
 * Builds AllItemsLoader objects by resolving a ProductRepositoryImpl from its provider and passing
 * it to DomainModule.createAllItemsLoader. Calls flow from get() through proxyProvideDbStore to
 * provideDbStore, and the static methods need no factory instance.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.factory;

import by.evmeza.shopping.fashion.goodstyle_pro.data.db.repository.ProductRepositoryImpl;
import by.evmeza.shopping.fashion.goodstyle_pro.domain.usecase.look.folder.AllItemsLoader;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DbStoreFactory implements Provider<AllItemsLoader> {
  private final DomainModule module;

  /**
   * Resolved once per get(). Whether successive calls share one repository depends only on the
   * provider passed in.
   */
  private final Provider<ProductRepositoryImpl> dbProvider;

  public DbStoreFactory(DomainModule module, Provider<ProductRepositoryImpl> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public AllItemsLoader get() {
    return proxyProvideDbStore(module, dbProvider);
  }

  public static DbStoreFactory create(DomainModule module,
      Provider<ProductRepositoryImpl> dbProvider) {
    return new DbStoreFactory(module, dbProvider);
  }

  public static AllItemsLoader proxyProvideDbStore(DomainModule instance,
      Provider<ProductRepositoryImpl> dbProvider) {
    return provideDbStore(instance, dbProvider.get());
  }

  public static AllItemsLoader provideDbStore(DomainModule instance, ProductRepositoryImpl db) {
    AllItemsLoader allItemsLoader = instance.createAllItemsLoader(db);
    // A null from createAllItemsLoader becomes a NullPointerException with this message, not a
    // null result.
    return Preconditions.checkNotNull(allItemsLoader, "Cannot return null from a non-@Nullable @Provides method");
  }
}
