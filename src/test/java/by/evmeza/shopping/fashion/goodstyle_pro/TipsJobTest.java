/*
 * Exercises the help features reached from the style menu: the storage-permission help,
 * screenshots and sharing, first-run tap-target hints, the tips screen with its bucket dialog, and
 * the editor video. A local ShopBackend is started for each test, and the app is pointed at it
 * through a system property. The static helpers open SelectStyle from the menu, tap entries in the
 * left menu and the bottom bar, and find and drive hints. Robolectric does not draw the hints, so
 * the helpers reach them through reflection on TapTargetView and WindowManagerGlobal. Other job
 * tests also call these helpers.
 */
package by.evmeza.shopping.fashion.goodstyle_pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.provider.Settings;
import android.widget.TextView;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import by.evmeza.shopping.fashion.goodstyle_pro.network.ServerSetting;
import by.evmeza.shopping.fashion.goodstyle_pro.styles.StyleItem;
import by.evmeza.shopping.fashion.goodstyle_pro.styles.types.ToolbarAction;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.readystyle.ReadyStyleActivity;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.selectstyle.SelectStyleActivity;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.selectstyle.adapter.MenuAdapter;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.tooltip.TooltipActivity;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.tooltip.bucketdialog.TooltipBucketDialog;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.video.VideoActivity;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.wardrobe.wardrobe_activity.WardrobeActivity;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.widget.CVButton;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.widget.style_builder.CustomStyleBuilderView;
import by.evmeza.shopping.fashion.goodstyle_pro.util2.MenuFactory;

import com.getkeepsafe.taptargetview.TapTargetView;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import stubs.backend.ShopBackend;
import stubs.start.StartApp;

/** Tutorial video, interactive tips and first-run hints, reached from the app's start through SelectStyle. */
@RunWith(RobolectricTestRunner.class)
public class TipsJobTest {

    /**
     * A fresh backend is created before each test and stopped after it.
     */
    private ShopBackend backend;

    @Before
    public void startBackend() {
        // Port 0 lets the backend pick any free port, and backend.port() then reports the port it
        // actually bound, which is used to build the address.
        backend = ShopBackend.start(0);
        // The app is sent to the local backend through the system property named by
        // ServerSetting.PROPERTY.
        System.setProperty(ServerSetting.PROPERTY, "http://127.0.0.1:" + backend.port());
    }

    @After
    public void stopBackend() {
        // The property is cleared so that later tests in the same JVM do not get the address of a
        // backend that has been stopped.
        System.clearProperty(ServerSetting.PROPERTY);
        backend.stop();
    }

    /** The app's start, the menu's "select style" preview, then SelectStyle as the menu starts it. */
    static SelectStyleActivity openSelectStyle() throws Exception {
        // The menu comes from StyleLookMenuJobTest, so this path follows the same start-up as that
        // test.
        Activity menu = StyleLookMenuJobTest.openMenu();
        // The preview is tapped over and over until one tap starts an activity, for up to 15000
        // ms. peekNextStartedActivity leaves the intent in the queue, so getNextStartedActivity
        // below returns that same intent.
        assertTrue(StartApp.runUntil(() -> {
            StartApp.tap(menu.findViewById(R.id.ivSelectStylePreview));
            return shadowOf(menu).peekNextStartedActivity() != null;
        }, 15000)); // the menu has its shop's genders by then
        Intent select = shadowOf(menu).getNextStartedActivity();
        // SelectStyle is built from the exact intent the menu started, so it receives the menu's
        // extras.
        SelectStyleActivity screen = Robolectric.buildActivity(SelectStyleActivity.class, select).setup().get();
        // The condition never becomes true, so runUntil simply lets 500 ms pass, giving setup's
        // work time to run before the queues are emptied.
        StartApp.runUntil(() -> false, 500);
        // Each get call removes one recorded start. Emptying both queues here means callers only
        // see the starts caused by their own taps.
        while (shadowOf(screen).getNextStartedActivityForResult() != null) {
            continue; // the menu's further taps started it again
        }
        while (shadowOf(screen).getNextStartedActivity() != null) {
            continue;
        }
        return screen;
    }

    /** Opens SelectStyle's menu (unless open) and taps its entry for the action. */
    static void tapMenu(SelectStyleActivity screen, ToolbarAction action) {
        tapMenu(screen, MenuFactory.MenuScreen.SELECTSTYLE, action);
    }

    /** Opens the screen's menu, the left list (unless open), and taps its entry for the action. */
    public static void tapMenu(Activity screen, MenuFactory.MenuScreen menu, ToolbarAction action) {
        // The left list shows the menu only once its adapter is a MenuAdapter, so btnMenu is
        // tapped only when the menu is not already open, and tapping it again is avoided.
        RecyclerView list = screen.findViewById(R.id.rvLeft);
        if (!(list.getAdapter() instanceof MenuAdapter)) {
            StartApp.tap(screen.findViewById(R.id.btnMenu));
        }
        // The position is found in the list that MenuFactory builds for that screen, which assumes
        // the adapter shows the items in the same order. If the action is absent, items.get throws
        // IndexOutOfBoundsException.
        List<StyleItem> items = new MenuFactory(screen).getMenuItems(menu);
        int position = 0;
        while (items.get(position).getType() != action) {
            position++;
        }
        // Robolectric does not lay out the list by itself. Without this scroll, measure and layout
        // into a 200 by 400 box, findViewHolderForAdapterPosition can return null, and the tap
        // fails.
        list.scrollToPosition(position);
        list.measure(0, 0);
        list.layout(0, 0, 200, 400);
        StartApp.tap(list.findViewHolderForAdapterPosition(position).itemView);
    }

    /** The tap-target hint shown over the window, or null. */
    static TapTargetView hint(View decor) {
        // The given view may itself be the hint when it is the root of its own window, as
        // dialogHint returns.
        if (decor instanceof TapTargetView) {
            return (TapTargetView) decor;
        }
        ViewGroup root = (ViewGroup) decor;
        // Children are checked from last to first, so the topmost visible hint wins. Hints that
        // are still attached but hidden are skipped.
        for (int i = root.getChildCount() - 1; i >= 0; i--) {
            if (root.getChildAt(i) instanceof TapTargetView && ((TapTargetView) root.getChildAt(i)).isVisible()) {
                return (TapTargetView) root.getChildAt(i);
            }
        }
        return null;
    }

    /** A hint over a dialog: TapTargetView puts it in a window of its own. */
    static View dialogHint() {
        try {
            // A hint over a dialog is not inside the activity's decor, so the root views of all
            // windows are read from WindowManagerGlobal's private mViews list.
            Object global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
            Field views = global.getClass().getDeclaredField("mViews");
            views.setAccessible(true);
            // Iteration runs over a copy, so windows added or removed during the loop do not
            // disturb it.
            for (Object view : new ArrayList<>((List<?>) views.get(global))) {
                if (view instanceof TapTargetView && ((TapTargetView) view).isVisible()) {
                    return (View) view;
                }
            }
            return null;
        } catch (ReflectiveOperationException e) {
            // A reflection failure becomes an AssertionError, so a test fails instead of needing
            // to declare the checked exception.
            throw new AssertionError(e);
        }
    }

    /**
     * Reads the private title field of the hint found by hint(decor). When no hint is shown,
     * Field.get with a null target throws, so the test fails there.
     */
    static String hintText(View decor) throws Exception {
        Field title = TapTargetView.class.getDeclaredField("title");
        title.setAccessible(true);
        return String.valueOf(title.get(hint(decor)));
    }

    /** A tap on the hint's target, as TapTargetView reports it to its listener. */
    static void tapHintTarget(View decor) throws Exception {
        TapTargetView view = hint(decor);
        // The private listener is invoked directly as though the target had been tapped, which
        // avoids needing real touch coordinates on an undrawn view.
        Field listener = TapTargetView.class.getDeclaredField("listener");
        listener.setAccessible(true);
        ((TapTargetView.Listener) listener.get(view)).onTargetClick(view);
        // Runs for 300 ms so the app can react to the tap, for example by showing the next hint.
        StartApp.runUntil(() -> false, 300);
    }

    /** Taps the bottom bar's button of that type. */
    static void tapBottomBar(Activity screen, CVButton.ButtonType type) {
        // The five bottom-bar slots are checked in order, and the first button of the matching
        // type is tapped. If none matches, the test fails with the type named in the message.
        for (int id : new int[] {R.id.nd_cbFirst, R.id.nd_cbSecond, R.id.nd_cbThird, R.id.nd_cbFourth, R.id.nd_cbFive}) {
            CVButton button = screen.findViewById(id);
            if (button.getType() == type) {
                StartApp.tap(button);
                return;
            }
        }
        throw new AssertionError("no " + type + " button");
    }

    @Test
    public void aRefusedStoragePermissionExplainsWhyAndLeadsToTheAppSettings() throws Exception {
        SelectStyleActivity select = openSelectStyle();
        // With storage not granted, the screenshot entry asks for permission using request code 3.
        tapMenu(select, ToolbarAction.SCREENSHOT);
        ShadowActivity.PermissionsRequest request = shadowOf(select).getLastRequestedPermission();
        assertEquals(3, request.requestCode);
        // Robolectric does not answer permission requests, so a refusal is passed back to the
        // activity by hand with the same code and permissions.
        select.onRequestPermissionsResult(3, request.requestedPermissions, new int[] {PackageManager.PERMISSION_DENIED});
        StartApp.runUntil(() -> false, 100); // the dialog is drawn before it is tapped

        Dialog help = ShadowDialog.getLatestDialog();
        // The explanation is expected to be the general permission text and the external-storage
        // text joined by one space.
        assertEquals(select.getString(R.string.help_dailog_permissions) + " " + select.getString(R.string.help_permissions_external),
                ((TextView) help.findViewById(R.id.tv_help_permission)).getText().toString());
        // The dialog's button opens the system detail-settings screen for this package and then
        // closes the dialog.
        StartApp.tap(help.findViewById(R.id.btn_toooltip_permission));
        Intent settings = shadowOf(select).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + select.getPackageName(), settings.getDataString());
        assertFalse(help.isShowing());
    }

    @Test
    public void aScreenshotIsSavedToSharedStorageAndScannedAndShareSendsTheLookThroughTheChooser() throws Exception {
        SelectStyleActivity select = openSelectStyle();
        // Permission is granted up front, so the screenshot goes straight to saving without
        // asking.
        shadowOf(select.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Screenshots are expected in a folder under external storage named by
        // R.string.name_files.
        File shots = new File(Environment.getExternalStorageDirectory(), select.getString(R.string.name_files));

        tapMenu(select, ToolbarAction.SCREENSHOT);
        // The screenshot is written in the background, and the media-scan broadcast is the signal
        // that it has finished. The wait is capped at 15000 ms.
        assertTrue(StartApp.runUntil(() -> !shadowOf(select.getApplication()).getBroadcastIntents().isEmpty(), 15000));
        Intent scan = shadowOf(select.getApplication()).getBroadcastIntents().get(0);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        assertEquals(scan.getDataString(), "file", scan.getData().getScheme());
        File[] saved = shots.listFiles();
        assertEquals(1, saved.length);
        // The name is expected to be GoodStyle_, then exactly 14 digits, then .png, and the file
        // must not be empty.
        assertTrue(saved[0].getName(), saved[0].getName().matches("GoodStyle_\\d{14}\\.png"));
        assertTrue(saved[0].length() > 0);

        tapBottomBar(select, CVButton.ButtonType.SHARE);
        assertTrue(StartApp.runUntil(() -> shadowOf(select).peekNextStartedActivityForResult() != null, 15000));
        ShadowActivity.IntentForResult chooser = shadowOf(select).getNextStartedActivityForResult();
        // Share goes through a chooser started for result with request code 4. The intent's text
        // is included in the failure message.
        assertEquals(chooser.intent.toString(), 4, chooser.requestCode);
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.getAction());
        // The real send intent is carried inside the chooser as EXTRA_INTENT.
        Intent send = chooser.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(select.getString(R.string.share_subject), send.getStringExtra(Intent.EXTRA_SUBJECT));
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The image is shared as a content URI from the app's own provider, under the
        // external_cache path, not as a raw file path.
        assertEquals("content", stream.getScheme());
        assertEquals("by.evmeza.shopping.fashion.goodstyle_pro.provider", stream.getAuthority());
        assertTrue(stream.getPath(), stream.getPath().startsWith("/external_cache/GoodStyle_"));
    }

    @Test
    public void shareOnReadyLooksSendsTheLookOnTheModelThroughTheChooser() throws Exception {
        ReadyStyleActivity ready = ReadyStyleJobTest.openReadyLooks();
        CustomStyleBuilderView avatar = ready.findViewById(R.id.nd_vReadyLookStyleBuilder);
        // Share is tapped only once the model's ready-look layer exists. Starts recorded before
        // then are drained so that only the chooser remains.
        assertTrue(StartApp.runUntil(() -> avatar.getLayerReadyLooks() != null, 15000));
        while (shadowOf(ready).getNextStartedActivityForResult() != null) {
            continue;
        }
        // Granted as in the screenshot test, so that sharing does not stop at a permission
        // request.
        shadowOf(ready.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);

        tapBottomBar(ready, CVButton.ButtonType.SHARE);
        assertTrue(StartApp.runUntil(() -> shadowOf(ready).peekNextStartedActivityForResult() != null, 15000));
        ShadowActivity.IntentForResult chooser = shadowOf(ready).getNextStartedActivityForResult();
        assertEquals(chooser.intent.toString(), 4, chooser.requestCode);
        Intent send = chooser.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("by.evmeza.shopping.fashion.goodstyle_pro.provider", stream.getAuthority());
        assertTrue(stream.getPath(), stream.getPath().startsWith("/external_cache/GoodStyle_"));
    }

    @Test
    public void firstRunHintsOfSelectStyleAndTheWardrobeShowOnce() throws Exception {
        SelectStyleActivity first = openSelectStyle();
        View decor = first.getWindow().getDecorView();
        // On the first visit, SelectStyle's first hint points at the menu.
        assertEquals(first.getString(R.string.tooltip_selectstyle_menu_first_click), hintText(decor));
        tapHintTarget(decor); // the menu opens and the next hint follows
        // A tap on the first hint's target leads to the second menu hint.
        assertEquals(first.getString(R.string.tooltip_selectstyle_menu_second_click), hintText(decor));
        hint(decor).dismiss(false);
        // The wardrobe button brings up a further hint after the earlier one is dismissed without
        // animation.
        StartApp.tap(first.findViewById(R.id.btnMyWardrobe));
        assertEquals(first.getString(R.string.tooltip_selectstyle_wardrobe_first_click), hintText(decor));
        hint(decor).dismiss(false);

        tapBottomBar(first, CVButton.ButtonType.WARDROBE);
        Intent wardrobe = shadowOf(first).getNextStartedActivity();
        assertEquals(WardrobeActivity.class.getName(), wardrobe.getComponent().getClassName());
        Activity boxes = Robolectric.buildActivity(WardrobeActivity.class, wardrobe).setup().get();
        // Runs for 300 ms so the wardrobe has time to show its first-run hint.
        StartApp.runUntil(() -> false, 300);
        assertEquals(boxes.getString(R.string.tooltip_wardrobe_box_list_fragment_first_run),
                hintText(boxes.getWindow().getDecorView()));

        // In the same test, a second SelectStyle and a second wardrobe built from the same intent
        // show no hint at any of the three places, so each hint is expected to appear only once.
        SelectStyleActivity again = openSelectStyle();
        View decorAgain = again.getWindow().getDecorView();
        assertNull(hint(decorAgain));
        StartApp.tap(again.findViewById(R.id.btnMyWardrobe));
        assertNull(hint(decorAgain));
        Activity boxesAgain = Robolectric.buildActivity(WardrobeActivity.class, wardrobe).setup().get();
        StartApp.runUntil(() -> false, 300);
        assertNull(hint(boxesAgain.getWindow().getDecorView()));
    }

    @Test
    public void helpOpensTheTipsWithTheStarterOutfitTheBucketAndTheEditorVideo() throws Exception {
        SelectStyleActivity select = openSelectStyle();
        tapMenu(select, ToolbarAction.HELP);
        Intent tips = shadowOf(select).getNextStartedActivity();
        assertEquals(TooltipActivity.class.getName(), tips.getComponent().getClassName());
        // The same Help tap is also recorded as started for result with request code 14.
        assertEquals(14, shadowOf(select).getNextStartedActivityForResult().requestCode);

        TooltipActivity tooltip = Robolectric.buildActivity(TooltipActivity.class, tips).setup().get();
        CustomStyleBuilderView canvas = tooltip.findViewById(R.id.vTooltipStyleBuilder);
        // The tips screen dresses the model with a starter outfit. Waiting for at least 3 wear
        // layers confirms it has loaded, for up to 15000 ms.
        assertTrue(StartApp.runUntil(() -> canvas.getWearLayers().size() >= 3, 15000)); // the starter outfit
        View decor = tooltip.getWindow().getDecorView();
        assertEquals(tooltip.getString(R.string.tooltip_button_dressed), hintText(decor));
        tapHintTarget(decor);
        // A tap on the dressed-button hint's target is followed by the default-photo hint.
        assertEquals(tooltip.getString(R.string.tooltip_default_photo), hintText(decor));

        tooltip.onWearTap(); // the canvas reports a tap on a worn item
        StartApp.runUntil(() -> false, 300);
        // The bucket dialog is looked up by the tag equal to its class name.
        TooltipBucketDialog bucket = (TooltipBucketDialog) tooltip.getSupportFragmentManager()
                .findFragmentByTag(TooltipBucketDialog.class.getName());
        assertNotNull(bucket);
        RecyclerView items = bucket.getDialog().findViewById(R.id.rvBucket);
        // The bucket is expected to list one row for each layer worn on the canvas.
        assertEquals(canvas.getWearLayers().size(), items.getAdapter().getItemCount());
        // The bucket's hints sit over a dialog, so they are found among all the windows, and the
        // wait allows for them appearing after the dialog opens.
        assertTrue(StartApp.runUntil(() -> dialogHint() != null, 15000));
        assertEquals(tooltip.getString(R.string.tooltip_bucket_dialog_like), hintText(dialogHint()));
        tapHintTarget(dialogHint()); // the row's delete, description and close hints follow
        assertEquals(tooltip.getString(R.string.tooltip_bucket_dialog_drop_wear), hintText(dialogHint()));
        bucket.getDialog().dismiss();

        RecyclerView help = tooltip.findViewById(R.id.rvHelpTools);
        // The editor entry's position is found as in tapMenu, but in the HELP menu's items and the
        // help list, and the list is laid out the same way before the tap.
        List<StyleItem> entries = new MenuFactory(tooltip).getMenuItems(MenuFactory.MenuScreen.HELP);
        int editor = 0;
        while (entries.get(editor).getType() != ToolbarAction.EDITOR) {
            editor++;
        }
        help.scrollToPosition(editor);
        help.measure(0, 0);
        help.layout(0, 0, 200, 400);
        StartApp.tap(help.findViewHolderForAdapterPosition(editor).itemView);
        Intent video = shadowOf(tooltip).getNextStartedActivity();
        assertEquals(VideoActivity.class.getName(), video.getComponent().getClassName());
        // The video is passed as the raw resource id under this extra key, not as a path.
        assertEquals(R.raw.editor_en, video.getSerializableExtra("biz.yourstyle.constants.EXTRA_VIDEO_PATH"));

        Activity player = Robolectric.buildActivity(VideoActivity.class, video).setup().get();
        VideoView view = player.findViewById(R.id.vvVideo);
        // VideoView is given an android.resource URI built from the package name and the raw id.
        assertEquals("android.resource://" + player.getPackageName() + "/" + R.raw.editor_en,
                shadowOf(view).getVideoURIString());
        // Robolectric does not prepare media, so the prepared callback is fed by hand, and
        // playback is then expected to start.
        shadowOf(view).getOnPreparedListener().onPrepared(new MediaPlayer());
        assertTrue(view.isPlaying());
        // Close ends the video screen with RESULT_OK.
        StartApp.tap(player.findViewById(R.id.ivCloseVideo));
        assertEquals(Activity.RESULT_OK, shadowOf(player).getResultCode());
        assertTrue(player.isFinishing());
    }
}
