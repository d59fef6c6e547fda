/*
 * Injects a StyleLookMenuActivity; AppComponent.initStyleLookMenuInjector creates the instance,
 * built with a FeatureModule.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.injectors;

import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.stylelookmenu.StyleLookMenuActivity;

public interface StyleLookMenuInjector {
    void inject(StyleLookMenuActivity styleLookMenuActivity);
}
