/*
 * Injects a VideoActivity; AppComponent.initVideoInjector creates the instance that
 * getVideoInjector returns.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.injectors;

import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.video.VideoActivity;

public interface VideoInjector {
    void inject(VideoActivity videoActivity);
}
