package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.video;

import f.a.a_2;

public final class VideoPresenterFactory implements a_2 {
    /**
     * Returns a new presenter on every call.
     */
    public static VideoPresenter create() {
        return new VideoPresenter();
    }
}
