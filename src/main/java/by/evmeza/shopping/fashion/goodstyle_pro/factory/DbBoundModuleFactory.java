/*
 * Supplies an EntityLoader by calling ServiceModule.provideCartItemPresenter with a
 * ProductRepositoryImpl taken from the stored provider. get() delegates to the static
 * provideFromFactory, which resolves the provider once per call and passes the result to the
 * static proxy. No instance is cached between calls.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.factory;

import by.evmeza.shopping.fashion.goodstyle_pro.data.db.repository.ProductRepositoryImpl;
import by.evmeza.shopping.fashion.goodstyle_pro.repository.loaders.EntityLoader;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DbBoundModuleFactory implements Provider<EntityLoader> {
  private final ServiceModule module;
  private final Provider<ProductRepositoryImpl> dbProvider;
  public DbBoundModuleFactory(ServiceModule module, Provider<ProductRepositoryImpl> dbProvider) { 
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public EntityLoader get() {
    return provideFromFactory(module, dbProvider);
  }

  public static DbBoundModuleFactory create(ServiceModule module, Provider<ProductRepositoryImpl> dbProvider) {
    return new DbBoundModuleFactory(module, dbProvider);
  }

  public static EntityLoader provideFromFactory(ServiceModule module, Provider<ProductRepositoryImpl> dbProvider) { 
    return proxyProvideCartItemPresenter(module, dbProvider.get());
  }

  public static EntityLoader proxyProvideCartItemPresenter(ServiceModule instance, ProductRepositoryImpl db) { 
    // A null return from the module makes checkNotNull throw a NullPointerException with this
    // message instead of returning null.
    return Preconditions.checkNotNull(instance.provideCartItemPresenter(db), "Cannot return null from a non-@Nullable @Provides method");
  }
}
