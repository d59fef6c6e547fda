/*
 * Supplies IdsListLoader objects by resolving a ProductRepositoryImpl from the held provider and
 * passing it to DataModule.provideIdsListLoader. It shares its module type and dependency with
 * ProvidedCacheFactory, which asks the same kind of module for a PagedListLoader instead. get()
 * delegates to the static provideInstance, which hands off to proxyProvide, and proxyProvide
 * rejects a null return from the module.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.factory;

import by.evmeza.shopping.fashion.goodstyle_pro.data.db.repository.ProductRepositoryImpl;
import by.evmeza.shopping.fashion.goodstyle_pro.repository.loaders.IdsListLoader;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvidedStoreFactory implements Provider<IdsListLoader> {
  private final DataModule module;

  private final Provider<ProductRepositoryImpl> provider;

  public ProvidedStoreFactory(DataModule module,
      Provider<ProductRepositoryImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static ProvidedStoreFactory create(DataModule module,
      Provider<ProductRepositoryImpl> provider) {
    return new ProvidedStoreFactory(module, provider);
  }

  public static IdsListLoader provideInstance(DataModule module,
      Provider<ProductRepositoryImpl> provider) {
    return proxyProvide(module, provider.get());
  }

  public static IdsListLoader proxyProvide(DataModule instance,
      ProductRepositoryImpl productRepository) {
    return Preconditions.checkNotNull(instance.provideIdsListLoader(productRepository), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public IdsListLoader get() {
    return provideInstance(module, provider);
  }
}
