/*
 * Drives the main menu screen under Robolectric against a stub shop backend, whose address reaches
 * the app through a system property set before each test and cleared after it. Each test builds
 * the menu from an explicit intent and pumps the main looper with StartApp.runUntil while the app
 * talks to the backend. The first test checks that each tile's video gets its path, starts on
 * prepare and restarts on completion, and that tile taps start the wardrobe, browser and
 * style-menu screens. The second publishes another version on the backend and checks the storage
 * permission request and what a refusal does.
 */
package by.evmeza.shopping.fashion.goodstyle_pro;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.widget.VideoView;

import by.evmeza.shopping.fashion.goodstyle_pro.network.ServerSetting;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.browser.BrowserActivity;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.mainmenu.MainMenuActivity;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.stylelookmenu.StyleLookMenuActivity;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.wardrobe.wardrobe_activity.WardrobeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import stubs.backend.ShopBackend;
import stubs.start.StartApp;

/** The main menu, run by its intent: looping tile videos, the tiles, and the version check. */
@RunWith(RobolectricTestRunner.class)
public class MainMenuJobTest {

    private ShopBackend backend;

    @Before
    public void startBackend() throws Exception {
        StartApp.freshProcess();
        // Started with 0 and asked for its port afterwards, so the URL placed in the property
        // points at this test's own server.
        backend = ShopBackend.start(0);
        System.setProperty(ServerSetting.PROPERTY, "http://127.0.0.1:" + backend.port());
    }

    @After
    public void stopBackend() {
        // Cleared before the backend stops, so no later test finds the address of a server that is
        // gone.
        System.clearProperty(ServerSetting.PROPERTY);
        backend.stop();
    }

    /**
     * setup() takes the activity through create, start and resume, so the menu is on screen and
     * has begun its loads when this returns.
     */
    private MainMenuActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainMenuActivity.class);
        return Robolectric.buildActivity(MainMenuActivity.class, intent).setup().get();
    }

    @Test
    public void tilesLoopTheirVideosAndOpenStyleMenuWardrobeAndNews() throws Exception {
        MainMenuActivity menu = open();
        // The condition never holds, so this only lets the looper run for 300 ms while the menu's
        // answers from the backend arrive, the version check among them.
        StartApp.runUntil(() -> false, 300);
        String[] videos = {"https://app.example/videos/video1.mp4", "https://app.example/videos/video2.mp4",
                "https://app.example/videos/video3.mp4"};
        // Index i pairs a tile with its video: vSelectWear with the first path, vWardrobe with the
        // second, vNews with the third.
        int[] ids = {R.id.vSelectWear, R.id.vWardrobe, R.id.vNews};
        for (int i = 0; i < ids.length; i++) {
            VideoView video = menu.findViewById(ids[i]);
            assertEquals(videos[i], shadowOf(video).getVideoPath());
            shadowOf(video).getOnPreparedListener().onPrepared(new MediaPlayer());
            assertTrue(video.isPlaying());
            // Pausing first means that only the completion listener can set the video playing
            // again, so the next assertion proves the loop rather than playback left running.
            video.pause();
            shadowOf(video).getOnCompletionListener().onCompletion(new MediaPlayer());
            assertTrue("loops", video.isPlaying());
        }
        ShadowActivity shadow = shadowOf(menu);
        assertNull("the served version is the app's: no permission asked", shadow.getLastRequestedPermission());

        // getNextStartedActivity removes the intent it returns, so each check after a tap reads
        // the start caused by that tap, in tap order.
        StartApp.tap(menu.findViewById(R.id.rlWardrobe));
        assertEquals(WardrobeActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        StartApp.tap(menu.findViewById(R.id.rlNews));
        Intent news = shadow.getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), news.getComponent().getClassName());
        assertEquals("https://app.example/news/", news.getStringExtra("biz.yourstyle.constants.PARAMETER_BROWSER"));
        StartApp.tap(menu.findViewById(R.id.rlSelectWear));
        assertEquals(StyleLookMenuActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        // Opening the style menu leaves the first tile's video stopped.
        assertFalse(((VideoView) menu.findViewById(R.id.vSelectWear)).isPlaying());
    }

    @Test
    public void anotherServedVersionAsksForStorageAndARefusalClosesTheMenu() throws Exception {
        // A version that differs from the app's, with a package link, so the menu's check finds a
        // mismatch.
        backend.publishVersion("1.0.2", "https://shop-host.example/manager/storage/apk/goodstyle_pro-1.0.2.apk");
        MainMenuActivity menu = open();
        ShadowActivity shadow = shadowOf(menu);

        // Waits up to 15 s because the request comes only after a round trip to the backend;
        // runUntil's result shows whether it came at all.
        assertTrue(StartApp.runUntil(() -> shadow.getLastRequestedPermission() != null, 15000));
        ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
        assertEquals(3, request.requestCode);
        assertArrayEquals(new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE}, request.requestedPermissions);

        // Delivers the refusal with the same request code the activity used; the activity must
        // then be finishing.
        menu.onRequestPermissionsResult(3, request.requestedPermissions, new int[] {PackageManager.PERMISSION_DENIED});
        assertTrue(menu.isFinishing());
    }
}
