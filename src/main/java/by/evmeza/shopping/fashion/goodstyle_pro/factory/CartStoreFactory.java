/*
 * Supplies an ItemsByFilterLoader by passing a ProductRepositoryImpl from the injected provider to
 * AppModule2.newItemsByFilterLoader. The factory holds no state beyond the module and provider
 * given at construction. Each get call repeats the lookup and the build. provideInstance does the
 * same statically for callers that have no factory object.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.factory;

import by.evmeza.shopping.fashion.goodstyle_pro.data.db.repository.ProductRepositoryImpl;
import by.evmeza.shopping.fashion.goodstyle_pro.domain.usecase.look.folder.ItemsByFilterLoader;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CartStoreFactory implements Provider<ItemsByFilterLoader> {
  private final AppModule2 module;

  private final Provider<ProductRepositoryImpl> provider;

  public CartStoreFactory(AppModule2 module, Provider<ProductRepositoryImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public ItemsByFilterLoader get() {
    return provideItemsByFilterLoader(module, provider.get());
  }

  public static CartStoreFactory create(AppModule2 module,
      Provider<ProductRepositoryImpl> provider) {
    return new CartStoreFactory(module, provider);
  }

  public static ItemsByFilterLoader provideInstance(AppModule2 instance,
      Provider<ProductRepositoryImpl> provider) {
    return provideItemsByFilterLoader(instance, provider.get());
  }

  public static ItemsByFilterLoader provideItemsByFilterLoader(AppModule2 instance,
      ProductRepositoryImpl productLocalDataSource) {
    // A null from the module becomes a NullPointerException with this message instead of a null
    // loader.
    return Preconditions.checkNotNull(instance.newItemsByFilterLoader(productLocalDataSource), "Cannot return null from a non-@Nullable @Provides method");
  }
}
