/*
 * Injects a TooltipActivity; AppComponent.initTooltipInjector creates the instance, built with a
 * TooltipModule.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.injectors;

import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.tooltip.TooltipActivity;

public interface TooltipInjector {
    void inject(TooltipActivity tooltipActivity);
}
