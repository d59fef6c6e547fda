/*
 * get() delegates to the static provideInstance, which pulls one PresenterImpl from the provider
 * and passes it to proxyProvide. proxyProvide calls the module method and uses Dagger's
 * Preconditions.checkNotNull to turn a null result into a NullPointerException with the given
 * message. The static create and proxyProvide let callers build the factory, or run the module
 * method directly, without going through get().
 */
package by.evmeza.shopping.fashion.goodstyle_pro.factory;

import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies a RemoveRecordUseCase through RepositoryModule.createRemoveRecordUseCase, not through
 * PresenterModule.newRemoveRecordUseCase. No instance is kept between calls.
 */
public final class ProvideCFactory implements Provider {
  /**
   * Stored without a null check, so a null module fails only later, when proxyProvide calls its
   * method.
   */
  private final RepositoryModule module;

  private final Provider<by.evmeza.shopping.fashion.goodstyle_pro.ui.presenter.PresenterImpl> presenterProvider;

  public ProvideCFactory(RepositoryModule module,
      Provider<by.evmeza.shopping.fashion.goodstyle_pro.ui.presenter.PresenterImpl> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public by.evmeza.shopping.fashion.goodstyle_pro.usecase.param.RemoveRecordUseCase get() {
    return provideInstance(module, presenterProvider);
  }

  public static ProvideCFactory create(
      RepositoryModule module,
      Provider<by.evmeza.shopping.fashion.goodstyle_pro.ui.presenter.PresenterImpl> presenterProvider) {
    return new ProvideCFactory(module, presenterProvider);
  }

  public static by.evmeza.shopping.fashion.goodstyle_pro.usecase.param.RemoveRecordUseCase provideInstance(
      RepositoryModule module,
      Provider<by.evmeza.shopping.fashion.goodstyle_pro.ui.presenter.PresenterImpl> presenterProvider) {
    return proxyProvide(module, presenterProvider.get());
  }

  public static by.evmeza.shopping.fashion.goodstyle_pro.usecase.param.RemoveRecordUseCase proxyProvide(
      RepositoryModule instance, by.evmeza.shopping.fashion.goodstyle_pro.ui.presenter.PresenterImpl presenter) {
    return Preconditions.checkNotNull(
        instance.createRemoveRecordUseCase(presenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
