/*
 * Supplies a ProductSaveLoader from ViewModelModule.createRouteHolder, given a UserRepository and
 * a PresenterImpl from separate providers. get() calls provideInstance, which reads both providers
 * each time and passes the values on to proxyProvide. proxyProvide invokes the module and, through
 * Dagger's Preconditions.checkNotNull, throws a NullPointerException with the given message if the
 * result is null. It shares ViewModelModule with ProvideEntityFactory but calls a different module
 * method, and it keeps no instance between calls.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.factory;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideHbFactory implements Provider {
  private final ViewModelModule module;

  private final Provider<by.evmeza.shopping.fashion.goodstyle_pro.user.UserRepository> userRepositoryProvider;

  private final Provider<by.evmeza.shopping.fashion.goodstyle_pro.ui.presenter.PresenterImpl> presenterProvider;

  public ProvideHbFactory(ViewModelModule module,
      Provider<by.evmeza.shopping.fashion.goodstyle_pro.user.UserRepository> userRepositoryProvider,
      Provider<by.evmeza.shopping.fashion.goodstyle_pro.ui.presenter.PresenterImpl> presenterProvider) {
    // Fields are assigned as passed, with no null checks, so a missing provider fails only when
    // get() reads it.
    this.module = module;
    this.userRepositoryProvider = userRepositoryProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public by.evmeza.shopping.fashion.goodstyle_pro.domain.usecase.product.ProductSaveLoader get() {
    return provideInstance(module, userRepositoryProvider, presenterProvider);
  }

  public static ProvideHbFactory create(
      ViewModelModule module,
      Provider<by.evmeza.shopping.fashion.goodstyle_pro.user.UserRepository> userRepositoryProvider,
      Provider<by.evmeza.shopping.fashion.goodstyle_pro.ui.presenter.PresenterImpl> presenterProvider) {
    return new ProvideHbFactory(module, userRepositoryProvider, presenterProvider);
  }

  public static by.evmeza.shopping.fashion.goodstyle_pro.domain.usecase.product.ProductSaveLoader provideInstance(
      ViewModelModule module,
      Provider<by.evmeza.shopping.fashion.goodstyle_pro.user.UserRepository> userRepositoryProvider,
      Provider<by.evmeza.shopping.fashion.goodstyle_pro.ui.presenter.PresenterImpl> presenterProvider) {
    // The user repository provider is always read first, then the presenter provider, because Java
    // evaluates arguments left to right. If the first read throws, the second provider is not
    // touched.
    return proxyProvide(module, userRepositoryProvider.get(), presenterProvider.get());
  }

  public static by.evmeza.shopping.fashion.goodstyle_pro.domain.usecase.product.ProductSaveLoader proxyProvide(
      ViewModelModule instance,
      by.evmeza.shopping.fashion.goodstyle_pro.user.UserRepository userRepository,
      by.evmeza.shopping.fashion.goodstyle_pro.ui.presenter.PresenterImpl presenter) {
    return Preconditions.checkNotNull(
        instance.createRouteHolder(userRepository, presenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
