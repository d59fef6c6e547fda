/*
 * Injects the presenter by assigning VideoActivity's package-private field directly.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.video;

public final class VideoPresenterInjector {
    public static void injectPresenter(VideoActivity activity, VideoPresenter presenter) {
        activity.presenter = presenter;
    }
}
