/*
 * Supplies a FindRecordUseCase through PresenterModule.newSecond, with a PresenterImpl drawn from
 * the provider each time get() runs. The call path is get(), then provideInstance, which resolves
 * the provider, then proxyProvide. proxyProvide invokes the module and uses Dagger's
 * Preconditions.checkNotNull to turn a null result into a NullPointerException with the given
 * message.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.factory;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideBFactory implements Provider {
  private final PresenterModule module;

  private final Provider<by.evmeza.shopping.fashion.goodstyle_pro.ui.presenter.PresenterImpl> presenterProvider;

  public ProvideBFactory(PresenterModule module,
      Provider<by.evmeza.shopping.fashion.goodstyle_pro.ui.presenter.PresenterImpl> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public by.evmeza.shopping.fashion.goodstyle_pro.usecase.param.FindRecordUseCase get() {
    return provideInstance(module, presenterProvider);
  }

  public static ProvideBFactory create(
      PresenterModule module,
      Provider<by.evmeza.shopping.fashion.goodstyle_pro.ui.presenter.PresenterImpl> presenterProvider) {
    return new ProvideBFactory(module, presenterProvider);
  }

  public static by.evmeza.shopping.fashion.goodstyle_pro.usecase.param.FindRecordUseCase provideInstance(
      PresenterModule module,
      Provider<by.evmeza.shopping.fashion.goodstyle_pro.ui.presenter.PresenterImpl> presenterProvider) {
    // If the provider throws, the exception surfaces here and the module method never runs.
    return proxyProvide(module, presenterProvider.get());
  }

  public static by.evmeza.shopping.fashion.goodstyle_pro.usecase.param.FindRecordUseCase proxyProvide(
      PresenterModule instance, by.evmeza.shopping.fashion.goodstyle_pro.ui.presenter.PresenterImpl presenter) {
    return Preconditions.checkNotNull(
        instance.newSecond(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
