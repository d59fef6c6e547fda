/*
 * Supplies ModelMapper instances through javax.inject.Provider. Each call to get builds a new
 * ModelMapper and sets its context from the wrapped Context provider, so calls never share an
 * instance.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.data.source.conversion.mapper;

import android.content.Context;

import javax.inject.Provider;

public final class MapperFactory implements Provider<ModelMapper> {
  private final Provider<Context> contextProvider;

  public MapperFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static MapperFactory convert(Provider<Context> contextProvider) {
    return new MapperFactory(contextProvider);
  }

  public static ModelMapper provideMapper(Provider<Context> contextProvider) {
      ModelMapper product = new ModelMapper();
    // The context has to be set here, because every translating method of ModelMapper reads it
    // directly.
    MapperInjector.injectContext(product, contextProvider.get());
    return product;
  }

  @Override
  public ModelMapper get() {
    return provideMapper(contextProvider);
  }
}
