/*
 * Starts StoreActivity directly from an explicit intent, with a local ShopBackend published
 * through ServerSetting.PROPERTY. The first test covers an empty saved list: its ready check
 * downloads the shops, which yields one row per Country. Opening a country then inserts its shop
 * rows, and picking a shop saves it as active and opens the menu. The second test stops the
 * backend first and requires that no error reaches RxJava's global handler. Country selection is
 * state held on the enum constants, so teardown clears it on every constant.
 */
package by.evmeza.shopping.fashion.goodstyle_pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import by.evmeza.shopping.fashion.goodstyle_pro.network.ServerSetting;
import by.evmeza.shopping.fashion.goodstyle_pro.styles.types.Country;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.store.StoreActivity;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.stylelookmenu.StyleLookMenuActivity;

import io.reactivex.plugins.RxJavaPlugins;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.backend.ShopBackend;
import stubs.start.StartApp;

/** The shop chooser, run by its intent: shops grouped by country, the ready check, picking a shop. */
@RunWith(RobolectricTestRunner.class)
public class StoreJobTest {

    /**
     * Name of the app's preferences file; keys are this name plus a suffix.
     */
    private static final String PREFS = "biz.yourstyle.data.repository.preferencesrepository";

    private ShopBackend backend;

    @Before
    public void startBackend() {
        backend = ShopBackend.start(0);
        System.setProperty(ServerSetting.PROPERTY, "http://127.0.0.1:" + backend.port());
    }

    @After
    public void stopBackend() {
        // The enum constants outlive each test in the same JVM, so a country opened in one test
        // would otherwise stay open in the next.
        for (Country country : Country.values()) {
            country.setSelected(false);
        }
        System.clearProperty(ServerSetting.PROPERTY);
        backend.stop();
    }

    /**
     * findViewHolderForAdapterPosition returns null until the list has been measured and laid out,
     * so callers lay it out first.
     */
    private static String rowTitle(RecyclerView list, int position) {
        TextView title = list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_country_title);
        return title.getText().toString();
    }

    @Test
    public void withNoSavedShopsTheReadyCheckFillsTheCountriesAndAPickedShopBecomesActive() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        SharedPreferences prefs = app.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        StoreActivity store = Robolectric.buildActivity(StoreActivity.class, new Intent(app, StoreActivity.class))
                .setup().get();
        RecyclerView list = store.findViewById(R.id.rw_country_list);

        // the empty list runs the ready check, which downloads the shops; then each country has a row
        assertTrue(StartApp.runUntil(() -> list.getAdapter().getItemCount() == Country.values().length, 15000));
        // The downloaded list is stored as text, so finding a shop name in it shows the download
        // was saved.
        assertTrue(prefs.getString(PREFS + ".LIST_SHOPS", "").contains("Zalando"));
        // An explicit measure and a layout in a 1080×1920 frame create the row views whose holders
        // are read below.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals(store.getString(R.string.country_russia_name), rowTitle(list, 1));

        // opening Russia lists its one shop (Zalando's country "DE" is none of the app's, so it shows nowhere)
        StartApp.tap(list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_country_title));
        // Laying out again gives the newly inserted shop row a view holder.
        list.layout(0, 0, 1080, 1920);
        // Opening the country adds one item: the country count plus its single shop, so N
        // countries give N+1 items.
        assertEquals(Country.values().length + 1, list.getAdapter().getItemCount());
        // Position 2, just below the opened country at 1, must use the shop row layout.
        assertEquals(R.layout.item_shops, list.getAdapter().getItemViewType(2));

        StartApp.tap(list.findViewHolderForAdapterPosition(2).itemView);
        // Saving the pick and starting the menu take up to 15000 ms here.
        assertTrue(StartApp.runUntil(() -> shadowOf(store).peekNextStartedActivity() != null, 15000));
        assertEquals(StyleLookMenuActivity.class.getName(),
                shadowOf(store).getNextStartedActivity().getComponent().getClassName());
        assertTrue(store.isFinishing());
        // The active shop is saved as JSON; its deep-link postfix identifies the shop that was
        // tapped.
        assertTrue(prefs.getString(PREFS + ".ACTIVE_SHOP", ""),
                prefs.getString(PREFS + ".ACTIVE_SHOP", "").contains("\"postfix_deep_link\":\"lamoda\""));
    }

    @Test
    public void withNoSavedShopsAndTheBackendDownTheScreenStaysWithoutAnUnhandledError() throws Exception {
        // Stopped before the screen starts, so the ready check's download fails.
        backend.stop();
        List<Throwable> unhandled = Collections.synchronizedList(new ArrayList<>());
        // Errors that would reach RxJava's global handler are collected instead, which makes them
        // visible to the assertion.
        RxJavaPlugins.setErrorHandler(unhandled::add);
        try {
            Context app = RuntimeEnvironment.getApplication();
            StoreActivity store = Robolectric.buildActivity(StoreActivity.class, new Intent(app, StoreActivity.class))
                    .setup().get();
            RecyclerView list = store.findViewById(R.id.rw_country_list);

            // The return value is ignored: in the passing case no error arrives, so this wait runs
            // to its 3000 ms limit.
            StartApp.runUntil(() -> !unhandled.isEmpty(), 3000);
            assertTrue(unhandled.toString(), unhandled.isEmpty());
            // After the failed download the list must still be empty and the screen still open.
            assertEquals(0, list.getAdapter().getItemCount());
            assertFalse(store.isFinishing());
        } finally {
            // Runs in finally, so the default handler is restored even when an assertion fails.
            RxJavaPlugins.reset();
        }
    }
}
