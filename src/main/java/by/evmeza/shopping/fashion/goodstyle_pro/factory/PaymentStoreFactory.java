/*
 * Supplies a FilteredItemLoader that AppModule2.newFilteredItemLoader builds from two inputs: a
 * ProductRepositoryImpl from provider and a ShoeRepository from provider2. Both are resolved on
 * each get or provideInstance call, product repository first and shoe repository second. They are
 * passed in that order to provideFilteredItemLoader.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.factory;

import by.evmeza.shopping.fashion.goodstyle_pro.data.db.repository.ProductRepositoryImpl;
import by.evmeza.shopping.fashion.goodstyle_pro.domain.usecase.look.folder.FilteredItemLoader;
import by.evmeza.shopping.fashion.goodstyle_pro.shoes.ShoeRepository;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PaymentStoreFactory implements Provider<FilteredItemLoader> {
  private final AppModule2 module;

  private final Provider<ProductRepositoryImpl> provider;

  private final Provider<ShoeRepository> provider2;

  public PaymentStoreFactory(AppModule2 module, Provider<ProductRepositoryImpl> provider,
      Provider<ShoeRepository> provider2) {
    this.module = module;
    this.provider = provider;
    this.provider2 = provider2;
  }

  @Override
  public FilteredItemLoader get() {
    // Java evaluates arguments left to right, so provider is queried before provider2. If the
    // first lookup throws, the second is never made.
    return provideFilteredItemLoader(module, provider.get(), provider2.get());
  }

  public static PaymentStoreFactory create(AppModule2 module,
      Provider<ProductRepositoryImpl> provider, Provider<ShoeRepository> provider2) {
    return new PaymentStoreFactory(module, provider, provider2);
  }

  public static FilteredItemLoader provideInstance(AppModule2 instance,
      Provider<ProductRepositoryImpl> provider, Provider<ShoeRepository> provider2) {
    return provideFilteredItemLoader(instance, provider.get(), provider2.get());
  }

  public static FilteredItemLoader provideFilteredItemLoader(AppModule2 instance,
      ProductRepositoryImpl productLocalDataSource, ShoeRepository recentShopsStore) {
    // A null from the module raises NullPointerException with this message.
    return Preconditions.checkNotNull(instance.newFilteredItemLoader(productLocalDataSource, recentShopsStore), "Cannot return null from a non-@Nullable @Provides method");
  }
}
