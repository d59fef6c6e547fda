package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.splashscreen;

import by.evmeza.shopping.fashion.goodstyle_pro.domain.usecase.item.CurrentItemLoader;
import by.evmeza.shopping.fashion.goodstyle_pro.domain.usecase.item.ReadyCheckLoader;
import by.evmeza.shopping.fashion.goodstyle_pro.domain.usecase.item.TokenValidator;

import f.a.a_2;

/**
 * Builds a new SplashScreenPresenter on every get(), reading each dependency from its provider at
 * that moment.
 */
public final class SplashScreenPresenter_Factory implements a_2<SplashScreenPresenter> {
  private final a_2<ReadyCheckLoader> readyCheckLoaderProvider;

  private final a_2<TokenValidator> tokenValidatorProvider;

  private final a_2<CurrentItemLoader> currentItemLoaderProvider;

  public SplashScreenPresenter_Factory(
      a_2<ReadyCheckLoader> readyCheckLoaderProvider,
      a_2<TokenValidator> tokenValidatorProvider,
      a_2<CurrentItemLoader> currentItemLoaderProvider) {
    this.readyCheckLoaderProvider = readyCheckLoaderProvider;
    this.tokenValidatorProvider = tokenValidatorProvider;
    this.currentItemLoaderProvider = currentItemLoaderProvider;
  }

  @Override
  public SplashScreenPresenter get() {
    return newInstance(
        readyCheckLoaderProvider, tokenValidatorProvider, currentItemLoaderProvider);
  }

  public static SplashScreenPresenter_Factory create(
      a_2<ReadyCheckLoader> readyCheckLoaderProvider,
      a_2<TokenValidator> tokenValidatorProvider,
      a_2<CurrentItemLoader> currentItemLoaderProvider) {
    return new SplashScreenPresenter_Factory(
        readyCheckLoaderProvider, tokenValidatorProvider, currentItemLoaderProvider);
  }

  /**
   * The arguments must stay in constructor order: ready check, token validator, current item.
   */
  public static SplashScreenPresenter newInstance(
      a_2<ReadyCheckLoader> readyCheckLoaderProvider,
      a_2<TokenValidator> tokenValidatorProvider,
      a_2<CurrentItemLoader> currentItemLoaderProvider) {
    return new SplashScreenPresenter(
        readyCheckLoaderProvider.get(), tokenValidatorProvider.get(), currentItemLoaderProvider.get());
  }
}
