/*
 * Drives StyleLookMenuActivity from the intent produced by the splash's Next, with a local
 * ShopBackend behind ServerSetting.PROPERTY. The helpers chain together: menuIntent launches the
 * app and waits for a saved active shop before tapping Next, openMenu builds the menu from that
 * intent, and the tap helpers wait for the next started screen. The tests cover the StyleSelection
 * passed to the preview screens, gender saving and locking, the sign-in or profile branch and the
 * rate prompt's launch counter. A test under Russian resources opens the news browser and its
 * cart. Steps share state through SharedPreferences: the gender in UI_PREFS, and the rate counter
 * and logout flag in PREFS.
 */
package by.evmeza.shopping.fashion.goodstyle_pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import by.evmeza.shopping.fashion.goodstyle_pro.filter.Option;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.Product;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.ProductItem;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.model.types.Currency;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.model.types.Gender;
import by.evmeza.shopping.fashion.goodstyle_pro.network.ServerSetting;
import by.evmeza.shopping.fashion.goodstyle_pro.styles.StyleSelection;
import by.evmeza.shopping.fashion.goodstyle_pro.styles.types.StyleType;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.auth.AuthActivity;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.browser.BrowserActivity;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.browser.cartdialog.BrowserCartDialog;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.profile.ProfileActivity;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.readystyle.ReadyStyleActivity;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.selectstyle.SelectStyleActivity;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.stylelookmenu.StyleLookMenuActivity;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.widget.CVGenderChooser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import stubs.backend.ShopBackend;
import stubs.start.StartApp;

/** The style/look menu, its rate prompt and the news browser, from the splash's Next. */
@RunWith(RobolectricTestRunner.class)
public class StyleLookMenuJobTest {

    /**
     * Name of the app's preferences file; keys are this name plus a suffix.
     */
    static final String PREFS = "biz.yourstyle.data.repository.preferencesrepository";
    /**
     * Key under which the menu passes a serialized StyleSelection to the screens it starts.
     */
    static final String EXTRA_MAIN_CONFIG = "by.evmeza.shopping.fashion.goodstyle.constants.EXTRA_MAIN_CONFIG";
    /**
     * A separate preferences file, where the chosen gender is saved under KEY_GENDER.
     */
    private static final String UI_PREFS = "biz.yourstyle.ui.activity.PRESENTATION_SHARED_BASE";
    private static final String KEY_GENDER = "biz.yourstyle.ui.activity.stylelookmenu.StyleLookMenuPresenter.KEY_CHOOSER_GENDER";
    /**
     * Counter of menu openings; the prompt tests show it on the tenth.
     */
    private static final String KEY_SHOW_DIALOG = PREFS + ".KEY_SHOW_DIALOG";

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

    /** The app's start, then Next on the splash screen: the intent of the menu it opens. */
    static Intent menuIntent() throws Exception {
        Activity splash = StartApp.launch();
        SharedPreferences prefs = splash.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        // Next is tapped only after the active shop is saved, so the menu opens with shop data
        // available.
        assertTrue(StartApp.runUntil(() -> prefs.contains(PREFS + ".ACTIVE_SHOP"), 5000));
        StartApp.tap(splash.findViewById(R.id.btNext));
        return shadowOf(splash).getNextStartedActivity();
    }

    static StyleLookMenuActivity openMenu() throws Exception {
        return Robolectric.buildActivity(StyleLookMenuActivity.class, menuIntent()).setup().get();
    }

    /** Taps the view until the menu starts a screen (it has its shop data by then); returns that intent. */
    static Intent tapUntilStarted(Activity menu, int viewId) throws Exception {
        // The tap sits inside the polled condition, so each poll taps again; the first tap that
        // starts a screen ends the wait.
        assertTrue(StartApp.runUntil(() -> {
            StartApp.tap(menu.findViewById(viewId));
            return shadowOf(menu).peekNextStartedActivity() != null;
        }, 5000));
        // getNextStartedActivity removes the intent it returns, unlike peek, so later checks see
        // only screens started afterwards.
        return shadowOf(menu).getNextStartedActivity();
    }

    /** Taps the view once and waits for the screen it starts; returns that intent. */
    static Intent tapAndWait(Activity activity, int viewId) throws Exception {
        StartApp.tap(activity.findViewById(viewId));
        assertTrue(StartApp.runUntil(() -> shadowOf(activity).peekNextStartedActivity() != null, 5000));
        return shadowOf(activity).getNextStartedActivity();
    }

    private static SharedPreferences prefs(String name) {
        // Reads preferences through the application context; these are the same files the
        // activities use.
        return org.robolectric.RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    @Test
    public void previewsOpenSelectStyleAndReadyLooksWithTheChosenGender() throws Exception {
        StyleLookMenuActivity menu = openMenu();

        // With no gender saved, both previews must pass FEMALE, each with its own StyleType.
        Intent select = tapUntilStarted(menu, R.id.ivSelectStylePreview);
        assertEquals(SelectStyleActivity.class.getName(), select.getComponent().getClassName());
        StyleSelection config = (StyleSelection) select.getSerializableExtra(EXTRA_MAIN_CONFIG);
        assertEquals(Gender.FEMALE, config.getStyle());
        assertEquals(StyleType.SELECT_STYLE_TYPE, config.getType());

        Intent ready = tapUntilStarted(menu, R.id.ivReadyStylePreview);
        assertEquals(ReadyStyleActivity.class.getName(), ready.getComponent().getClassName());
        config = (StyleSelection) ready.getSerializableExtra(EXTRA_MAIN_CONFIG);
        assertEquals(Gender.FEMALE, config.getStyle());
        assertEquals(StyleType.READY_LOOKS_TYPE, config.getType());
    }

    @Test
    public void genderIsSavedAndRestoredAndOnlyTheActiveShopsGendersUnlockThePreviews() throws Exception {
        Intent intent = menuIntent();
        StyleLookMenuActivity menu = Robolectric.buildActivity(StyleLookMenuActivity.class, intent).setup().get();
        // The returned intent is ignored; the tap is only a way to wait until the active shop is
        // loaded.
        tapUntilStarted(menu, R.id.ivSelectStylePreview); // the active shop (Shein) is loaded

        StartApp.tap(menu.findViewById(R.id.cvBoyImage)); // Shein lists female, male, girl
        // The boy choice is saved as 4; the active shop lacks that gender, so the previews show
        // "coming soon" and the block overlay.
        assertEquals(4, prefs(UI_PREFS).getInt(KEY_GENDER, 0));
        assertEquals(menu.getString(R.string.coming_soon),
                ((TextView) menu.findViewById(R.id.tvSelectStylePreview)).getText().toString());
        assertEquals(View.VISIBLE, menu.findViewById(R.id.iv_blockrl).getVisibility());
        StartApp.tap(menu.findViewById(R.id.ivSelectStylePreview));
        StartApp.tap(menu.findViewById(R.id.ivReadyStylePreview));
        // Null proves that neither tap started anything, since tapUntilStarted already consumed
        // the earlier intent.
        assertNull(shadowOf(menu).getNextStartedActivity());

        StartApp.tap(menu.findViewById(R.id.cvManImage));
        // The man choice is saved as 1, and the previews are unlocked again.
        assertEquals(1, prefs(UI_PREFS).getInt(KEY_GENDER, 0));
        assertEquals(menu.getString(R.string.ready_looks),
                ((TextView) menu.findViewById(R.id.tvReadyLookPreview)).getText().toString());
        assertEquals(View.GONE, menu.findViewById(R.id.iv_blockss).getVisibility());

        // A second menu built from the same intent must restore MALE from UI_PREFS; the chooser is
        // polled for up to 5000 ms.
        StyleLookMenuActivity again = Robolectric.buildActivity(StyleLookMenuActivity.class, intent).setup().get();
        CVGenderChooser chooser = again.findViewById(R.id.cVGenderChooser);
        assertTrue(StartApp.runUntil(() -> chooser.getActivated() == Gender.MALE, 5000));
        Intent select = tapUntilStarted(again, R.id.ivSelectStylePreview);
        assertEquals(Gender.MALE, ((StyleSelection) select.getSerializableExtra(EXTRA_MAIN_CONFIG)).getStyle());
    }

    @Test
    public void profileOpensSignInWhenLoggedOutAndTheProfileOtherwise() throws Exception {
        StyleLookMenuActivity menu = openMenu();

        // With no logout flag saved, the profile button starts sign-in for a result.
        tapAndWait(menu, R.id.ndCbtRight);
        ShadowActivity.IntentForResult signIn = shadowOf(menu).getNextStartedActivityForResult();
        Intent auth = signIn.intent;
        assertEquals(AuthActivity.class.getName(), auth.getComponent().getClassName());
        assertEquals(9, signIn.requestCode);
        // Returning RESULT_OK for that request makes the menu open the profile, carrying the
        // current gender in the StyleSelection.
        shadowOf(menu).receiveResult(auth, Activity.RESULT_OK, new Intent());
        Intent afterSignIn = shadowOf(menu).getNextStartedActivity();
        assertEquals(ProfileActivity.class.getName(), afterSignIn.getComponent().getClassName());
        assertEquals(Gender.FEMALE, ((StyleSelection) afterSignIn.getSerializableExtra(EXTRA_MAIN_CONFIG)).getStyle());

        // commit writes at once, so the next tap already sees the user as logged in and goes
        // straight to the profile.
        prefs(PREFS).edit().putBoolean(PREFS + ".KEY_IS_LOGOUT", false).commit();
        Intent signedIn = tapAndWait(menu, R.id.ndCbtRight);
        assertEquals(ProfileActivity.class.getName(), signedIn.getComponent().getClassName());
    }

    @Test
    public void theTenthMenuShowsTheRatePromptAndAHighRatingOpensTheStorePage() throws Exception {
        Intent intent = menuIntent();
        // The counter is set to 9 before the menu is created, so this opening is the tenth and
        // shows the prompt.
        prefs(PREFS).edit().putInt(KEY_SHOW_DIALOG, 9).commit();
        StyleLookMenuActivity menu = Robolectric.buildActivity(StyleLookMenuActivity.class, intent).setup().get();

        assertTrue(StartApp.runUntil(() -> ShadowDialog.getLatestDialog() != null, 5000));
        Dialog rate = ShadowDialog.getLatestDialog();
        assertEquals(View.VISIBLE, rate.findViewById(R.id.ratingBar).getVisibility());
        StartApp.tap(rate.findViewById(R.id.btEnter)); // preset at 4 stars
        Intent store = shadowOf(menu).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + menu.getPackageName(), store.getDataString());
        assertFalse(rate.isShowing());
    }

    @Test
    public void aLowRatingAsksForTheReviewText() throws Exception {
        Intent intent = menuIntent();
        prefs(PREFS).edit().putInt(KEY_SHOW_DIALOG, 9).commit();
        StyleLookMenuActivity menu = Robolectric.buildActivity(StyleLookMenuActivity.class, intent).setup().get();
        assertTrue(StartApp.runUntil(() -> ShadowDialog.getLatestDialog() != null, 5000));
        Dialog stars = ShadowDialog.getLatestDialog();

        ((RatingBar) stars.findViewById(R.id.ratingBar)).setRating(2);
        StartApp.tap(stars.findViewById(R.id.btEnter));
        Dialog text = ShadowDialog.getLatestDialog();
        assertTrue(text != stars && text.isShowing());
        assertEquals(View.VISIBLE, text.findViewById(R.id.etRateDialog).getVisibility());
        assertEquals(View.GONE, text.findViewById(R.id.ratingBar).getVisibility());
        // Sending the text must close that dialog without starting any screen.
        StartApp.tap(text.findViewById(R.id.btEnter));
        assertFalse(text.isShowing());
        assertNull(shadowOf(menu).getNextStartedActivity());
    }

    @Test
    public void theRateCounterShowsThePromptOnlyOnItsTenthCall() throws Exception {
        Intent intent = menuIntent(); // no menu opened yet: the counter is unset
        int shown = 0;
        for (int call = 1; call <= 12; call++) {
            // Clearing the latest dialog means each opening's check sees only a dialog created by
            // that opening.
            ShadowDialog.reset();
            Robolectric.buildActivity(StyleLookMenuActivity.class, intent).setup();
            // Only the tenth opening gets the full 5000 ms; the others wait 300 ms, which keeps
            // the twelve-opening loop short.
            StartApp.runUntil(() -> ShadowDialog.getLatestDialog() != null, call == 10 ? 5000 : 300);
            if (ShadowDialog.getLatestDialog() != null) {
                assertEquals(10, call);
                shown++;
            }
        }
        // Exactly one prompt is allowed across all twelve openings, and the check above pins it to
        // the tenth.
        assertEquals(1, shown);
        // Twelve openings starting from an unset counter must leave 11 saved.
        assertEquals(11, prefs(PREFS).getInt(KEY_SHOW_DIALOG, 0));
    }

    @Test
    @Config(qualifiers = "ru")
    public void newsOpensTheBrowserAndItsCartBuysAWear() throws Exception {
        StyleLookMenuActivity menu = openMenu();
        assertEquals(View.VISIBLE, menu.findViewById(R.id.rlNews).getVisibility());

        StartApp.tap(menu.findViewById(R.id.rlNews));
        Intent news = shadowOf(menu).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), news.getComponent().getClassName());
        // A two-wear list is added to the intent before the browser is built, so the browser reads
        // it when it starts.
        news.putExtra("biz.yourstyle.constants.PARAMETER_BROWSER_WEAR_LIST", new ProductItem[] {
                wear("https://us.shein.example/item/17", 70, 90),
                wear("https://store-one.example/item/3", 10, 0)});
        BrowserActivity browser = Robolectric.buildActivity(BrowserActivity.class, news).setup().get();
        // The browser first loads the news page into its WebView.
        assertEquals("https://app-news.example/news/",
                shadowOf((android.webkit.WebView) browser.findViewById(R.id.wvBrowser)).getLastLoadedUrl());
        assertEquals(View.VISIBLE, browser.findViewById(R.id.frame_fab).getVisibility());

        StartApp.tap(browser.findViewById(R.id.fabWearList));
        BrowserCartDialog cart = (BrowserCartDialog) browser.getSupportFragmentManager()
                .findFragmentByTag(BrowserCartDialog.TAG);
        RecyclerView rows = cart.getDialog().findViewById(R.id.rvBucket);
        // The cart keeps one of the two wears, so the list shows one row.
        assertTrue(StartApp.runUntil(() -> rows.getChildCount() == 1, 5000)); // the store-one wear is left out
        View row = rows.getChildAt(0);
        // For the kept wear, price 70 against an earlier price of 90, the row is expected to read
        // -23%.
        assertEquals("-23%", ((TextView) row.findViewById(R.id.tvDiscountBucket)).getText().toString());
        // The description button must load that wear's link into the same WebView.
        StartApp.tap(row.findViewById(R.id.bt_description));
        assertEquals("https://us.shein.example/item/17",
                shadowOf((android.webkit.WebView) browser.findViewById(R.id.wvBrowser)).getLastLoadedUrl());
    }

    /**
     * The builder fields hold the test's values as they stand: brand holds the link, weight the
     * price and length the earlier price, and the other fields are fixed.
     */
    private static ProductItem wear(String link, float price, float before) {
        return new ProductItem.ProductItemBuilder().withCode(17).withBrand(link).withWeight(price).withLength(before)
                .withCurrency(Currency.USD).withModel("https://shop-host.example/images/wears/17.png")
                .withDetails(new Product.ProductBuilder().setTitle("Dress").build())
                .withSizeGroup(new Option.OptionBuilder().setTitle("SHEIN").build()).build();
    }
}
