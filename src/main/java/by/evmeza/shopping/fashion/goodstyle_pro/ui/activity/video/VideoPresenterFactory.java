/*
 * Provider that builds a new VideoPresenter on every get call, through the static create method.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.video;

import javax.inject.Provider;

public final class VideoPresenterFactory implements Provider<VideoPresenter> {
    public static VideoPresenter create() {
        return new VideoPresenter();
    }

    @Override
    public VideoPresenter get() {
        return create();
    }
}
