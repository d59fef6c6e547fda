/*
 * Builds ItemByIdLoader objects by resolving a ProductRepositoryImpl and passing it to
 * DomainModule.createItemByIdLoader. A call to get() goes through proxyProvideStore to
 * provideStore, and the static pair needs no factory instance.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.factory;

import by.evmeza.shopping.fashion.goodstyle_pro.data.db.repository.ProductRepositoryImpl;
import by.evmeza.shopping.fashion.goodstyle_pro.domain.usecase.look.folder.ItemByIdLoader;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class StoreFactory implements Provider<ItemByIdLoader> {
  private final DomainModule module;

  /**
   * Resolved on every get(). Whether loaders share one repository depends on the provider given
   * here.
   */
  private final Provider<ProductRepositoryImpl> dbProvider;

  public StoreFactory(DomainModule module, Provider<ProductRepositoryImpl> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public ItemByIdLoader get() {
    // This class caches nothing, so repeated calls repeat both the provider call and the module
    // call.
    return proxyProvideStore(module, dbProvider);
  }

  public static StoreFactory create(DomainModule module,
      Provider<ProductRepositoryImpl> dbProvider) {
    return new StoreFactory(module, dbProvider);
  }

  public static ItemByIdLoader proxyProvideStore(DomainModule instance,
      Provider<ProductRepositoryImpl> dbProvider) {
    return provideStore(instance, dbProvider.get());
  }

  public static ItemByIdLoader provideStore(DomainModule instance,
      ProductRepositoryImpl productRepositoryImpl) {
    ItemByIdLoader itemByIdLoader = instance.createItemByIdLoader(productRepositoryImpl);
    // A null ItemByIdLoader is turned into a NullPointerException with this message.
    return Preconditions.checkNotNull(itemByIdLoader, "Cannot return null from a non-@Nullable @Provides method");
  }
}
