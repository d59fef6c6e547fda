/*
 * Plays a bundled video in a VideoView in a loop. Once the media is prepared, it resizes the view
 * so the video fills the screen width or height. playVideo sets the URI and listeners; the
 * prepared callback measures the screen, sets layout params and starts playback, and the
 * completion callback restarts it.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.util2;

import android.app.Activity;
import android.graphics.Point;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.Pair;
import android.view.Display;
import android.view.ViewGroup;
import android.widget.VideoView;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class VideoPlayerHelper {
    private Pair<Integer, Integer> getScreenSize(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        Display display = activity.getWindowManager().getDefaultDisplay();
        try {
            // From API 17 the real metrics include system bars. Older versions call the hidden
            // getRawWidth and getRawHeight through reflection, and any reflection failure returns
            // null.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                display.getRealMetrics(metrics);
                return new Pair<>(metrics.widthPixels, metrics.heightPixels);
            } else {
                Method getRawHeight   = Display.class.getMethod("getRawHeight");
                Method getRawWidth    = Display.class.getMethod("getRawWidth");
                try {
                    int w = (Integer) getRawWidth.invoke(display);
                    int h = (Integer) getRawHeight.invoke(display);
                    return new Pair<>(w, h);
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (InvocationTargetException e) {
                    e.printStackTrace();
                }
            }
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        return null;
    }

    private void fitVideoToScreen(VideoView videoView, Activity activity, MediaPlayer mp) {
        int videoWidth  = mp.getVideoWidth();
        int videoHeight = mp.getVideoHeight();

        ViewGroup.LayoutParams layoutParams = videoView.getLayoutParams();
        Display display = activity.getWindowManager().getDefaultDisplay();

        Point realSize = new Point();
        display.getSize(realSize);
        int screenWidth  = realSize.x;
        int screenHeight = realSize.y;

        // A non-null real size replaces the getSize values, which can leave out system decoration
        // areas.
        Pair<Integer, Integer> metrics = getScreenSize(activity);
        if (metrics != null) {
            screenWidth  = metrics.first;
            screenHeight = metrics.second;
        }

        // A video wider than the screen fills the height, so 1920x1080 on a 1080x2340 screen
        // becomes 4160x2340. Otherwise it fills the width, and 640x360 becomes 1080x607. A zero
        // video height keeps the current params.
        if (videoHeight != 0) {
            if (videoWidth > screenWidth) {
                layoutParams.width  = videoWidth * screenHeight / videoHeight;
                layoutParams.height = screenHeight;
            } else {
                layoutParams.width  = screenWidth;
                layoutParams.height = screenWidth * videoHeight / videoWidth;
            }
        }

        videoView.setLayoutParams(layoutParams);
        videoView.requestLayout();
        videoView.start();
    }

    public void playVideo(VideoView videoView, Activity activity) {
        try {
            // Builds an android.resource URI from this app's package name and a fixed numeric
            // path.
            Uri videoUri = Uri.parse("android.resource://" + activity.getPackageName() + "/2131755010");
            videoView.setVideoURI(videoUri);
            videoView.setOnPreparedListener(mp -> fitVideoToScreen(videoView, activity, mp));
            videoView.setOnCompletionListener(mp -> videoView.start());
            // Returning true marks errors as handled, so VideoView shows no error dialog and does
            // not call the completion listener that restarts playback.
            videoView.setOnErrorListener((mp, what, extra) -> true);
        } catch (Exception e) {
            Log.e("playVideo: ", e.toString());
        }
    }
}
