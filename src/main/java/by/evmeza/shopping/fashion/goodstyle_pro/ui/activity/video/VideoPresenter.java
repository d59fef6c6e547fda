/*
 * Presenter for the video screen; it adds nothing to the base Presenter behaviour.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.video;

import by.evmeza.shopping.fashion.goodstyle_pro.base.MvpView;
import by.evmeza.shopping.fashion.goodstyle_pro.base.Presenter;

public class VideoPresenter extends Presenter<MvpView> {

    VideoPresenter() {
    }
}
