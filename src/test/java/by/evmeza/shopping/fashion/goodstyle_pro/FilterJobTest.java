package by.evmeza.shopping.fashion.goodstyle_pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import by.evmeza.shopping.fashion.goodstyle_pro.filter.SharedFilterValues;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.model.types.Gender;
import by.evmeza.shopping.fashion.goodstyle_pro.network.ServerSetting;
import by.evmeza.shopping.fashion.goodstyle_pro.styles.StyleSelection;
import by.evmeza.shopping.fashion.goodstyle_pro.styles.types.StyleType;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.filter.FilterActivity;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.filter.dialog.WearDescriptionDialog;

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

import stubs.backend.ShopBackend;
import stubs.start.StartApp;

/** The filter screen (J6) against the replacement backend. Native graphics: Bitmap checks its bounds as Android does. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FilterJobTest {

    private static final String PREFS = "biz.yourstyle.data.repository.preferencesrepository";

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

    private static Intent filterIntent(Activity from, Gender gender, boolean dressable) {
        Intent intent = new Intent(from, FilterActivity.class);
        intent.putExtra("by.evmeza.shopping.fashion.goodstyle.constants.EXTRA_MAIN_CONFIG",
                new StyleSelection.StyleSelectionBuilder().setStyle(gender).setType(StyleType.SELECT_STYLE_TYPE).build());
        intent.putExtra("biz.yourstyle.constants.EXTRA_DRESSABLE", dressable);
        intent.putExtra("biz.yourstyle.constants.EXTRA_BRAND_ENABLE", true);
        return intent;
    }

    private static Activity started() throws Exception {
        Activity splash = StartApp.launch();
        SharedPreferences prefs = splash.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        assertTrue(StartApp.runUntil(() -> prefs.contains(PREFS + ".ACTIVE_SHOP"), 5000));
        return splash;
    }

    /** Each row of a list as its adapter makes and binds it (the screen shows only the first few). */
    static List<View> rows(RecyclerView list) {
        RecyclerView.Adapter adapter = list.getAdapter();
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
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
            if (text(row, id).equals(label)) return row;
        }
        throw new AssertionError("no row " + label);
    }

    /** The filter's own list rows: category, brand, sort. */
    static void choose(RecyclerView list, String label) {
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
        if (!ok) System.out.println("DEBUG preview " + labels(wears, R.id.tvBrand) + " " + prices(wears));
        return ok;
    }

    private static int saved(Activity activity, String key) {
        return activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getInt(PREFS + "." + key, -1);
    }

    @Test
    public void fromSelectStyleTheChosenCategoryAndBrandNarrowThePreviewAndApplyReturnsThem() throws Exception {
        Activity splash = started();
        FilterActivity filter = open(filterIntent(splash, Gender.FEMALE, true));
        RecyclerView categories = filter.findViewById(R.id.rvFilterCategory);
        RecyclerView brands = filter.findViewById(R.id.rvFilterBrand);
        RecyclerView wears = filter.findViewById(R.id.rvFilterWearList);
        assertTrue(StartApp.runUntil(() -> categories.getAdapter().getItemCount() == 6, 5000));
        assertTrue(previewShows(wears, 5)); // the saved size (s) narrows the list of the model's screen
        assertEquals(Arrays.asList("Coats", "Dresses", "Jumpers", "Shoes", "Skirts", "T-shirts"), labels(categories, R.id.tvFilterElementName));
        assertEquals("All brands", labels(brands, R.id.tvFilterElementName).get(0));
        assertEquals(Arrays.asList("Unsorted", "Cheapest first", "Most expensive first"),
                labels(filter.findViewById(R.id.rvFilterSorted), R.id.tvFilterElementName));

        choose(categories, "Dresses");
        assertTrue(previewShows(wears, 2));
        assertEquals("Dresses", text(filter.findViewById(android.R.id.content), R.id.tvFilterCategoryName));
        choose(brands, "SHEIN");
        assertTrue(previewShows(wears, 1));
        assertEquals(Arrays.asList("SHEIN"), labels(wears, R.id.tvBrand));
        assertEquals(Arrays.asList(18.99), prices(wears));

        StartApp.tap(rows(wears).get(0));
        WearDescriptionDialog dialog = (WearDescriptionDialog) filter.getSupportFragmentManager().findFragmentByTag(WearDescriptionDialog.TAG);
        assertEquals("Dresses", text(dialog.getView(), R.id.tvCategoryBucket));
        assertEquals("SHEIN", text(dialog.getView(), R.id.tvBrandBucket));
        assertEquals("-25%", text(dialog.getView(), R.id.tvDiscountBucket));
        StartApp.tap(dialog.getView().findViewById(R.id.clFilterWearDescription));

        StartApp.tap(filter.findViewById(R.id.btnFilterApply));
        assertTrue(filter.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(filter).getResultCode());
        SharedFilterValues result = (SharedFilterValues) shadowOf(filter).getResultIntent()
                .getSerializableExtra("biz.yourstyle.constants.EXTRA_FILTER_CONFIG");
        assertEquals(26, result.getWearCategoryId());
        assertEquals(7, result.getBrandId());
        assertTrue(StartApp.runUntil(() -> saved(filter, "WOMAN_BRAND_FILTER") == 7, 5000));
        assertEquals(26, saved(filter, "WOMAN_CATEGORY_FILTER "));
    }

    @Test
    public void aPriceRangeAndTheSortOrderNarrowAndOrderThePreview() throws Exception {
        FilterActivity filter = open(filterIntent(started(), Gender.FEMALE, false));
        RecyclerView wears = filter.findViewById(R.id.rvFilterWearList);
        assertTrue(previewShows(wears, 7));

        EditText from = filter.findViewById(R.id.etFilterPriceFrom);
        EditText to = filter.findViewById(R.id.etFilterPriceTo);
        from.requestFocus();
        from.setText("10");
        to.requestFocus();
        to.setText("20");
        from.requestFocus();
        assertTrue(previewShows(wears, 3));
        choose(filter.findViewById(R.id.rvFilterSorted), "Cheapest first");
        assertTrue(StartApp.runUntil(() -> prices(wears).equals(Arrays.asList(12.99, 15.0, 18.99)), 5000));
        choose(filter.findViewById(R.id.rvFilterSorted), "Most expensive first");
        assertTrue(StartApp.runUntil(() -> prices(wears).equals(Arrays.asList(18.99, 15.0, 12.99)), 5000));

        to.requestFocus();
        to.setText("5");
        StartApp.tap(filter.findViewById(R.id.btnFilterApply));
        SharedFilterValues result = (SharedFilterValues) shadowOf(filter).getResultIntent()
                .getSerializableExtra("biz.yourstyle.constants.EXTRA_FILTER_CONFIG");
        assertEquals(0, result.getPriceFrom()); // an upper bound below the lower one clears the lower one
        assertEquals(5, result.getPriceTo());
        assertEquals(2, result.getPriceSortedId());
    }

    @Test
    public void resetClearsTheChoiceTheSavedFilterAndThePreview() throws Exception {
        FilterActivity filter = open(filterIntent(started(), Gender.FEMALE, false));
        RecyclerView wears = filter.findViewById(R.id.rvFilterWearList);
        assertTrue(previewShows(wears, 7));
        choose(filter.findViewById(R.id.rvFilterCategory), "Dresses");
        assertTrue(previewShows(wears, 3));
        choose(filter.findViewById(R.id.rvFilterBrand), "Mango");
        assertTrue(previewShows(wears, 1));
        assertEquals(1, saved(filter, "WOMAN_BRAND_FILTER"));

        StartApp.tap(filter.findViewById(R.id.btnFilterReset));
        assertTrue(previewShows(wears, 7));
        View screen = filter.findViewById(android.R.id.content);
        assertEquals("All categories", text(screen, R.id.tvFilterCategoryName));
        assertEquals("All brands", text(screen, R.id.tvFilterBrandName));
        assertEquals(0, saved(filter, "WOMAN_BRAND_FILTER"));
        assertEquals(0, saved(filter, "WOMAN_CATEGORY_FILTER "));
    }

    @Test
    public void theSavedFilterIsRestoredPerGender() throws Exception {
        Activity splash = started();
        FilterActivity women = open(filterIntent(splash, Gender.FEMALE, false));
        assertTrue(previewShows(women.findViewById(R.id.rvFilterWearList), 7));
        choose(women.findViewById(R.id.rvFilterBrand), "Zara");
        StartApp.tap(women.findViewById(R.id.btnFilterApply));

        FilterActivity men = open(filterIntent(splash, Gender.MALE, false));
        RecyclerView menWears = men.findViewById(R.id.rvFilterWearList);
        assertTrue(previewShows(menWears, 2));
        assertEquals("All brands", text(men.findViewById(android.R.id.content), R.id.tvFilterBrandName));

        // a saved colour, as the app's repository stores it (the colour list is not shown on this screen)
        splash.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putInt(PREFS + ".WOMAN_COLOR_FILTER ", 4).apply();
        FilterActivity again = open(filterIntent(splash, Gender.FEMALE, false));
        RecyclerView wears = again.findViewById(R.id.rvFilterWearList);
        assertTrue(StartApp.runUntil(() -> "Zara".equals(text(again.findViewById(android.R.id.content), R.id.tvFilterBrandName)), 5000));
        assertTrue(previewShows(wears, 1));
        assertEquals(Arrays.asList(15.0), prices(wears)); // the red Zara dress
    }
}
