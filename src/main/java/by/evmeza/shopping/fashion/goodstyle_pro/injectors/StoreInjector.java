/*
 * Injects a StoreActivity; AppComponent.initStoreInjector creates the instance that
 * getStoreInjector returns.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.injectors;

import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.store.StoreActivity;

public interface StoreInjector {
    void inject(StoreActivity storeActivity);
}
