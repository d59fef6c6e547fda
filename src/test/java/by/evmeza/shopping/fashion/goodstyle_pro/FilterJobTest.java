/*
 * Tests the filter screen against a stub shop backend, opened either from SelectStyle's filter
 * button or from the catalogue's filter, each with request code 7. The tests choose categories,
 * brands, a price range and a sort order, and check the wear preview's rows and prices after each
 * choice. They also check the SharedFilterValues returned on apply and the per-gender values saved
 * in shared preferences. Helpers walk from the app's start through the menu, drain Robolectric's
 * record of started activities so only the awaited start is kept, and bind every adapter row
 * without layout so off-screen rows can be read. Native rendering is on for the reason in the
 * class comment.
 */
package by.evmeza.shopping.fashion.goodstyle_pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import by.evmeza.shopping.fashion.goodstyle_pro.filter.SharedFilterValues;
import by.evmeza.shopping.fashion.goodstyle_pro.network.ServerSetting;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.catalog.CatalogActivity;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.filter.FilterActivity;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.filter.dialog.WearDescriptionDialog;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.selectstyle.SelectStyleActivity;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.stylelookmenu.StyleLookMenuActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import stubs.backend.ShopBackend;
import stubs.start.StartApp;

/** The filter screen, from the app's start through SelectStyle and the catalogue, against the replacement backend. Native graphics: Bitmap checks its bounds as Android does. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FilterJobTest {

    /**
     * The name of the preferences file; saved() builds each key as this name, a dot and the key.
     */
    private static final String PREFS = "biz.yourstyle.data.repository.preferencesrepository";

    /**
     * Created in startBackend and stopped in stopBackend, so each test gets its own backend.
     */
    private ShopBackend backend;

    @Before
    public void startBackend() {
        backend = ShopBackend.start(0);
        // The address uses the port the backend reports after start(0).
        System.setProperty(ServerSetting.PROPERTY, "http://127.0.0.1:" + backend.port());
    }

    @After
    public void stopBackend() {
        // Cleared before the stop, because system properties are shared by the whole JVM.
        System.clearProperty(ServerSetting.PROPERTY);
        backend.stop();
    }

    /** The app's start, the menu (with the gender tapped, if any), then SelectStyle as the menu starts it. */
    static SelectStyleActivity selectStyle(int genderView) throws Exception {
        StyleLookMenuActivity menu = StyleLookMenuJobTest.openMenu();
        StyleLookMenuJobTest.tapUntilStarted(menu, R.id.ivSelectStylePreview); // the shop's data is in
        // A gender view of 0 leaves the menu's default gender.
        if (genderView != 0) StartApp.tap(menu.findViewById(genderView));
        // The first start only showed that the data was in, and its intent is dropped; this second
        // tap yields the SelectStyle intent used here.
        Intent select = StyleLookMenuJobTest.tapUntilStarted(menu, R.id.ivSelectStylePreview);
        return Robolectric.buildActivity(SelectStyleActivity.class, select).setup().get();
    }

    /**
     * Taps the view until the screen starts an activity for a result (its list is loaded by then). Robolectric
     * records the starts of all activities in one queue: plain starts of other screens are passed over.
     */
    static ShadowActivity.IntentForResult startedForResult(Activity screen, int viewId) throws Exception {
        // A one-slot array, because the lambda below cannot assign to a local variable.
        ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
        StartApp.runUntil(() -> false, 200); // an earlier call's extra taps may still start their screen: not this view's
        // Discards every start already queued, so nothing left from earlier screens can be taken
        // for this view's start.
        while (shadowOf(screen).getNextStartedActivityForResult() != null) {
            // dropped
        }
        assertTrue(StartApp.runUntil(() -> {
            StartApp.tap(screen.findViewById(viewId));
            // Drains the whole queue after each tap and keeps the last start with a request code
            // of 0 or more; a plain startActivity records -1, so starts of other screens are
            // passed over.
            for (ShadowActivity.IntentForResult next; (next = shadowOf(screen).getNextStartedActivityForResult()) != null; ) {
                if (next.requestCode >= 0) started[0] = next;
            }
            return started[0] != null;
        }, 8000));
        return started[0];
    }

    /** The next start of the given screen, passing over the starts of others. */
    static Intent started(Activity screen, Class<?> next) {
        // Starts of other screens are consumed and lost on the way to the match.
        for (Intent intent; (intent = shadowOf(screen).getNextStartedActivity()) != null; ) {
            if (intent.getComponent() != null && intent.getComponent().getClassName().equals(next.getName())) return intent;
        }
        throw new AssertionError(next.getName() + " not started");
    }

    /** The catalogue as SelectStyle's CATALOG button opens it. */
    static CatalogActivity catalog(SelectStyleActivity select) throws InterruptedException {
        RecyclerView shown = select.findViewById(R.id.rvRight); // SelectStyle's wears, with the filter it saved
        // Waits up to 8000 ms for SelectStyle's list to fill; the result is not asserted, and the
        // tap follows either way.
        StartApp.runUntil(() -> shown.getAdapter() != null && shown.getAdapter().getItemCount() > 0, 8000);
        // The first bottom-bar button is SelectStyle's catalogue button.
        StartApp.tap(select.findViewById(R.id.nd_cbFirst));
        return Robolectric.buildActivity(CatalogActivity.class, started(select, CatalogActivity.class)).setup().get();
    }

    /** The filter as the catalogue's FILTER opens it (not dressable). */
    static FilterActivity filterFromCatalogue(int genderView) throws Exception {
        ShadowActivity.IntentForResult filter = startedForResult(catalog(selectStyle(genderView)), R.id.ndCbtRight);
        // The catalogue uses the same request code, 7, as SelectStyle's filter button.
        assertEquals(7, filter.requestCode);
        return open(filter.intent);
    }

    /** Each row of a list as its adapter makes and binds it (the screen shows only the first few). */
    static List<View> rows(RecyclerView list) {
        RecyclerView.Adapter adapter = list.getAdapter();
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Holders are made and bound straight through the adapter, without layout, so every
            // position is included; the rows are never attached to the list.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            rows.add(holder.itemView);
        }
        return rows;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    static View row(RecyclerView list, int id, String label) {
        for (View row : rows(list)) {
            // The first row whose text matches is returned; no match fails with the label.
            if (text(row, id).equals(label)) return row;
        }
        throw new AssertionError("no row " + label);
    }

    /** The filter's own list rows: category, brand, sort. */
    static void choose(RecyclerView list, String label) {
        // The tap goes to the name view inside the row, not to the row itself.
        StartApp.tap(row(list, R.id.tvFilterElementName, label).findViewById(R.id.tvFilterElementName));
    }

    static List<String> labels(RecyclerView list, int id) {
        List<String> out = new ArrayList<>();
        for (View row : rows(list)) out.add(text(row, id));
        return out;
    }

    /** The preview's prices, as shown (price or reduced price). */
    static List<Double> prices(RecyclerView wears) {
        List<Double> out = new ArrayList<>();
        for (View row : rows(wears)) {
            // A row shows either a price or, when that is empty, a reduced price. Every character
            // other than digits and dots is stripped before parsing, so a label such as "18.99 $"
            // gives 18.99.
            String price = text(row, R.id.tvPrice).isEmpty() ? text(row, R.id.tvNewPrice) : text(row, R.id.tvPrice);
            out.add(Double.parseDouble(price.replaceAll("[^0-9.]", "")));
        }
        return out;
    }

    private static FilterActivity open(Intent intent) {
        return Robolectric.buildActivity(FilterActivity.class, intent).setup().get();
    }

    private static boolean previewShows(RecyclerView wears, int count) throws InterruptedException {
        boolean ok = StartApp.runUntil(() -> wears.getAdapter().getItemCount() == count, 5000);
        // On timeout the brands and prices shown are printed to help diagnose the failure; the
        // false result still fails the caller's assertion.
        if (!ok) System.out.println("DEBUG preview " + labels(wears, R.id.tvBrand) + " " + prices(wears));
        return ok;
    }

    private static int saved(Activity activity, String key) {
        // Returns -1 when the key was never written, so it can be told apart from the 0 that a
        // reset writes.
        return activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getInt(PREFS + "." + key, -1);
    }

    @Test
    public void fromSelectStyleTheChosenCategoryAndBrandNarrowThePreviewAndApplyReturnsThem() throws Exception {
        SelectStyleActivity select = selectStyle(0);
        ShadowActivity.IntentForResult request = startedForResult(select, R.id.btnFilter);
        // Opened from SelectStyle, the filter is marked dressable, unlike the catalogue's.
        assertEquals(7, request.requestCode);
        assertTrue(request.intent.getBooleanExtra("biz.yourstyle.constants.EXTRA_DRESSABLE", false));
        FilterActivity filter = open(request.intent);
        RecyclerView categories = filter.findViewById(R.id.rvFilterCategory);
        RecyclerView brands = filter.findViewById(R.id.rvFilterBrand);
        RecyclerView wears = filter.findViewById(R.id.rvFilterWearList);
        // The six categories arrive in alphabetical order, as the next check shows.
        assertTrue(StartApp.runUntil(() -> categories.getAdapter().getItemCount() == 6, 5000));
        assertTrue(previewShows(wears, 2)); // SelectStyle's category (T-shirts) and the saved size (s)
        assertEquals(Arrays.asList("Coats", "Dresses", "Jumpers", "Shoes", "Skirts", "T-shirts"), labels(categories, R.id.tvFilterElementName));
        assertEquals("All brands", labels(brands, R.id.tvFilterElementName).get(0));
        assertEquals(Arrays.asList("Unsorted", "Cheapest first", "Most expensive first"),
                labels(filter.findViewById(R.id.rvFilterSorted), R.id.tvFilterElementName));

        choose(categories, "Dresses");
        // Choosing Dresses replaces T-shirts, and the preview still has two wears.
        assertTrue(previewShows(wears, 2));
        assertEquals("Dresses", text(filter.findViewById(android.R.id.content), R.id.tvFilterCategoryName));
        choose(brands, "SHEIN");
        // Narrowing to SHEIN leaves one dress, priced at 18.99.
        assertTrue(previewShows(wears, 1));
        assertEquals(Arrays.asList("SHEIN"), labels(wears, R.id.tvBrand));
        assertEquals(Arrays.asList(18.99), prices(wears));

        // Tapping a preview row shows its description dialog, which repeats the row's category,
        // brand and discount.
        StartApp.tap(rows(wears).get(0));
        WearDescriptionDialog dialog = (WearDescriptionDialog) filter.getSupportFragmentManager().findFragmentByTag(WearDescriptionDialog.TAG);
        assertEquals("Dresses", text(dialog.getView(), R.id.tvCategoryBucket));
        assertEquals("SHEIN", text(dialog.getView(), R.id.tvBrandBucket));
        assertEquals("-25%", text(dialog.getView(), R.id.tvDiscountBucket));
        StartApp.tap(dialog.getView().findViewById(R.id.clFilterWearDescription));

        // Apply closes the screen at once and returns the choice in the result intent.
        StartApp.tap(filter.findViewById(R.id.btnFilterApply));
        assertTrue(filter.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(filter).getResultCode());
        SharedFilterValues result = (SharedFilterValues) shadowOf(filter).getResultIntent()
                .getSerializableExtra("biz.yourstyle.constants.EXTRA_FILTER_CONFIG");
        // 26 and 7 are the ids behind Dresses and SHEIN in the backend's data.
        assertEquals(26, result.getWearCategoryId());
        assertEquals(7, result.getBrandId());
        // The brand is saved asynchronously, so it is polled; the category is checked once the
        // brand is in.
        assertTrue(StartApp.runUntil(() -> saved(filter, "WOMAN_BRAND_FILTER") == 7, 5000));
        assertEquals(26, saved(filter, "WOMAN_CATEGORY_FILTER "));

        // Hands the filter's result to SelectStyle, whose own list then shows only the matching
        // wear.
        shadowOf(select).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(filter).getResultIntent());
        RecyclerView selectWears = select.findViewById(R.id.rvRight);
        assertTrue(StartApp.runUntil(() -> selectWears.getAdapter().getItemCount() == 1, 5000)); // SHEIN's dress
    }

    @Test
    public void aPriceRangeAndTheSortOrderNarrowAndOrderThePreview() throws Exception {
        FilterActivity filter = filterFromCatalogue(0);
        RecyclerView wears = filter.findViewById(R.id.rvFilterWearList);
        assertTrue(previewShows(wears, 2)); // the category SelectStyle showed (T-shirts)
        // All categories drops the inherited T-shirts category, giving seven wears.
        choose(filter.findViewById(R.id.rvFilterCategory), "All categories");
        assertTrue(previewShows(wears, 7));

        EditText from = filter.findViewById(R.id.etFilterPriceFrom);
        EditText to = filter.findViewById(R.id.etFilterPriceTo);
        // Each price field is focused before its text is set, and the final move of focus back to
        // the lower bound takes focus off the upper one.
        from.requestFocus();
        from.setText("10");
        to.requestFocus();
        to.setText("20");
        from.requestFocus();
        // A range of 10 to 20 keeps three wears.
        assertTrue(previewShows(wears, 3));
        choose(filter.findViewById(R.id.rvFilterSorted), "Cheapest first");
        // The order check is polled, because the list is re-sorted asynchronously.
        assertTrue(StartApp.runUntil(() -> prices(wears).equals(Arrays.asList(12.99, 15.0, 18.99)), 5000));
        choose(filter.findViewById(R.id.rvFilterSorted), "Most expensive first");
        assertTrue(StartApp.runUntil(() -> prices(wears).equals(Arrays.asList(18.99, 15.0, 12.99)), 5000));

        to.requestFocus();
        // An upper bound of 5 is below the lower bound of 10, and it is set just before apply.
        to.setText("5");
        StartApp.tap(filter.findViewById(R.id.btnFilterApply));
        SharedFilterValues result = (SharedFilterValues) shadowOf(filter).getResultIntent()
                .getSerializableExtra("biz.yourstyle.constants.EXTRA_FILTER_CONFIG");
        assertEquals(0, result.getPriceFrom()); // an upper bound below the lower one clears the lower one
        assertEquals(5, result.getPriceTo());
        // The sort id is the chosen row's position: Unsorted is 0, Cheapest first is 1, and Most
        // expensive first, chosen last, is 2.
        assertEquals(2, result.getPriceSortedId());
    }

    @Test
    public void resetClearsTheChoiceTheSavedFilterAndThePreview() throws Exception {
        FilterActivity filter = filterFromCatalogue(0);
        RecyclerView wears = filter.findViewById(R.id.rvFilterWearList);
        assertTrue(previewShows(wears, 2)); // the category SelectStyle showed (T-shirts)
        choose(filter.findViewById(R.id.rvFilterCategory), "All categories");
        assertTrue(previewShows(wears, 7));
        choose(filter.findViewById(R.id.rvFilterCategory), "Dresses");
        assertTrue(previewShows(wears, 3));
        // Mango narrows the three dresses to one and is saved as brand 1 at once.
        choose(filter.findViewById(R.id.rvFilterBrand), "Mango");
        assertTrue(previewShows(wears, 1));
        assertEquals(1, saved(filter, "WOMAN_BRAND_FILTER"));

        StartApp.tap(filter.findViewById(R.id.btnFilterReset));
        // Reset brings back all seven wears and shows both lists' all-choices labels.
        assertTrue(previewShows(wears, 7));
        View screen = filter.findViewById(android.R.id.content);
        assertEquals("All categories", text(screen, R.id.tvFilterCategoryName));
        assertEquals("All brands", text(screen, R.id.tvFilterBrandName));
        // Reset writes 0 to both saved values rather than removing them, because saved() would
        // return -1 for a removed key.
        assertEquals(0, saved(filter, "WOMAN_BRAND_FILTER"));
        assertEquals(0, saved(filter, "WOMAN_CATEGORY_FILTER "));
    }

    @Test
    public void theSavedFilterIsRestoredPerGender() throws Exception {
        CatalogActivity womensCatalogue = catalog(selectStyle(0));
        // The filter is opened from the women's catalogue, which is kept so it can be used again
        // after the men's filter.
        FilterActivity women = open(startedForResult(womensCatalogue, R.id.ndCbtRight).intent);
        RecyclerView womensWears = women.findViewById(R.id.rvFilterWearList);
        assertTrue(previewShows(womensWears, 2));
        choose(women.findViewById(R.id.rvFilterCategory), "All categories");
        assertTrue(previewShows(womensWears, 7));
        choose(women.findViewById(R.id.rvFilterBrand), "Zara");
        assertTrue(previewShows(womensWears, 2));
        // Apply saves Zara as the women's brand.
        StartApp.tap(women.findViewById(R.id.btnFilterApply));

        // Going through the menu with the man view tapped opens the men's filter, which must not
        // show the women's brand.
        FilterActivity men = filterFromCatalogue(R.id.cvManImage);
        RecyclerView menWears = men.findViewById(R.id.rvFilterWearList);
        assertTrue(StartApp.runUntil(() -> menWears.getAdapter().getItemCount() > 0, 5000));
        assertEquals("All brands", text(men.findViewById(android.R.id.content), R.id.tvFilterBrandName));
        // The men's brand value reads as 0 and not as Zara's id.
        assertEquals(0, saved(men, "MAN_BRAND_FILTER"));

        // a saved colour, as the app's repository stores it (the colour list is not shown on this screen)
        men.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putInt(PREFS + ".WOMAN_COLOR_FILTER ", 4).apply();
        // Reopened from the same women's catalogue, the filter must restore Zara and apply the
        // colour written just before.
        FilterActivity again = open(startedForResult(womensCatalogue, R.id.ndCbtRight).intent);
        RecyclerView wears = again.findViewById(R.id.rvFilterWearList);
        assertTrue(StartApp.runUntil(() -> "Zara".equals(text(again.findViewById(android.R.id.content), R.id.tvFilterBrandName)), 5000));
        // Zara together with the saved colour leaves one wear.
        assertTrue(previewShows(wears, 1));
        assertEquals(Arrays.asList(15.0), prices(wears)); // the red Zara dress
    }
}
