/*
 * Supplies NamedSetLoader values from DataModule.provideNamedSetLoader, which receives a
 * RemoteDataSource and a PresenterImpl. get() calls the static provideInstance, which reads each
 * provider once per call, remote source first, and hands both values to proxyProvide. There the
 * module call happens and a null is rejected. The factory keeps only its module and providers,
 * never a built loader.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.factory;

import by.evmeza.shopping.fashion.goodstyle_pro.ui.presenter.PresenterImpl;
import by.evmeza.shopping.fashion.goodstyle_pro.data.remote.api.shop.RemoteDataSource;
import by.evmeza.shopping.fashion.goodstyle_pro.repository.sets.NamedSetLoader;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ServiceProviderFactory implements Provider<NamedSetLoader> {
  private final DataModule module;

  /**
   * Yields the RemoteDataSource given to provideNamedSetLoader as its first argument.
   */
  private final Provider<RemoteDataSource> configProvider;

  private final Provider<PresenterImpl> contextProvider;

  public ServiceProviderFactory(
      DataModule module,
      Provider<RemoteDataSource> configProvider,
      Provider<PresenterImpl> contextProvider) {
    this.module = module;
    this.configProvider = configProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public NamedSetLoader get() {
    return provideInstance(module, configProvider, contextProvider);
  }

  public static ServiceProviderFactory create(
      DataModule module,
      Provider<RemoteDataSource> configProvider,
      Provider<PresenterImpl> contextProvider) {
    return new ServiceProviderFactory(module, configProvider, contextProvider);
  }

  public static NamedSetLoader provideInstance(
      DataModule module,
      Provider<RemoteDataSource> configProvider,
      Provider<PresenterImpl> contextProvider) {
    return proxyProvide(module, configProvider.get(), contextProvider.get());
  }

  public static NamedSetLoader proxyProvide(
      DataModule instance, RemoteDataSource config, PresenterImpl context) {
    NamedSetLoader loader = instance.provideNamedSetLoader(config, context);
    // A null loader fails here with a NullPointerException carrying this message.
    Preconditions.checkNotNull(loader, "Cannot return null from a non-@Nullable @Provides method");
    return loader;
  }
}
