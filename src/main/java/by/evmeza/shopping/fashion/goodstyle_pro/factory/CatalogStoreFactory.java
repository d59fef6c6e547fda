/*
 * Supplies an IdListLoader that DataModule.newIdListLoader builds from a ProductRepositoryImpl
 * taken from the injected provider. The module and provider are fixed at construction. Every get,
 * like the static provideInstance, fetches the repository and asks the module again through
 * provideIdListLoader.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.factory;

import by.evmeza.shopping.fashion.goodstyle_pro.data.db.repository.ProductRepositoryImpl;
import by.evmeza.shopping.fashion.goodstyle_pro.repository.loaders.IdListLoader;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CatalogStoreFactory implements Provider<IdListLoader> {
  private final DataModule module;

  private final Provider<ProductRepositoryImpl> provider;

  public CatalogStoreFactory(DataModule module, Provider<ProductRepositoryImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public IdListLoader get() {
    return provideIdListLoader(module, provider.get());
  }

  public static CatalogStoreFactory create(DataModule module,
      Provider<ProductRepositoryImpl> provider) {
    return new CatalogStoreFactory(module, provider);
  }

  public static IdListLoader provideInstance(DataModule instance,
      Provider<ProductRepositoryImpl> provider) {
    return provideIdListLoader(instance, provider.get());
  }

  public static IdListLoader provideIdListLoader(DataModule instance,
      ProductRepositoryImpl addressLocalDataSource) {
    // A null from newIdListLoader surfaces here as a NullPointerException with this message rather
    // than reaching the caller.
    return Preconditions.checkNotNull(instance.newIdListLoader(addressLocalDataSource), "Cannot return null from a non-@Nullable @Provides method");
  }
}
