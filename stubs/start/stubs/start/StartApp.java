// The start command (README): boots the app under Robolectric the way Android starts it — the manifest's
// Application, then the activity of its launcher intent — against the replacement backend of stubs/backend,
// lets it run, and writes a PNG of the screen it shows to target/start-screen.png.
//   mvn test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
package stubs.start;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import by.evmeza.shopping.fashion.goodstyle_pro.network.ServerSetting;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import static org.robolectric.Shadows.shadowOf;

import stubs.backend.ShopBackend;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        ShopBackend backend = ShopBackend.start(0);
        System.setProperty(ServerSetting.PROPERTY, "http://127.0.0.1:" + backend.port());
        try {
            Activity activity = launch();
            runUntil(() -> false, 3000);
            View screen = activity.getWindow().getDecorView();
            Bitmap bitmap = Bitmap.createBitmap(Math.max(screen.getWidth(), 1), Math.max(screen.getHeight(), 1),
                    Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(bitmap));
            try (OutputStream out = new FileOutputStream("target/start-screen.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Started " + activity.getClass().getName() + "; screen written to target/start-screen.png");
        } finally {
            System.clearProperty(ServerSetting.PROPERTY);
            backend.stop();
        }
    }

    /**
     * A new app process: ButterKnife's process-wide click debounce starts enabled, as it does on a device.
     * Robolectric keeps static fields from test to test, and a click whose re-enabling post was dropped with
     * its test would leave every later test's ButterKnife clicks off. Picasso's process-wide instance starts
     * anew too: an earlier test's requests, still pending on its dispatcher, would swallow this test's loads of
     * the same images. So does the app's database instance, which would still hold an earlier test's file.
     */
    public static void freshProcess() throws ReflectiveOperationException {
        Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        Field picasso = com.squareup.picasso.Picasso.class.getDeclaredField("singleton");
        picasso.setAccessible(true);
        picasso.set(null, null);
        Field database = by.evmeza.shopping.fashion.goodstyle_pro.data.db.AppDatabase.class.getDeclaredField("instance");
        database.setAccessible(true);
        database.set(null, null);
    }

    /** Starts the activity of the manifest's launcher intent, as the home screen does. */
    public static Activity launch() throws ReflectiveOperationException {
        freshProcess();
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(launcher, intent).setup().get();
    }

    /** Taps a view as a user does, then lets the main looper run, so that ButterKnife's debounced clicks work again. */
    public static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Lets the main looper run what the app's background work posts back to it, until done says so or
     * millis ms have passed; returns done's last answer.
     */
    public static boolean runUntil(BooleanSupplier done, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        do {
            // the clock runs with the wait, as on a device: work delayed on other loopers (Picasso's batches) comes due
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            if (done.getAsBoolean()) {
                return true;
            }
            Thread.sleep(20);
        } while (System.currentTimeMillis() < end);
        return false;
    }
}
