/*
 * get() passes the stored module and providers to the static provideFromFactory. That method
 * resolves the UserRepository provider and then the PresenterImpl provider, and forwards both to
 * the static proxy. The proxy calls the module and rejects a null result, so callers that already
 * hold the dependencies can use it directly. No SkuIdQuery is kept between calls; each get()
 * resolves both providers and calls the module again.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.factory;

import by.evmeza.shopping.fashion.goodstyle_pro.ui.presenter.PresenterImpl;
import by.evmeza.shopping.fashion.goodstyle_pro.user.UserRepository;
import by.evmeza.shopping.fashion.goodstyle_pro.query.product.SkuIdQuery;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies a SkuIdQuery from ObjectMapper.provideSkuIdQuery, using a UserRepository and a
 * PresenterImpl.
 */
public final class PairDepFactory implements Provider<SkuIdQuery> {
  private final ObjectMapper module;
  private final Provider<UserRepository> keyProvider;
  private final Provider<PresenterImpl> configProvider;
  public PairDepFactory(ObjectMapper module, Provider<UserRepository> keyProvider, Provider<PresenterImpl> configProvider) { 
    this.module = module;
    this.keyProvider = keyProvider;
    this.configProvider = configProvider;
  }

  @Override
  public SkuIdQuery get() {
    return provideFromFactory(module, keyProvider, configProvider);
  }

  public static PairDepFactory create(ObjectMapper module, Provider<UserRepository> keyProvider, Provider<PresenterImpl> configProvider) {
    return new PairDepFactory(module, keyProvider, configProvider);
  }

  public static SkuIdQuery provideFromFactory(ObjectMapper module, Provider<UserRepository> keyProvider, Provider<PresenterImpl> configProvider) { 
    return proxyProvideSkuExecutor(module, keyProvider.get(), configProvider.get());
  }

  public static SkuIdQuery proxyProvideSkuExecutor(ObjectMapper instance, UserRepository key, PresenterImpl config) { 
    // checkNotNull throws a NullPointerException with this message if provideSkuIdQuery returns
    // null.
    return Preconditions.checkNotNull(instance.provideSkuIdQuery(key, config), "Cannot return null from a non-@Nullable @Provides method");
  }
}
