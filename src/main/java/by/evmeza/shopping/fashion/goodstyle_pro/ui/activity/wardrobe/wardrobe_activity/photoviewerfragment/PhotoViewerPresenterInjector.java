/*
 * Sets the fragment's package-private presenter field from outside, which is how the injection in
 * initViews fills it.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.wardrobe.wardrobe_activity.photoviewerfragment;

@SuppressWarnings("unused")
public final class PhotoViewerPresenterInjector {

    public static void inject(PhotoViewerFragment target, PhotoViewerPresenter presenter) {
        target.presenter = presenter;
    }
}
