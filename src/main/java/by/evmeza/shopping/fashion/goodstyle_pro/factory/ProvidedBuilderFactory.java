/*
 * Supplies RangeLoader objects to Dagger by fetching a RemoteDataSource from the held provider and
 * handing it to RepositoryModule2.provideRangeLoader. get() goes through provideInstance, which
 * resolves the dependency, and then through proxyProvide, which calls the module and rejects a
 * null result. The static methods let a caller build a RangeLoader without an instance of this
 * class.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.factory;

import by.evmeza.shopping.fashion.goodstyle_pro.data.remote.api.shop.RemoteDataSource;
import by.evmeza.shopping.fashion.goodstyle_pro.domain.usecase.search.RangeLoader;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvidedBuilderFactory implements Provider<RangeLoader> {
  private final RepositoryModule2 module;

  private final Provider<RemoteDataSource> provider;

  public ProvidedBuilderFactory(RepositoryModule2 module,
      Provider<RemoteDataSource> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static ProvidedBuilderFactory create(RepositoryModule2 module,
      Provider<RemoteDataSource> provider) {
    return new ProvidedBuilderFactory(module, provider);
  }

  public static RangeLoader provideInstance(RepositoryModule2 module,
      Provider<RemoteDataSource> provider) {
    return proxyProvide(module, provider.get());
  }

  /**
   * Dagger's checkNotNull throws a NullPointerException with the given message if the module
   * method returns null, so a caller never receives a null RangeLoader.
   */
  public static RangeLoader proxyProvide(RepositoryModule2 instance,
      RemoteDataSource remoteDataSource) {
    return Preconditions.checkNotNull(instance.provideRangeLoader(remoteDataSource), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public RangeLoader get() {
    return provideInstance(module, provider);
  }
}
