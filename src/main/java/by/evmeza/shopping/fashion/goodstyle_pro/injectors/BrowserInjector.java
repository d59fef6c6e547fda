/*
 * Injects a BrowserActivity; AppComponent.initBrowserInjector creates the instance that
 * getBrowserInjector returns.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.injectors;

import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.browser.BrowserActivity;

public interface BrowserInjector {
    void inject(BrowserActivity activity);
}
