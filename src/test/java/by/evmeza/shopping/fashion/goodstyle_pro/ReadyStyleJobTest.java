/*
 * Walks the ready-looks screen from the app's start: openReadyLooks goes through the style-look
 * menu helpers to the preview, builds the screen and drops the starts recorded so far. Tests poll
 * with StartApp.runUntil or with waitFor, which also moves the main looper's clock on because
 * Picasso delivers in batches, and check the lists, the look on the avatar, the menu's undo, redo,
 * theme and background, the bottom bar, photo search, help and likes. Sign-in and likes go through
 * plain HTTP POSTs to the stub backend: signIn registers a user there and saves it as the app's
 * repository would, and likedLooks reads the favourites back. After each test settleImageLoads
 * drains pending image batches before the property is cleared and the backend stopped.
 */
package by.evmeza.shopping.fashion.goodstyle_pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import by.evmeza.shopping.fashion.goodstyle_pro.filter.ListedProduct;
import by.evmeza.shopping.fashion.goodstyle_pro.network.ServerSetting;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.readystyle.ReadyStyleActivity;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.readystyle.adapter.ReadyByCategoryAdapter;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.dialog.chooser_background.BackgroundListChooserDialog;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.widget.style_builder.CustomStyleBuilderView;

import by.evmeza.shopping.fashion.goodstyle_pro.data.preferences.PreferencesRepository;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.ProductDetails;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.model.types.Gender;
import by.evmeza.shopping.fashion.goodstyle_pro.styles.StyleSelection;
import by.evmeza.shopping.fashion.goodstyle_pro.styles.types.StyleType;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.auth.AuthActivity;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.catalog.CatalogActivity;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.favorite.FavoriteActivity;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.wardrobe.wardrobe_activity.WardrobeActivity;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.profile.themedialog.ThemeDialog;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import stubs.backend.ShopBackend;
import stubs.start.StartApp;

/** Ready looks from the app's start: splash, Next, the menu's ready-looks preview. */
@RunWith(RobolectricTestRunner.class)
public class ReadyStyleJobTest {

    private ShopBackend backend;

    @Before
    public void startBackend() {
        backend = ShopBackend.start(0);
        System.setProperty(ServerSetting.PROPERTY, "http://127.0.0.1:" + backend.port());
    }

    @After
    public void stopBackend() throws InterruptedException {
        settleImageLoads();
        System.clearProperty(ServerSetting.PROPERTY);
        backend.stop();
    }

    /**
     * Lets Picasso's dispatcher (one for the whole run) deliver the batch it holds for a moment later, so
     * that no batch stays due at a time of this test's clock when the next test starts.
     */
    static void settleImageLoads() throws InterruptedException {
        // Three rounds, each moving the clock 1 s on and then sleeping 100 ms of real time, so the
        // dispatcher's thread can post its batch and the next round runs it: about 3 s of clock
        // and 300 ms of wall time.
        for (int i = 0; i < 3; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            Thread.sleep(100);
        }
    }

    /** Splash → Next → the menu's ready-looks preview (the menu's default gender, female). */
    static ReadyStyleActivity openReadyLooks() throws Exception {
        // The menu's preview is tapped until a start of the ready-looks screen is recorded; that
        // intent is used to build the screen here.
        Intent ready = StyleLookMenuJobTest.tapUntilStarted(StyleLookMenuJobTest.openMenu(), R.id.ivReadyStylePreview);
        ReadyStyleActivity screen = Robolectric.buildActivity(ReadyStyleActivity.class, ready).setup().get();
        // Called on the new screen, so that later reads of started activities in the tests see
        // only what this screen starts.
        forgetStartedActivities(screen);
        return screen;
    }

    @Test
    public void showsTheLookCategoriesAndTheLooksOfTheFirstOnTheAvatar() throws Exception {
        ReadyStyleActivity screen = openReadyLooks();
        RecyclerView categories = screen.findViewById(R.id.nd_rvLeft);
        CustomStyleBuilderView avatar = screen.findViewById(R.id.nd_vReadyLookStyleBuilder);
        // The avatar's layer is set only once the first look has loaded, so the checks below wait
        // for it.
        assertTrue(StartApp.runUntil(() -> avatar.getLayerReadyLooks() != null, 5000));

        // female look categories sorted by (translated) name: Casual Style (2) first
        assertEquals(4, categories.getAdapter().getItemCount());
        // The first category's first page is ten looks; the list is sorted by looks(), not in
        // adapter order.
        assertEquals(Arrays.asList(4, 5, 6, 23, 24, 25, 26, 27, 28, 29), looks(screen));
        // The avatar starts on look 4, one of the looks in that first page.
        assertEquals(4, ((ListedProduct) avatar.getSelectedWear()).getCode());
        assertTrue(avatar.getLayerReadyLooks().getDrawable() != null);
    }

    @Test
    public void scrollingPagesThroughTheCategoryAndAnotherCategoryReplacesTheList() throws Exception {
        ReadyStyleActivity screen = openReadyLooks();
        RecyclerView list = screen.findViewById(R.id.nd_rvRight);
        assertTrue(StartApp.runUntil(() -> looks(screen).size() == 10, 5000));

        // Position 9 is the last of the ten loaded; reaching it asks for the next page, which adds
        // looks 30 and 31, so the list grows to twelve.
        list.scrollToPosition(9);
        assertTrue(StartApp.runUntil(() -> looks(screen).size() > 10, 5000));
        assertEquals(Arrays.asList(4, 5, 6, 23, 24, 25, 26, 27, 28, 29, 30, 31), looks(screen));

        RecyclerView categories = screen.findViewById(R.id.nd_rvLeft);
        categories.scrollToPosition(2);
        // Scrolls and waits for position 2 to have a view; the result is not checked, so if no
        // view appears the tap below fails instead.
        StartApp.runUntil(() -> categories.getLayoutManager().findViewByPosition(2) != null, 1000);
        StartApp.tap(categories.getLayoutManager().findViewByPosition(2)); // Office Look
        // Another category replaces the list outright: only looks 1, 2 and 3 remain, none of the
        // first category's.
        assertTrue(StartApp.runUntil(() -> looks(screen).equals(Arrays.asList(1, 2, 3)), 5000));
    }

    @Test
    public void likingALookAsksASignedOutUserToSignInThenLikesIt() throws Exception {
        ReadyStyleActivity screen = openReadyLooks();
        assertTrue(StartApp.runUntil(() -> looks(screen).size() == 10, 5000));

        StartApp.tap(screen.findViewById(R.id.btnReadyLookLike));
        // A signed-out like starts the sign-in screen for result with request code 10.
        assertTrue(StartApp.runUntil(() -> shadowOf(screen).peekNextStartedActivityForResult() != null, 5000));
        ShadowActivity.IntentForResult auth = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(AuthActivity.class.getName(), auth.intent.getComponent().getClassName());
        assertEquals(10, auth.requestCode);

        // The user is registered and saved before the OK result comes back, so the screen finds a
        // signed-in user and sends the like for look 4, the one on the avatar.
        signIn(backend, "ann@example.org", "secret1");
        shadowOf(screen).receiveResult(auth.intent, Activity.RESULT_OK, null);
        assertTrue(StartApp.runUntil(() -> likedLooks(backend, "ann@example.org", "secret1").equals("[4]"), 5000));
    }

    @Test
    public void aSignedInUserUnlikesALikedLookAndLikesItAgain() throws Exception {
        signIn(backend, "ann@example.org", "secret1");
        // Look 4 is liked on the backend before the screen opens, so the screen's first tap must
        // unlike it.
        post(backend, "api/look_favorite", "{\"email\":\"ann@example.org\",\"password\":\"secret1\",\"look_id\":\"4\"}");
        ReadyStyleActivity screen = openReadyLooks();
        assertTrue(StartApp.runUntil(() -> looks(screen).size() == 10, 5000));
        // Only lets time pass; the liked ids must have arrived before the tap, or it would be
        // taken as a like.
        StartApp.runUntil(() -> false, 300); // the liked ids arrive

        StartApp.tap(screen.findViewById(R.id.btnReadyLookLike));
        assertTrue(StartApp.runUntil(() -> likedLooks(backend, "ann@example.org", "secret1").equals("[]"), 5000));
        // The same pause, so the screen has taken in the unlike before the next tap likes the look
        // again.
        StartApp.runUntil(() -> false, 300);
        StartApp.tap(screen.findViewById(R.id.btnReadyLookLike));
        assertTrue(StartApp.runUntil(() -> likedLooks(backend, "ann@example.org", "secret1").equals("[4]"), 5000));
    }

    @Test
    public void undoAndRedoOfTheMenuStepThroughTheLooksShownOnTheAvatar() throws Exception {
        ReadyStyleActivity screen = openReadyLooks();
        CustomStyleBuilderView avatar = screen.findViewById(R.id.nd_vReadyLookStyleBuilder);
        assertTrue(waitFor(() -> shown(avatar) == 4, 5000));
        tapLook(screen, 5);
        // The avatar goes from look 4 to look 5 after the tap.
        assertTrue(waitFor(() -> shown(avatar) == 5, 5000));

        StartApp.tap(screen.findViewById(R.id.nd_buttonMenu));
        tapMenuItem(screen, R.string.menu_undo);
        // Undo puts look 4 back and redo puts look 5 back; the list still holds ten looks, so both
        // steps change only the avatar.
        assertTrue(waitFor(() -> shown(avatar) == 4, 5000));
        tapMenuItem(screen, R.string.menu_redo);
        assertTrue(waitFor(() -> shown(avatar) == 5, 5000));
        assertEquals(10, looks(screen).size());
    }

    @Test
    public void theThemeChosenFromTheMenuIsSavedAndARestartOffered() throws Exception {
        ReadyStyleActivity screen = openReadyLooks();
        StartApp.tap(screen.findViewById(R.id.nd_buttonMenu));
        tapMenuItem(screen, R.string.menu_theme);

        // The theme dialog is a fragment found by its tag; its list lives in the fragment's view.
        ThemeDialog dialog = (ThemeDialog) screen.getSupportFragmentManager().findFragmentByTag(ThemeDialog.TAG);
        RecyclerView themes = dialog.getView().findViewById(R.id.rvSelectTheme);
        // Scrolled and idled so the holder at position 2 is laid out;
        // findViewHolderForAdapterPosition returns null for positions not yet bound.
        themes.scrollToPosition(2);
        shadowOf(Looper.getMainLooper()).idle();
        StartApp.tap(themes.findViewHolderForAdapterPosition(2).itemView);
        StartApp.tap(dialog.getView().findViewById(R.id.btnThemeChooseOk));

        // The third theme, at position 2, is stored as 2; 0 is only the default read back if
        // nothing was saved.
        assertEquals(2, screen.getSharedPreferences("biz.yourstyle.constants.SHARED_THEME", Context.MODE_PRIVATE)
                .getInt("biz.yourstyle.constants.KEY_THEME", 0));
        // After saving, an AlertDialog is showing, the restart offer the test's name refers to.
        assertTrue(ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void theBackgroundChosenFromTheMenuIsSavedAndShownBehindTheModel() throws Exception {
        ReadyStyleActivity screen = openReadyLooks();
        View panorama = screen.findViewById(R.id.panorama_image_view);
        // Before any choice the panorama shows background_20; after the row at position 3 is
        // tapped, BACKGROUND_3 is stored and background_3 is shown.
        assertEquals(SelectStyleJobTest.drawablePixel(R.drawable.background_20), SelectStyleEditJobTest.pixelOf(panorama));
        StartApp.tap(screen.findViewById(R.id.nd_buttonMenu));
        tapMenuItem(screen, R.string.menu_background);

        BackgroundListChooserDialog chooser = (BackgroundListChooserDialog) screen.getSupportFragmentManager()
                .findFragmentByTag(BackgroundListChooserDialog.TAG);
        RecyclerView backgrounds = chooser.getDialog().findViewById(R.id.rw_catalog_list);
        StartApp.tap(SelectStyleEditJobTest.row(backgrounds, 3).itemView.findViewById(R.id.ivImage));
        assertEquals("BACKGROUND_3", screen.getSharedPreferences("biz.yourstyle.constants.SHARED_THEME", Context.MODE_PRIVATE)
                .getString("by.evmeza.shopping.fashion.goodstyle.constants.KEY_BACKGROUND", ""));
        assertEquals(SelectStyleJobTest.drawablePixel(R.drawable.background_3), SelectStyleEditJobTest.pixelOf(panorama));
    }

    @Test
    public void theBottomBarOpensTheCatalogueTheWardrobeAndAfterSignInTheFavourites() throws Exception {
        ReadyStyleActivity screen = openReadyLooks();
        assertTrue(waitFor(() -> looks(screen).size() == 10, 5000));

        StartApp.tap(screen.findViewById(R.id.nd_cbFirst));
        // getNextStartedActivityForResult removes what it returns, so each check reads the start
        // made by the tap just before it.
        Intent catalog = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(CatalogActivity.class.getName(), catalog.getComponent().getClassName());
        // The catalogue opens with a selection of the ready-looks type and the menu's female
        // gender.
        StyleSelection config = (StyleSelection) catalog.getSerializableExtra(StyleLookMenuJobTest.EXTRA_MAIN_CONFIG);
        assertEquals(StyleType.READY_LOOKS_TYPE, config.getType());
        assertEquals(Gender.FEMALE, config.getStyle());

        StartApp.tap(screen.findViewById(R.id.nd_cbSecond));
        assertEquals(WardrobeActivity.class.getName(),
                shadowOf(screen).getNextStartedActivityForResult().intent.getComponent().getClassName());

        StartApp.tap(screen.findViewById(R.id.nd_cbFourth));
        assertTrue(waitFor(() -> shadowOf(screen).peekNextStartedActivityForResult() != null, 5000));
        ShadowActivity.IntentForResult auth = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(AuthActivity.class.getName(), auth.intent.getComponent().getClassName());
        // Favourites need a signed-in user, so the fourth button first starts the sign-in screen,
        // with request code 8.
        assertEquals(8, auth.requestCode);
        signIn(backend, "ann@example.org", "secret1");
        shadowOf(screen).receiveResult(auth.intent, Activity.RESULT_OK, null);
        // Once the OK result comes back with a user saved, the favourites screen opens with the
        // same gender as the catalogue got.
        Intent favorites = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(FavoriteActivity.class.getName(), favorites.getComponent().getClassName());
        assertEquals(config.getStyle(), ((StyleSelection) favorites.getSerializableExtra(StyleLookMenuJobTest.EXTRA_MAIN_CONFIG)).getStyle());
    }

    @Test
    public void photoSearchOffersTheGalleryAndSearchesTheCatalogueByAScreenshotOfTheModel() throws Exception {
        ReadyStyleActivity screen = openReadyLooks();
        CustomStyleBuilderView avatar = screen.findViewById(R.id.nd_vReadyLookStyleBuilder);
        assertTrue(waitFor(() -> shown(avatar) == 4, 5000));

        StartApp.tap(screen.findViewById(R.id.nd_cbThird));
        StartApp.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvGalleryPhotoChoose));
        ShadowActivity.IntentForResult gallery = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, gallery.intent.getAction());
        // The chooser's gallery entry starts a pick intent for result with request code 13.
        assertEquals(13, gallery.requestCode);

        StartApp.tap(screen.findViewById(R.id.nd_cbThird));
        StartApp.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvCatalogChoose));
        Intent catalog = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(CatalogActivity.class.getName(), catalog.getComponent().getClassName());
        // The catalogue entry passes a file of the model's screenshot under BOX_NAVIGATION; a
        // non-empty file shows it was written.
        File shot = (File) catalog.getSerializableExtra("biz.yourstyle.constants.BOX_NAVIGATION");
        assertTrue(shot.length() > 0);
    }

    @Test
    public void theHelpDialogSendsTheIdOfTheLookOnTheModel() throws Exception {
        ReadyStyleActivity screen = openReadyLooks();
        CustomStyleBuilderView avatar = screen.findViewById(R.id.nd_vReadyLookStyleBuilder);
        assertTrue(waitFor(() -> shown(avatar) == 4, 5000));

        StartApp.tap(screen.findViewById(R.id.help_on_model_rl));
        Dialog help = ShadowDialog.getLatestDialog();
        // The help dialog shows the id of the look on the avatar, 4 here.
        assertEquals("4", ((TextView) help.findViewById(R.id.help_tv_rl_id)).getText().toString());
        StartApp.tap(help.findViewById(R.id.help_bt_send_id));
        ShadowActivity.IntentForResult send = shadowOf(screen).getNextStartedActivityForResult();
        // Send starts a send intent for result with request code 99, carrying that same id as its
        // text.
        assertEquals(Intent.ACTION_SEND, send.intent.getAction());
        assertEquals("4", send.intent.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(99, send.requestCode);
    }

    /**
     * As StartApp.runUntil, but lets the clock run too: Picasso's dispatcher delivers its results in
     * batches a moment later.
     */
    static boolean waitFor(BooleanSupplier done, long millis) throws InterruptedException {
        // Each poll moves the clock 50 ms on before checking, so batches due later get delivered
        // while runUntil waits.
        return StartApp.runUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return done.getAsBoolean();
        }, millis);
    }

    /** Drops the screens recorded as started so far (the menu's taps may have started this screen more than once). */
    static void forgetStartedActivities(Activity activity) {
        // The bodies are empty: each loop pops recorded starts until none are left, first those
        // started for result and then the plain ones.
        while (shadowOf(activity).getNextStartedActivityForResult() != null) { }
        while (shadowOf(activity).getNextStartedActivity() != null) { }
    }

    static int shown(CustomStyleBuilderView avatar) {
        // -1 stands for no wear on the avatar; otherwise the selected wear is read as a
        // ListedProduct and its code returned.
        return avatar.getSelectedWear() == null ? -1 : ((ListedProduct) avatar.getSelectedWear()).getCode();
    }

    /**
     * Searches the adapter's data rather than the views, so a look off screen is found too; it
     * scrolls to the look and idles so its holder is bound before the tap. A code not yet loaded,
     * such as one on a page not fetched, ends in an AssertionError.
     */
    static void tapLook(ReadyStyleActivity screen, int code) {
        RecyclerView list = screen.findViewById(R.id.nd_rvRight);
        List<ListedProduct> looks = ((ReadyByCategoryAdapter) list.getAdapter()).getCategories();
        for (int i = 0; i < looks.size(); i++) {
            if (looks.get(i).getCode() == code) {
                list.scrollToPosition(i);
                shadowOf(Looper.getMainLooper()).idle();
                StartApp.tap(list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.ivImage));
                return;
            }
        }
        throw new AssertionError("no look " + code);
    }

    /** Taps the item of the open menu (the left list) that has this name. */
    static void tapMenuItem(ReadyStyleActivity screen, int name) {
        // nd_rvLeft is the same list that held the look categories; after nd_buttonMenu it holds
        // the menu items instead.
        RecyclerView menu = screen.findViewById(R.id.nd_rvLeft);
        for (int i = 0; i < menu.getAdapter().getItemCount(); i++) {
            // Each position is scrolled to and idled before it is read, since only laid-out
            // positions have a holder.
            menu.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            View item = menu.findViewHolderForAdapterPosition(i).itemView;
            // Compared with the string resolved on this screen, so the lookup works in any locale.
            if (((TextView) item.findViewById(R.id.tvMenuItem)).getText().toString().equals(screen.getString(name))) {
                StartApp.tap(item);
                return;
            }
        }
        throw new AssertionError("no menu item " + screen.getString(name));
    }

    /** Registers the user on the backend and saves it as the app's repository does after signing in. */
    static void signIn(ShopBackend backend, String email, String password) throws Exception {
        // Email and password go into the JSON unescaped, so they must contain no quote or
        // backslash.
        post(backend, "api/register", "{\"email\":\"" + email + "\",\"password\":\"" + password + "\",\"name\":\"Ann\"}");
        // The user is built with title "1", the email as extra and the name as summary and
        // subtitle; the password is passed separately to saveUser.
        ProductDetails user = new ProductDetails.ProductDetailsBuilder().setTitle("1").setExtra(email)
                .setSummary("Ann").setSubtitle("Ann").build();
        new PreferencesRepository(RuntimeEnvironment.getApplication()).saveUser(user, password);
    }

    /** The look ids the backend holds as the user's favourites. */
    static String likedLooks(ShopBackend backend, String email, String password) {
        try {
            // The ids are read from original.data[*].look_id in the order the backend sends them
            // and returned as a list string, "[4]" for one liked look and "[]" for none.
            String answer = post(backend, "api/get_look_favorites",
                    "{\"email\":\"" + email + "\",\"password\":\"" + password + "\"}");
            List<Integer> ids = new ArrayList<>();
            for (JsonElement e : JsonParser.parseString(answer).getAsJsonObject().getAsJsonObject("original").getAsJsonArray("data")) {
                ids.add(e.getAsJsonObject().get("look_id").getAsInt());
            }
            return ids.toString();
        } catch (IOException e) {
            // Wrapped unchecked so the call can sit inside the runUntil lambdas, which cannot
            // throw a checked exception.
            throw new UncheckedIOException(e);
        }
    }

    static String post(ShopBackend backend, String path, String json) throws IOException {
        // Goes straight to the backend's port on the loopback address, outside the app's own
        // network code.
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + backend.port() + "/" + path).openConnection();
        c.setDoOutput(true);
        c.setRequestMethod("POST");
        c.setRequestProperty("Content-Type", "application/json");
        c.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
        // Reading the response completes the request; HttpURLConnection throws an IOException here
        // on an error status, so a failed call never returns a body.
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /**
     * Sorted so that checks do not depend on the adapter's order; each call builds a new list.
     */
    static List<Integer> looks(ReadyStyleActivity screen) {
        RecyclerView list = screen.findViewById(R.id.nd_rvRight);
        List<Integer> codes = codes(((ReadyByCategoryAdapter) list.getAdapter()).getCategories());
        Collections.sort(codes);
        return codes;
    }

    /**
     * Keeps the codes in the order of the given looks.
     */
    static List<Integer> codes(List<ListedProduct> looks) {
        List<Integer> codes = new ArrayList<>();
        for (ListedProduct look : looks) codes.add(look.getCode());
        return codes;
    }
}
