/*
 * Runs the app's start under Robolectric against a local ShopBackend. The app finds the backend
 * only through the ServerSetting.PROPERTY system property, which is set before each test and
 * cleared after it. The tests check the splash screen's views, its video, the shop data it saves,
 * and Next opening the menu. They also check the error screen, whose EXTRA_RESTART flag decides
 * what refresh does. With no network the flag is true and refresh restarts the splash in a cleared
 * task; with the server down it is false and refresh only closes the screen.
 */
package by.evmeza.shopping.fashion.goodstyle_pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import by.evmeza.shopping.fashion.goodstyle_pro.network.ServerSetting;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.error.ErrorActivity;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.splashscreen.SplashScreenActivity;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.stylelookmenu.StyleLookMenuActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.backend.ShopBackend;
import stubs.start.StartApp;

/** The app's start and the splash job, with its error screen, against the replacement backend. */
@RunWith(RobolectricTestRunner.class)
public class SplashJobTest {

    /**
     * Name of the app's preferences file; its keys are this name plus a suffix such as
     * ".ACTIVE_SHOP" or ".LIST_SHOPS".
     */
    private static final String PREFS = "biz.yourstyle.data.repository.preferencesrepository";
    /**
     * Boolean extra that the splash puts on the error screen's intent; the two error tests show it
     * choosing between restarting and closing on refresh.
     */
    private static final String EXTRA_RESTART = "biz.yourstyle.constants.EXTRA_RESTART";

    /**
     * A new backend is made for each test; the down-backend test replaces it midway, so
     * stopBackend stops whichever instance is current.
     */
    private ShopBackend backend;

    @Before
    public void startBackend() {
        backend = ShopBackend.start(0);
        // The actual port is read back with port() rather than assumed, and the property must be
        // set before any activity starts.
        System.setProperty(ServerSetting.PROPERTY, "http://127.0.0.1:" + backend.port());
    }

    @After
    public void stopBackend() {
        // Cleared before the stop so that no later test inherits this address.
        System.clearProperty(ServerSetting.PROPERTY);
        backend.stop();
    }

    @Test
    public void appStartsOnTheSplashScreenWithItsViews() throws Exception {
        // launch returns the first activity of the app's start; by then the application instance
        // must already hold the manager returned by getFirebaseManager.
        Activity activity = StartApp.launch();

        assertTrue(activity instanceof SplashScreenActivity);
        assertNotNull(GoodStyleApplication.getInstance().getFirebaseManager());
        for (int id : new int[] {R.id.ivLogo, R.id.ivMain, R.id.vVideo, R.id.tvTextSplash, R.id.btNext}) {
            assertEquals(View.VISIBLE, activity.findViewById(id).getVisibility());
        }
    }

    @Test
    public void splashPlaysTheVideoSavesTheShopsPicksSheinAndNextOpensTheMenu() throws Exception {
        Activity activity = StartApp.launch();
        VideoView video = activity.findViewById(R.id.vVideo);
        assertEquals("android.resource://" + activity.getPackageName() + "/" + R.raw.splash_video,
                shadowOf(video).getVideoURIString());
        // Calling the stored prepared listener by hand is what makes the splash start playback,
        // which isPlaying then confirms.
        shadowOf(video).getOnPreparedListener().onPrepared(new MediaPlayer()); // the device has the video ready
        assertTrue(video.isPlaying());
        SharedPreferences prefs = activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String activeShop = PREFS + ".ACTIVE_SHOP";

        // The shop download finishes later than launch returns; this waits up to 5000 ms for the
        // active shop to be saved.
        assertTrue(StartApp.runUntil(() -> prefs.contains(activeShop), 5000));
        // Both the shop list and the active shop are saved as JSON text, so substring checks on
        // known fields show what was written.
        String shops = prefs.getString(PREFS + ".LIST_SHOPS", "");
        assertTrue(shops, shops.contains("\"url_logo\":\"https://shop-host.example/images/shops/shein.png\""));
        assertTrue(prefs.getString(activeShop, ""), prefs.getString(activeShop, "").contains("\"postfix_deep_link\":\"shein\""));

        // Next must start the menu and also finish the splash.
        StartApp.tap(activity.findViewById(R.id.btNext));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(StyleLookMenuActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutNetworkTheErrorScreenRestartsTheApp() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network info is kept so it can be put back before refresh, as if the
        // connection returned.
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // With no active network the splash sends the error intent without any server request, so
        // no wait is needed here.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        Activity splash = StartApp.launch();

        Intent error = shadowOf(splash).getNextStartedActivity();
        assertEquals(ErrorActivity.class.getName(), error.getComponent().getClassName());
        // A default of false makes the check fail if the extra is missing.
        assertTrue(error.getBooleanExtra(EXTRA_RESTART, false));
        // The error screen is built from the very intent the splash sent, so its extras reach it.
        ErrorActivity screen = Robolectric.buildActivity(ErrorActivity.class, error).setup().get();
        assertEquals(screen.getString(R.string.error_internet_not_available),
                ((TextView) screen.findViewById(R.id.tvErrorMessage)).getText().toString());

        shadowOf(connectivity).setActiveNetworkInfo(network);
        StartApp.tap(screen.findViewById(R.id.ll_refresh));
        Intent restart = shadowOf(screen).getNextStartedActivity();
        assertEquals(SplashScreenActivity.class.getName(), restart.getComponent().getClassName());
        // With EXTRA_RESTART true, refresh must restart the splash with FLAG_ACTIVITY_CLEAR_TASK,
        // which drops the old task.
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }

    @Test
    public void whenTheBackendIsDownTheErrorScreenOnlyCloses() throws Exception {
        // The network stays up while the server is unreachable, so the error appears only after a
        // failed request; hence the wait below.
        backend.stop();
        Activity splash = StartApp.launch();

        assertTrue(StartApp.runUntil(() -> shadowOf(splash).peekNextStartedActivity() != null, 5000));
        Intent error = shadowOf(splash).getNextStartedActivity();
        assertEquals(ErrorActivity.class.getName(), error.getComponent().getClassName());
        // A default of true makes the check fail if the extra is missing.
        assertFalse(error.getBooleanExtra(EXTRA_RESTART, true));
        ErrorActivity screen = Robolectric.buildActivity(ErrorActivity.class, error).setup().get();
        assertEquals(screen.getString(R.string.error_server),
                ((TextView) screen.findViewById(R.id.tvErrorMessage)).getText().toString());

        // A fresh backend is published so the server is reachable again; with the flag false,
        // refresh just finishes the screen.
        backend = ShopBackend.start(0);
        System.setProperty(ServerSetting.PROPERTY, "http://127.0.0.1:" + backend.port());
        StartApp.tap(screen.findViewById(R.id.ll_refresh));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aServerThatAcceptsButNeverAnswersCountsAsDownWithinSeconds() throws Exception {
        // Built without an intent, only so its server check can be called directly.
        ErrorActivity screen = Robolectric.buildActivity(ErrorActivity.class).setup().get();
        // A listening socket with a backlog of 50 lets connections complete at the OS level, but
        // nothing ever accepts them or writes a reply.
        try (ServerSocket silent = new ServerSocket(0, 50, InetAddress.getLoopbackAddress())) {
            System.setProperty(ServerSetting.PROPERTY, "http://127.0.0.1:" + silent.getLocalPort());
            // refresh's server check, run beside the main thread so that a hang fails the test
            ExecutorService check = Executors.newSingleThreadExecutor();
            try {
                // If the check blocks longer than 10 seconds, get throws TimeoutException and the
                // test fails.
                assertFalse(check.submit(screen::isServerReachable).get(10, TimeUnit.SECONDS));
            } finally {
                // shutdownNow interrupts a check that is still running; the try-with-resources
                // then closes the silent socket.
                check.shutdownNow();
            }
        }
    }
}
