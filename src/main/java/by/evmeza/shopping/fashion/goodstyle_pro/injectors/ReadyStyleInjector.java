/*
 * Injects a ReadyStyleActivity; AppComponent.initReadyStyleInjector creates the instance, built
 * with RepositoryModule2.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.injectors;

import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.readystyle.ReadyStyleActivity;

public interface ReadyStyleInjector {
    void inject(ReadyStyleActivity readyStyleActivity);
}
