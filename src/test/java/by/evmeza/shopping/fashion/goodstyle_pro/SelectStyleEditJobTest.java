/*
 * Robolectric tests drive the style builder screen from the app's start against a stub shop
 * backend that runs locally. Before each test a fresh backend starts, its address is passed to the
 * app through a system property, and the recorded analytics events are cleared. After each test
 * the property is cleared and the backend stops. Most tests open the screen through openDressed,
 * which waits until the starter outfit fills layer slots 0, 10 and 20. They then tap menus, rows
 * and dialogs and read the results back from layers, intents, preferences, sensor listeners and
 * the wardrobe store. The helpers here, and the static helpers imported from SelectStyleJobTest,
 * TipsJobTest and ReadyStyleJobTest, handle layer lookup, dialog lookup, list layout and pixel
 * sampling.
 */
package by.evmeza.shopping.fashion.goodstyle_pro;

import static by.evmeza.shopping.fashion.goodstyle_pro.SelectStyleJobTest.describe;
import static by.evmeza.shopping.fashion.goodstyle_pro.SelectStyleJobTest.layer;
import static by.evmeza.shopping.fashion.goodstyle_pro.SelectStyleJobTest.layerPixel;
import static by.evmeza.shopping.fashion.goodstyle_pro.SelectStyleJobTest.drawablePixel;
import static by.evmeza.shopping.fashion.goodstyle_pro.SelectStyleJobTest.open;
import static by.evmeza.shopping.fashion.goodstyle_pro.SelectStyleJobTest.slots;
import static by.evmeza.shopping.fashion.goodstyle_pro.SelectStyleJobTest.tapCategory;
import static by.evmeza.shopping.fashion.goodstyle_pro.SelectStyleJobTest.tapWear;
import static by.evmeza.shopping.fashion.goodstyle_pro.SelectStyleJobTest.waitFor;
import static by.evmeza.shopping.fashion.goodstyle_pro.SelectStyleJobTest.wears;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import by.evmeza.shopping.fashion.goodstyle_pro.filter.Product;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.ProductItem;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.SharedFilterValues;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.model.types.Gender;
import by.evmeza.shopping.fashion.goodstyle_pro.styles.StyleSelection;
import by.evmeza.shopping.fashion.goodstyle_pro.styles.types.ToolbarAction;
import by.evmeza.shopping.fashion.goodstyle_pro.testing.ShadowFirebaseAnalytics;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.auth.AuthActivity;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.catalog.CatalogActivity;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.favorite.FavoriteActivity;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.filter.FilterActivity;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.profile.themedialog.ThemeDialog;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.selectstyle.SelectStyleActivity;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.selectstyle.adapter.WearLayerAdapter;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.selectstyle.cartdialog.CartDialog;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.selectstyle.cartdialog.adapter.CartAdapter;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.wardrobe.wardrobe_activity.WardrobeActivity;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.dialog.chooser_background.BackgroundListChooserDialog;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.widget.style_builder.CustomStyleBuilderView;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;

import stubs.backend.ShopBackend;
import stubs.start.StartApp;
import by.evmeza.shopping.fashion.goodstyle_pro.network.ServerSetting;

/** Editing the look on the style builder, from the app's start. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ShadowFirebaseAnalytics.class, instrumentedPackages = "com.google.firebase.analytics")
public class SelectStyleEditJobTest {

    /**
     * Name of the private preferences file that the background and theme tests read back to see
     * what the screen stored; the full keys are given where they are read.
     */
    public static final String THEME_PREFS = "biz.yourstyle.constants.SHARED_THEME";

    /**
     * A new stub backend for each test, so sign-ins and favourites posted by one test never reach
     * the next.
     */
    private ShopBackend backend;

    @Before
    public void startBackend() {
        // Started with 0 and then asked for port(), so the address given to the app uses the port
        // the backend actually has.
        backend = ShopBackend.start(0);
        // The app takes its server address from this property, so it must be set before open()
        // launches the screen.
        System.setProperty(ServerSetting.PROPERTY, "http://127.0.0.1:" + backend.port());
        // The recorded events live in a static list shared across tests; clearing it means each
        // contains() check on an event name sees only the running test's events.
        ShadowFirebaseAnalytics.EVENTS.clear();
    }

    @After
    public void stopBackend() {
        // Cleared before the backend stops, so no later code in the same JVM is pointed at a
        // stopped server.
        System.clearProperty(ServerSetting.PROPERTY);
        backend.stop();
    }

    /** The style builder from the app's start, with the starter outfit on the model and the first wears listed. */
    static SelectStyleActivity openDressed() throws Exception {
        SelectStyleActivity screen = open(null);
        // Polls until the wear list has rows and slots 0, 10 and 20 all hold layers; later checks
        // count on these three starter pieces, such as the three layer rows in paint mode and the
        // three cart rows.
        assertTrue(waitFor(() -> !wears(screen).isEmpty() && slots(screen).containsAll(List.of(0, 10, 20))));
        // The condition never holds, so this lets queued work run out to the full 300 limit, and
        // late callbacks settle before a test starts tapping.
        StartApp.runUntil(() -> false, 300);
        return screen;
    }

    /**
     * Wear code of the layer in a slot, or -1 when the slot is empty, so an empty slot can be
     * compared in waitFor like a filled one; the cart test's skirt > 0 check relies on this to
     * know slot 10 was filled.
     */
    static int code(SelectStyleActivity screen, int slot) {
        return layer(screen, slot) == null ? -1 : layer(screen, slot).getWear().getCode();
    }

    /**
     * Finds a dialog fragment by tag and casts it to the type the caller assigns; a missing tag
     * gives null, and because the cast is unchecked a wrong type fails only at the caller's
     * assignment.
     */
    static <T extends DialogFragment> T dialog(SelectStyleActivity screen, String tag) {
        @SuppressWarnings("unchecked")
        T fragment = (T) screen.getSupportFragmentManager().findFragmentByTag(tag);
        return fragment;
    }

    /**
     * RecyclerView binds view holders only during layout, so the list is measured and laid out at
     * an exact 600 by 4000 first; positions that do not fit into that height would still come back
     * null.
     */
    public static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 600, 4000);
        return list.findViewHolderForAdapterPosition(position);
    }

    /**
     * Paint mode swaps the right list for the three starter layers and shows the colour picker. A
     * tapped layer row becomes the canvas's selected wear, and a touch on the picker must leave
     * the active layer's wear with a non-zero getRating. Save restores the wear list and hides the
     * picker, and then the tuck-in and on-model switches are checked.
     */
    @Test
    public void paintModeListsTheLayersSelectsOnePaintsItAndTheSwitchesAct() throws Exception {
        SelectStyleActivity screen = openDressed();

        // paint mode: the right list becomes the layer list, the colour picker shows
        TipsJobTest.tapMenu(screen, ToolbarAction.PAINT);
        RecyclerView layers = screen.findViewById(R.id.rvRight);
        assertTrue(layers.getAdapter() instanceof WearLayerAdapter);
        assertEquals(3, layers.getAdapter().getItemCount());
        View picker = screen.findViewById(R.id.cvColorPicker);
        assertEquals(View.VISIBLE, picker.getVisibility());

        // a layer of the list becomes the active one, and the picker paints it
        CustomStyleBuilderView canvas = screen.findViewById(R.id.vStyleBuilder);
        StartApp.tap(row(layers, 0).itemView);
        ProductItem chosen = canvas.getSelectedWear();
        assertNotNull(chosen);
        // The picker gets a real size of 40 by 240, so the touch at x 20, y 200 lies inside its
        // bounds, near its lower end.
        picker.measure(View.MeasureSpec.makeMeasureSpec(40, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(240, View.MeasureSpec.EXACTLY));
        picker.layout(0, 0, 40, 240);
        // Down time and event time are both set to now; a single ACTION_DOWN is all the assertion
        // needs.
        long t = SystemClock.uptimeMillis();
        picker.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 200, 0));
        assertTrue(canvas.getActiveLayer().getWear().getRating() != 0);

        // Done leaves paint mode: the wear list is back
        StartApp.tap(screen.findViewById(R.id.btnSave));
        assertEquals(View.GONE, picker.getVisibility());
        assertFalse(layers.getAdapter() instanceof WearLayerAdapter);

        // the tuck-in switch turns the sorter's tuck-in on and off
        SwitchCompat tuckIn = screen.findViewById(R.id.scSwap);
        // Toggled twice from whatever state it starts in, so both the on and the off direction are
        // compared with the sorter's global flag.
        tuckIn.setChecked(!tuckIn.isChecked());
        assertEquals(tuckIn.isChecked(), canvas.getContainers().isGlobalEnabled());
        tuckIn.setChecked(!tuckIn.isChecked());
        assertEquals(tuckIn.isChecked(), canvas.getContainers().isGlobalEnabled());

        // the on-model switch is logged
        StartApp.tap(screen.findViewById(R.id.scOnModel));
        // The whole event list is the failure message, so a failed check shows which events were
        // logged.
        assertTrue(ShadowFirebaseAnalytics.EVENTS.toString(), ShadowFirebaseAnalytics.EVENTS.toString().contains("CP_SeeOnModel_button"));
    }

    /**
     * Undo and redo are checked on slot 20, where the first listed wear replaces the starter
     * shirt. Undo must restore the starter, redo must bring the chosen wear back, and a redo at
     * the end of the history changes nothing. After an undo, choosing a dress for slot 15 must
     * drop the redo step, so a later redo leaves slot 20 on the starter shirt.
     */
    @Test
    public void undoAndRedoStepThroughTheLooksOfTheHistory() throws Exception {
        SelectStyleActivity screen = openDressed();
        // Read before any tap, as the value that undo must return to.
        int starterShirt = code(screen, 20);

        ProductItem tShirt = wears(screen).get(0);
        tapWear(screen, 0);
        assertTrue(waitFor(() -> code(screen, 20) == tShirt.getCode()));

        TipsJobTest.tapMenu(screen, ToolbarAction.UNDO);
        assertTrue(describe(screen), waitFor(() -> code(screen, 20) == starterShirt));
        TipsJobTest.tapMenu(screen, ToolbarAction.REDO);
        assertTrue(describe(screen), waitFor(() -> code(screen, 20) == tShirt.getCode()));
        // at the last step redo does nothing
        TipsJobTest.tapMenu(screen, ToolbarAction.REDO);
        // A redo that does nothing leaves no condition to poll, so queued work runs out to its
        // limit before slot 20 is read.
        StartApp.runUntil(() -> false, 300);
        assertEquals(tShirt.getCode(), code(screen, 20));

        // a new wear after an undo drops the steps that redo would have brought back
        TipsJobTest.tapMenu(screen, ToolbarAction.UNDO);
        assertTrue(waitFor(() -> code(screen, 20) == starterShirt));
        StartApp.tap(screen.findViewById(R.id.btnMenu)); // the menu closes, the rail is back
        tapCategory(screen, "Dresses");
        // The list reloads asynchronously; waiting until the first row is titled Dresses makes
        // tapWear pick a dress and not a wear of the old category.
        assertTrue(waitFor(() -> !wears(screen).isEmpty() && wears(screen).get(0).getDetails().getTitle().equals("Dresses")));
        ProductItem dress = wears(screen).get(0);
        tapWear(screen, 0);
        assertTrue(waitFor(() -> code(screen, 15) == dress.getCode()));
        TipsJobTest.tapMenu(screen, ToolbarAction.REDO);
        // The same fixed wait, since a redo that correctly does nothing leaves nothing to poll
        // for.
        StartApp.runUntil(() -> false, 300);
        assertEquals(starterShirt, code(screen, 20));
        assertEquals(dress.getCode(), code(screen, 15));
        // and undo takes the dress off again
        TipsJobTest.tapMenu(screen, ToolbarAction.UNDO);
        assertTrue(describe(screen), waitFor(() -> layer(screen, 15) == null));
    }

    @Test
    public void theChosenBackgroundIsSavedAndShownAndItsSwitchRunsTheGyroscope() throws Exception {
        SensorManager sensors = (SensorManager) org.robolectric.RuntimeEnvironment.getApplication()
                .getSystemService(Context.SENSOR_SERVICE);
        // A gyroscope is added to the shadow sensor manager before the screen opens, so the
        // panorama has a sensor to register its listener on.
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_GYROSCOPE));
        SelectStyleActivity screen = openDressed();
        View panorama = screen.findViewById(R.id.panorama_image_view);
        // nothing saved: background_20
        assertEquals(drawablePixel(R.drawable.background_20), pixelOf(panorama));

        TipsJobTest.tapMenu(screen, ToolbarAction.BACKGROUND);
        BackgroundListChooserDialog chooser = dialog(screen, BackgroundListChooserDialog.TAG);
        Dialog window = chooser.getDialog();
        // The chooser's list must hold 21 background rows.
        assertEquals(21, ((RecyclerView) window.findViewById(R.id.rw_catalog_list)).getAdapter().getItemCount());

        // the panorama switch: the gyroscope is listened to while it is on
        StartApp.tap(window.findViewById(R.id.scSwap));
        assertTrue(GoodStyleApplication.getInstance().isDataLoaded());

        // row() lays the list out so that position 3 has a holder, and its image is tapped. The
        // choice must then be stored as BACKGROUND_3 under the key below, the dialog must close,
        // and the panorama must show background_3.
        StartApp.tap(row(window.findViewById(R.id.rw_catalog_list), 3).itemView.findViewById(R.id.ivImage));
        assertEquals("BACKGROUND_3", screen.getSharedPreferences(THEME_PREFS, Context.MODE_PRIVATE)
                .getString("by.evmeza.shopping.fashion.goodstyle.constants.KEY_BACKGROUND", ""));
        assertFalse(window.isShowing());
        assertEquals(drawablePixel(R.drawable.background_3), pixelOf(panorama));
        // With the panorama switch on, choosing a background leaves a gyroscope listener
        // registered.
        assertFalse(shadowOf(sensors).getListeners().isEmpty());

        // leaving the screen stops it
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnPause(screen);
        // Pausing the activity through the instrumentation must unregister every sensor listener.
        assertTrue(shadowOf(sensors).getListeners().isEmpty());
    }

    /**
     * Samples the centre pixel of the bitmap in an ImageView; for a 100 by 60 bitmap that is (50,
     * 30). The view must hold a BitmapDrawable, or the cast throws.
     */
    public static int pixelOf(View imageView) {
        Bitmap bitmap = ((BitmapDrawable) ((android.widget.ImageView) imageView).getDrawable()).getBitmap();
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    /**
     * Picks the theme at position 1 and confirms it, then expects 1 stored as an int under the
     * theme key; the getInt default of 0 makes a missing value fail the check. Confirming the
     * restart dialog must start an intent with FLAG_ACTIVITY_CLEAR_TASK, which is tested by
     * masking the flags.
     */
    @Test
    public void aThemeChosenFromTheMenuIsStoredAndTheAppRestarts() throws Exception {
        SelectStyleActivity screen = openDressed();
        TipsJobTest.tapMenu(screen, ToolbarAction.THEME);
        ThemeDialog themes = dialog(screen, ThemeDialog.TAG);
        StartApp.tap(row(themes.getDialog().findViewById(R.id.rvSelectTheme), 1).itemView);
        StartApp.tap(themes.getDialog().findViewById(R.id.btnThemeChooseOk));

        assertEquals(1, screen.getSharedPreferences(THEME_PREFS, Context.MODE_PRIVATE)
                .getInt("biz.yourstyle.constants.KEY_THEME", 0));
        androidx.appcompat.app.AlertDialog restart = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        StartApp.tap(restart.getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        Intent relaunch = shadowOf(screen).getNextStartedActivity();
        assertTrue((relaunch.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }

    /**
     * While signed out, the first favourites tap must start nothing and the second must start
     * AuthActivity for a result. After signing in and posting favourite 205 to the backend, a
     * third tap must list exactly that wear.
     */
    @Test
    public void favouritesNeedSigningInAndThenListTheServersFavouriteWears() throws Exception {
        SelectStyleActivity screen = openDressed();
        // the first tap only shows its hint; signed out, the next one asks to sign in
        StartApp.tap(screen.findViewById(R.id.btnMyFavorite));
        // peek leaves the started-activity queue as it is, so later checks still see the next
        // start.
        assertNull(shadowOf(screen).peekNextStartedActivity());
        StartApp.tap(screen.findViewById(R.id.btnMyFavorite));
        // Polled for up to 5000 and not read at once, because the start may come after queued work
        // has run.
        assertTrue(StartApp.runUntil(() -> shadowOf(screen).peekNextStartedActivity() != null, 5000));
        Intent auth = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(AuthActivity.class.getName(), auth.getComponent().getClassName());

        // signed in, the list shows the server's favourite wears of the gender
        ReadyStyleJobTest.signIn(backend, "ann@example.org", "secret1");
        // Stores wear 205 as a favourite of the signed-in account on the stub backend, so the list
        // that follows must hold exactly one wear.
        ReadyStyleJobTest.post(backend, "api/favorite_shein",
                "{\"email\":\"ann@example.org\",\"password\":\"secret1\",\"wear_id\":\"205\"}");
        StartApp.tap(screen.findViewById(R.id.btnMyFavorite));
        assertTrue(waitFor(() -> wears(screen).size() == 1 && wears(screen).get(0).getCode() == 205));
    }

    /**
     * Signs in and stores favourite 205 before the screen opens, then resets the look so that no
     * wear is chosen. The two favourites taps must still list wear 205, with no uncaught exception
     * on the test thread.
     */
    @Test
    public void signedInAfterAResetTheFavouritesTapListsTheFavouriteWearsWithoutACrash() throws Exception {
        ReadyStyleJobTest.signIn(backend, "ann@example.org", "secret1");
        ReadyStyleJobTest.post(backend, "api/favorite_shein",
                "{\"email\":\"ann@example.org\",\"password\":\"secret1\",\"wear_id\":\"205\"}");
        SelectStyleActivity screen = openDressed();
        TipsJobTest.tapMenu(screen, ToolbarAction.RESET); // no wear is chosen now
        StartApp.tap(screen.findViewById(R.id.btnMenu));

        // the first tap only shows its hint, the second lists the favourites; an uncaught error would end the app
        List<Throwable> uncaught = new ArrayList<>();
        // Uncaught exceptions on this thread are collected instead of ending the run, so the final
        // assertion can report them.
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> uncaught.add(e));
        try {
            StartApp.tap(screen.findViewById(R.id.btnMyFavorite));
            StartApp.tap(screen.findViewById(R.id.btnMyFavorite));
            assertTrue(waitFor(() -> wears(screen).size() == 1 && wears(screen).get(0).getCode() == 205));
            StartApp.runUntil(() -> false, 300);
        } finally {
            // Reset in finally, so a failed wait does not leave the collecting handler on the
            // thread for later tests.
            Thread.currentThread().setUncaughtExceptionHandler(null);
        }
        // The collected errors are the failure message, so a crash shows up with its cause.
        assertTrue(uncaught.toString(), uncaught.isEmpty());
    }

    /**
     * After a T-shirt replaces the starter shirt, the cart must list three rows. The T-shirt's buy
     * button must log begin_checkout and show a notice, and the notice's OK must open the wear's
     * link. Deleting the Skirts row must empty slot 10 and leave two rows.
     */
    @Test
    public void theDressedCartListsTheWearsRemovesOneAndBuysThroughTheNotice() throws Exception {
        SelectStyleActivity screen = openDressed();
        ProductItem tShirt = wears(screen).get(0);
        tapWear(screen, 0);
        assertTrue(waitFor(() -> code(screen, 20) == tShirt.getCode()));

        StartApp.tap(screen.findViewById(R.id.btnDressed));
        CartDialog cart = dialog(screen, CartDialog.TAG);
        RecyclerView rows = cart.getDialog().findViewById(R.id.rvBucket);
        assertEquals(3, rows.getAdapter().getItemCount());

        // buy on the T-shirt: the notice, then the shop's page of the item, and the checkout event
        int shirtRow = -1;
        // Scans every row for the category T-shirts; the loop does not stop early, so the last
        // match is kept.
        for (int i = 0; i < 3; i++) {
            if (((android.widget.TextView) row(rows, i).itemView.findViewById(R.id.tvCategoryBucket)).getText()
                    .toString().equals("T-shirts")) shirtRow = i;
        }
        // This button logs the checkout event and shows the notice, and the notice's OK then
        // starts the view intent checked below.
        StartApp.tap(row(rows, shirtRow).itemView.findViewById(R.id.bt_description));
        assertTrue(ShadowFirebaseAnalytics.EVENTS.toString(),
                ShadowFirebaseAnalytics.EVENTS.toString().contains("begin_checkout"));
        Dialog notice = ShadowDialog.getLatestDialog();
        StartApp.tap(notice.findViewById(R.id.btOk));
        Intent view = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The intent's data is the wear's getBrand value, which for these wears holds the shop
        // link checked on the next line.
        assertEquals(tShirt.getBrand(), view.getDataString());
        assertTrue(view.getDataString(), view.getDataString().startsWith("https://us.shein.example/p/"));

        // deleting a row takes that wear off the model
        int skirt = code(screen, 10);
        // The loop stops right after the delete, so it never reads positions that the removal has
        // shifted.
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            if (((android.widget.TextView) row(rows, i).itemView.findViewById(R.id.tvCategoryBucket)).getText()
                    .toString().equals("Skirts")) {
                StartApp.tap(row(rows, i).itemView.findViewById(R.id.dellWear));
                break;
            }
        }
        // Both the model and the cart must react: slot 10 becomes empty and the row count drops
        // from three to two.
        assertTrue(waitFor(() -> layer(screen, 10) == null));
        assertEquals(2, rows.getAdapter().getItemCount());
        // The code was read before the delete; a positive value shows slot 10 really held a wear,
        // since code() gives -1 for an empty slot.
        assertTrue(skirt > 0);
    }

    @Test
    public void toWardrobeFromTheCartPutsTheWearIntoANewBox() throws Exception {
        SelectStyleActivity screen = openDressed();
        ProductItem tShirt = wears(screen).get(0);
        tapWear(screen, 0);
        assertTrue(waitFor(() -> code(screen, 20) == tShirt.getCode()));
        StartApp.tap(screen.findViewById(R.id.btnDressed));
        RecyclerView rows = ((CartDialog) dialog(screen, CartDialog.TAG)).getDialog().findViewById(R.id.rvBucket);
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            if (((android.widget.TextView) row(rows, i).itemView.findViewById(R.id.tvCategoryBucket)).getText()
                    .toString().equals("T-shirts")) {
                StartApp.tap(row(rows, i).itemView.findViewById(R.id.bt_toWardrobe));
                break;
            }
        }

        // no box yet: a new one is asked for (it starts with the starter items), then the wear's row is stored in it
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.name_box) != null));
        // The latest dialog is the add-box dialog found by the wait above; it is given a name and
        // confirmed.
        Dialog add = ShadowDialog.getLatestDialog();
        ((android.widget.EditText) add.findViewById(R.id.name_box)).setText("Cart looks");
        StartApp.tap(add.findViewById(R.id.bt_add));
        by.evmeza.shopping.fashion.goodstyle_pro.data.db.repository.ProductRepositoryImpl wardrobe =
                new by.evmeza.shopping.fashion.goodstyle_pro.data.db.repository.ProductRepositoryImpl(screen);
        // A repository on the screen's context reads the store the app wrote to, and blockingFirst
        // takes the first result of each query. The poll passes once a FEMALE box named Cart looks
        // holds an entry whose description equals the T-shirt's material.
        assertTrue(waitFor(() -> wardrobe.findFolders(Gender.FEMALE).blockingFirst().stream()
                .filter(box -> box.getName().equals("Cart looks"))
                .anyMatch(box -> wardrobe.listNotes(box.getId()).blockingFirst().stream()
                        .anyMatch(wear -> tShirt.getMaterial().equals(wear.getDescription())))));
    }

    @Test
    public void buyShowsOnlyForAShopsLink() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CartAdapter adapter = new CartAdapter(activity);
        List<CustomStyleBuilderView.StyleLayer> none = new ArrayList<>();
        adapter.setData(none);
        // The links pair by index with the expected buy visibility. The like icon follows the buy
        // button but uses GONE instead of INVISIBLE when hidden.
        String[] links = {"https://us.shein.example/p/SH202", "https://store.example/own", ""};
        int[] buy = {View.VISIBLE, View.INVISIBLE, View.INVISIBLE};
        for (int i = 0; i < links.length; i++) {
            Product.ProductBuilder details = new Product.ProductBuilder();
            details.setTitle("T-shirts");
            // Each wear gets code i and the link as its brand, with an empty size group and
            // details titled T-shirts.
            ProductItem wear = new ProductItem.ProductItemBuilder().withCode(i).withBrand(links[i])
                    .withSizeGroup(new by.evmeza.shopping.fashion.goodstyle_pro.filter.Option.OptionBuilder().build())
                    .withDetails(details.build()).build();
            // A new holder is made for each case, so one case's visibility cannot carry over into
            // the next.
            CartAdapter.ViewHolder holder = adapter.onCreateViewHolder(new android.widget.FrameLayout(activity), 0);
            // setData received an empty layer list; the row bound at position 0 comes from the
            // one-wear list put into the private items field.
            setItems(adapter, wear);
            adapter.onBindViewHolder(holder, 0);
            // The link is the failure message, so a failure names the case that broke.
            assertEquals(links[i], buy[i], holder.itemView.findViewById(R.id.bt_description).getVisibility());
            assertEquals(links[i], buy[i] == View.VISIBLE ? View.VISIBLE : View.GONE,
                    holder.itemView.findViewById(R.id.ivLikeBucket).getVisibility());
        }
    }

    /**
     * Replaces the adapter's private items field with a new list holding only the given wear, so
     * position 0 binds it. A missing or inaccessible field is rethrown as an AssertionError and
     * fails the test.
     */
    private static void setItems(CartAdapter adapter, ProductItem wear) {
        try {
            java.lang.reflect.Field items = CartAdapter.class.getDeclaredField("items");
            items.setAccessible(true);
            List<ProductItem> list = new ArrayList<>();
            list.add(wear);
            items.set(adapter, list);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void theFilterOpensForResultAndItsCategoryReloadsTheList() throws Exception {
        SelectStyleActivity screen = openDressed();
        StartApp.tap(screen.findViewById(R.id.btnFilter));
        org.robolectric.shadows.ShadowActivity.IntentForResult filter = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(FilterActivity.class.getName(), filter.intent.getComponent().getClassName());
        // receiveResult below finds this request by the same intent, so the result reaches the
        // screen under request code 7.
        assertEquals(7, filter.requestCode);
        assertEquals(Gender.FEMALE, ((StyleSelection) filter.intent
                .getSerializableExtra(SelectStyleJobTest.EXTRA_MAIN_CONFIG)).getStyle());

        // Filter values for FEMALE with category id 26 are returned as RESULT_OK under the filter
        // extra; the list must then reload with only wears titled Dresses.
        SharedFilterValues dresses = new SharedFilterValues.SharedFilterValuesBuilder().build();
        dresses.setGender(Gender.FEMALE);
        dresses.setWearCategoryId(26);
        shadowOf(screen).receiveResult(filter.intent, Activity.RESULT_OK,
                new Intent().putExtra("biz.yourstyle.constants.EXTRA_FILTER_CONFIG", dresses));
        // The non-empty check comes first because allMatch on an empty list is true.
        assertTrue(waitFor(() -> !wears(screen).isEmpty()
                && wears(screen).stream().allMatch(w -> w.getDetails().getTitle().equals("Dresses"))));
    }

    /**
     * Each bottom bar button must start its screen. The catalogue and favourites intents must
     * carry the FEMALE style selection, and favourites open only after signing in.
     */
    @Test
    public void theBottomBarOpensCatalogueWardrobeAndFavourites() throws Exception {
        SelectStyleActivity screen = openDressed();
        StartApp.tap(screen.findViewById(R.id.nd_cbFirst));
        Intent catalogue = shadowOf(screen).getNextStartedActivity();
        assertEquals(CatalogActivity.class.getName(), catalogue.getComponent().getClassName());
        assertEquals(Gender.FEMALE, ((StyleSelection) catalogue
                .getSerializableExtra(SelectStyleJobTest.EXTRA_MAIN_CONFIG)).getStyle());

        StartApp.tap(screen.findViewById(R.id.nd_cbSecond));
        assertEquals(WardrobeActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        ReadyStyleJobTest.signIn(backend, "ann@example.org", "secret1");
        StartApp.tap(screen.findViewById(R.id.nd_cbFourth));
        // Polled for up to 5000, since the favourites screen may start only after queued work.
        assertTrue(StartApp.runUntil(() -> shadowOf(screen).peekNextStartedActivity() != null, 5000));
        Intent favourites = shadowOf(screen).getNextStartedActivity();
        assertEquals(FavoriteActivity.class.getName(), favourites.getComponent().getClassName());
        assertEquals(Gender.FEMALE, ((StyleSelection) favourites
                .getSerializableExtra(SelectStyleJobTest.EXTRA_MAIN_CONFIG)).getStyle());
    }
}
