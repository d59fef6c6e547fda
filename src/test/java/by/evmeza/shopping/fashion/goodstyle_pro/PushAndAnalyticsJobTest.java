/*
 * Covers the messaging service's notifications and the app's analytics fan-out under Robolectric,
 * with a shadow of Firebase Analytics that records each logged event in a list;
 * instrumentedPackages lets Robolectric apply that shadow to the Firebase classes. The
 * notification test builds RemoteMessage objects from a bundle, feeds them straight to the service
 * and reads the shadow notification manager, then builds the splash screen from the notification's
 * tap intent. The analytics tests start the app with StartApp, clear the log buffer and the
 * recorded events, fire one event, then compare what was logged under the AppMetrica and AppsFlyer
 * tags with what reached the Firebase shadow.
 */
package by.evmeza.shopping.fashion.goodstyle_pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import by.evmeza.shopping.fashion.goodstyle_pro.network.ServerSetting;
import by.evmeza.shopping.fashion.goodstyle_pro.testing.ShadowFirebaseAnalytics;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.splashscreen.SplashScreenActivity;
import by.evmeza.shopping.fashion.goodstyle_pro.utils.firebase.NotificationService;

import com.google.firebase.messaging.RemoteMessage;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import stubs.backend.ShopBackend;
import stubs.start.StartApp;

/** Push notifications and the analytics fan-out. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowFirebaseAnalytics.class, instrumentedPackages = "com.google.firebase.analytics")
public class PushAndAnalyticsJobTest {

    private ShopBackend backend;

    @Before
    public void startBackend() {
        backend = ShopBackend.start(0);
        System.setProperty(ServerSetting.PROPERTY, "http://127.0.0.1:" + backend.port());
    }

    @After
    public void stopBackend() {
        System.clearProperty(ServerSetting.PROPERTY);
        backend.stop();
    }

    /**
     * "from" is always set; only with a body are the gcm.n.e flag and the gcm.n.body key added,
     * which RemoteMessage reads as a notification part, so a null body gives a data-only message.
     */
    private static RemoteMessage message(String body) {
        Bundle data = new Bundle();
        data.putString("from", "news");
        if (body != null) {
            data.putString("gcm.n.e", "1");
            data.putString("gcm.n.body", body);
        }
        return new RemoteMessage(data);
    }

    /**
     * Keeps only the message texts for one tag, in the order logged; ShadowLog holds them until
     * clear() is called.
     */
    private static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    @Test
    public void aMessageWithABodyPostsANotificationWhoseTapOpensTheSplashScreen() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationService service = Robolectric.buildService(NotificationService.class).create().get();

        service.onMessageReceived(message(null));
        assertEquals("a message without a notification posts nothing", 0, shadowOf(manager).size());

        service.onMessageReceived(message("New looks are in"));
        // getNotification(0) finds the notification posted under id 0 with no tag, so the service
        // must post it that way.
        Notification notification = shadowOf(manager).getNotification(0);
        assertEquals("good_style", notification.getChannelId());
        assertEquals("GoodStyle News", manager.getNotificationChannel("good_style").getName().toString());
        assertEquals(R.drawable.ic_app, notification.getSmallIcon().getResId());
        assertEquals(app.getString(R.string.app_name), shadowOf(notification).getContentTitle().toString());
        assertEquals("New looks are in", shadowOf(notification).getContentText().toString());

        // The intent saved in the PendingIntent is the one a tap would start; building the splash
        // from it checks that this path reaches a working screen.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(SplashScreenActivity.class.getName(), tap.getComponent().getClassName());
        Activity splash = Robolectric.buildActivity(SplashScreenActivity.class, tap).setup().get();
        assertEquals(android.view.View.VISIBLE, splash.findViewById(R.id.btNext).getVisibility());
    }

    @Test
    public void theSplashScreensNextEventReachesFirebaseAppMetricaAndAppsFlyer() throws Exception {
        Activity splash = StartApp.launch();
        // Both must hold: no further screen has been started and the active shop is stored, so the
        // splash is waiting on Next.
        assertTrue(StartApp.runUntil(() -> shadowOf(splash).peekNextStartedActivity() == null
                && splash.getSharedPreferences("biz.yourstyle.data.repository.preferencesrepository", Context.MODE_PRIVATE)
                        .contains("biz.yourstyle.data.repository.preferencesrepository.ACTIVE_SHOP"), 15000));
        // Cleared after start-up, so the checks below see only what the tap on Next sends.
        ShadowLog.clear();
        ShadowFirebaseAnalytics.EVENTS.clear();

        StartApp.tap(splash.findViewById(R.id.btNext));
        assertTrue(logs("AppMetrica").toString(), logs("AppMetrica").contains("event Start_App_button"));
        assertTrue(logs("AppsFlyer").toString(), logs("AppsFlyer").contains("event Start_App_button {Event=Click}"));
        // Exactly one Firebase event, with an empty bundle.
        assertEquals(List.of("Start_App_button Bundle[{}]"), ShadowFirebaseAnalytics.EVENTS);
    }

    @Test
    public void categoryClicksMapRussianAndEnglishNamesToTheirGroupButtons() throws Exception {
        StartApp.launch();
        // Each row holds a category name and the event it must produce; names are compared
        // exactly, in Russian and in English.
        String[][] cases = {
                {"Майки и футболки", "1_T-Shirts_group_button"},
                {"Jeans", "1_Jeans_group_button"},
                {"Shirts", "1_Shirts_group_button"},
                {"Верхняя одежда", "1_Outwear_group_button"},
                {"Деловая одежда", "2_Office_group_button"},
                {"Casual Style", "2_Casual_group_buton"},
                // a group after T-shirts wins over it
                {"T-shirts and Shorts", "1_Shorts_group_button"},
        };
        for (String[] c : cases) {
            // Cleared for every case, so each check sees the single event that case sends under
            // each tag.
            ShadowLog.clear();
            GoodStyleApplication.getInstance().getFirebaseManager().trackCategoryClick(c[0]);
            assertEquals(c[0], List.of("event " + c[1]), logs("AppMetrica"));
            assertEquals(c[0], List.of("event " + c[1] + " {Event=Click}"), logs("AppsFlyer"));
        }
        ShadowLog.clear();
        // A name that matches no group sends nothing under either tag.
        GoodStyleApplication.getInstance().getFirebaseManager().trackCategoryClick("Джемперы");
        assertTrue("an unknown category is sent nowhere", logs("AppMetrica").isEmpty() && logs("AppsFlyer").isEmpty());
    }
}
