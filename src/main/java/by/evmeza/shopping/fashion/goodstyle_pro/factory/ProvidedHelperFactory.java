/*
 * Supplies HistorySetLoader objects by asking the held provider for a RemoteDataSource and passing
 * it to RepositoryModule2.provideHistorySetLoader. The call runs from get() to provideInstance,
 * which resolves the data source, and then to proxyProvide, which calls the module and throws a
 * NullPointerException with the fixed message if the module returns null. Both fields are final,
 * so the module and provider chosen at construction serve every request.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.factory;

import by.evmeza.shopping.fashion.goodstyle_pro.data.remote.api.shop.RemoteDataSource;
import by.evmeza.shopping.fashion.goodstyle_pro.domain.usecase.search.HistorySetLoader;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvidedHelperFactory implements Provider<HistorySetLoader> {
  private final RepositoryModule2 module;

  private final Provider<RemoteDataSource> provider;

  public ProvidedHelperFactory(RepositoryModule2 module,
      Provider<RemoteDataSource> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static ProvidedHelperFactory create(RepositoryModule2 module,
      Provider<RemoteDataSource> provider) {
    return new ProvidedHelperFactory(module, provider);
  }

  public static HistorySetLoader provideInstance(RepositoryModule2 module,
      Provider<RemoteDataSource> provider) {
    return proxyProvide(module, provider.get());
  }

  public static HistorySetLoader proxyProvide(RepositoryModule2 instance,
      RemoteDataSource remoteDataSource) {
    return Preconditions.checkNotNull(instance.provideHistorySetLoader(remoteDataSource), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public HistorySetLoader get() {
    return provideInstance(module, provider);
  }
}
