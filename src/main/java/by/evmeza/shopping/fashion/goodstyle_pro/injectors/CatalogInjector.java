/*
 * Injects the catalog activity and its look, style and clothing list fragments, with one method
 * for each class. The instance comes from SubcomponentFactory.createCatalogInjector, which
 * AppComponent calls with a fresh AppModule2.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.injectors;

import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.catalog.CatalogActivity;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.catalog.looks_list.LookListFragment;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.catalog.stylelistfragment.StyleListFragment;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.catalog.wear_list.ClothingListFragment;

public interface CatalogInjector {
    void injectLookListFragment(LookListFragment lookListFragment);

    void injectStyleListFragment(StyleListFragment styleListFragment);

    /**
     * The activity and its fragments share this one injector, so initCatalogInjector must run
     * before any of them is injected.
     */
    void injectCatalogActivity(CatalogActivity activity);

    void injectClothingListFragment(ClothingListFragment clothingListFragment);
}
