/*
 * Supplies PagedListLoader objects to Dagger: each get() pulls a ProductRepositoryImpl from the
 * held provider and passes it to DataModule.providePagedListLoader. The module and provider are
 * fixed at construction and only read afterwards, so one factory can serve repeated requests. If
 * the module returns null, the Dagger check in proxyProvide throws a NullPointerException instead
 * of handing null on.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.factory;

import by.evmeza.shopping.fashion.goodstyle_pro.data.db.repository.ProductRepositoryImpl;
import by.evmeza.shopping.fashion.goodstyle_pro.repository.loaders.PagedListLoader;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvidedCacheFactory implements Provider<PagedListLoader> {
  private final DataModule module;

  private final Provider<ProductRepositoryImpl> provider;

  public ProvidedCacheFactory(DataModule module,
      Provider<ProductRepositoryImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static ProvidedCacheFactory create(DataModule module,
      Provider<ProductRepositoryImpl> provider) {
    return new ProvidedCacheFactory(module, provider);
  }

  /**
   * The provider is queried on each call, so whether two loaders share a repository depends on how
   * that provider is bound.
   */
  public static PagedListLoader provideInstance(DataModule module,
      Provider<ProductRepositoryImpl> provider) {
    return proxyProvide(module, provider.get());
  }

  public static PagedListLoader proxyProvide(DataModule instance,
      ProductRepositoryImpl productRepository) {
    return Preconditions.checkNotNull(instance.providePagedListLoader(productRepository), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public PagedListLoader get() {
    return provideInstance(module, provider);
  }
}
