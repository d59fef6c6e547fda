/*
 * Builds FilteredItemLoader values for a javax.inject.Provider consumer by handing two
 * repositories to an ObjectMapper method. get() delegates to the static provideInstance, which
 * pulls one ProductRepositoryImpl and one ShoeRepository from their providers and passes them to
 * proxyProvide, where the ObjectMapper call happens and a null result is rejected. The factory
 * keeps no result of its own, so each get() runs the whole chain again.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.factory;

import by.evmeza.shopping.fashion.goodstyle_pro.shoes.ShoeRepository;
import by.evmeza.shopping.fashion.goodstyle_pro.data.db.repository.ProductRepositoryImpl;
import by.evmeza.shopping.fashion.goodstyle_pro.domain.usecase.look.folder.FilteredItemLoader;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies a FilteredItemLoader through ObjectMapper.newQueryRunner. The product repository goes
 * first and the shoe repository second, and a new loader is built per get().
 */
public final class CartProviderFactory implements Provider<FilteredItemLoader> {
  /**
   * The factory holds this object for its whole lifetime, and every get() calls newQueryRunner on
   * it.
   */
  private final ObjectMapper module;

  private final Provider<ProductRepositoryImpl> repositoryProvider;

  private final Provider<ShoeRepository> shoeRepositoryProvider;

  public CartProviderFactory(
      ObjectMapper module,
      Provider<ProductRepositoryImpl> repositoryProvider,
      Provider<ShoeRepository> shoeRepositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.shoeRepositoryProvider = shoeRepositoryProvider;
  }

  @Override
  public FilteredItemLoader get() {
    return provideInstance(module, repositoryProvider, shoeRepositoryProvider);
  }

  public static CartProviderFactory create(
      ObjectMapper module,
      Provider<ProductRepositoryImpl> repositoryProvider,
      Provider<ShoeRepository> shoeRepositoryProvider) {
    return new CartProviderFactory(module, repositoryProvider, shoeRepositoryProvider);
  }

  public static FilteredItemLoader provideInstance(
      ObjectMapper module,
      Provider<ProductRepositoryImpl> repositoryProvider,
      Provider<ShoeRepository> shoeRepositoryProvider) {
    // Java evaluates arguments left to right, so the product repository provider is queried before
    // the shoe repository provider.
    return proxyProvide(module, repositoryProvider.get(), shoeRepositoryProvider.get());
  }

  public static FilteredItemLoader proxyProvide(
      ObjectMapper instance,
      ProductRepositoryImpl repository,
      ShoeRepository shoe) {
    FilteredItemLoader loader = instance.newQueryRunner(repository, shoe);
    // A null from newQueryRunner stops here with a NullPointerException carrying this message, so
    // it never reaches the caller of get().
    Preconditions.checkNotNull(loader, "Cannot return null from a non-@Nullable @Provides method");
    return loader;
  }
}
