/*
 * Produces FilteredSetLoader objects from three resolved inputs, a RemoteDataSource, a
 * PresenterImpl and a ShoeRepository, which are passed to ProviderModule.createContentReader in
 * that order. A call to get() goes through proxyProvideReader, which resolves the providers, to
 * provideReader, which builds the loader and rejects null.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.factory;

import by.evmeza.shopping.fashion.goodstyle_pro.repository.sets.FilteredSetLoader;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.presenter.PresenterImpl;
import by.evmeza.shopping.fashion.goodstyle_pro.data.remote.api.shop.RemoteDataSource;
import by.evmeza.shopping.fashion.goodstyle_pro.shoes.ShoeRepository;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds a FilteredSetLoader through ProviderModule on each get(); no result is cached.
 */
public final class ReaderBinderFactory implements Provider<FilteredSetLoader> {
  private final ProviderModule module;

  /**
   * Supplies the first createContentReader argument. It is resolved first on each get().
   */
  private final Provider<RemoteDataSource> dataProvider;

  private final Provider<PresenterImpl> cacheProvider;

  /**
   * Supplies the ShoeRepository. It is resolved last, after the other two providers.
   */
  private final Provider<ShoeRepository> settingsProvider;

  public ReaderBinderFactory(
      ProviderModule module,
      Provider<RemoteDataSource> dataProvider,
      Provider<PresenterImpl> cacheProvider,
      Provider<ShoeRepository> settingsProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
    this.cacheProvider = cacheProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public FilteredSetLoader get() {
    return proxyProvideReader(module, dataProvider, cacheProvider, settingsProvider);
  }

  public static ReaderBinderFactory create(
      ProviderModule module,
      Provider<RemoteDataSource> dataProvider,
      Provider<PresenterImpl> cacheProvider,
      Provider<ShoeRepository> settingsProvider) {
    return new ReaderBinderFactory(module, dataProvider, cacheProvider, settingsProvider);
  }

  public static FilteredSetLoader proxyProvideReader(
      ProviderModule instance,
      Provider<RemoteDataSource> dataProvider,
      Provider<PresenterImpl> cacheProvider,
      Provider<ShoeRepository> settingsProvider) {
    // Java evaluates these arguments left to right, so the remote source, then the PresenterImpl,
    // then the ShoeRepository are fetched. If one of them throws, the later providers are not
    // called and no loader is built.
    return provideReader(instance, dataProvider.get(), cacheProvider.get(), settingsProvider.get());
  }

  public static FilteredSetLoader provideReader(
      ProviderModule instance,
      RemoteDataSource dataProvider,
      PresenterImpl cacheProvider,
      ShoeRepository settingsProvider) {
    // These parameters keep the provider names but hold resolved values. Their positions must
    // follow createContentReader's parameter order.
    FilteredSetLoader loader = instance.createContentReader(dataProvider, cacheProvider, settingsProvider);
    // A null loader from the module throws a NullPointerException here rather than reaching the
    // caller.
    return Preconditions.checkNotNull(loader, "Cannot return null from a non-@Nullable @Provides method");
  }
}
