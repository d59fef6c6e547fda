/*
 * Supplies a FilteredItemLoader made by ServiceModule.provideFilteredItemLoader from a
 * ProductRepositoryImpl and a ShoeRepository. get() passes the stored module and both providers to
 * the static provideFromFactory, which resolves the db provider and then the cache provider. It
 * then calls the static proxy, where the module call is made. No result is cached, so every get()
 * repeats both lookups and the module call.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.factory;

import by.evmeza.shopping.fashion.goodstyle_pro.shoes.ShoeRepository;
import by.evmeza.shopping.fashion.goodstyle_pro.data.db.repository.ProductRepositoryImpl;
import by.evmeza.shopping.fashion.goodstyle_pro.domain.usecase.look.folder.FilteredItemLoader;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DbAndCacheFactory implements Provider<FilteredItemLoader> {
  private final ServiceModule module;
  private final Provider<ProductRepositoryImpl> dbProvider;
  private final Provider<ShoeRepository> cacheProvider;
  public DbAndCacheFactory(ServiceModule module, Provider<ProductRepositoryImpl> dbProvider, Provider<ShoeRepository> cacheProvider) { 
    this.module = module;
    this.dbProvider = dbProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public FilteredItemLoader get() {
    return provideFromFactory(module, dbProvider, cacheProvider);
  }

  public static DbAndCacheFactory create(ServiceModule module, Provider<ProductRepositoryImpl> dbProvider, Provider<ShoeRepository> cacheProvider) {
    return new DbAndCacheFactory(module, dbProvider, cacheProvider);
  }

  public static FilteredItemLoader provideFromFactory(ServiceModule module, Provider<ProductRepositoryImpl> dbProvider, Provider<ShoeRepository> cacheProvider) { 
    return proxyProvideItemsWithFilterPresenter(module, dbProvider.get(), cacheProvider.get());
  }

  /**
   * Usable without a factory instance when the caller already holds the module and both
   * dependencies. It throws a NullPointerException with the message below if the module returns
   * null.
   */
  public static FilteredItemLoader proxyProvideItemsWithFilterPresenter(ServiceModule instance, ProductRepositoryImpl db, ShoeRepository cache) { 
    return Preconditions.checkNotNull(instance.provideFilteredItemLoader(db, cache), "Cannot return null from a non-@Nullable @Provides method");
  }
}
