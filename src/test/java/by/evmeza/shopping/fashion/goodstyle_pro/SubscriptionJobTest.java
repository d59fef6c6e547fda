/*
 * Drives the subscription screen through Robolectric, opened by an explicit intent, in two billing
 * states: nothing owned and one yearly subscription owned. The unpaid case checks the benefit
 * list, the plan labels, plan selection colours, that Next stays on the screen, and the rules
 * dialog. The owned case checks that Next leaves for the style menu. Owned subscriptions are set
 * through BillingProcessor's test hook before the screen is built and are reset after each test.
 */
package by.evmeza.shopping.fashion.goodstyle_pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.stylelookmenu.StyleLookMenuActivity;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.subscription.SubscriptionActivity;

import com.anjlab.android.iab.v3.BillingProcessor;

import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubs.start.StartApp;

/** The paywall, run by its intent, behind the licence check with the billing stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionJobTest {

    @Before
    public void freshProcess() throws Exception {
        // Every test begins from the state StartApp.freshProcess() sets up.
        StartApp.freshProcess();
    }

    @After
    public void ownNothing() {
        // Emptying the owned list here means a subscription granted in one test never reaches the
        // next test, which would otherwise open as a paid user.
        BillingProcessor.setOwnedSubscriptionsForTest(Collections.emptyList());
    }

    /**
     * setup() takes the activity through create, start and resume, so the views and their adapters
     * are in place when the tests query them.
     */
    private static SubscriptionActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SubscriptionActivity.class);
        return Robolectric.buildActivity(SubscriptionActivity.class, intent).setup().get();
    }

    private static String text(SubscriptionActivity paywall, int id) {
        return ((TextView) paywall.findViewById(id)).getText().toString();
    }

    @Test
    public void unpaidNextStartsThePurchaseAndStaysOnThePaywall() throws Exception {
        SubscriptionActivity paywall = open();
        // The benefits list is expected to hold exactly 8 rows.
        assertEquals(8, ((RecyclerView) paywall.findViewById(R.id.rv_group_benefits)).getAdapter().getItemCount());
        // the store lists no prices here, so each plan keeps its own name
        assertEquals(paywall.getString(R.string.subscribe_week), text(paywall, R.id.tv_week));
        // The year label is expected to read as the string resource followed by a single trailing
        // space.
        assertEquals(paywall.getString(R.string.subscribe_year) + " ", text(paywall, R.id.tv_year));

        // After the week plan is tapped, its label turns white and the year label stays black, so
        // text colour shows which plan is selected.
        StartApp.tap(paywall.findViewById(R.id.ll_week));
        assertEquals(paywall.getColor(R.color.white), ((TextView) paywall.findViewById(R.id.tv_week)).getCurrentTextColor());
        assertEquals(paywall.getColor(R.color.black), ((TextView) paywall.findViewById(R.id.tv_year)).getCurrentTextColor());

        // With nothing owned, Next starts no activity and does not finish the paywall.
        StartApp.tap(paywall.findViewById(R.id.ll_next_subscription));
        assertNull(shadowOf(paywall).getNextStartedActivity());
        assertFalse(paywall.isFinishing());

        StartApp.tap(paywall.findViewById(R.id.tv_subscription_rules));
        // The rules link opens a dialog, and the WebView inside it is expected to have loaded the
        // policy URL.
        WebView policy = ShadowDialog.getLatestDialog().findViewById(R.id.webView);
        assertEquals("https://policy.example/enpolicy/", shadowOf(policy).getLastLoadedUrl());
    }

    @Test
    public void anOwnedSubscriptionLetsNextOpenTheStyleMenu() throws Exception {
        // The owned list is set before open(), so the paywall is built with that subscription
        // already owned.
        BillingProcessor.setOwnedSubscriptionsForTest(
                Collections.singletonList("by.evmeza.shopping.fashion.goodstyle.year_1_day_free_3"));
        SubscriptionActivity paywall = open();

        // With a subscription owned, Next starts the style menu and finishes the paywall, so the
        // user cannot return to it with Back.
        StartApp.tap(paywall.findViewById(R.id.ll_next_subscription));
        assertEquals(StyleLookMenuActivity.class.getName(),
                shadowOf(paywall).getNextStartedActivity().getComponent().getClassName());
        assertTrue(paywall.isFinishing());
    }
}
