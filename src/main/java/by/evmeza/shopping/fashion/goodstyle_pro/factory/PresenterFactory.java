package by.evmeza.shopping.fashion.goodstyle_pro.factory;

import by.evmeza.shopping.fashion.goodstyle_pro.query.product.PagedProductQuery;
import by.evmeza.shopping.fashion.goodstyle_pro.repository.source.local.CacheDataSource;
import by.evmeza.shopping.fashion.goodstyle_pro.repository.source.remote.catalog.CatalogDataSource;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds a PagedProductQuery through ProviderModule on each get(); nothing is cached.
 */
public final class PresenterFactory implements Provider<PagedProductQuery> {
  private final ProviderModule module;

  private final Provider<CatalogDataSource> keyProvider;

  private final Provider<CacheDataSource> cacheProvider;

  public PresenterFactory(ProviderModule module, Provider<CatalogDataSource> keyProvider,
      Provider<CacheDataSource> cacheProvider) {
    this.module = module;
    this.keyProvider = keyProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public PagedProductQuery get() {
    return proxyProvidePresenter(module, keyProvider, cacheProvider);
  }

  public static PresenterFactory create(ProviderModule module, Provider<CatalogDataSource> keyProvider,
      Provider<CacheDataSource> cacheProvider) {
    return new PresenterFactory(module, keyProvider, cacheProvider);
  }

  public static PagedProductQuery proxyProvidePresenter(ProviderModule instance,
      Provider<CatalogDataSource> keyProvider, Provider<CacheDataSource> cacheProvider) {
    // The catalog source is resolved before the cache source, and the first argument must stay the
    // CatalogDataSource.
    return providePresenter(instance, keyProvider.get(), cacheProvider.get());
  }

  /**
   * Here cache is the CatalogDataSource and presenter is the CacheDataSource; this order matches
   * createPagedProductQuery.
   */
  public static PagedProductQuery providePresenter(ProviderModule instance, CatalogDataSource cache,
      CacheDataSource presenter) {
    PagedProductQuery pagedProductQuery = instance.createPagedProductQuery(cache, presenter);
    // A null query throws NullPointerException instead of reaching callers.
    return Preconditions.checkNotNull(pagedProductQuery, "Cannot return null from a non-@Nullable @Provides method");
  }
}
