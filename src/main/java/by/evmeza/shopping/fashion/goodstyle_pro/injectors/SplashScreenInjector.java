/*
 * Injects a SplashScreenActivity; AppComponent.initSplashScreenInjector creates the instance,
 * built with a FlowModule.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.injectors;

import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.splashscreen.SplashScreenActivity;

public interface SplashScreenInjector {
    void inject(SplashScreenActivity splashScreenActivity);
}
