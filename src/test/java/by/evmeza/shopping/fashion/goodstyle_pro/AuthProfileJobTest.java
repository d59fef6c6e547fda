/*
 * Runs the sign-in, registration, profile and theme flows end to end under Robolectric against a
 * stub backend that each test starts fresh and stops afterwards. Before every test the backend's
 * address goes into the ServerSetting system property, and after it the property is cleared.
 * Helpers open the sign-in screen from the menu, fill fields, read field errors and texts, and
 * turn a finished AuthActivity into the ProfileActivity that the menu starts next. Two helpers
 * talk to the backend over raw HTTP, apart from the app, to create accounts and to check what the
 * backend stored. Assertions read the app's shared preferences directly.
 */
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
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.profile.themedialog.ThemeDialog;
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

/** Sign-in and registration, the profile with log out and the theme change, from the menu's PROFILE. */
@RunWith(RobolectricTestRunner.class)
public class AuthProfileJobTest {

    /**
     * The same preference file as the menu tests, so every key below is built as PREFS plus a dot
     * plus the key name.
     */
    private static final String PREFS = StyleLookMenuJobTest.PREFS;

    private ShopBackend backend;

    @Before
    public void startBackend() {
        // The port is read back from backend.port() rather than fixed, and every URL in this class
        // is built from it.
        backend = ShopBackend.start(0);
        // Set before any activity is built, so the screens created in the test see this backend's
        // address.
        System.setProperty(ServerSetting.PROPERTY, "http://127.0.0.1:" + backend.port());
    }

    @After
    public void stopBackend() {
        System.clearProperty(ServerSetting.PROPERTY);
        // offlineTheSavedLoginIsMatchedInstead stops the backend itself and then starts a new one,
        // so a running instance is here to stop after every test.
        backend.stop();
    }

    private static SharedPreferences prefs() {
        // Read through the application, so the values written by an activity stay readable after
        // that activity has finished.
        return RuntimeEnvironment.getApplication().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** A user registered earlier, e.g. on another device: straight to the backend. */
    private void registerOnTheBackend(String email, String password, String name) throws Exception {
        // Creates the account straight through the API, so the app meets a user it never
        // registered itself.
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + backend.port() + "/api/register").openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            // The JSON is built by concatenation with no escaping, so the values passed in must
            // hold no quote or backslash.
            out.write(("{\"email\":\"" + email + "\",\"password\":\"" + password + "\",\"name\":\"" + name + "\"}")
                    .getBytes(StandardCharsets.UTF_8));
        }
        // Any status other than 200 fails the test here, before the app is involved at all.
        assertEquals(200, c.getResponseCode());
    }

    /** The app's start, Next, then PROFILE on the menu while logged out: the sign-in screen (request 9). */
    private static AuthActivity openSignIn(StyleLookMenuActivity menu) throws Exception {
        // While logged out, this button on the menu leads to sign-in.
        StyleLookMenuJobTest.tapAndWait(menu, R.id.ndCbtRight);
        ShadowActivity.IntentForResult started = shadowOf(menu).getNextStartedActivityForResult();
        // The profile's log out is expected to use the same request code.
        assertEquals(9, started.requestCode);
        // The captured intent is replayed into a real AuthActivity, so it gets the same extras the
        // menu sent.
        return Robolectric.buildActivity(AuthActivity.class, started.intent).setup().get();
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private static String error(Activity screen, int id) {
        CharSequence error = ((EditText) screen.findViewById(id)).getError();
        // Gives null when the field shows no error, so a failed comparison shows null as the
        // actual value.
        return error == null ? null : error.toString();
    }

    private static ProfileActivity profileAfter(StyleLookMenuActivity menu, AuthActivity auth) throws Exception {
        // Sign-in does not finish within the tap, so the test polls for the screen finishing
        // instead of asserting at once.
        assertTrue(StartApp.runUntil(auth::isFinishing, 5000));
        assertEquals(Activity.RESULT_OK, shadowOf(auth).getResultCode());
        // Robolectric does not pass results between separately built activities, so the result is
        // handed to the menu by hand; the menu reacts by starting the profile.
        shadowOf(menu).receiveResult(auth.getIntent(), Activity.RESULT_OK, null);
        // openSignIn already took the sign-in intent off the queue, so the next one here must be
        // the profile.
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

        // The default is true, so false can only come from the app writing it after a successful
        // sign-in.
        assertFalse(prefs().getBoolean(PREFS + ".KEY_IS_LOGOUT", true));
        assertEquals("anna@example.org", prefs().getString(PREFS + ".KEY_USER_EMAIL", ""));
        // The name is polled, while the e-mail just below is read at once.
        assertTrue(StartApp.runUntil(() -> text(profile, R.id.tvUserName).equals("Anna"), 5000));
        assertEquals("anna@example.org", text(profile, R.id.tvUserEmail));
        assertEquals("1.0.1", text(profile, R.id.tv_version));
    }

    @Test
    public void registrationSavesTheUserAndSignsIn() throws Exception {
        StyleLookMenuActivity menu = StyleLookMenuJobTest.openMenu();
        AuthActivity auth = openSignIn(menu);

        StartApp.tap(auth.findViewById(R.id.btOpenRegistration));
        // The registration fields are filled only after their panel is shown.
        assertEquals(android.view.View.VISIBLE, auth.findViewById(R.id.rootRegistration).getVisibility());
        type(auth, R.id.tiEtRegisterFirstName, "Boris");
        type(auth, R.id.tiEtRegisterEmail, "boris@example.org");
        type(auth, R.id.tiEtRegisterPassword, "pa55word");
        type(auth, R.id.tiEtRepeatPassword, "pa55word");
        StartApp.tap(auth.findViewById(R.id.btRegister));
        ProfileActivity profile = profileAfter(menu, auth);

        assertTrue(StartApp.runUntil(() -> text(profile, R.id.tvUserName).equals("Boris"), 5000));
        assertEquals("boris@example.org", text(profile, R.id.tvUserEmail));
        assertFalse(prefs().getBoolean(PREFS + ".KEY_IS_LOGOUT", true));
        // The password is kept in preferences exactly as typed.
        assertEquals("pa55word", prefs().getString(PREFS + ".KEY_USER_PASSWORD", ""));
        // The backend's answer to a login shows the account was created with the typed first name.
        assertTrue(backendUser("boris@example.org", "pa55word").contains("\"first_name\":\"Boris\""));
    }

    @Test
    public void aWrongPasswordIsRefusedAndNothingIsSaved() throws Exception {
        registerOnTheBackend("anna@example.org", "secret77", "Anna");
        StyleLookMenuActivity menu = StyleLookMenuJobTest.openMenu();
        AuthActivity auth = openSignIn(menu);

        type(auth, R.id.tiEtAuthEmail, "anna@example.org");
        type(auth, R.id.tietAuthPassword, "secret78");
        StartApp.tap(auth.findViewById(R.id.btEnter));
        // The e-mail field turning enabled again marks the refused request as finished; checks
        // made before that could pass before any answer.
        assertTrue(StartApp.runUntil(() -> auth.findViewById(R.id.tiEtAuthEmail).isEnabled(), 5000));

        assertFalse(auth.isFinishing());
        // With true as the default, both an unwritten key and an explicit true pass this check.
        assertTrue(prefs().getBoolean(PREFS + ".KEY_IS_LOGOUT", true));
        assertEquals("", prefs().getString(PREFS + ".KEY_USER_EMAIL", ""));
    }

    @Test
    public void theFormsCheckTheirFieldsWithTheirMessages() throws Exception {
        AuthActivity auth = openSignIn(StyleLookMenuJobTest.openMenu());
        // Each row holds e-mail, password, the field expected to show the message, and the
        // message, read from app resources so the strings' language does not matter.
        String[][] signIn = {
            {"", "secret77", "email", auth.getString(R.string.error_empty_filed)},
            {"anna@", "secret77", "email", auth.getString(R.string.error_email)},
            {"anna@example.org", "", "password", auth.getString(R.string.error_empty_filed)},
            {"anna@example.org", "12345", "password", auth.getString(R.string.error_pass_is_short)},
            {"anna@example.org", "123456789012345678901234567890123", "password", auth.getString(R.string.error_pass_is_long)},
        };
        // Both errors are cleared after each row, so a message left from one case cannot satisfy
        // the next.
        for (String[] c : signIn) {
            type(auth, R.id.tiEtAuthEmail, c[0]);
            type(auth, R.id.tietAuthPassword, c[1]);
            StartApp.tap(auth.findViewById(R.id.btEnter));
            // The label names the failing row by its e-mail and password.
            assertEquals(c[0] + "/" + c[1], c[3], error(auth, c[2].equals("email") ? R.id.tiEtAuthEmail : R.id.tietAuthPassword));
            ((EditText) auth.findViewById(R.id.tiEtAuthEmail)).setError(null);
            ((EditText) auth.findViewById(R.id.tietAuthPassword)).setError(null);
        }

        StartApp.tap(auth.findViewById(R.id.btOpenRegistration));
        String[][] register = { // name, e-mail, password, repeat, field with the message, message
            {"", "b@example.org", "pa55word", "pa55word", "name", auth.getString(R.string.error_empty_filed)},
            {"Boris", "boris", "pa55word", "pa55word", "email", auth.getString(R.string.error_email)},
            {"Boris", "b@example.org", "pa55", "pa55", "password", auth.getString(R.string.error_pass_is_short)},
            {"Boris", "b@example.org", "pa55word", "", "password", auth.getString(R.string.error_empty_filed)},
            {"Boris", "b@example.org", "pa55word", "pa55wort", "password", auth.getString(R.string.error_pass)},
        };
        int[] ids = {R.id.tiEtRegisterFirstName, R.id.tiEtRegisterEmail, R.id.tiEtRegisterPassword};
        for (String[] c : register) {
            type(auth, R.id.tiEtRegisterFirstName, c[0]);
            type(auth, R.id.tiEtRegisterEmail, c[1]);
            type(auth, R.id.tiEtRegisterPassword, c[2]);
            type(auth, R.id.tiEtRepeatPassword, c[3]);
            StartApp.tap(auth.findViewById(R.id.btRegister));
            // The short, empty-repeat and mismatch rows all expect the message on the password
            // field, so the repeat field's own error is never read.
            int field = c[4].equals("name") ? ids[0] : c[4].equals("email") ? ids[1] : ids[2];
            assertEquals(String.join("/", c), c[5], error(auth, field));
            for (int id : ids) ((EditText) auth.findViewById(id)).setError(null);
        }
        // No invalid submission may finish the screen or start another activity.
        assertFalse(auth.isFinishing());
        assertNull(shadowOf(auth).getNextStartedActivity());
    }

    /** The user's e-mail and password as the backend answers them to api/login. */
    private String backendUser(String email, String password) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + backend.port() + "/api/login").openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            out.write(("{\"email\":\"" + email + "\",\"password\":\"" + password + "\"}").getBytes(StandardCharsets.UTF_8));
        }
        // getInputStream throws IOException on an error status, so a refused login fails the
        // calling test instead of returning a body.
        return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    /** Signs in from the app's start (menu, PROFILE, sign-in) and returns the profile it leads to. */
    private ProfileActivity signedInProfile() throws Exception {
        registerOnTheBackend("anna@example.org", "secret77", "Anna");
        StyleLookMenuActivity menu = StyleLookMenuJobTest.openMenu();
        AuthActivity auth = openSignIn(menu);
        type(auth, R.id.tiEtAuthEmail, "anna@example.org");
        type(auth, R.id.tietAuthPassword, "secret77");
        StartApp.tap(auth.findViewById(R.id.btEnter));
        return profileAfter(menu, auth);
    }

    @Test
    public void offlineTheSavedLoginIsMatchedInstead() throws Exception {
        ProfileActivity profile = signedInProfile();
        android.net.ConnectivityManager connectivity = (android.net.ConnectivityManager) profile
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network and the backend stopped, the two sign-ins below can only be
        // judged against what the earlier sign-in left on the device.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        backend.stop();

        // Built without an intent, unlike openSignIn, since only whether it finishes and its
        // result code are checked.
        AuthActivity wrong = Robolectric.buildActivity(AuthActivity.class).setup().get();
        type(wrong, R.id.tiEtAuthEmail, "anna@example.org");
        type(wrong, R.id.tietAuthPassword, "secret78");
        StartApp.tap(wrong.findViewById(R.id.btEnter));
        // Waits until the attempt is over before asserting that the screen stayed open.
        assertTrue(StartApp.runUntil(() -> wrong.findViewById(R.id.tiEtAuthEmail).isEnabled(), 5000));
        assertFalse(wrong.isFinishing());

        AuthActivity right = Robolectric.buildActivity(AuthActivity.class).setup().get();
        type(right, R.id.tiEtAuthEmail, "anna@example.org");
        type(right, R.id.tietAuthPassword, "secret77");
        StartApp.tap(right.findViewById(R.id.btEnter));
        assertTrue(StartApp.runUntil(right::isFinishing, 5000));
        assertEquals(Activity.RESULT_OK, shadowOf(right).getResultCode());
        // Gives stopBackend a running instance to stop; the property still names the old port,
        // which no longer matters as the test ends here.
        backend = ShopBackend.start(0);
    }

    @Test
    public void logOutBlanksThePasswordAndOpensSignIn() throws Exception {
        ProfileActivity profile = signedInProfile();

        // The loop body is empty: each call removes one queued start until null, so the next entry
        // read is the one the logout tap causes.
        while (shadowOf(profile).getNextStartedActivityForResult() != null) { } // those started before, e.g. this profile
        // On the profile this same button id logs out.
        StartApp.tap(profile.findViewById(R.id.ndCbtRight)); // LOGOUT
        assertTrue(StartApp.runUntil(() -> shadowOf(profile).peekNextStartedActivityForResult() != null, 5000));
        ShadowActivity.IntentForResult auth = shadowOf(profile).getNextStartedActivityForResult();
        assertEquals(AuthActivity.class.getName(), auth.intent.getComponent().getClassName());
        assertEquals(9, auth.requestCode);
        // The default is false, so true must have been written by the logout.
        assertTrue(prefs().getBoolean(PREFS + ".KEY_IS_LOGOUT", false));
        // The password is overwritten with a single space rather than removed; the empty default
        // tells a missing key apart from it.
        assertEquals(" ", prefs().getString(PREFS + ".KEY_USER_PASSWORD", ""));
    }

    @Test
    public void profileLinksOpenFavouritesTheSiteAndThePolicyPage() throws Exception {
        ProfileActivity profile = signedInProfile();

        // The favourites screen must receive the same main config extra the menu tests check.
        Intent favorites = StyleLookMenuJobTest.tapAndWait(profile, R.id.llUserFavorites);
        assertEquals("by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.favorite.FavoriteActivity",
                favorites.getComponent().getClassName());
        assertTrue(favorites.hasExtra(StyleLookMenuJobTest.EXTRA_MAIN_CONFIG));
        Intent site = StyleLookMenuJobTest.tapAndWait(profile, R.id.tv_site);
        // The site address travels as a string extra of the started intent, not as its data.
        assertEquals("https://studio.example", site.getStringExtra("biz.yourstyle.constants.PARAMETER_BROWSER"));

        StartApp.tap(profile.findViewById(R.id.tv_confidentiality));
        // The policy page opens in a dialog with a web view, so the latest shown dialog is the one
        // to inspect.
        android.app.Dialog policy = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(policy.isShowing());
        assertEquals("https://policy.example/enpolicy/",
                shadowOf((android.webkit.WebView) policy.findViewById(R.id.webView)).getLastLoadedUrl());
        StartApp.tap(policy.findViewById(R.id.ll_close));
        assertFalse(policy.isShowing());
    }

    @Test
    public void aNewThemeIsStoredAndTheRelaunchedAppUsesIt() throws Exception {
        ProfileActivity profile = signedInProfile();
        // Black and white is the theme shown before any choice is made.
        assertEquals(profile.getString(R.string.theme_black_white), text(profile, R.id.tvCurrentTheme));

        StartApp.tap(profile.findViewById(R.id.tvCurrentTheme));
        ThemeDialog dialog = (ThemeDialog) profile.getSupportFragmentManager().findFragmentByTag(ThemeDialog.TAG);
        androidx.recyclerview.widget.RecyclerView themes = dialog.getDialog().findViewById(R.id.rvSelectTheme);
        // Ten themes are listed; the one at position 1 is pink, and that index is what is stored
        // below.
        assertEquals(10, themes.getAdapter().getItemCount());
        StartApp.tap(themes.findViewHolderForAdapterPosition(1).itemView); // PINK
        StartApp.tap(dialog.getDialog().findViewById(R.id.btnThemeChooseOk));

        assertEquals(profile.getString(R.string.theme_pink), text(profile, R.id.tvCurrentTheme));
        // The default is 0, so 1 can only come from the theme choice being written.
        assertEquals(1, profile.getSharedPreferences("biz.yourstyle.constants.SHARED_THEME", Context.MODE_PRIVATE)
                .getInt("biz.yourstyle.constants.KEY_THEME", 0));
        androidx.appcompat.app.AlertDialog restart =
                (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // Confirming the restart dialog relaunches the app, and the CLEAR_TASK flag makes the
        // relaunch begin a new task.
        StartApp.tap(restart.getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        Intent relaunch = shadowOf(profile).getNextStartedActivity();
        assertTrue((relaunch.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);

        // The splash is built from the relaunch intent, so it starts the way it would after the
        // restart.
        Activity splash = Robolectric.buildActivity(
                by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.splashscreen.SplashScreenActivity.class, relaunch)
                .setup().get();
        int pink = androidx.core.content.ContextCompat.getColor(splash, R.color.pink_A400);
        assertEquals(pink, by.evmeza.shopping.fashion.goodstyle_pro.util2.ThemeAttrResolver.themeColor(splash));
        // A menu opened after the relaunch must show the stored theme as well, not only the
        // splash.
        StyleLookMenuActivity menu = StyleLookMenuJobTest.openMenu();
        assertEquals(pink, by.evmeza.shopping.fashion.goodstyle_pro.util2.ThemeAttrResolver.themeColor(menu));
    }
}
