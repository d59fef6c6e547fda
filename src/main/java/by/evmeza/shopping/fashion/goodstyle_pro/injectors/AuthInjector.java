/*
 * Injects an AuthActivity; AppComponent.initAuthInjector creates the instance that getAuthInjector
 * returns.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.injectors;

import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.auth.AuthActivity;

public interface AuthInjector {
    void inject(AuthActivity activity);
}
