/*
 * Callbacks the splash presenter uses to report data state, readiness and errors.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.splashscreen;

import by.evmeza.shopping.fashion.goodstyle_pro.base.MvpView;

public interface SplashScreenView extends MvpView {

  void onDataAvailable();

  void onDataEmpty();

  void onReady();

  void showError(Throwable error);
}
