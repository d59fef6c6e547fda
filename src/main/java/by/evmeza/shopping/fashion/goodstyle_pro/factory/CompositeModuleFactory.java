/*
 * Supplies a FilteredSetLoader built by AppModule2.provideFilteredSetLoader from a
 * RemoteDataSource, a ShoeRepository and a PresenterImpl. get() forwards the stored module and
 * providers to the static provideFromFactory. That method pulls one value from each provider and
 * hands them to the static proxy method, which makes the module call. Nothing is cached, so every
 * get() queries all three providers and the module again.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.factory;

import by.evmeza.shopping.fashion.goodstyle_pro.ui.presenter.PresenterImpl;
import by.evmeza.shopping.fashion.goodstyle_pro.data.remote.api.shop.RemoteDataSource;
import by.evmeza.shopping.fashion.goodstyle_pro.shoes.ShoeRepository;
import by.evmeza.shopping.fashion.goodstyle_pro.repository.sets.FilteredSetLoader;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CompositeModuleFactory implements Provider<FilteredSetLoader> {
  private final AppModule2 module;
  private final Provider<RemoteDataSource> sourceProvider;
  private final Provider<ShoeRepository> cacheProvider;
  private final Provider<PresenterImpl> configProvider;
  public CompositeModuleFactory(AppModule2 module, Provider<RemoteDataSource> sourceProvider, Provider<ShoeRepository> cacheProvider, Provider<PresenterImpl> configProvider) { 
    this.module = module;
    this.sourceProvider = sourceProvider;
    this.cacheProvider = cacheProvider;
    this.configProvider = configProvider;
  }

  @Override
  public FilteredSetLoader get() {
    return provideFromFactory(module, sourceProvider, cacheProvider, configProvider);
  }

  public static CompositeModuleFactory create(AppModule2 module, Provider<RemoteDataSource> sourceProvider, Provider<ShoeRepository> cacheProvider, Provider<PresenterImpl> configProvider) {
    return new CompositeModuleFactory(module, sourceProvider, cacheProvider, configProvider);
  }

  public static FilteredSetLoader provideFromFactory(AppModule2 module, Provider<RemoteDataSource> sourceProvider, Provider<ShoeRepository> cacheProvider, Provider<PresenterImpl> configProvider) { 
    // Java evaluates these arguments left to right, so the providers are asked in the order
    // source, cache, config, each once per call.
    return proxyProvideCategorySetExecutor(module, sourceProvider.get(), cacheProvider.get(), configProvider.get());
  }

  public static FilteredSetLoader proxyProvideCategorySetExecutor(AppModule2 instance, RemoteDataSource source, ShoeRepository cache, PresenterImpl config) { 
    // checkNotNull throws a NullPointerException with this message when the module returns null,
    // so get() never hands out null.
    return Preconditions.checkNotNull(instance.provideFilteredSetLoader(source, cache, config), "Cannot return null from a non-@Nullable @Provides method");
  }
}
