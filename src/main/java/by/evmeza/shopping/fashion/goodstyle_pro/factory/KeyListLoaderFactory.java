/*
 * Supplies a KeyListLoader from ServiceModule.provideFavoritesRepository, given a
 * ProductRepositoryImpl taken from an injected Provider. get() goes through provideWith, which
 * fetches the repository, and then through provide, which calls the module and fails fast on null.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.factory;

import by.evmeza.shopping.fashion.goodstyle_pro.data.db.repository.ProductRepositoryImpl;
import by.evmeza.shopping.fashion.goodstyle_pro.repository.loaders.KeyListLoader;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class KeyListLoaderFactory implements Provider<KeyListLoader> {
  private final ServiceModule module;
  
  private final Provider<ProductRepositoryImpl> provider;
  
  public KeyListLoaderFactory(ServiceModule module,
      Provider<ProductRepositoryImpl> provider) {
    this.module = module;
    this.provider = provider;
  }
  
  public static KeyListLoaderFactory create(ServiceModule module,
      Provider<ProductRepositoryImpl> provider) {
    return new KeyListLoaderFactory(module, provider);
  }
  
  public static KeyListLoader provideWith(
      ServiceModule module, Provider<ProductRepositoryImpl> provider) {
    // The repository is fetched again on every get(), because this factory keeps no instance.
    return provide(module,provider.get());
  }

  public static KeyListLoader provide(ServiceModule module, ProductRepositoryImpl productRepository) {
    KeyListLoader loader = module.provideFavoritesRepository(productRepository);
    // A null loader throws NullPointerException at this point.
    Preconditions.checkNotNull(loader, "Cannot return null from a non-@Nullable @Provides method");
    return loader;
  }

  @Override
  public KeyListLoader get() {
    return provideWith(module, provider);
  }
}
