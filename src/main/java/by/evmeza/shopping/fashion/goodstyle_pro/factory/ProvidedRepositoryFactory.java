/*
 * Supplies SkuIdQuery objects by fetching a UserRepository and a PresenterImpl from two providers
 * and passing them to AppModule2.provideSkuIdQuery. get() forwards the three stored values to
 * provideInstance, which resolves both providers, and then calls proxyProvide to invoke the module
 * and reject a null result. configProvider feeds the UserRepository and contextProvider feeds the
 * PresenterImpl.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.factory;

import by.evmeza.shopping.fashion.goodstyle_pro.ui.presenter.PresenterImpl;
import by.evmeza.shopping.fashion.goodstyle_pro.user.UserRepository;
import by.evmeza.shopping.fashion.goodstyle_pro.query.product.SkuIdQuery;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvidedRepositoryFactory implements Provider<SkuIdQuery> {
  private final AppModule2 module;

  private final Provider<UserRepository> configProvider;

  private final Provider<PresenterImpl> contextProvider;

  public ProvidedRepositoryFactory(AppModule2 module,
      Provider<UserRepository> configProvider, Provider<PresenterImpl> contextProvider) {
    this.module = module;
    this.configProvider = configProvider;
    this.contextProvider = contextProvider;
  }

  public static ProvidedRepositoryFactory create(AppModule2 module,
      Provider<UserRepository> configProvider, Provider<PresenterImpl> contextProvider) {
    return new ProvidedRepositoryFactory(module, configProvider, contextProvider);
  }

  public static SkuIdQuery provideInstance(AppModule2 module,
      Provider<UserRepository> configProvider, Provider<PresenterImpl> contextProvider) {
    // Both providers are queried on every call, user repository first, before the module method
    // runs; if either provider throws, creation stops before the module is reached.
    return proxyProvide(module, configProvider.get(), contextProvider.get());
  }

  public static SkuIdQuery proxyProvide(AppModule2 instance, UserRepository userRepository,
      PresenterImpl presenter) {
    return Preconditions.checkNotNull(instance.provideSkuIdQuery(userRepository, presenter), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SkuIdQuery get() {
    return provideInstance(module, configProvider, contextProvider);
  }
}
