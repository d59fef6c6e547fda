/*
 * Supplies SplashScreenPresenter instances from three providers, one per dependency. get builds a
 * new presenter on every call and asks each provider for its value at that moment, so the
 * presenter receives whatever instance each provider returns then.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.splashscreen;

import by.evmeza.shopping.fashion.goodstyle_pro.domain.usecase.item.CurrentItemLoader;
import by.evmeza.shopping.fashion.goodstyle_pro.domain.usecase.item.ReadyCheckLoader;
import by.evmeza.shopping.fashion.goodstyle_pro.domain.usecase.item.TokenValidator;

import javax.inject.Provider;

public final class SplashScreenPresenter_Factory implements Provider<SplashScreenPresenter> {
  /**
   * Providers are kept instead of values, so nothing is resolved until get or newInstance runs.
   */
  private final Provider<ReadyCheckLoader> readyCheckLoaderProvider;

  private final Provider<TokenValidator> tokenValidatorProvider;

  private final Provider<CurrentItemLoader> currentItemLoaderProvider;

  public SplashScreenPresenter_Factory(
      Provider<ReadyCheckLoader> readyCheckLoaderProvider,
      Provider<TokenValidator> tokenValidatorProvider,
      Provider<CurrentItemLoader> currentItemLoaderProvider) {
    this.readyCheckLoaderProvider = readyCheckLoaderProvider;
    this.tokenValidatorProvider = tokenValidatorProvider;
    this.currentItemLoaderProvider = currentItemLoaderProvider;
  }

  @Override
  public SplashScreenPresenter get() {
    // Delegates to newInstance, so the instance path and the static path build the presenter the
    // same way.
    return newInstance(
        readyCheckLoaderProvider, tokenValidatorProvider, currentItemLoaderProvider);
  }

  /**
   * Only wraps the providers; no presenter is built until get is called on the returned factory.
   */
  public static SplashScreenPresenter_Factory create(
      Provider<ReadyCheckLoader> readyCheckLoaderProvider,
      Provider<TokenValidator> tokenValidatorProvider,
      Provider<CurrentItemLoader> currentItemLoaderProvider) {
    return new SplashScreenPresenter_Factory(
        readyCheckLoaderProvider, tokenValidatorProvider, currentItemLoaderProvider);
  }

  public static SplashScreenPresenter newInstance(
      Provider<ReadyCheckLoader> readyCheckLoaderProvider,
      Provider<TokenValidator> tokenValidatorProvider,
      Provider<CurrentItemLoader> currentItemLoaderProvider) {
    // Providers are queried in the constructor's parameter order: ready check loader, token
    // validator, then current item loader.
    return new SplashScreenPresenter(
        readyCheckLoaderProvider.get(), tokenValidatorProvider.get(), currentItemLoaderProvider.get());
  }
}
