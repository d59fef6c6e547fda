/*
 * Supplies a DefaultProductLoader from RouteModule.createRouteLoader, taking a PresenterImpl from
 * the injected provider on each get(). The call runs from get() to provideInstance, which reads
 * the provider, and then to proxyProvide. proxyProvide calls the module and throws a
 * NullPointerException with the given message if the module returns null. Nothing is cached
 * between calls.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.factory;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideGFactory implements Provider {
  private final RouteModule module;

  private final Provider<by.evmeza.shopping.fashion.goodstyle_pro.ui.presenter.PresenterImpl> presenterProvider;

  public ProvideGFactory(RouteModule module,
      Provider<by.evmeza.shopping.fashion.goodstyle_pro.ui.presenter.PresenterImpl> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public by.evmeza.shopping.fashion.goodstyle_pro.domain.usecase.product.DefaultProductLoader get() {
    return provideInstance(module, presenterProvider);
  }

  public static ProvideGFactory create(
      RouteModule module,
      Provider<by.evmeza.shopping.fashion.goodstyle_pro.ui.presenter.PresenterImpl> presenterProvider) {
    return new ProvideGFactory(module, presenterProvider);
  }

  public static by.evmeza.shopping.fashion.goodstyle_pro.domain.usecase.product.DefaultProductLoader provideInstance(
      RouteModule module,
      Provider<by.evmeza.shopping.fashion.goodstyle_pro.ui.presenter.PresenterImpl> presenterProvider) {
    // A provider that throws stops the call here, before the module method runs.
    return proxyProvide(module, presenterProvider.get());
  }

  public static by.evmeza.shopping.fashion.goodstyle_pro.domain.usecase.product.DefaultProductLoader proxyProvide(
      RouteModule instance, by.evmeza.shopping.fashion.goodstyle_pro.ui.presenter.PresenterImpl presenter) {
    return Preconditions.checkNotNull(
        instance.createRouteLoader(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
