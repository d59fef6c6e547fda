/*
 * Injects a SelectStyleActivity; AppComponent.initSelectStyleInjector creates the instance, built
 * with a ServiceModule.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.injectors;

import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.selectstyle.SelectStyleActivity;

public interface SelectStyleInjector {
    void inject(SelectStyleActivity selectStyleActivity);
}
