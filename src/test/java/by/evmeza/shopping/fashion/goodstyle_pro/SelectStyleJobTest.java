/*
 * Drives the style-builder screen end to end under Robolectric against a local ShopBackend. Each
 * test starts the backend on a free port and points the ServerSetting system property at it. It
 * then walks the app's start to SelectStyleActivity through open and checks the canvas's layers,
 * the left category rail and the right wear list. The static helpers read layers by slot type, tap
 * rail rows and wears, draw views into bitmaps for colour checks and send synthetic swipes. All
 * waiting goes through waitFor, which moves the paused main looper's clock while background
 * loading finishes. The backend's recorded request lines are the shared state the paging tests
 * count.
 */
package by.evmeza.shopping.fashion.goodstyle_pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import by.evmeza.shopping.fashion.goodstyle_pro.data.preferences.PreferencesRepository;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.Product;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.ProductItem;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.model.types.Gender;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.model.types.Size;
import by.evmeza.shopping.fashion.goodstyle_pro.model.params.ItemInfo;
import by.evmeza.shopping.fashion.goodstyle_pro.network.ServerSetting;
import by.evmeza.shopping.fashion.goodstyle_pro.styles.StyleSelection;
import by.evmeza.shopping.fashion.goodstyle_pro.styles.types.StyleType;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.selectstyle.SelectStyleActivity;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.selectstyle.adapter.WearByCategoryAdapter;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.widget.style_builder.CustomStyleBuilderView;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.widget.style_builder.CustomStyleBuilderView.StyleLayer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import stubs.backend.ShopBackend;
import stubs.start.StartApp;

/**
 * The style builder's data, avatar and canvas, from the app's start. Native graphics, as on a
 * device: Bitmap.getPixels there throws IllegalArgumentException for a region past the bitmap, which the app's
 * CropBordersTransformation catches.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SelectStyleJobTest {

    static final String PREFS = "biz.yourstyle.data.repository.preferencesrepository";
    static final String EXTRA_MAIN_CONFIG = "by.evmeza.shopping.fashion.goodstyle.constants.EXTRA_MAIN_CONFIG";
    /**
     * Intent extra key that open adds to the captured intent when a wear is given.
     */
    static final String EXTRA_WEAR = "biz.yourstyle.constants.EXTRA_WEAR";
    /**
     * Prefix of the starter outfit's pictures, matched against each default layer's material.
     */
    static final String DEFAULT_WEAR = "https://cdn.shop.example/images/default_wear/";

    ShopBackend backend;

    @Before
    public void startBackend() {
        // Port 0 lets the backend pick a free port, which is read back to build the address the
        // app is sent to.
        backend = ShopBackend.start(0);
        System.setProperty(ServerSetting.PROPERTY, "http://127.0.0.1:" + backend.port());
    }

    @After
    public void stopBackend() {
        // The property is cleared before the stop, so nothing left over in the JVM keeps pointing
        // at a port that no longer serves.
        System.clearProperty(ServerSetting.PROPERTY);
        backend.stop();
    }

    /**
     * The app's start up to the style builder: splash, Next, the menu's select-style preview, and the screen it
     * starts; a wear given stands for the one that "try it" elsewhere sends with EXTRA_WEAR.
     */
    static SelectStyleActivity open(ProductItem wear) throws Exception {
        // Robolectric only records activity starts, so the intent the menu's tap produced is taken
        // and SelectStyleActivity is built from it by hand.
        Intent intent = StyleLookMenuJobTest.tapUntilStarted(StyleLookMenuJobTest.openMenu(), R.id.ivSelectStylePreview);
        // The extra goes onto the captured intent, so the screen sees the same intent it would get
        // from "try it".
        if (wear != null) intent.putExtra(EXTRA_WEAR, wear);
        SelectStyleActivity activity = Robolectric.buildActivity(SelectStyleActivity.class, intent).setup().get();
        // Waits until the avatar layer (type -1) is on the canvas and the rail has categories.
        // Otherwise open fails after waitFor's 8 seconds with the message "avatar and rail".
        assertTrue("avatar and rail", waitFor(() -> slots(activity).contains(-1)
                && rail(activity).getAdapter().getItemCount() > 0));
        return activity;
    }

    static CustomStyleBuilderView canvas(SelectStyleActivity activity) {
        return activity.findViewById(R.id.vStyleBuilder);
    }

    /**
     * Layer types in the order getLayers returns them, duplicates kept, so order checks and
     * countSlot can see replacement and stacking.
     */
    static List<Integer> slots(SelectStyleActivity activity) {
        List<Integer> slots = new ArrayList<>();
        for (StyleLayer layer : canvas(activity).getLayers()) slots.add(layer.getLayerType());
        return slots;
    }

    static StyleLayer layer(SelectStyleActivity activity, int slot) {
        // Yields null when no layer of that type is on the canvas, which is why the waits check
        // for null before reading a layer's wear.
        return canvas(activity).findLayerByType(slot);
    }

    static RecyclerView rail(SelectStyleActivity activity) {
        return activity.findViewById(R.id.rvLeft);
    }

    static RecyclerView wearList(SelectStyleActivity activity) {
        return activity.findViewById(R.id.rvRight);
    }

    static List<ProductItem> wears(SelectStyleActivity activity) {
        return ((WearByCategoryAdapter) wearList(activity).getAdapter()).getItems();
    }

    static void tapCategory(SelectStyleActivity activity, String name) throws InterruptedException {
        RecyclerView rail = rail(activity);
        // Walks the rows one by one because RecyclerView binds holders only for rows on screen.
        // After each scroll the looper runs for 50 ms, so the row is laid out before
        // findViewHolderForAdapterPosition looks it up.
        for (int i = 0; i < rail.getAdapter().getItemCount(); i++) {
            rail.scrollToPosition(i);
            StartApp.runUntil(() -> false, 50);
            RecyclerView.ViewHolder holder = rail.findViewHolderForAdapterPosition(i);
            // Matches the row by its shown name and taps the row's image view, not the text.
            if (((TextView) holder.itemView.findViewById(R.id.tvCategoryName)).getText().toString().equals(name)) {
                StartApp.tap(holder.itemView.findViewById(R.id.ivCategoryImage));
                return;
            }
        }
        // Reached only when no row's name equals the one asked for.
        throw new AssertionError("no category " + name);
    }

    static void tapWear(SelectStyleActivity activity, int position) {
        RecyclerView list = wearList(activity);
        // Unlike tapCategory, the looper does not run after the scroll, so the position must
        // already have a bound holder, as row 0 of a loaded list does.
        list.scrollToPosition(position);
        StartApp.tap(list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.ivImage));
    }

    /**
     * Like StartApp.runUntil, but the clock moves on too: Picasso's dispatcher thread batches its results with a
     * delay of the (paused) system clock.
     */
    static boolean waitFor(BooleanSupplier done) throws InterruptedException {
        // The budget is 8 s of wall time. Each round, idleFor moves the paused clock 50 ms and
        // runs what became due, then the sleep gives background threads real time. The condition
        // is checked after the idle, so work that is already done returns after the first step.
        long end = System.currentTimeMillis() + 8000;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (done.getAsBoolean()) return true;
            Thread.sleep(20);
        } while (System.currentTimeMillis() < end);
        return false;
    }

    static int pixel(Bitmap bitmap) {
        // Centre pixel. For a 100 x 200 bitmap it reads (50, 100), which stays meaningful when two
        // decodes of one picture differ only in scale.
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    public static int drawablePixel(int resId) {
        // Decodes the resource through the app's own resources, so its centre can be compared with
        // the centre of a layer's bitmap.
        return pixel(BitmapFactory.decodeResource(RuntimeEnvironment.getApplication().getResources(), resId));
    }

    /** Whether the view, as drawn on the screen, shows the colour somewhere (each channel within 24). */
    static boolean shows(View view, int colour) {
        // Draws the view into an offscreen ARGB bitmap of its current size, so the view must
        // already be laid out. Bitmap.createBitmap throws for a width or height of 0.
        Bitmap drawn = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(drawn));
        for (int y = 0; y < drawn.getHeight(); y++) {
            for (int x = 0; x < drawn.getWidth(); x++) {
                int p = drawn.getPixel(x, y);
                // Each RGB channel may differ by up to 24, and alpha is ignored. For example, a
                // target of (200, 50, 50) is matched by (180, 70, 40). The scan stops at the first
                // match, row by row.
                if (Math.abs(Color.red(p) - Color.red(colour)) <= 24 && Math.abs(Color.green(p) - Color.green(colour)) <= 24
                        && Math.abs(Color.blue(p) - Color.blue(colour)) <= 24) return true;
            }
        }
        return false;
    }

    /** The colour of the garment a layer's picture shows: its first pixel that is not transparent. */
    static int garmentColour(StyleLayer layer) {
        // Assumes the layer's drawable is a BitmapDrawable; any other drawable ends in a
        // ClassCastException. Only fully opaque pixels count, so a blended, half-transparent edge
        // does not stand in for the garment's colour.
        Bitmap picture = ((BitmapDrawable) layer.getDrawable()).getBitmap();
        for (int y = 0; y < picture.getHeight(); y++) {
            for (int x = 0; x < picture.getWidth(); x++) if (Color.alpha(picture.getPixel(x, y)) == 255) return picture.getPixel(x, y);
        }
        throw new AssertionError("an empty picture");
    }

    static int layerPixel(StyleLayer layer) {
        // Centre pixel of the layer's own picture, for comparison with drawablePixel of a
        // resource.
        return pixel(((BitmapDrawable) layer.getDrawable()).getBitmap());
    }

    List<String> wearRequests() {
        List<String> list = new ArrayList<>();
        // Holds the list's lock while copying because backend threads may append while the test
        // reads. Callers get a separate list that later requests cannot change. The "POST
        // /api/wear" prefix catches each wear endpoint.
        synchronized (backend.requests) {
            for (String r : backend.requests) if (r.startsWith("POST /api/wear")) list.add(r);
        }
        return list;
    }

    @Test
    public void theRailListsTheShopsCategoriesForTheGenderAndTheFirstCategorysWearsLoad() throws Exception {
        SelectStyleActivity activity = open(null);

        // the active shop (Shein) has six female categories; the shoe category comes last by its sort index
        RecyclerView rail = rail(activity);
        // Six rows are expected for the female gender, and the category request line is matched
        // exactly, trailing space included.
        assertEquals(6, rail.getAdapter().getItemCount());
        assertTrue(backend.requests.contains("GET /api/categories_shein/filter/female "));
        rail.scrollToPosition(5);
        // Row 5 is bound only after the scroll has been laid out, so the looper runs for 100 ms
        // first.
        StartApp.runUntil(() -> false, 100);
        assertEquals("Shoes", ((TextView) rail.findViewHolderForAdapterPosition(5).itemView
                .findViewById(R.id.tvCategoryName)).getText().toString());
        // Every wear on the list comes from the first category, and the empty-list placeholder is
        // hidden once the list has items.
        assertTrue(waitFor(() -> !wears(activity).isEmpty()));
        for (ProductItem wear : wears(activity)) assertEquals("T-shirts", wear.getDetails().getTitle());
        assertEquals(View.GONE, activity.findViewById(R.id.lnEmptyWearList).getVisibility());
    }

    @Test
    public void theWearListPagesThroughTheSavedFiltersAndTheShoeCategoryComesFromTheShoeList() throws Exception {
        SelectStyleActivity activity = open(null);
        // Exactly two wear requests are awaited: page 0 and the page 1 that the scroll listener
        // asks for.
        assertTrue(waitFor(() -> wearRequests().size() == 2));

        // the first page, then the next one that the scroll listener asks for at the list's end; the empty
        // second page ends the paging, so no third request follows
        List<String> requests = wearRequests();
        // The toString of all requests is the failure message, so a mismatch shows every line
        // sent.
        assertTrue(requests.toString(), requests.get(0).startsWith("POST /api/wear_shein/search_by_filters "));
        assertTrue(requests.toString(), requests.get(0).contains("\"category_id\":\"22\"") && requests.get(0).contains("\"page\":\"0\""));
        assertTrue(requests.get(1), requests.get(1).contains("\"page\":\"1\""));
        // A further 500 ms of looper time shows that no third page request follows the empty
        // second page.
        StartApp.runUntil(() -> false, 500);
        assertEquals(2, wearRequests().size());

        // a swipe refresh starts again from the first page
        ((androidx.swiperefreshlayout.widget.SwipeRefreshLayout) activity.findViewById(R.id.swipeRefresh)).setRefreshing(true);
        // The refreshing flag is set before onRefresh, so the screen is in the state a user's pull
        // leaves it in.
        activity.onRefresh();
        // Four requests are awaited: the first two plus the refresh's page 0 and page 1.
        assertTrue(waitFor(() -> wearRequests().size() == 4 && !wears(activity).isEmpty()));
        assertTrue(wearRequests().get(2), wearRequests().get(2).contains("\"page\":\"0\""));
        assertTrue(wearRequests().get(3), wearRequests().get(3).contains("\"page\":\"1\""));

        // a new category starts again at its first page
        int sent = wearRequests().size();
        // sent is the index the Dresses category's first request will take in wearRequests.
        tapCategory(activity, "Dresses");
        assertTrue(waitFor(() -> !wears(activity).isEmpty() && wears(activity).get(0).getDetails().getTitle().equals("Dresses")));
        String dresses = wearRequests().get(sent);
        assertTrue(dresses, dresses.contains("\"category_id\":\"26\"") && dresses.contains("\"page\":\"0\""));

        // the shoe category (-99) lists the app's own shoe pictures and asks the server for nothing
        assertTrue(waitFor(() -> wearRequests().size() == sent + 2));
        int before = wearRequests().size();
        tapCategory(activity, "Shoes");
        assertTrue(waitFor(() -> wears(activity).size() > 1));
        for (ProductItem shoe : wears(activity)) {
            assertTrue(shoe.getMaterial(), shoe.getMaterial().contains("/images/shoes/woman/shoes/shoes_"));
        }
        // An unchanged count shows the shoe category sent no wear request.
        assertEquals(before, wearRequests().size());
    }

    @Test
    public void theStarterOutfitIsOnTheModelAndAWearFromTryItIsPutOnIt() throws Exception {
        SelectStyleActivity first = open(null);
        // Slots 0, 10 and 20 are the shoes, the skirt and the T-shirt, as the checks below show.
        assertTrue(waitFor(() -> slots(first).containsAll(List.of(0, 10, 20))));

        // OutfitBuilder's default T-shirt and skirt and a shoe of the shoe list
        assertTrue(layer(first, 20).getWear().getMaterial().startsWith(DEFAULT_WEAR + "woman_t_shirt"));
        // The skirt sits in slot 10 and the shoes in slot 0, and the shoe is matched by path only.
        assertTrue(layer(first, 10).getWear().getMaterial().startsWith(DEFAULT_WEAR + "woman_skirt"));
        assertTrue(layer(first, 0).getWear().getMaterial().contains("/images/shoes/woman/shoes/"));
        for (int slot : new int[] {0, 10, 20}) { // each is seen on the figure, none hides another
            assertTrue("layer " + slot, shows(canvas(first), garmentColour(layer(first, slot))));
        }

        // "try it" elsewhere sends a server wear with EXTRA_WEAR: it goes on the model in its own layer
        assertTrue(waitFor(() -> !wears(first).isEmpty()));
        // dress is assigned twice, so it is not effectively final, and its code is copied into
        // code below for the lambda.
        ProductItem dress = null;
        tapCategory(first, "Dresses");
        assertTrue(waitFor(() -> !wears(first).isEmpty() && wears(first).get(0).getDetails().getTitle().equals("Dresses")));
        dress = wears(first).get(0);
        // A second screen opened with the dress as EXTRA_WEAR, on the same backend.
        SelectStyleActivity second = open(dress);
        int code = dress.getCode();
        // The dress is expected in layer type 15, with the same code as the list item sent.
        assertTrue(waitFor(() -> layer(second, 15) != null && layer(second, 15).getWear().getCode() == code));
    }

    @Test
    public void theAvatarIsTheSavedSizesPlaceholderWithTheHeadPreview() throws Exception {
        SelectStyleActivity activity = open(null);
        // nothing saved: size S
        assertEquals(drawablePixel(R.drawable.test_woman_s), layerPixel(layer(activity, -1)));
        // Type -3 is the head preview, checked by its centre pixel against the resource.
        assertEquals(drawablePixel(R.drawable.head_preview_woman), layerPixel(layer(activity, -3)));

        // a saved body-photo config of size L gives the L figure
        ItemInfo config = new ItemInfo();
        // Saved for FEMALE through PreferencesRepository, which the next open reads when it picks
        // the avatar.
        config.setSize(Size.L);
        new PreferencesRepository(activity).saveBodyPhotoConfig(config, Gender.FEMALE);
        SelectStyleActivity again = open(null);
        // The avatar loads asynchronously, so the check waits until layer -1 shows the L figure's
        // centre pixel.
        assertTrue(waitFor(() -> layer(again, -1) != null
                && layerPixel(layer(again, -1)) == drawablePixel(R.drawable.test_woman_l)));
    }

    @Test
    public void tappingAWearPutsItOnTheModelInItsLayerInPlaceOfTheOneThere() throws Exception {
        SelectStyleActivity activity = open(null);
        assertTrue(waitFor(() -> !wears(activity).isEmpty() && slots(activity).containsAll(List.of(0, 10, 20))));
        // The first wear of the first category, whose titles the rail test expects to be T-shirts.
        ProductItem tShirt = wears(activity).get(0);

        tapWear(activity, 0);

        // the server's T-shirt takes the starter T-shirt's layer (20); the skirt and shoes stay
        assertTrue(describe(activity), waitFor(() -> layer(activity, 20) != null && layer(activity, 20).getWear().getCode() == tShirt.getCode()));
        // Exactly one layer of type 20 shows that the new T-shirt replaced the old one rather than
        // stacking on it.
        assertEquals(1, countSlot(activity, 20));
        assertNotNull(layer(activity, 10));
        assertNotNull(layer(activity, 0));
    }

    static String describe(SelectStyleActivity activity) {
        StringBuilder b = new StringBuilder();
        // Builds "type:code " pairs, with "-" for layers without a wear. For example, "-3:- -1:-
        // 0:5 10:7 20:9 ".
        for (StyleLayer l : canvas(activity).getLayers()) b.append(l.getLayerType()).append(':').append(l.getWear() == null ? "-" : l.getWear().getCode() + "").append(' ');
        return b.toString();
    }

    static int countSlot(SelectStyleActivity activity, int slot) {
        int n = 0;
        // Counts duplicates of one layer type in getLayers order.
        for (int s : slots(activity)) if (s == slot) n++;
        return n;
    }

    @Test
    public void theCanvasDrawsLayersInOrderAndASwipeStepsThroughTheList() throws Exception {
        SelectStyleActivity activity = open(null);
        assertTrue(waitFor(() -> slots(activity).containsAll(List.of(0, 10, 20))));
        // layers in ascending order: the head preview and avatar under the shoes, skirt and T-shirt
        assertEquals(List.of(-3, -1, 0, 10, 20), slots(activity));

        // a swipe to the left on the canvas (its touch controller) puts the next wear of the list on the model,
        // one to the right the one before
        tapCategory(activity, "Shoes");
        assertTrue(waitFor(() -> wears(activity).size() > 2));
        ProductItem first = wears(activity).get(0), second = wears(activity).get(1);
        tapWear(activity, 0);
        assertTrue(waitFor(() -> layer(activity, 0).getWear().getCode() == first.getCode()));
        // Moving from x 250 to x 60 is a swipe to the left, which should step the shoe layer to
        // the list's next wear.
        swipe(canvas(activity), 250, 60);
        assertTrue(waitFor(() -> layer(activity, 0).getWear().getCode() == second.getCode()));
        // The reverse swipe, from 60 to 250, should step back to the first shoe, and the slots
        // stay the same.
        swipe(canvas(activity), 60, 250);
        assertTrue(waitFor(() -> layer(activity, 0).getWear().getCode() == first.getCode()));
        assertEquals(List.of(-3, -1, 0, 10, 20), slots(activity));
    }

    public static void swipe(View view, float fromX, float toX) throws InterruptedException {
        // All three events share the down time t and are stamped 50 ms apart. The middle MOVE at
        // the midpoint gives the touch controller motion between the down and the up.
        long t = SystemClock.uptimeMillis();
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, toX, y, 0));
        // Runs the looper for 50 ms so work posted by the gesture runs before the caller's wait.
        StartApp.runUntil(() -> false, 50);
    }
}
