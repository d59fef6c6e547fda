/*
 * Injects the main menu activity and its WearLookWardrobeNewsFragment from one instance, which
 * AppComponent builds with an AdapterModule.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.injectors;

import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.mainmenu.MainMenuActivity;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.mainmenu.wearlook_wardrobe_news_chooser.WearLookWardrobeNewsFragment;

public interface MainMenuInjector {
    void injectMainMenuActivity(MainMenuActivity mainMenuActivity);

    void injectWearLookWardrobeNewsFragment(WearLookWardrobeNewsFragment wearLookWardrobeNewsFragment);
}
