/*
 * Injects a FilterActivity; AppComponent.initFilterInjector creates the instance that
 * getFilterInjector returns.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.injectors;

import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.filter.FilterActivity;

public interface FilterInjector {
    void inject(FilterActivity activity);
}
