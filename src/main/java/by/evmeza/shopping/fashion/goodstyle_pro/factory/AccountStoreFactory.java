/*
 * Supplies an EntityLoader by asking a DataModule to build one from a ProductRepositoryImpl taken
 * from the injected provider at call time. The instance method get and the static provideInstance
 * follow the same path. Both end in provideEntityLoader, which rejects a null result.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.factory;

import by.evmeza.shopping.fashion.goodstyle_pro.data.db.repository.ProductRepositoryImpl;
import by.evmeza.shopping.fashion.goodstyle_pro.repository.loaders.EntityLoader;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AccountStoreFactory implements Provider<EntityLoader> {
  private final DataModule module;

  private final Provider<ProductRepositoryImpl> provider;

  public AccountStoreFactory(DataModule module, Provider<ProductRepositoryImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public EntityLoader get() {
    // Calls provider.get() on every call instead of caching. Whatever scoping that provider
    // applies decides whether the repository is shared between loaders.
    return provideEntityLoader(module, provider.get());
  }

  public static AccountStoreFactory create(DataModule module, Provider<ProductRepositoryImpl> provider) {
    return new AccountStoreFactory(module, provider);
  }

  public static EntityLoader provideInstance(DataModule instance,
      Provider<ProductRepositoryImpl> provider) {
    return provideEntityLoader(instance, provider.get());
  }

  public static EntityLoader provideEntityLoader(DataModule instance,
      ProductRepositoryImpl productLocalDataSource) {
    return Preconditions.checkNotNull(instance.newEntityLoader(productLocalDataSource), "Cannot return null from a non-@Nullable @Provides method");
  }
}
