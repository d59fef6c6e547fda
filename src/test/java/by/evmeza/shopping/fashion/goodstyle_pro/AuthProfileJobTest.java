package by.evmeza.shopping.fashion.goodstyle_pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.EditText;
import android.widget.TextView;

import by.evmeza.shopping.fashion.goodstyle_pro.network.ServerSetting;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.auth.AuthActivity;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.profile.ProfileActivity;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.stylelookmenu.StyleLookMenuActivity;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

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

/** Sign-in and registration (J14), the profile with log out (J15) and the theme change (J22), from the menu's PROFILE. */
@RunWith(RobolectricTestRunner.class)
public class AuthProfileJobTest {

    private static final String PREFS = StyleLookMenuJobTest.PREFS;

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

    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** A user registered earlier, e.g. on another device: straight to the backend. */
    private void registerOnTheBackend(String email, String password, String name) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + backend.port() + "/api/register").openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            out.write(("{\"email\":\"" + email + "\",\"password\":\"" + password + "\",\"name\":\"" + name + "\"}")
                    .getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, c.getResponseCode());
    }

    /** The app's start, Next, then PROFILE on the menu while logged out: the sign-in screen (request 9). */
    private static AuthActivity openSignIn(StyleLookMenuActivity menu) throws Exception {
        StyleLookMenuJobTest.tapAndWait(menu, R.id.ndCbtRight);
        ShadowActivity.IntentForResult started = shadowOf(menu).getNextStartedActivityForResult();
        assertEquals(9, started.requestCode);
        return Robolectric.buildActivity(AuthActivity.class, started.intent).setup().get();
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private static String error(Activity screen, int id) {
        CharSequence error = ((EditText) screen.findViewById(id)).getError();
        return error == null ? null : error.toString();
    }

    private static ProfileActivity profileAfter(StyleLookMenuActivity menu, AuthActivity auth) throws Exception {
        assertTrue(StartApp.runUntil(auth::isFinishing, 5000));
        assertEquals(Activity.RESULT_OK, shadowOf(auth).getResultCode());
        shadowOf(menu).receiveResult(auth.getIntent(), Activity.RESULT_OK, null);
        Intent profile = shadowOf(menu).getNextStartedActivity();
        assertEquals(ProfileActivity.class.getName(), profile.getComponent().getClassName());
        return Robolectric.buildActivity(ProfileActivity.class, profile).setup().get();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void signInSavesTheUserAndTheMenuGoesOnToTheProfile() throws Exception {
        registerOnTheBackend("anna@example.org", "secret77", "Anna");
        StyleLookMenuActivity menu = StyleLookMenuJobTest.openMenu();
        AuthActivity auth = openSignIn(menu);

        type(auth, R.id.tiEtAuthEmail, "anna@example.org");
        type(auth, R.id.tietAuthPassword, "secret77");
        StartApp.tap(auth.findViewById(R.id.btEnter));
        ProfileActivity profile = profileAfter(menu, auth);

        assertFalse(prefs().getBoolean(PREFS + ".KEY_IS_LOGOUT", true));
        assertEquals("anna@example.org", prefs().getString(PREFS + ".KEY_USER_EMAIL", ""));
        assertTrue(StartApp.runUntil(() -> text(profile, R.id.tvUserName).equals("Anna"), 5000));
        assertEquals("anna@example.org", text(profile, R.id.tvUserEmail));
        assertEquals("1.0.1", text(profile, R.id.tv_version));
    }
}
