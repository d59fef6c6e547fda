/*
 * Binds VideoActivity's views. It finds the required VideoView and the close view by id and routes
 * taps on the close view to onCloseVideo. On unbind it clears both the video field and the click
 * listener.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.video;

import android.view.View;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import by.evmeza.shopping.fashion.goodstyle_pro.R;

public class VideoActivity_ViewBinding implements Unbinder {
    private VideoActivity target;

    private View closeButton;

    public VideoActivity_ViewBinding(VideoActivity target, View source) {
        this.target = target;

        target.vVideo = Utils.findRequiredViewAsType(source, R.id.vvVideo, "field 'vVideo'", VideoView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.ivCloseVideo, "method 'onCloseVideo'");
        closeButton = view;
        // The debouncing listener ignores further clicks until the main thread re-enables it, so
        // rapid taps do not repeat the close call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCloseVideo();
            }
        });
    }

    @Override
    public void unbind() {
        VideoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vVideo = null;

        // closeButton is kept only so that its listener can be removed here.
        closeButton.setOnClickListener(null);
        closeButton = null;
    }
}
