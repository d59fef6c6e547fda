/*
 * Supplies ItemLoader objects on demand by taking a ProductRepositoryImpl from the injected
 * provider and passing it to ProviderModule.createItemLoader. Control runs from get() through
 * proxyProvideCache to provideCache, and the two static methods can also be called without
 * building a factory.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.factory;

import by.evmeza.shopping.fashion.goodstyle_pro.data.db.repository.ProductRepositoryImpl;
import by.evmeza.shopping.fashion.goodstyle_pro.domain.usecase.look.folder.ItemLoader;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CacheFactory implements Provider<ItemLoader> {
  private final ProviderModule module;

  private final Provider<ProductRepositoryImpl> dbProvider;

  public CacheFactory(ProviderModule module, Provider<ProductRepositoryImpl> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public ItemLoader get() {
    // Each call resolves the repository again and asks the module again, so this class keeps no
    // loader between calls.
    return proxyProvideCache(module, dbProvider);
  }

  public static CacheFactory create(ProviderModule module,
      Provider<ProductRepositoryImpl> dbProvider) {
    return new CacheFactory(module, dbProvider);
  }

  public static ItemLoader proxyProvideCache(ProviderModule instance,
      Provider<ProductRepositoryImpl> dbProvider) {
    return provideCache(instance, dbProvider.get());
  }

  public static ItemLoader provideCache(ProviderModule instance,
      ProductRepositoryImpl db) {
    ItemLoader itemLoader = instance.createItemLoader(db);
    // If the module returns null, this throws a NullPointerException carrying the message, so
    // callers never receive a null loader.
    return Preconditions.checkNotNull(itemLoader, "Cannot return null from a non-@Nullable @Provides method");
  }
}
