/*
 * Supplies HistorySetLoader values by passing a RemoteDataSource to
 * AppModule2.provideHistorySetLoader. get() calls the static provideInstance, which takes one
 * RemoteDataSource from the provider and hands it to proxyProvide. Nothing is cached between
 * calls.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.factory;

import by.evmeza.shopping.fashion.goodstyle_pro.data.remote.api.shop.RemoteDataSource;
import by.evmeza.shopping.fashion.goodstyle_pro.domain.usecase.search.HistorySetLoader;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class HandlerProviderFactory implements Provider<HistorySetLoader> {
  private final AppModule2 module;

  private final Provider<RemoteDataSource> provider;

  public HandlerProviderFactory(AppModule2 module, Provider<RemoteDataSource> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public HistorySetLoader get() {
    return provideInstance(module, provider);
  }

  public static HandlerProviderFactory create(
      AppModule2 module, Provider<RemoteDataSource> provider) {
    return new HandlerProviderFactory(module, provider);
  }

  public static HistorySetLoader provideInstance(
      AppModule2 module, Provider<RemoteDataSource> provider) {
    // Because this method is static, code that already holds the module and provider can build the
    // loader without creating a factory.
    return proxyProvide(module, provider.get());
  }

  public static HistorySetLoader proxyProvide(
      AppModule2 instance, RemoteDataSource remote) {
    HistorySetLoader loader = instance.provideHistorySetLoader(remote);
    // Rejects a null from provideHistorySetLoader with a NullPointerException carrying this
    // message, so callers of get() never see null.
    Preconditions.checkNotNull(loader, "Cannot return null from a non-@Nullable @Provides method");
    return loader;
  }
}
