/*
 * Supplies RangeLoader values by handing a RemoteDataSource to AppModule2.provideRangeLoader.
 * get() runs the static provideInstance, which takes one value from remoteProvider and passes it
 * to proxyProvide, where the module call and a null check take place. No loader is kept between
 * calls.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.factory;

import by.evmeza.shopping.fashion.goodstyle_pro.data.remote.api.shop.RemoteDataSource;
import by.evmeza.shopping.fashion.goodstyle_pro.domain.usecase.search.RangeLoader;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SessionProviderFactory implements Provider<RangeLoader> {
  private final AppModule2 module;

  private final Provider<RemoteDataSource> remoteProvider;

  public SessionProviderFactory(
      AppModule2 module, Provider<RemoteDataSource> remoteProvider) {
    this.module = module;
    this.remoteProvider = remoteProvider;
  }

  @Override
  public RangeLoader get() {
    return provideInstance(module, remoteProvider);
  }

  public static SessionProviderFactory create(
      AppModule2 module, Provider<RemoteDataSource> remoteProvider) {
    return new SessionProviderFactory(module, remoteProvider);
  }

  public static RangeLoader provideInstance(
      AppModule2 module, Provider<RemoteDataSource> remoteProvider) {
    // remoteProvider is queried anew on every get(), so which RemoteDataSource is used depends on
    // that provider.
    return proxyProvide(module, remoteProvider.get());
  }

  public static RangeLoader proxyProvide(
      AppModule2 instance, RemoteDataSource remote) {
    RangeLoader loader = instance.provideRangeLoader(remote);
    // A null from provideRangeLoader raises a NullPointerException with this message.
    Preconditions.checkNotNull(loader, "Cannot return null from a non-@Nullable @Provides method");
    return loader;
  }
}
