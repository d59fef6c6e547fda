/*
 * Produces ItemsByFilterLoader values for a javax.inject.Provider consumer from a single
 * ProductRepositoryImpl. get() goes through provideInstance, which takes a value from the
 * repository provider on each call. It then calls proxyProvide, which calls newTransaction on the
 * stored ObjectMapper and rejects a null result.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.factory;

import by.evmeza.shopping.fashion.goodstyle_pro.data.db.repository.ProductRepositoryImpl;
import by.evmeza.shopping.fashion.goodstyle_pro.domain.usecase.look.folder.ItemsByFilterLoader;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies an ItemsByFilterLoader from ObjectMapper.newTransaction, with the product repository as
 * its only input.
 */
public final class CatalogProviderFactory implements Provider<ItemsByFilterLoader> {
  private final ObjectMapper module;

  private final Provider<ProductRepositoryImpl> repositoryProvider;

  public CatalogProviderFactory(
      ObjectMapper module, Provider<ProductRepositoryImpl> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ItemsByFilterLoader get() {
    return provideInstance(module, repositoryProvider);
  }

  public static CatalogProviderFactory create(
      ObjectMapper module, Provider<ProductRepositoryImpl> repositoryProvider) {
    return new CatalogProviderFactory(module, repositoryProvider);
  }

  public static ItemsByFilterLoader provideInstance(
      ObjectMapper module, Provider<ProductRepositoryImpl> repositoryProvider) {
    // The repository provider is queried on every call, so any reuse of one repository depends on
    // that provider and not on this class.
    return proxyProvide(module, repositoryProvider.get());
  }

  public static ItemsByFilterLoader proxyProvide(
      ObjectMapper instance, ProductRepositoryImpl repository) {
    ItemsByFilterLoader loader = instance.newTransaction(repository);
    // A null loader raises a NullPointerException with this message, so get() never returns null.
    Preconditions.checkNotNull(loader, "Cannot return null from a non-@Nullable @Provides method");
    return loader;
  }
}
