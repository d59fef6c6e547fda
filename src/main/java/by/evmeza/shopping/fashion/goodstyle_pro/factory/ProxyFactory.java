/*
 * Makes a RemoteDataSource available wherever a SearchRepository is injected.
 * AdapterModule2.adaptData returns its argument unchanged, so get() hands out the very object the
 * remote provider returned, typed through the interface.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.factory;

import by.evmeza.shopping.fashion.goodstyle_pro.repository.SearchRepository;
import by.evmeza.shopping.fashion.goodstyle_pro.data.remote.api.shop.RemoteDataSource;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies the remote source typed as SearchRepository via AdapterModule2. Each get() resolves the
 * remote provider again, and nothing is cached.
 */
public final class ProxyFactory implements Provider<SearchRepository> {
  private final AdapterModule2 module;

  /**
   * Whether repeated get() calls yield one shared RemoteDataSource depends only on this provider,
   * since adaptData adds no object of its own.
   */
  private final Provider<RemoteDataSource> dataProvider;

  public ProxyFactory(AdapterModule2 module, Provider<RemoteDataSource> dataProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
  }

  @Override
  public SearchRepository get() {
    return proxyProvideProxy(module, dataProvider);
  }

  public static ProxyFactory create(AdapterModule2 module,
      Provider<RemoteDataSource> dataProvider) {
    return new ProxyFactory(module, dataProvider);
  }

  public static SearchRepository proxyProvideProxy(AdapterModule2 instance,
      Provider<RemoteDataSource> dataProvider) {
    return provideProxy(instance, dataProvider.get());
  }

  public static SearchRepository provideProxy(AdapterModule2 instance,
      RemoteDataSource remoteDataSource) {
    // Because adaptData passes its argument straight through, this check fails only when the
    // remote provider itself returned null. In that case it throws a NullPointerException with
    // this message.
    return Preconditions.checkNotNull(instance.adaptData(remoteDataSource), "Cannot return null from a non-@Nullable @Provides method");
  }
}
