/*
 * Supplies an ItemsByFilterLoader from ServiceModule.provideItemsByFilterLoader, fed with a
 * ProductRepositoryImpl from the stored provider. get() hands off to the static
 * provideFromFactory, which resolves the provider and calls the static proxy. Nothing is cached,
 * so each get() repeats both steps.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.factory;

import by.evmeza.shopping.fashion.goodstyle_pro.data.db.repository.ProductRepositoryImpl;
import by.evmeza.shopping.fashion.goodstyle_pro.domain.usecase.look.folder.ItemsByFilterLoader;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DbOnlyFactory implements Provider<ItemsByFilterLoader> {
  private final ServiceModule module;
  private final Provider<ProductRepositoryImpl> dbProvider;
  public DbOnlyFactory(ServiceModule module, Provider<ProductRepositoryImpl> dbProvider) { 
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public ItemsByFilterLoader get() {
    return provideFromFactory(module, dbProvider);
  }

  public static DbOnlyFactory create(ServiceModule module, Provider<ProductRepositoryImpl> dbProvider) {
    return new DbOnlyFactory(module, dbProvider);
  }

  public static ItemsByFilterLoader provideFromFactory(ServiceModule module, Provider<ProductRepositoryImpl> dbProvider) { 
    return proxyProvideItemsWithFilterPresenter(module, dbProvider.get());
  }

  public static ItemsByFilterLoader proxyProvideItemsWithFilterPresenter(ServiceModule instance, ProductRepositoryImpl db) { 
    // Callable directly by code that already holds the module and a repository. checkNotNull turns
    // a null module result into a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideItemsByFilterLoader(db), "Cannot return null from a non-@Nullable @Provides method");
  }
}
