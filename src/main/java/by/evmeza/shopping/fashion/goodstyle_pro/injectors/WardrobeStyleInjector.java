/*
 * Injects a WardrobeStyleActivity; AppComponent.initWardrobeStyleInjector creates the instance,
 * built with a DataModule.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.injectors;

import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.wardrobe.wardrobe_style.WardrobeStyleActivity;

public interface WardrobeStyleInjector {
    void inject(WardrobeStyleActivity wardrobeStyleActivity);
}
