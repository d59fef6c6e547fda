/*
 * Assigns RemoteDataSource's package-private service and mapper fields after construction, which
 * only works from the same package; neither method checks for null, so a null argument leaves that
 * field null.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.data.remote.api.shop;

import by.evmeza.shopping.fashion.goodstyle_pro.data.source.conversion.mapper.ModelMapper;
import by.evmeza.shopping.fashion.goodstyle_pro.data.remote.rx.DataRepository;

public final class RemoteDataSourceInjector {
  public static void injectService(RemoteDataSource instance, DataRepository service) {
     instance.service = service;
  }

  public static void injectMapper(RemoteDataSource instance, ModelMapper mapper) {
     instance.mapper = mapper;
  }
}
