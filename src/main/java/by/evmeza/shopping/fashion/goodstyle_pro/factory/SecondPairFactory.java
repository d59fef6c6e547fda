/*
 * get() hands the stored module and providers to the static provideFromFactory. That method
 * resolves the UserRepository provider before the PresenterImpl provider and forwards both to the
 * static proxy. The proxy performs the module call and can be used on its own by a caller holding
 * both dependencies. No CategorySetQuery is cached here, so every get() repeats the lookups and
 * the module call.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.factory;

import by.evmeza.shopping.fashion.goodstyle_pro.ui.presenter.PresenterImpl;
import by.evmeza.shopping.fashion.goodstyle_pro.user.UserRepository;
import by.evmeza.shopping.fashion.goodstyle_pro.query.product.CategorySetQuery;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies a CategorySetQuery from ObjectMapper.provideCategorySetQuery, using a UserRepository and
 * a PresenterImpl.
 */
public final class SecondPairFactory implements Provider<CategorySetQuery> {
  private final ObjectMapper module;
  private final Provider<UserRepository> keyProvider;
  private final Provider<PresenterImpl> configProvider;
  public SecondPairFactory(ObjectMapper module, Provider<UserRepository> keyProvider, Provider<PresenterImpl> configProvider) { 
    this.module = module;
    this.keyProvider = keyProvider;
    this.configProvider = configProvider;
  }

  @Override
  public CategorySetQuery get() {
    return provideFromFactory(module, keyProvider, configProvider);
  }

  public static SecondPairFactory create(ObjectMapper module, Provider<UserRepository> keyProvider, Provider<PresenterImpl> configProvider) {
    return new SecondPairFactory(module, keyProvider, configProvider);
  }

  public static CategorySetQuery provideFromFactory(ObjectMapper module, Provider<UserRepository> keyProvider, Provider<PresenterImpl> configProvider) { 
    return proxyProvideCategoryExecutor(module, keyProvider.get(), configProvider.get());
  }

  public static CategorySetQuery proxyProvideCategoryExecutor(ObjectMapper instance, UserRepository key, PresenterImpl config) { 
    // If provideCategorySetQuery returns null, checkNotNull throws a NullPointerException carrying
    // this message rather than passing null on.
    return Preconditions.checkNotNull(instance.provideCategorySetQuery(key, config), "Cannot return null from a non-@Nullable @Provides method");
  }
}
