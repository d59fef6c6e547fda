/*
 * Exercises the favourites screen of a signed-in user against a stub shop backend created for each
 * test. Setup signs in and posts two favourite looks (4 and 7) and two favourite wears (201 and
 * 203) straight to the backend, so the screen loads exactly two rows per tab. Helpers reach the
 * screen from the ready looks' bottom bar, bring a row into view before reading it, and collect
 * item codes from the intents the rows start. They also read the backend's favourite lists as
 * sorted id strings so the tests can poll the server's state. The tests cover both tabs, opening a
 * favourite, unfavouriting with undo, buying, and adding a wear to a wardrobe box.
 */
package by.evmeza.shopping.fashion.goodstyle_pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import by.evmeza.shopping.fashion.goodstyle_pro.data.db.repository.ProductRepositoryImpl;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.ProductItem;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.model.types.Gender;
import by.evmeza.shopping.fashion.goodstyle_pro.model.Look;
import by.evmeza.shopping.fashion.goodstyle_pro.network.ServerSetting;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.favorite.FavoriteActivity;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.readystyle.ReadyStyleActivity;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.dialog.chooser_box_dialog.BoxListChooserDialog;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.widget.style_builder.CustomStyleBuilderView;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.backend.ShopBackend;
import stubs.start.StartApp;

/** Favourites of a signed-in user, from the app's start: menu → ready looks → the bottom bar's favourites. */
@RunWith(RobolectricTestRunner.class)
public class FavoriteJobTest {

    /**
     * Credentials for the sign-in that setup performs; every backend request below repeats them.
     */
    private static final String EMAIL = "ann@example.org", PASSWORD = "secret1";
    /**
     * Extra keys under which the favourites screen passes the chosen ProductItem to the screen it
     * starts; startedFor reads the codes back through them.
     */
    private static final String READY_LOOK = "by.evmeza.shopping.fashion.goodstyle.constants.EXTRA_READY_LOOK";
    private static final String WEAR = "biz.yourstyle.constants.EXTRA_WEAR";
    /**
     * A JSON fragment without braces, spliced into every request body so that each call names the
     * same user.
     */
    private static final String USER = "\"email\":\"" + EMAIL + "\",\"password\":\"" + PASSWORD + "\"";

    private ShopBackend backend;

    @Before
    public void startBackend() throws Exception {
        backend = ShopBackend.start(0);
        System.setProperty(ServerSetting.PROPERTY, "http://127.0.0.1:" + backend.port());
        // Sign-in comes first, so that the favourites posted next belong to this user.
        ReadyStyleJobTest.signIn(backend, EMAIL, PASSWORD);
        // Seeds the favourites on the backend before any screen opens, so the first load already
        // holds two looks and two wears.
        for (int look : new int[] {4, 7}) ReadyStyleJobTest.post(backend, "api/look_favorite", "{" + USER + ",\"look_id\":\"" + look + "\"}");
        for (int wear : new int[] {201, 203}) ReadyStyleJobTest.post(backend, "api/favorite_shein", "{" + USER + ",\"wear_id\":\"" + wear + "\"}");
    }

    @After
    public void stopBackend() throws InterruptedException {
        // Lets the screens' pending image loads settle before the backend and its address go away.
        ReadyStyleJobTest.settleImageLoads();
        System.clearProperty(ServerSetting.PROPERTY);
        backend.stop();
    }

    /** The favourites screen as the ready looks' bottom bar opens it for the signed-in user. */
    static FavoriteActivity openFavorites() throws Exception {
        ReadyStyleActivity ready = ReadyStyleJobTest.openReadyLooks();
        // The fourth bottom-bar button on the ready looks is the one that opens the favourites;
        // its start is awaited for up to 5000 ms.
        StartApp.tap(ready.findViewById(R.id.nd_cbFourth));
        assertTrue(StartApp.runUntil(() -> shadowOf(ready).peekNextStartedActivity() != null, 5000));
        return Robolectric.buildActivity(FavoriteActivity.class, shadowOf(ready).getNextStartedActivity()).setup().get();
    }

    static RecyclerView list(FavoriteActivity screen) {
        return screen.findViewById(R.id.rvFavorites);
    }

    static View item(FavoriteActivity screen, int position, int viewId) {
        RecyclerView list = list(screen);
        // A RecyclerView creates holders only for laid-out positions, so the row is scrolled to
        // and the looper idled first; an unbound position would give a null holder and a
        // NullPointerException here.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(viewId);
    }

    /** The ids the backend holds in one of the user's favourite lists. */
    String favourites(String endpoint, String key) {
        try {
            // The body carries only the user, and the answer nests its rows under original.data.
            String answer = ReadyStyleJobTest.post(backend, endpoint, "{" + USER + "}");
            List<Integer> ids = new ArrayList<>();
            for (JsonElement e : JsonParser.parseString(answer).getAsJsonObject().getAsJsonObject("original").getAsJsonArray("data")) {
                ids.add(e.getAsJsonObject().get(key).getAsInt());
            }
            // Sorting makes the string independent of the backend's row order; with looks 4 and 7
            // it is "[4, 7]", six characters long, and after removing one it is "[4]" or "[7]",
            // three characters long.
            Collections.sort(ids);
            return ids.toString();
        } catch (IOException e) {
            // Wrapped as unchecked, so the method can be called inside runUntil conditions.
            throw new UncheckedIOException(e);
        }
    }

    /** Taps the view of each row and collects the code of the item in the intent the screen starts. */
    static List<Integer> startedFor(FavoriteActivity screen, int viewId, String extra) {
        List<Integer> codes = new ArrayList<>();
        // Each tap's start is consumed right away, so the intent read after a tap is always the
        // one that tap started.
        for (int i = 0; i < list(screen).getAdapter().getItemCount(); i++) {
            StartApp.tap(item(screen, i, viewId));
            Intent started = shadowOf(screen).getNextStartedActivity();
            // The extra must hold a ProductItem; any other type fails the cast.
            codes.add(((ProductItem) started.getSerializableExtra(extra)).getCode());
        }
        // Sorted so the result does not depend on the order the rows are shown in.
        Collections.sort(codes);
        return codes;
    }

    /** Taps the action of the snack bar the screen shows. */
    static void tapSnackBarAction(FavoriteActivity screen) throws InterruptedException {
        View decor = screen.getWindow().getDecorView();
        // A snack bar shows inside the window, so its action button is searched for from the decor
        // view and awaited until it exists.
        assertTrue(StartApp.runUntil(() -> decor.findViewById(com.google.android.material.R.id.snackbar_action) != null, 5000));
        StartApp.tap(decor.findViewById(com.google.android.material.R.id.snackbar_action));
    }

    @Test
    public void theLooksTabShowsTheFavouriteLooksEachOpeningOnTheReadyLooks() throws Exception {
        FavoriteActivity screen = openFavorites();
        assertTrue(StartApp.runUntil(() -> list(screen).getAdapter().getItemCount() == 2, 5000));

        // Each look row's full-row click view starts the ready looks with that look, and together
        // the rows give exactly the seeded ids.
        assertEquals("[4, 7]", startedFor(screen, R.id.vFullClick, READY_LOOK).toString());
    }

    @Test
    public void aLookOpenedFromTheFavouritesIsShownFirstAmongTheLooksOfItsCategory() throws Exception {
        FavoriteActivity screen = openFavorites();
        assertTrue(StartApp.runUntil(() -> list(screen).getAdapter().getItemCount() == 2, 5000));
        Intent ready = null;
        // Row order is not assumed: rows are tapped one by one until the intent for look 7 turns
        // up, and each other start is consumed and dropped.
        for (int i = 0; ready == null; i++) {
            StartApp.tap(item(screen, i, R.id.vFullClick));
            Intent started = shadowOf(screen).getNextStartedActivity();
            if (((ProductItem) started.getSerializableExtra(READY_LOOK)).getCode() == 7) ready = started;
        }

        ReadyStyleActivity looks = Robolectric.buildActivity(ReadyStyleActivity.class, ready).setup().get();
        CustomStyleBuilderView avatar = looks.findViewById(R.id.nd_vReadyLookStyleBuilder);
        assertTrue(ReadyStyleJobTest.waitFor(() -> ReadyStyleJobTest.looks(looks).size() == 2, 5000));
        // Look 7 comes before 8, so the opened look leads the looks of its category.
        assertEquals("[7, 8]", ReadyStyleJobTest.looks(looks).toString()); // Sportswear
        assertTrue(ReadyStyleJobTest.waitFor(() -> ReadyStyleJobTest.shown(avatar) == 7, 5000));
    }

    @Test
    public void theClothesTabShowsTheFavouriteClothesOfTheShopEachTriedOnTheModel() throws Exception {
        FavoriteActivity screen = openFavorites();
        assertTrue(StartApp.runUntil(() -> list(screen).getAdapter().getItemCount() == 2, 5000));
        StartApp.tap(screen.findViewById(R.id.btnFavoriteWear));
        // Switching tabs may replace the adapter, so it is null-checked; the wait also needs row 0
        // to have a try-it button, which shows that clothes rows and not look rows are bound.
        assertTrue(StartApp.runUntil(() -> list(screen).getAdapter() != null
                && list(screen).getAdapter().getItemCount() == 2 && item(screen, 0, R.id.ndBtnTryIt) != null, 5000));

        assertEquals("[201, 203]", startedFor(screen, R.id.ndBtnTryIt, WEAR).toString());
    }

    @Test
    public void unfavouritingALookRemovesItOnTheServerAndUndoPutsItBack() throws Exception {
        FavoriteActivity screen = openFavorites();
        assertTrue(StartApp.runUntil(() -> list(screen).getAdapter().getItemCount() == 2, 5000));
        StartApp.runUntil(() -> false, 300); // the liked ids arrive

        // The like view on row 0 unfavourites that item; which of the two it is does not matter
        // here.
        StartApp.tap(item(screen, 0, R.id.vLikeClick));
        // Three characters means the server holds one look id, "[4]" or "[7]".
        assertTrue(StartApp.runUntil(() -> favourites("api/get_look_favorites", "look_id").length() == 3, 5000));
        // The snack bar's action undoes the removal, and the server's list returns to both ids.
        tapSnackBarAction(screen);
        assertTrue(StartApp.runUntil(() -> favourites("api/get_look_favorites", "look_id").equals("[4, 7]"), 5000));
    }

    @Test
    public void unfavouritingAWearRemovesItOnTheServerAndUndoPutsItBack() throws Exception {
        FavoriteActivity screen = openFavorites();
        StartApp.tap(screen.findViewById(R.id.btnFavoriteWear));
        assertTrue(StartApp.runUntil(() -> list(screen).getAdapter().getItemCount() == 2, 5000));
        StartApp.runUntil(() -> false, 300);

        StartApp.tap(item(screen, 0, R.id.vLikeClick));
        // For wears, five characters means one id remains, "[201]" or "[203]".
        assertTrue(StartApp.runUntil(() -> favourites("api/get_favorites_shein", "wear_id").length() == 5, 5000));
        tapSnackBarAction(screen);
        assertTrue(StartApp.runUntil(() -> favourites("api/get_favorites_shein", "wear_id").equals("[201, 203]"), 5000));
    }


    /** The clothes tab with its two favourites shown. */
    static FavoriteActivity openFavoriteClothes() throws Exception {
        FavoriteActivity screen = openFavorites();
        // The looks tab loads first, so it is awaited before switching; otherwise the later count
        // of 2 could still be the looks' rows.
        assertTrue(StartApp.runUntil(() -> list(screen).getAdapter().getItemCount() == 2, 5000));
        StartApp.tap(screen.findViewById(R.id.btnFavoriteWear));
        assertTrue(StartApp.runUntil(() -> list(screen).getAdapter().getItemCount() == 2
                && item(screen, 0, R.id.ndBtnBuy) != null, 5000));
        return screen;
    }

    @Test
    public void buyingAFavouriteWearAsksThenOpensItsShopPage() throws Exception {
        FavoriteActivity screen = openFavoriteClothes();

        StartApp.tap(item(screen, 0, R.id.ndBtnBuy));
        // Buying does not leave the app at once; it first shows a notice.
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(notice.isShowing());
        StartApp.tap(notice.findViewById(R.id.btOk));
        Intent browser = shadowOf(screen).getNextStartedActivity();
        // Confirming starts a plain view intent for the wear's web page over https, and the notice
        // closes.
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertTrue(browser.getDataString(), browser.getDataString().startsWith("https://"));
        assertFalse(notice.isShowing());
    }

    static DialogFragment chooser(FavoriteActivity screen) {
        // Looked up by its tag, so this is null until the chooser is shown.
        return (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag(BoxListChooserDialog.TAG);
    }

    @Test
    public void addingAFavouriteWearToTheWardrobePutsItInANewBox() throws Exception {
        FavoriteActivity screen = openFavoriteClothes();

        StartApp.tap(item(screen, 0, R.id.addWardrobe));
        // Two outcomes are allowed: the box chooser, or the add-box dialog shown at once,
        // recognised by its name field.
        assertTrue(StartApp.runUntil(() -> chooser(screen) != null || (ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.name_box) != null), 5000));
        if (chooser(screen) != null) { // the database already holds boxes (it lives for the whole test run): a new one
            StartApp.tap(chooser(screen).getDialog().findViewById(R.id.bt_addBoxDialog));
        }
        // Whichever way it opened, the newest dialog is now the add-box dialog.
        Dialog addBox = ShadowDialog.getLatestDialog();
        ((EditText) addBox.findViewById(R.id.name_box)).setText("Summer");
        StartApp.tap(addBox.findViewById(R.id.bt_add));
        // The toast's text is the app's string for a wear added to the wardrobe, polled for up to
        // 5000 ms.
        assertTrue(StartApp.runUntil(() -> screen.getString(R.string.wear_add_in_wardrobe).equals(ShadowToast.getTextOfLatestToast()), 5000));
        // Reads the folders straight from the database; the new box is expected to be the last of
        // the female folders.
        List<Look> female = new ProductRepositoryImpl(screen).findFolders(Gender.FEMALE).blockingFirst();
        assertEquals("Summer", female.get(female.size() - 1).getName());
    }
}
