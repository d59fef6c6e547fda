/*
 * Supplies ProductRepositoryImpl objects by resolving a Context and passing it to
 * AppModule.provideProductRepository. Its type matches the dbProvider parameter of CacheFactory,
 * DbStoreFactory, ItemStoreFactory and StoreFactory, so it can feed any of them.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.factory;

import android.content.Context;
import by.evmeza.shopping.fashion.goodstyle_pro.data.db.repository.ProductRepositoryImpl;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DbProviderFactory implements
    Provider<ProductRepositoryImpl> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public DbProviderFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ProductRepositoryImpl get() {
    // If this factory is passed to those factories directly, each of their get() calls triggers
    // another provideProductRepository call, because nothing is cached here.
    return proxyProvideDbProvider(module, contextProvider);
  }

  public static DbProviderFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new DbProviderFactory(module, contextProvider);
  }

  public static ProductRepositoryImpl proxyProvideDbProvider(AppModule instance,
      Provider<Context> contextProvider) {
    return provideDbProvider(instance, contextProvider.get());
  }

  public static ProductRepositoryImpl provideDbProvider(AppModule instance,
      Context context) {
    // The module call and the null check are combined in one line. A null repository throws a
    // NullPointerException here.
    return Preconditions.checkNotNull(instance.provideProductRepository(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
