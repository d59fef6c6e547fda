package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.profile;

import by.evmeza.shopping.fashion.goodstyle_pro.domain.usecase.product.DefaultProductLoader;
import by.evmeza.shopping.fashion.goodstyle_pro.domain.usecase.product.FlagSetLoader;

import f.a.a_2;

/**
 * get builds a new ProfilePresenter on every call. create and the constructor are equivalent.
 */
public final class ProfilePresenterFactory implements a_2<ProfilePresenter>
{
 private final a_2<FlagSetLoader> authInteractorProvider;
 private final a_2<DefaultProductLoader> userInteractorProvider;
 public ProfilePresenterFactory(
  a_2<FlagSetLoader> authInteractorProvider,
  a_2<DefaultProductLoader> userInteractorProvider)
 {
  this.authInteractorProvider = authInteractorProvider;
  this.userInteractorProvider = userInteractorProvider;
 }
 public static ProfilePresenterFactory create(
  a_2<FlagSetLoader> authInteractorProvider,
  a_2<DefaultProductLoader> userInteractorProvider)
 {
  return new ProfilePresenterFactory(authInteractorProvider,
   userInteractorProvider);
 }
 public static ProfilePresenter newInstance(
  a_2<FlagSetLoader> authInteractorProvider,
  a_2<DefaultProductLoader> userInteractorProvider)
 {
  // The providers are queried on each call, so every presenter receives whatever instances they
  // supply at that moment.
  return new ProfilePresenter(authInteractorProvider.get(),
   userInteractorProvider.get());
 }
 @Override
 public ProfilePresenter get()
 {
  return newInstance(authInteractorProvider, userInteractorProvider);
 }
}
