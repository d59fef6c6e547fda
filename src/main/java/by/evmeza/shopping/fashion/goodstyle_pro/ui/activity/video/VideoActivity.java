/*
 * Plays a video bundled as a package resource full screen, and closes with RESULT_OK when the
 * video ends, when back is pressed or when the close button is tapped. onCreate sets the window
 * flags, injects the presenter, binds the views and attaches the presenter, reads the resource id
 * from the intent and points the VideoView at it. Playback starts only once the player is
 * prepared, after the view has been resized from the video's dimensions and the screen size.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.video;

import android.graphics.Point;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Pair;
import android.view.Display;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.OnClick;

import by.evmeza.shopping.fashion.goodstyle_pro.R;
import by.evmeza.shopping.fashion.goodstyle_pro.base.BaseActivity;
import by.evmeza.shopping.fashion.goodstyle_pro.base.MvpView;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class VideoActivity extends BaseActivity implements MvpView {

    VideoPresenter presenter;
    @BindView(R.id.vvVideo)
    VideoView vVideo;
    private int videoResId;

    private void readVideoExtra() {
        // Without the extra, videoResId keeps its default of 0, and startVideo builds its path
        // with 0 as the resource id.
        if (getIntent() != null && getIntent().getSerializableExtra("biz.yourstyle.constants.EXTRA_VIDEO_PATH") != null) {
            videoResId = (int) getIntent().getSerializableExtra("biz.yourstyle.constants.EXTRA_VIDEO_PATH");
        }
    }

    /**
     * Returns the full physical display size in pixels, including space taken by system bars, or
     * null when the lookup fails; adjustVideoSize then falls back to Display.getSize.
     */
    private Pair<Integer, Integer> getScreenSize() {
        DisplayMetrics metrics = new DisplayMetrics();
        int screenWidth = 0, screenHeight = 0;
        Display display = getWindowManager().getDefaultDisplay();
        try {
            if (Build.VERSION.SDK_INT >= 17) {
                display.getRealMetrics(metrics);
                screenWidth = metrics.widthPixels;
                screenHeight = metrics.heightPixels;
            } else {
                // Before API 17 the raw size is only reachable through hidden methods
                Method methodGetRawH = Display.class.getMethod("getRawHeight");
                Method methodGetRawW = Display.class
                        .getMethod("getRawWidth");
                try {
                    screenWidth = (Integer) methodGetRawW
                            .invoke(display);
                    screenHeight = (Integer) methodGetRawH
                            .invoke(display);
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                    return null;
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                    return null;
                } catch (InvocationTargetException e) {
                    e.printStackTrace();
                    return null;
                }
            }
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
            return null;
        }
        return new Pair<>(screenWidth, screenHeight);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature has to be requested before setContentView, otherwise the framework
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_video);
        // Injection must come before bindButterKnife, whose override attaches the presenter and
        // would otherwise dereference a null field.
        initPresenter();
        bindButterKnife();
        // The extra is read before startVideo, which builds the video URI from videoResId.
        readVideoExtra();
        startVideo();
    }

    private void initPresenter() {
        getAppComponent().initVideoInjector();
        getAppComponent().getVideoInjector().inject(this);
    }

    // Scales the video view so that the video fills the screen
    private void adjustVideoSize(MediaPlayer mp) {
        int vidWidth = mp.getVideoWidth();
        int vidHeight = mp.getVideoHeight();
        ViewGroup.LayoutParams lprams = vVideo.getLayoutParams();
        Display display = getWindowManager().getDefaultDisplay();
        Point sizePoint = new Point();
        display.getSize(sizePoint);
        int screenWidth = sizePoint.x;
        int screenHeight = sizePoint.y;
        // The real size, where available, replaces the usable size read above.
        Pair<Integer, Integer> statisticScreenSize = getScreenSize();
        if (statisticScreenSize != null) {
            screenWidth = statisticScreenSize.first;
            screenHeight = statisticScreenSize.second;
        }
        // Videos taller than the screen are fitted to the screen width and all others to the
        // screen height. The aspect ratio is kept with integer math that multiplies before
        // dividing. On a 1080x1920 screen, a 1280x720 video gets height 1920 and width
        // 1920*1280/720 = 3413, and a 720x2560 video gets width 1080 and height 1080*2560/720 =
        // 3840. A zero video height leaves the layout params unchanged.
        if (vidHeight != 0) {
            if (vidHeight > screenHeight) {
                lprams.height = screenWidth
                        * vidHeight / vidWidth;
                lprams.width = screenWidth;
            } else {
                lprams.height = screenHeight;
                lprams.width = screenHeight
                        * vidWidth / vidHeight;
            }
        }
        vVideo.setLayoutParams(lprams);
        vVideo.requestLayout();
        // Because start is called from the prepared callback, playback begins only after the
        // player knows the video size.
        vVideo.start();

    }

    private void onVideoCompleted(MediaPlayer mp) {
        setResult(RESULT_OK);
        finish();
    }

    public void startVideo() {
        try {
            // The android.resource scheme, combined with the package name and the numeric id,
            // addresses the bundled resource without a file path.
            String path = "android.resource://" + getPackageName() + "/" + videoResId;
            vVideo.setVideoURI(Uri.parse(path));
            vVideo.setOnPreparedListener(mp -> adjustVideoSize(mp));
            vVideo.setOnCompletionListener(mp -> onVideoCompleted(mp));
            // Returning true marks every playback error as handled. VideoView then shows no error
            // dialog and does not call the completion callback, so the screen stays open until it
            // is closed by hand.
            vVideo.setOnErrorListener((mp, what, extra) -> true);
        } catch (Exception e) {
        }
    }

    @Override
    protected void bindButterKnife() {
        super.bindButterKnife();
        presenter.attach(this);
    }

    @Override
    protected void unbindViews() {
        super.unbindViews();
        presenter.detach();
    }

    @Override
    public void onBackPressed() {
        // super is not called here; playback is stopped and the result is set before finishing,
        // the same as for the close button.
        vVideo.stopPlayback();
        setResult(RESULT_OK);
        finish();
    }

    /**
     * VideoActivity_ViewBinding wires this method to taps on the ivCloseVideo view.
     */
    @OnClick
    void onCloseVideo() {
        vVideo.stopPlayback();
        setResult(RESULT_OK);
        finish();
    }
}
