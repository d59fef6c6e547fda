/*
 * Starts a local shop backend and points the app's server setting at it, opens the wardrobe and
 * taps a cell's try-it button in the "Evening" box, then launches the style screen from the intent
 * the wardrobe started. Once the model wears three layers, it saves a screenshot from the toolbar
 * menu and checks the toast, the media-scan broadcast and the single non-empty file. It then taps
 * the share button and checks that the chooser request wraps an ACTION_SEND whose stream comes
 * from the app's provider.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.wardrobe;

import static by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.wardrobe.WardrobeJobTest.boxGrid;
import static by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.wardrobe.WardrobeJobTest.openWardrobe;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import by.evmeza.shopping.fashion.goodstyle_pro.R;
import by.evmeza.shopping.fashion.goodstyle_pro.network.ServerSetting;
import by.evmeza.shopping.fashion.goodstyle_pro.styles.types.ToolbarAction;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.wardrobe.wardrobe_activity.WardrobeActivity;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.wardrobe.wardrobe_style.WardrobeStyleActivity;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.widget.CVButton;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.widget.style_builder.WardrobeStyleBuilderView;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import stubs.backend.ShopBackend;
import stubs.start.StartApp;

/** Share on the wardrobe's style builder: the look on the model goes out through the chooser. */
@RunWith(RobolectricTestRunner.class)
public class WardrobeStyleShareJobTest {

    private ShopBackend backend;

    @Before
    public void startBackend() {
        // Port 0 is passed, and the port actually used is read back with port() to build the
        // server URL.
        backend = ShopBackend.start(0);
        System.setProperty(ServerSetting.PROPERTY, "http://127.0.0.1:" + backend.port());
    }

    @After
    public void stopBackend() {
        // The property is cleared before the server stops, so no later test reads a URL that
        // points at a stopped server.
        System.clearProperty(ServerSetting.PROPERTY);
        backend.stop();
    }

    @Test
    public void aScreenshotIsSavedAndShareSendsTheLookOnTheModelThroughTheChooser() throws Exception {
        WardrobeActivity wardrobe = openWardrobe();
        RecyclerView items = boxGrid(wardrobe, "Evening");
        // This is the grid's second attached child view, not necessarily adapter position 1.
        View cell = items.getChildAt(1);
        StartApp.tap(cell.findViewById(R.id.vFullClick));
        StartApp.tap(cell.findViewById(R.id.ndBtnTryIt));
        // Robolectric only records started activities, so the recorded intent is replayed through
        // the builder to create the style screen.
        Intent intent = shadowOf(wardrobe).getNextStartedActivity();
        WardrobeStyleActivity style = Robolectric.buildActivity(WardrobeStyleActivity.class, intent).setup().get();
        WardrobeStyleBuilderView model = style.findViewById(R.id.vStyleBuilder);
        // A timeout makes runUntil's result false and fails the test instead of letting it run on
        // with an empty model.
        assertTrue(StartApp.runUntil(() -> model.getWearLayers().size() == 3, 15000));
        // Drains every activity-for-result request made while the screen loaded, so the check for
        // the chooser later sees only the request made by sharing.
        while (shadowOf(style).getNextStartedActivityForResult() != null) {
            continue;
        }
        // Granted before the screenshot, because the screenshot is written to external storage.
        shadowOf(style.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);

        // the menu's screenshot is saved to shared storage and scanned
        File shots = new File(Environment.getExternalStorageDirectory(), style.getString(R.string.name_files));
        WardrobeStyleJobTest.tapMenu(style, ToolbarAction.SCREENSHOT);
        assertEquals(style.getString(R.string.screenshot_add), ShadowToast.getTextOfLatestToast());
        assertTrue(StartApp.runUntil(() -> !shadowOf(style.getApplication()).getBroadcastIntents().isEmpty(), 15000));
        // Only the first broadcast is checked, so the scan request must be the earliest one sent.
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, shadowOf(style.getApplication()).getBroadcastIntents().get(0).getAction());
        // Exactly one file is expected in the folder named by R.string.name_files.
        assertEquals(1, shots.listFiles().length);
        assertTrue(shots.listFiles()[0].length() > 0);
        StartApp.tap(style.findViewById(R.id.btnMenu)); // the menu closes

        // The share action may occupy any of the five toolbar slots. Each slot is checked by its
        // type, and only the first SHARE button found is tapped.
        boolean tapped = false;
        for (int id : new int[] {R.id.nd_cbFirst, R.id.nd_cbSecond, R.id.nd_cbThird, R.id.nd_cbFourth, R.id.nd_cbFive}) {
            CVButton button = style.findViewById(id);
            if (!tapped && button.getType() == CVButton.ButtonType.SHARE) {
                StartApp.tap(button);
                tapped = true;
            }
        }
        // Fails if no slot held a share button.
        assertTrue(tapped);
        // The chooser may start asynchronously, so the loop peeks without consuming the request
        // until it appears; the next line then takes it.
        assertTrue(StartApp.runUntil(() -> shadowOf(style).peekNextStartedActivityForResult() != null, 15000));
        ShadowActivity.IntentForResult chooser = shadowOf(style).getNextStartedActivityForResult();
        // The started intent is printed as the failure message when the request code is not 4.
        assertEquals(chooser.intent.toString(), 4, chooser.requestCode);
        // A chooser carries the real send intent inside EXTRA_INTENT.
        Intent send = chooser.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("by.evmeza.shopping.fashion.goodstyle_pro.provider", stream.getAuthority());
        // The path is printed on failure. It must lie under the provider's external_cache root and
        // start with the GoodStyle_ prefix.
        assertTrue(stream.getPath(), stream.getPath().startsWith("/external_cache/GoodStyle_"));
    }
}
