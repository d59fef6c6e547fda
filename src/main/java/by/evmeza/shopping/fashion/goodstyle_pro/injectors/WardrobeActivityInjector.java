/*
 * Injects the wardrobe activity and its box list, box and photo viewer fragments from one shared
 * instance. AppComponent builds that instance with a DomainModule, so initWardrobeActivityInjector
 * must run before any of the four is injected.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.injectors;

import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.wardrobe.wardrobe_activity.WardrobeActivity;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.wardrobe.wardrobe_activity.boxfragment.BoxFragment;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.wardrobe.wardrobe_activity.boxlistfragment.BoxListFragment;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.wardrobe.wardrobe_activity.photoviewerfragment.PhotoViewerFragment;

public interface WardrobeActivityInjector {
    void injectBoxListFragment(BoxListFragment boxListFragment);

    void injectBoxFragment(BoxFragment boxFragment);
    
    /**
     * The activity and its fragments use this same instance, so every one of them is injected from
     * the same subcomponent factory.
     */
    void injectWardrobeActivity(WardrobeActivity wardrobeActivity);

    void injectPhotoViewerFragment(PhotoViewerFragment photoViewerFragment);
}
