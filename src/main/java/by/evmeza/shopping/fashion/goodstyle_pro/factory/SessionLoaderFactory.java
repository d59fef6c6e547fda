/*
 * Supplies a SessionLoader by handing a PresenterImpl to FeatureModule.newOrderHelper. get() calls
 * provideWith, which takes the presenter from the stored Provider, and provideWith calls provide,
 * which calls the module and throws if the result is null. The factory keeps nothing between
 * calls, so each get() reaches the module again.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.factory;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SessionLoaderFactory implements Provider<by.evmeza.shopping.fashion.goodstyle_pro.domain.usecase.session.SessionLoader> {
  private final FeatureModule module;
  
  private final Provider<by.evmeza.shopping.fashion.goodstyle_pro.ui.presenter.PresenterImpl> provider;
  
  public SessionLoaderFactory(FeatureModule module,
      Provider<by.evmeza.shopping.fashion.goodstyle_pro.ui.presenter.PresenterImpl> provider) {
    this.module = module;
    this.provider = provider;
  }
  
  public static SessionLoaderFactory create(FeatureModule module,
      Provider<by.evmeza.shopping.fashion.goodstyle_pro.ui.presenter.PresenterImpl> provider) {
    return new SessionLoaderFactory(module, provider);
  }
  
  public static by.evmeza.shopping.fashion.goodstyle_pro.domain.usecase.session.SessionLoader provideWith(
      FeatureModule module, Provider<by.evmeza.shopping.fashion.goodstyle_pro.ui.presenter.PresenterImpl> provider) {
    // If provider.get() throws, newOrderHelper is never called.
    return provide(module, provider.get());
  }

  public static by.evmeza.shopping.fashion.goodstyle_pro.domain.usecase.session.SessionLoader provide(FeatureModule module, by.evmeza.shopping.fashion.goodstyle_pro.ui.presenter.PresenterImpl presenter) {
    by.evmeza.shopping.fashion.goodstyle_pro.domain.usecase.session.SessionLoader loader = module.newOrderHelper(presenter);
    // This ensures callers never receive a null SessionLoader and instead get a
    // NullPointerException.
    Preconditions.checkNotNull(loader, "Cannot return null from a non-@Nullable @Provides method");
    return loader;
  }

  @Override
  public by.evmeza.shopping.fashion.goodstyle_pro.domain.usecase.session.SessionLoader get() {
    return provideWith(module, provider);
  }
}
