/*
 * Builds ProfilePresenter from two loader providers. get asks each provider for a loader on every
 * call and returns a new presenter. create wraps the providers in a factory, and newInstance
 * builds a presenter from them directly.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.profile;

import by.evmeza.shopping.fashion.goodstyle_pro.domain.usecase.product.DefaultProductLoader;
import by.evmeza.shopping.fashion.goodstyle_pro.domain.usecase.product.FlagSetLoader;

import javax.inject.Provider;

public final class ProfilePresenterFactory implements Provider<ProfilePresenter>
{
 private final Provider<FlagSetLoader> authInteractorProvider;
 private final Provider<DefaultProductLoader> userInteractorProvider;
 public ProfilePresenterFactory(
  Provider<FlagSetLoader> authInteractorProvider,
  Provider<DefaultProductLoader> userInteractorProvider)
 {
  this.authInteractorProvider = authInteractorProvider;
  this.userInteractorProvider = userInteractorProvider;
 }
 public static ProfilePresenterFactory create(
  Provider<FlagSetLoader> authInteractorProvider,
  Provider<DefaultProductLoader> userInteractorProvider)
 {
  return new ProfilePresenterFactory(authInteractorProvider,
   userInteractorProvider);
 }
 public static ProfilePresenter newInstance(
  Provider<FlagSetLoader> authInteractorProvider,
  Provider<DefaultProductLoader> userInteractorProvider)
 {
  // The providers are read here, when a presenter is created, not when the factory is made.
  return new ProfilePresenter(authInteractorProvider.get(),
   userInteractorProvider.get());
 }
 @Override
 public ProfilePresenter get()
 {
  return newInstance(authInteractorProvider, userInteractorProvider);
 }
}
