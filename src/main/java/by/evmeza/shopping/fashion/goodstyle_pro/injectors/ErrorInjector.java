/*
 * Injects an ErrorActivity; AppComponent.initErrorInjector creates the instance that
 * getErrorInjector returns.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.injectors;

import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.error.ErrorActivity;

public interface ErrorInjector {
    void inject(ErrorActivity activity);
}
