/*
 * Provider that builds a new RemoteDataSource on every get(), pulling a DataRepository and a
 * ModelMapper from the two stored providers and passing them to RemoteDataSourceInjector. Nothing
 * is cached: each call asks both providers again, so whether instances share a service or mapper
 * depends on what those providers return.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.data.remote.api.shop;

import by.evmeza.shopping.fashion.goodstyle_pro.data.source.conversion.mapper.ModelMapper;
import by.evmeza.shopping.fashion.goodstyle_pro.data.remote.rx.DataRepository;

import javax.inject.Provider;

public final class RemoteDataSourceFactory implements Provider<RemoteDataSource> {
  private final Provider<DataRepository> serviceProvider;

  private final Provider<ModelMapper> mapperProvider;

  public RemoteDataSourceFactory(Provider<DataRepository> serviceProvider,
      Provider<ModelMapper> mapperProvider) {
    this.serviceProvider = serviceProvider;
    this.mapperProvider = mapperProvider;
  }

  public static RemoteDataSourceFactory create(Provider<DataRepository> serviceProvider,
      Provider<ModelMapper> mapperProvider) {
    return new RemoteDataSourceFactory(serviceProvider, mapperProvider);
  }

  /** Creates a {@link RemoteDataSource} and injects its fields from the given providers. */
  public static RemoteDataSource newInstance(Provider<DataRepository> serviceProvider,
      Provider<ModelMapper> mapperProvider) {
    // The instance starts with null fields; both inject calls must run before it is returned,
    // since every RemoteDataSource method reads them.
    RemoteDataSource instance = new RemoteDataSource();
    RemoteDataSourceInjector.injectService(instance, serviceProvider.get());
    RemoteDataSourceInjector.injectMapper(instance, mapperProvider.get());
    return instance;
  }

  @Override
  public RemoteDataSource get() {
    return newInstance(serviceProvider, mapperProvider);
  }
}
