/*
 * Robolectric tests that drive the catalogue screen against a stub shop backend, which is started
 * fresh on a local port before each test and stopped after it. Screens are built through helpers
 * shared with FilterJobTest and StyleLookMenuJobTest, and list contents are awaited with
 * StartApp.runUntil polling rather than read at once, because the lists fill asynchronously. The
 * post helper talks to the backend directly, both to seed server state (a registered user, a
 * pre-set favourite) and to read it back after the UI acts. signIn pairs that registration with
 * the locally saved user, so the app sends the same credentials the checks use.
 */
package by.evmeza.shopping.fashion.goodstyle_pro;

import static by.evmeza.shopping.fashion.goodstyle_pro.FilterJobTest.labels;
import static by.evmeza.shopping.fashion.goodstyle_pro.FilterJobTest.rows;
import static by.evmeza.shopping.fashion.goodstyle_pro.FilterJobTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PixelFormat;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import by.evmeza.shopping.fashion.goodstyle_pro.data.preferences.PreferencesRepository;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.ProductDetails;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.ListedProduct;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.ProductItem;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.model.types.Gender;
import by.evmeza.shopping.fashion.goodstyle_pro.network.ServerSetting;
import by.evmeza.shopping.fashion.goodstyle_pro.styles.StyleSelection;
import by.evmeza.shopping.fashion.goodstyle_pro.styles.types.StyleType;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.auth.AuthActivity;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.catalog.CatalogActivity;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.catalog.looks_list.LookListFragment;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.favorite.FavoriteActivity;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.filter.FilterActivity;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.readystyle.ReadyStyleActivity;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.selectstyle.SelectStyleActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import stubs.backend.ShopBackend;
import stubs.start.StartApp;

/** The catalogue against the replacement backend. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CatalogJobTest {

    private static final String PREFS = "biz.yourstyle.data.repository.preferencesrepository";

    /**
     * Recreated for every test, so favourites and users set up in one test never leak into
     * another.
     */
    private ShopBackend backend;

    @Before
    public void startBackend() {
        // Passes 0 and then reads the real port back from backend.port(), so the address below
        // always matches whatever port the backend reports.
        backend = ShopBackend.start(0);
        // Directs the app under test to the local backend through this system property; it must be
        // set before any activity is built, which @Before guarantees.
        System.setProperty(ServerSetting.PROPERTY, "http://127.0.0.1:" + backend.port());
    }

    @After
    public void stopBackend() {
        // Clears the property first, so a later test never inherits an address whose backend has
        // already been stopped.
        System.clearProperty(ServerSetting.PROPERTY);
        backend.stop();
    }

    /** The app's start, the menu's ready-looks preview, ReadyStyle, then the catalogue its CATALOG button opens. */
    static CatalogActivity looksCatalogue() throws Exception {
        // Starts from the style menu and taps the ready-looks preview until its intent appears;
        // that intent is then used to build ReadyStyleActivity by hand.
        Intent ready = StyleLookMenuJobTest.tapUntilStarted(StyleLookMenuJobTest.openMenu(), R.id.ivReadyStylePreview);
        ReadyStyleActivity readyStyle = Robolectric.buildActivity(ReadyStyleActivity.class, ready).setup().get();
        // Taps the ReadyStyle button whose started intent is for CatalogActivity;
        // FilterJobTest.started returns that intent so the catalogue can be built from it.
        StartApp.tap(readyStyle.findViewById(R.id.nd_cbFirst));
        return Robolectric.buildActivity(CatalogActivity.class, FilterJobTest.started(readyStyle, CatalogActivity.class)).setup().get();
    }

    /**
     * Polls for up to 5000 ms until the adapter holds exactly count items; it returns false on
     * timeout, so callers wrap it in assertTrue.
     */
    private static boolean listShows(RecyclerView wears, int count) throws InterruptedException {
        return StartApp.runUntil(() -> wears.getAdapter().getItemCount() == count, 5000);
    }

    /** Types into the search dialog of the bottom bar's SEARCH, and waits out its debounce. */
    private static void search(CatalogActivity catalog, String text) throws InterruptedException {
        StartApp.tap(catalog.findViewById(R.id.nd_cbFourth));
        // The search field lives in the dialog opened by the tap, so it is looked up from the
        // latest dialog rather than from the activity.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.nd_etSearch)).setText(text);
        Thread.sleep(400);
    }

    @Test
    public void signedOutTheListShowsTheShopsWearsAndAHeartAsksToSignIn() throws Exception {
        // Built from a SelectStyle screen with no figure chosen (0); the catalogue then lists that
        // screen's category.
        CatalogActivity catalog = FilterJobTest.catalog(FilterJobTest.selectStyle(0));
        RecyclerView wears = catalog.findViewById(R.id.rvWears);
        assertTrue(listShows(wears, 2)); // the category SelectStyle showed (T-shirts)
        View first = rows(wears).get(0);
        assertEquals("T-shirts", text(first, R.id.ndtvCategory));
        assertEquals("SHEIN", text(first, R.id.ndtvBrand));
        assertEquals("6.49 USD", text(first, R.id.ndtvOldPrice));
        // The first wear has no discount, so its discount label is hidden but still takes up space
        // (INVISIBLE, not GONE).
        assertEquals(View.INVISIBLE, first.findViewById(R.id.ndtvDiscount).getVisibility());

        // Tapping the heart while signed out must open a sign-in dialog instead of changing any
        // favourite.
        StartApp.tap(rows(wears).get(1).findViewById(R.id.vLikeClick));
        Dialog signIn = ShadowDialog.getLatestDialog();
        assertTrue(signIn.isShowing());
        StartApp.tap(signIn.findViewById(R.id.btEnter));
        ShadowActivity.IntentForResult auth = shadowOf(catalog).getNextStartedActivityForResult();
        assertEquals(AuthActivity.class.getName(), auth.intent.getComponent().getClassName());
        // Request code 10 marks sign-in started from a heart; the favourites entry below uses 8
        // and the profile entry 9.
        assertEquals(10, auth.requestCode);
    }

    @Test
    public void theTextSearchSendsTheCataloguesSexAndAgeAndItsResultReplacesTheList() throws Exception {
        CatalogActivity women = FilterJobTest.catalog(FilterJobTest.selectStyle(0));
        RecyclerView wears = women.findViewById(R.id.rvWears);
        assertTrue(listShows(wears, 2));
        search(women, "dress");
        // The "dress" query replaces the two T-shirts with three dresses, so the list is swapped,
        // not appended to.
        assertTrue(listShows(wears, 3));
        assertEquals(Arrays.asList("Dresses", "Dresses", "Dresses"), labels(wears, R.id.ndtvCategory));
        search(women, "jeans"); // men's jeans only
        // The women's catalogue sends its own sex, so "jeans" matches nothing there and the
        // empty-list placeholder becomes visible.
        assertTrue(listShows(wears, 0));
        assertEquals(View.VISIBLE, women.findViewById(R.id.lnEmptyWearList).getVisibility());

        CatalogActivity girls = FilterJobTest.catalog(FilterJobTest.selectStyle(R.id.cvGirlImage));
        RecyclerView girlsWears = girls.findViewById(R.id.rvWears);
        search(girls, "dress");
        // The girls' catalogue sends a different age; its "dress" result is checked by brand, and
        // only a single SHEIN wear is expected.
        assertTrue(StartApp.runUntil(() -> labels(girlsWears, R.id.ndtvBrand).equals(Arrays.asList("SHEIN")), 5000));
        CatalogActivity men = FilterJobTest.catalog(FilterJobTest.selectStyle(R.id.cvManImage));
        RecyclerView menWears = men.findViewById(R.id.rvWears);
        // Waits for the men's first load before searching, so the empty-query result is not
        // mistaken for the initial list.
        assertTrue(StartApp.runUntil(() -> menWears.getAdapter().getItemCount() > 0, 5000));
        search(men, ""); // an empty query: every wear of the sex and age
        // An empty query still returns results (3 wears here) rather than clearing the list;
        // "jeans" then narrows them to 1.
        assertTrue(listShows(menWears, 3));
        search(men, "jeans");
        assertTrue(listShows(menWears, 1));
    }

    /** A POST of JSON to the replacement backend, as the app's clients send it; the answer's text. */
    String post(String path, String json) throws IOException {
        // Goes straight to the backend port and bypasses the app, so the test can seed or inspect
        // server state independently of the UI.
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + backend.port() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        c.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
        // Reading the input stream makes the request happen; HttpURLConnection throws IOException
        // here on an error status, which fails the test.
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Registers a user on the backend and saves it the way the app's repository does on sign-in. */
    void signIn(Context context) throws IOException {
        // The email, password and name must match those in favourites() and the other POSTs, or
        // the server-side checks would look at another user.
        post("/api/register", "{\"email\":\"ann@example.com\",\"password\":\"secret1\",\"name\":\"Ann\"}");
        // blockingFirst waits for the save's first emission, so the user is stored before the next
        // screen reads the preferences.
        new PreferencesRepository(context).saveUser(new ProductDetails.ProductDetailsBuilder().setTitle("1")
                .setExtra("ann@example.com").setSummary("Ann").setSubtitle("Ann").build(), "secret1").blockingFirst();
    }

    String favourites() throws IOException {
        // Returns the raw JSON text; callers check it with contains on exact fragments such as
        // {"wear_id":206}.
        return post("/api/get_favorites_shein", "{\"email\":\"ann@example.com\",\"password\":\"secret1\"}");
    }

    /**
     * Robolectric records which drawable resource the heart image came from; in these tests
     * ic_like marks a liked item and ic_favorites an unliked one.
     */
    static int heart(View row) {
        return shadowOf(((ImageView) row.findViewById(R.id.ndivLike)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void signedInTheHeartsShowTheFavouritesAndToggleThemOnTheServer() throws Exception {
        SelectStyleActivity select = FilterJobTest.selectStyle(0);
        signIn(select);
        // Wear 202 is made a favourite on the server before the catalogue opens, so the first
        // heart must come from loaded state, not from a tap.
        post("/api/favorite_shein", "{\"email\":\"ann@example.com\",\"password\":\"secret1\",\"wear_id\":202}");
        CatalogActivity catalog = FilterJobTest.catalog(select);
        RecyclerView wears = catalog.findViewById(R.id.rvWears);
        assertTrue(listShows(wears, 2));
        // Allows 10000 ms because the liked ids arrive by a separate request after the list
        // itself.
        assertTrue(StartApp.runUntil(() -> heart(rows(wears).get(0)) == R.drawable.ic_like, 10000));
        assertEquals(R.drawable.ic_favorites, heart(rows(wears).get(1)));

        StartApp.tap(rows(wears).get(1).findViewById(R.id.vLikeClick));
        assertTrue(StartApp.runUntil(() -> heart(rows(wears).get(1)) == R.drawable.ic_like, 5000));
        // favourites() is called twice, once for the failure message and once for the check; both
        // are separate POSTs and both see the list 202 then 206.
        assertTrue(favourites(), favourites().contains("{\"wear_id\":202},{\"wear_id\":206}"));
        // The snackbar shown after a like is looked up from the decor view, since it is not part
        // of the activity's content layout.
        View action = catalog.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_action);
        assertEquals(catalog.getString(R.string.go_to), ((TextView) action).getText().toString());

        StartApp.tap(rows(wears).get(0).findViewById(R.id.vLikeClick));
        assertTrue(StartApp.runUntil(() -> heart(rows(wears).get(0)) == R.drawable.ic_favorites, 5000));
        // Un-liking 202 leaves exactly the single entry 206 in the server's data array.
        assertTrue(favourites(), favourites().contains("\"data\":[{\"wear_id\":206}]"));

        StartApp.tap(action);
        FilterJobTest.started(catalog, FavoriteActivity.class);
    }

    @Test
    public void aWearsActionsTryItOnBuyAndTheFilterProfileAndFavouritesEntries() throws Exception {
        CatalogActivity catalog = FilterJobTest.catalog(FilterJobTest.selectStyle(0));
        RecyclerView wears = catalog.findViewById(R.id.rvWears);
        assertTrue(listShows(wears, 2));

        // Tapping the full-click area expands the row and reveals its button group; the row is
        // fetched again afterwards because the adapter may rebind it.
        StartApp.tap(rows(wears).get(0).findViewById(R.id.vFullClick));
        View chosen = rows(wears).get(0);
        assertEquals(View.VISIBLE, chosen.findViewById(R.id.ll_group_full).getVisibility());
        StartApp.tap(chosen.findViewById(R.id.ndBtnTryIt));
        Intent tryIt = FilterJobTest.started(catalog, SelectStyleActivity.class);
        ProductItem wear = (ProductItem) tryIt.getSerializableExtra("biz.yourstyle.constants.EXTRA_WEAR");
        assertEquals(202, wear.getCode());
        // Try-it sends the wear (code 202) together with a FEMALE, SELECT_STYLE_TYPE selection, so
        // the wear opens on the female model.
        StyleSelection onModel = (StyleSelection) tryIt.getSerializableExtra("by.evmeza.shopping.fashion.goodstyle.constants.EXTRA_MAIN_CONFIG");
        assertEquals(Gender.FEMALE, onModel.getStyle());
        assertEquals(StyleType.SELECT_STYLE_TYPE, onModel.getType());

        StartApp.tap(rows(wears).get(0).findViewById(R.id.vFullClick));
        StartApp.tap(rows(wears).get(0).findViewById(R.id.ndBtnBuy));
        // Buy first asks for confirmation; only after OK is the shop link opened.
        StartApp.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btOk));
        Intent shop = shadowOf(catalog).getNextStartedActivity();
        while (!Intent.ACTION_VIEW.equals(shop.getAction())) shop = shadowOf(catalog).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, shop.getAction());
        assertEquals("https://us.shein.example/p/SH202", shop.getDataString());

        ShadowActivity.IntentForResult filter = FilterJobTest.startedForResult(catalog, R.id.ndCbtRight); // FILTER
        assertEquals(7, filter.requestCode);
        // Passing true as the default means an absent extra fails the check as well; the catalogue
        // must send false explicitly.
        assertFalse(filter.intent.getBooleanExtra("biz.yourstyle.constants.EXTRA_DRESSABLE", true));
        FilterActivity filterScreen = Robolectric.buildActivity(FilterActivity.class, filter.intent).setup().get();
        // The brand list must hold more than one entry before Zara can be chosen, so the test
        // waits for it to load.
        assertTrue(StartApp.runUntil(() -> filterScreen.<RecyclerView>findViewById(R.id.rvFilterBrand).getAdapter().getItemCount() > 1, 5000));
        FilterJobTest.choose(filterScreen.findViewById(R.id.rvFilterBrand), "Zara");
        RecyclerView preview = filterScreen.findViewById(R.id.rvFilterWearList);
        assertTrue(StartApp.runUntil(() -> labels(preview, R.id.tvBrand).equals(Arrays.asList("Zara")), 5000));
        StartApp.tap(filterScreen.findViewById(R.id.btnFilterApply));
        // The filter screen was built on its own, so its result is handed back to the catalogue by
        // hand with receiveResult.
        shadowOf(catalog).receiveResult(filter.intent, shadowOf(filterScreen).getResultCode(), shadowOf(filterScreen).getResultIntent());
        // the short list had reached its end: the filter's list loads from its first page all the same
        assertTrue(StartApp.runUntil(() -> labels(wears, R.id.ndtvBrand).equals(Arrays.asList("Zara")), 5000));

        // Signed out, the profile button starts sign-in for result with code 9.
        assertEquals(9, FilterJobTest.startedForResult(catalog, R.id.nd_cbFirst).requestCode); // PROFILE, signed out
        ShadowActivity.IntentForResult auth = FilterJobTest.startedForResult(catalog, R.id.nd_cbThird); // FAVORITE
        assertEquals(AuthActivity.class.getName(), auth.intent.getComponent().getClassName());
        assertEquals(8, auth.requestCode);
        // A successful sign-in result for code 8 makes the catalogue continue on to
        // FavoriteActivity.
        shadowOf(catalog).receiveResult(auth.intent, Activity.RESULT_OK, new Intent());
        FilterJobTest.started(catalog, FavoriteActivity.class);
    }

    @Test
    public void lookCategoriesThenTheirLooksWithLikesAndALookOpensOnTheModel() throws Exception {
        CatalogActivity signedOut = looksCatalogue();
        RecyclerView categories = signedOut.findViewById(R.id.rvStyleList);
        // The looks catalogue shows four style categories instead of wears; the order checked is
        // the order the adapter binds.
        assertTrue(StartApp.runUntil(() -> categories.getAdapter().getItemCount() == 4, 5000));
        assertEquals(Arrays.asList("Casual Style", "Occasional clothing", "Office Look", "Sportswear"),
                labels(categories, R.id.tvItemStyleListText));
        StartApp.tap(rows(categories).get(0));
        RecyclerView looks = signedOut.findViewById(R.id.rvLooksWears);
        assertTrue(StartApp.runUntil(() -> looks.getAdapter().getItemCount() == 10, 5000)); // category 2, page 1
        StartApp.tap(rows(looks).get(0).findViewById(R.id.vLikeClick));
        StartApp.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btEnter));
        assertEquals(10, shadowOf(signedOut).getNextStartedActivityForResult().requestCode);
        // Found by tag, so a check that this fragment is gone after the back press also proves the
        // looks page was closed.
        View page = signedOut.getSupportFragmentManager().findFragmentByTag(LookListFragment.TAG).getView();
        // the looks are a page of their own over the categories: opaque, and taps stop on it
        assertTrue(page.isClickable() && page.getBackground().getOpacity() == PixelFormat.OPAQUE);
        // Back must pop only the looks page and leave the catalogue, which shows its categories
        // again.
        signedOut.onBackPressed();
        assertTrue(StartApp.runUntil(() -> signedOut.getSupportFragmentManager().findFragmentByTag(LookListFragment.TAG) == null
                && categories.isShown(), 3000));

        // Signs in and then builds a new catalogue, so favourites are loaded with the stored user
        // from the start.
        signIn(signedOut);
        CatalogActivity catalog = looksCatalogue();
        RecyclerView signedInCategories = catalog.findViewById(R.id.rvStyleList);
        assertTrue(StartApp.runUntil(() -> signedInCategories.getAdapter().getItemCount() == 4, 5000));
        StartApp.tap(rows(signedInCategories).get(0));
        RecyclerView signedInLooks = catalog.findViewById(R.id.rvLooksWears);
        assertTrue(StartApp.runUntil(() -> signedInLooks.getAdapter().getItemCount() == 10, 5000));
        StartApp.tap(rows(signedInLooks).get(0).findViewById(R.id.vLikeClick));
        String credentials = "{\"email\":\"ann@example.com\",\"password\":\"secret1\"}";
        assertTrue(StartApp.runUntil(() -> heartOfLook(rows(signedInLooks).get(0)) == R.drawable.ic_like, 5000));
        // The first look in the first category is look 4; liking it adds exactly that id to the
        // server's look favourites.
        assertTrue(post("/api/get_look_favorites", credentials).contains("[{\"look_id\":4}]"));
        StartApp.tap(rows(signedInLooks).get(0).findViewById(R.id.vLikeClick));
        assertTrue(StartApp.runUntil(() -> heartOfLook(rows(signedInLooks).get(0)) == R.drawable.ic_favorites, 5000));
        assertTrue(post("/api/get_look_favorites", credentials).contains("\"data\":[]"));

        StartApp.tap(rows(signedInLooks).get(0).findViewById(R.id.vFullClick));
        Intent readyStyle = FilterJobTest.started(catalog, ReadyStyleActivity.class);
        // Opening a look passes it to ReadyStyle as a ListedProduct, and its code must again be 4.
        assertEquals(4, ((ListedProduct) readyStyle.getSerializableExtra("by.evmeza.shopping.fashion.goodstyle.constants.EXTRA_READY_LOOK")).getCode());
    }

    @Test
    public void twoLooksLikedInQuickSuccessionBothBecomeFavourites() throws Exception {
        // The application context is enough here, since signIn only needs it for the preferences
        // repository.
        signIn(RuntimeEnvironment.getApplication());
        CatalogActivity catalog = looksCatalogue();
        RecyclerView categories = catalog.findViewById(R.id.rvStyleList);
        assertTrue(StartApp.runUntil(() -> categories.getAdapter().getItemCount() == 4, 5000));
        StartApp.tap(rows(categories).get(0));
        RecyclerView looks = catalog.findViewById(R.id.rvLooksWears);
        assertTrue(StartApp.runUntil(() -> looks.getAdapter().getItemCount() == 10, 5000));
        // The condition is always false, so this just runs for the full 300 ms to let the liked
        // ids load; its return value is ignored.
        StartApp.runUntil(() -> false, 300); // the liked ids arrive

        // The first heart is clicked with performClick instead of StartApp.tap, so the two likes
        // are issued back to back.
        rows(looks).get(0).findViewById(R.id.vLikeClick).performClick();
        StartApp.tap(rows(looks).get(1).findViewById(R.id.vLikeClick));
        assertTrue(StartApp.runUntil(() -> heartOfLook(rows(looks).get(0)) == R.drawable.ic_like
                && heartOfLook(rows(looks).get(1)) == R.drawable.ic_like, 5000));
        String liked = post("/api/get_look_favorites", "{\"email\":\"ann@example.com\",\"password\":\"secret1\"}");
        // Both looks, 4 and 5, must be on the server; the first like must not be lost when the
        // second follows close behind.
        assertTrue(liked, liked.contains("{\"look_id\":4}") && liked.contains("{\"look_id\":5}"));
    }

    /**
     * The same resource check as heart, applied to the look rows, whose heart image has its own
     * view id.
     */
    static int heartOfLook(View row) {
        return shadowOf(((ImageView) row.findViewById(R.id.ndivLooksLike)).getDrawable()).getCreatedFromResId();
    }
}
