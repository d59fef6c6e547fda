package by.evmeza.shopping.fashion.goodstyle_pro.factory;

import by.evmeza.shopping.fashion.goodstyle_pro.usecase.param.GetRecordUseCase;
import by.evmeza.shopping.fashion.goodstyle_pro.repository.source.local.CacheDataSource;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds a GetRecordUseCase around the cache source on each get(); no instance is kept here.
 */
public final class RepositoryFactory implements Provider<GetRecordUseCase> {
  private final RepositoryModule module;

  private final Provider<CacheDataSource> dataProvider;

  public RepositoryFactory(RepositoryModule module, Provider<CacheDataSource> dataProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
  }

  @Override
  public GetRecordUseCase get() {
    return proxyProvideRepository(module, dataProvider);
  }

  public static RepositoryFactory create(RepositoryModule module,
      Provider<CacheDataSource> dataProvider) {
    return new RepositoryFactory(module, dataProvider);
  }

  public static GetRecordUseCase proxyProvideRepository(RepositoryModule instance,
      Provider<CacheDataSource> dataProvider) {
    // The cache source is resolved only when a use case is requested.
    return provideRepository(instance, dataProvider.get());
  }

  public static GetRecordUseCase provideRepository(RepositoryModule instance,
      CacheDataSource presenter) {
    GetRecordUseCase getRecordUseCase = instance.createGetRecordUseCase(presenter);
    // A null use case throws NullPointerException with this message.
    return Preconditions.checkNotNull(getRecordUseCase, "Cannot return null from a non-@Nullable @Provides method");
  }
}
