/*
 * Supplies a new PhotoViewerPresenter on every get, so each injection receives its own instance
 * rather than a shared one.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.wardrobe.wardrobe_activity.photoviewerfragment;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
public final class PhotoViewerPresenterFactory implements Provider<PhotoViewerPresenter> {

    @Override
    public PhotoViewerPresenter get() {
        return create();
    }

    public static PhotoViewerPresenter create() {
        return new PhotoViewerPresenter();
    }

}
