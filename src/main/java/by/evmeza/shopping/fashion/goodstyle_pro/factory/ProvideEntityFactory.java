/*
 * Supplies a ProductLoader built by ViewModelModule.createRouteEntry from a UserRepository and a
 * PresenterImpl, each drawn from its own provider. get() delegates to provideInstance, which reads
 * both providers on every call and passes the values to proxyProvide. proxyProvide runs the module
 * method and rejects a null result with a NullPointerException through Dagger's
 * Preconditions.checkNotNull. No result or dependency is cached, so repeated get() calls produce
 * separate loaders.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.factory;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideEntityFactory implements Provider {
  private final ViewModelModule module;

  private final Provider<by.evmeza.shopping.fashion.goodstyle_pro.user.UserRepository> userRepositoryProvider;

  private final Provider<by.evmeza.shopping.fashion.goodstyle_pro.ui.presenter.PresenterImpl> presenterProvider;

  /**
   * Arguments are stored as given, with no null checks.
   */
  public ProvideEntityFactory(
      ViewModelModule module,
      Provider<by.evmeza.shopping.fashion.goodstyle_pro.user.UserRepository> userRepositoryProvider,
      Provider<by.evmeza.shopping.fashion.goodstyle_pro.ui.presenter.PresenterImpl> presenterProvider) {
    this.module = module;
    this.userRepositoryProvider = userRepositoryProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public by.evmeza.shopping.fashion.goodstyle_pro.domain.usecase.product.ProductLoader get() {
    return provideInstance(module, userRepositoryProvider, presenterProvider);
  }

  public static ProvideEntityFactory create(
      ViewModelModule module,
      Provider<by.evmeza.shopping.fashion.goodstyle_pro.user.UserRepository> userRepositoryProvider,
      Provider<by.evmeza.shopping.fashion.goodstyle_pro.ui.presenter.PresenterImpl> presenterProvider) {
    return new ProvideEntityFactory(module, userRepositoryProvider, presenterProvider);
  }

  public static by.evmeza.shopping.fashion.goodstyle_pro.domain.usecase.product.ProductLoader provideInstance(
      ViewModelModule module,
      Provider<by.evmeza.shopping.fashion.goodstyle_pro.user.UserRepository> userRepositoryProvider,
      Provider<by.evmeza.shopping.fashion.goodstyle_pro.ui.presenter.PresenterImpl> presenterProvider) {
    // Java evaluates arguments left to right, so the user repository provider is read before the
    // presenter provider. If the first one throws, the second is never read.
    return proxyProvide(module, userRepositoryProvider.get(), presenterProvider.get());
  }

  public static by.evmeza.shopping.fashion.goodstyle_pro.domain.usecase.product.ProductLoader proxyProvide(
      ViewModelModule instance,
      by.evmeza.shopping.fashion.goodstyle_pro.user.UserRepository userRepository,
      by.evmeza.shopping.fashion.goodstyle_pro.ui.presenter.PresenterImpl presenter) {
    return Preconditions.checkNotNull(
        instance.createRouteEntry(userRepository, presenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
