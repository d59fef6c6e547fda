package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.wardrobe.wardrobe_activity.photoviewerfragment;

import f.a.a_2;

@SuppressWarnings("WeakerAccess")
public final class PhotoViewerPresenterFactory implements a_2 {

    /**
     * Returns a new presenter on every call. Nothing is cached.
     */
    public static PhotoViewerPresenter create() {
        return new PhotoViewerPresenter();
    }

}
