/*
 * get() forwards the stored module and both providers to the static provideFromFactory. That
 * method resolves the UserRepository provider, then the PresenterImpl provider, and passes them to
 * the static proxy for the module call. Nothing is cached here, so each get() receives whatever
 * instances the providers and the module hand back at that moment.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.factory;

import by.evmeza.shopping.fashion.goodstyle_pro.ui.presenter.PresenterImpl;
import by.evmeza.shopping.fashion.goodstyle_pro.user.UserRepository;
import by.evmeza.shopping.fashion.goodstyle_pro.query.product.ItemIdQuery;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies an ItemIdQuery from ObjectMapper.provideItemIdQuery, using a UserRepository and a
 * PresenterImpl.
 */
public final class ThirdPairFactory implements Provider<ItemIdQuery> {
  private final ObjectMapper module;
  private final Provider<UserRepository> keyProvider;
  private final Provider<PresenterImpl> configProvider;
  public ThirdPairFactory(ObjectMapper module, Provider<UserRepository> keyProvider, Provider<PresenterImpl> configProvider) { 
    this.module = module;
    this.keyProvider = keyProvider;
    this.configProvider = configProvider;
  }

  @Override
  public ItemIdQuery get() {
    return provideFromFactory(module, keyProvider, configProvider);
  }

  public static ThirdPairFactory create(ObjectMapper module, Provider<UserRepository> keyProvider, Provider<PresenterImpl> configProvider) {
    return new ThirdPairFactory(module, keyProvider, configProvider);
  }

  public static ItemIdQuery provideFromFactory(ObjectMapper module, Provider<UserRepository> keyProvider, Provider<PresenterImpl> configProvider) { 
    return proxyProvideItemsExecutor(module, keyProvider.get(), configProvider.get());
  }

  public static ItemIdQuery proxyProvideItemsExecutor(ObjectMapper instance, UserRepository key, PresenterImpl config) { 
    // checkNotNull throws a NullPointerException with this message if provideItemIdQuery returns
    // null, so callers never see a null ItemIdQuery.
    return Preconditions.checkNotNull(instance.provideItemIdQuery(key, config), "Cannot return null from a non-@Nullable @Provides method");
  }
}
