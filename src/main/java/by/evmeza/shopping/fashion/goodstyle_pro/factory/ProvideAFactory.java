/*
 * Supplies a GetRecordUseCase by calling PresenterModule.newFirst with a PresenterImpl taken from
 * the injected provider. get() forwards to provideInstance, which reads the provider once per call
 * and hands the value to proxyProvide. proxyProvide runs the module method, and Dagger's
 * Preconditions.checkNotNull throws a NullPointerException with the given message if the method
 * returns null. Nothing is cached, so every get() builds a new use case.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.factory;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideAFactory implements Provider {
  private final PresenterModule module;

  private final Provider<by.evmeza.shopping.fashion.goodstyle_pro.ui.presenter.PresenterImpl> presenterProvider;

  public ProvideAFactory(PresenterModule module,
      Provider<by.evmeza.shopping.fashion.goodstyle_pro.ui.presenter.PresenterImpl> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public by.evmeza.shopping.fashion.goodstyle_pro.usecase.param.GetRecordUseCase get() {
    // presenterProvider is read again on each call, so the use case gets whatever that provider
    // returns at that moment.
    return provideInstance(module, presenterProvider);
  }

  public static ProvideAFactory create(
      PresenterModule module,
      Provider<by.evmeza.shopping.fashion.goodstyle_pro.ui.presenter.PresenterImpl> presenterProvider) {
    return new ProvideAFactory(module, presenterProvider);
  }

  public static by.evmeza.shopping.fashion.goodstyle_pro.usecase.param.GetRecordUseCase provideInstance(
      PresenterModule module,
      Provider<by.evmeza.shopping.fashion.goodstyle_pro.ui.presenter.PresenterImpl> presenterProvider) {
    return proxyProvide(module, presenterProvider.get());
  }

  public static by.evmeza.shopping.fashion.goodstyle_pro.usecase.param.GetRecordUseCase proxyProvide(
      PresenterModule instance, by.evmeza.shopping.fashion.goodstyle_pro.ui.presenter.PresenterImpl presenter) {
    return Preconditions.checkNotNull(
        instance.newFirst(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
