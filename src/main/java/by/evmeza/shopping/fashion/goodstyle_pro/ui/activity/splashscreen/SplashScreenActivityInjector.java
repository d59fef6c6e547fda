/*
 * Sets the activity's package-private presenter field directly, so code in this package can supply
 * the presenter instance.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.splashscreen;

public final class SplashScreenActivityInjector {

  public static void injectPresenter(SplashScreenActivity splashScreenActivity,
      SplashScreenPresenter splashScreenPresenter) {
    splashScreenActivity.presenter = splashScreenPresenter;
  }

}
