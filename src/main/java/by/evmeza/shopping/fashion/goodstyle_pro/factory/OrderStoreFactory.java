/*
 * Supplies an EntityLoader through AppModule2.newEntityLoader, fed with a ProductRepositoryImpl
 * resolved from the injected provider. It follows the same path as AccountStoreFactory, but here
 * AppModule2 builds the loader rather than DataModule.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.factory;

import by.evmeza.shopping.fashion.goodstyle_pro.data.db.repository.ProductRepositoryImpl;
import by.evmeza.shopping.fashion.goodstyle_pro.repository.loaders.EntityLoader;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class OrderStoreFactory implements Provider<EntityLoader> {
  private final AppModule2 module;

  private final Provider<ProductRepositoryImpl> provider;

  public OrderStoreFactory(AppModule2 module, Provider<ProductRepositoryImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public EntityLoader get() {
    // Looks up the repository on every call. Nothing is cached in this factory.
    return provideEntityLoader(module, provider.get());
  }

  public static OrderStoreFactory create(AppModule2 module,
      Provider<ProductRepositoryImpl> provider) {
    return new OrderStoreFactory(module, provider);
  }

  public static EntityLoader provideInstance(AppModule2 instance,
      Provider<ProductRepositoryImpl> provider) {
    return provideEntityLoader(instance, provider.get());
  }

  public static EntityLoader provideEntityLoader(AppModule2 instance,
      ProductRepositoryImpl productLocalDataSource) {
    // A null from the module turns into a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.newEntityLoader(productLocalDataSource), "Cannot return null from a non-@Nullable @Provides method");
  }
}
