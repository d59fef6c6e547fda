/*
 * Tests the wardrobe's style builder, reached the way a user reaches it: the app starts, the
 * wardrobe opens, a new box is added and try-it is tapped on one of its items, whose recorded
 * intent builds WardrobeStyleActivity. The tests then check what the model view wears, through its
 * wear layers identified by each look's start time. They cover saving a ready look as a kit,
 * adding catalogue items, swipes over an empty category, the dressed cart, painting a layer,
 * background and theme, and the screens opened by buttons and menu. WardrobeJobTest's helpers and
 * a backend for each test are reused.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.wardrobe;

import static by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.wardrobe.WardrobeJobTest.boxGrid;
import static by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.wardrobe.WardrobeJobTest.count;
import static by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.wardrobe.WardrobeJobTest.openWardrobe;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import by.evmeza.shopping.fashion.goodstyle_pro.R;
import by.evmeza.shopping.fashion.goodstyle_pro.SelectStyleEditJobTest;
import by.evmeza.shopping.fashion.goodstyle_pro.SelectStyleJobTest;
import by.evmeza.shopping.fashion.goodstyle_pro.TipsJobTest;
import by.evmeza.shopping.fashion.goodstyle_pro.data.db.AppDatabase;
import by.evmeza.shopping.fashion.goodstyle_pro.data.db.dao.ReadyLookDao;
import by.evmeza.shopping.fashion.goodstyle_pro.data.db.entity.look.group.Group;
import by.evmeza.shopping.fashion.goodstyle_pro.data.db.entity.look.group.ItemFullKit;
import by.evmeza.shopping.fashion.goodstyle_pro.data.db.entity.look.product.Product;
import by.evmeza.shopping.fashion.goodstyle_pro.model.DetailedLook;
import by.evmeza.shopping.fashion.goodstyle_pro.model.base.TimedEntity;
import by.evmeza.shopping.fashion.goodstyle_pro.network.ServerSetting;
import by.evmeza.shopping.fashion.goodstyle_pro.styles.types.ToolbarAction;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.catalog.CatalogActivity;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.editor.EditorActivity;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.profile.themedialog.ThemeDialog;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.snapshot.SnapshotActivity;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.stylelookmenu.StyleLookMenuActivity;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.tooltip.TooltipActivity;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.wardrobe.wardrobe_activity.WardrobeActivity;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.wardrobe.wardrobe_activity.boxfragment.BoxFragment;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.wardrobe.wardrobe_style.WardrobeStyleActivity;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.wardrobe.wardrobe_style.adapter.WardrobeLayerAdapter;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.wardrobe.wardrobe_style.adapter.WardrobeWearByCategoryAdapter;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.wardrobe.wardrobe_style.cartdialog.CartWardrobeDialog;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.dialog.chooser_background.BackgroundListChooserDialog;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.dialog.chooser_catalog.CatalogListChooserDialog;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.widget.style_builder.CustomStyleBuilderView;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.widget.style_builder.WardrobeStyleBuilderView;
import by.evmeza.shopping.fashion.goodstyle_pro.util2.MenuFactory;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.backend.ShopBackend;
import stubs.start.StartApp;

/** A look from the wardrobe's items: the app's start, the main menu's wardrobe, a new box, "try it" on an item. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WardrobeStyleJobTest {

    /**
     * A fresh backend for every test, set in startBackend and stopped in stopBackend.
     */
    private ShopBackend backend;

    @Before
    public void startBackend() {
        // The backend's port is handed to the app through the ServerSetting property before
        // tryItOn launches the app.
        backend = ShopBackend.start(0);
        System.setProperty(ServerSetting.PROPERTY, "http://127.0.0.1:" + backend.port());
    }

    @After
    public void stopBackend() {
        // The property is cleared before the backend stops, so no later test starts with this
        // backend's address.
        System.clearProperty(ServerSetting.PROPERTY);
        backend.stop();
    }

    /**
     * Set by tryItOn. tryIt reads the started intent from this activity's shadow, and a later step
     * goes back to its box fragment.
     */
    private WardrobeActivity wardrobe;

    /** Taps "try it" on an item of the box's grid and opens the style builder by the intent the wardrobe sends. */
    private WardrobeStyleActivity tryIt(RecyclerView items, int position) {
        // position counts bound children, where 0 is the box grid's add cell. The intent must
        // target WardrobeStyleActivity, and setup takes the built activity through resume.
        View cell = items.getChildAt(position);
        StartApp.tap(cell.findViewById(R.id.vFullClick));
        StartApp.tap(cell.findViewById(R.id.ndBtnTryIt));
        Intent intent = shadowOf(wardrobe).getNextStartedActivity();
        assertEquals(WardrobeStyleActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(WardrobeStyleActivity.class, intent).setup().get();
    }

    /** Adds a box in the wardrobe and tries its first item on. */
    private WardrobeStyleActivity tryItOn(String box) throws Exception {
        wardrobe = openWardrobe();
        // Child 1 is the box's first real item, after the add cell.
        return tryIt(boxGrid(wardrobe, box), 1);
    }

    /**
     * The start time serves as a look's id throughout these tests; the ids are sorted, so two sets
     * of worn looks compare equal whatever the layer order.
     */
    private static List<Long> wornIds(WardrobeStyleBuilderView model) {
        List<Long> ids = new ArrayList<>();
        for (CustomStyleBuilderView.StyleLayer layer : model.getWearLayers()) {
            ids.add(layer.getDetailedLook().getStartTime());
        }
        Collections.sort(ids);
        return ids;
    }

    @Test
    public void theBoxsCategoriesAndItemsAreShownAndTheBoxsOutfitWithTheChosenWearIsOnTheModel() throws Exception {
        WardrobeStyleActivity style = tryItOn("Evening");
        RecyclerView categories = style.findViewById(R.id.rvLeft);
        RecyclerView items = style.findViewById(R.id.rvRight);
        WardrobeStyleBuilderView model = style.findViewById(R.id.vStyleBuilder);
        // The chosen look arrives in the WEAR_TO_BOX extra, and its start time is what must appear
        // among the layers.
        long chosen = ((TimedEntity) style.getIntent().getSerializableExtra("biz.yourstyle.constants.WEAR_TO_BOX")).getStartTime();

        // Here the add button is ll_grop_plus on the activity and not a list cell, so
        // count(items)==1 means one item.
        assertTrue(StartApp.runUntil(() -> count(categories) > 0 && count(items) == 1, 5000)); // the chosen wear's category
        // the box's starter outfit (top, skirt, shoes) stays together on the model
        assertTrue(StartApp.runUntil(() -> model.getWearLayers().size() == 3, 8000));
        // One of the three layers must be the look chosen in the wardrobe.
        assertTrue(model.getWearLayers().stream().anyMatch(l -> l.getDetailedLook().getStartTime() == chosen));
    }

    @Test
    public void aReadyLookIsSavedAsAKitOfTheWornItemsAndOpensAgainWithThem() throws Exception {
        WardrobeStyleActivity style = tryItOn("Kits");
        WardrobeStyleBuilderView model = style.findViewById(R.id.vStyleBuilder);
        assertTrue(StartApp.runUntil(() -> model.getWearLayers().size() == 3, 8000));
        List<Long> worn = wornIds(model);
        long boxId = WardrobeJobTest.lastBoxId(style);
        ReadyLookDao kits = AppDatabase.getInstance(style).getReadyLookDao();

        // btn_createRL saves the worn layers as a ready look. The wait needs exactly one kit in
        // the box under category -97, with as many item links as worn layers.
        StartApp.tap(style.findViewById(R.id.btn_createRL));
        // the kit's row comes first, its links right after it
        assertTrue(StartApp.runUntil(() -> kits.getByBoxAndCategory(boxId, -97).size() == 1
                && kits.getByBoxAndCategory(boxId, -97).get(0).getItems().size() == worn.size(), 5000));
        Group kit = kits.getByBoxAndCategory(boxId, -97).get(0);
        // The kit's wear ids, sorted, must equal the worn start times, so the kit links exactly
        // the wears on the model.
        List<Long> linked = new ArrayList<>();
        for (ItemFullKit link : kit.getItems()) {
            linked.add(link.getKitWearId());
        }
        Collections.sort(linked);
        assertEquals(worn, linked);
        // The kit info's title holds a URI whose last path segment names the icon file in
        // getFilesDir; the file must not be empty.
        File icon = new File(style.getFilesDir(), Uri.parse(kit.getInfo().getTitle()).getLastPathSegment());
        assertTrue(icon.length() > 0); // the canvas, saved in the app's files

        // the box's looks (the category list's third last entry) show the kit; "try it" puts its wears on again
        BoxFragment box = (BoxFragment) wardrobe.getSupportFragmentManager().findFragmentByTag(BoxFragment.TAG);
        // The wardrobe activity stays open behind the style screen, so its box fragment is reached
        // through the saved field.
        RecyclerView categories = box.getView().findViewById(R.id.rw_category_wear);
        RecyclerView items = box.getView().findViewById(R.id.rw_BoxWear);
        // count-3 indexes the looks entry of the category list; two cells then mean the add cell
        // and the one kit.
        int looks = count(categories) - 3;
        categories.scrollToPosition(looks);
        assertTrue(StartApp.runUntil(() -> categories.findViewHolderForAdapterPosition(looks) != null, 3000));
        StartApp.tap(categories.findViewHolderForAdapterPosition(looks).itemView);
        assertTrue(StartApp.runUntil(() -> count(items) == 2 && items.getChildCount() == 2, 5000));
        // Trying the kit on opens a second style activity, which must end up wearing exactly the
        // kit's wears.
        WardrobeStyleActivity again = tryIt(items, 1);
        WardrobeStyleBuilderView model2 = again.findViewById(R.id.vStyleBuilder);
        assertTrue(StartApp.runUntil(() -> wornIds(model2).equals(worn), 8000));
    }

    @Test
    public void aCatalogueItemJoinsTheBoxItsListAndTheModel() throws Exception {
        WardrobeStyleActivity style = tryItOn("More");
        RecyclerView categories = style.findViewById(R.id.rvLeft);
        RecyclerView items = style.findViewById(R.id.rvRight);
        WardrobeStyleBuilderView model = style.findViewById(R.id.vStyleBuilder);
        // At least two bound categories and the full three-layer outfit are awaited before
        // searching.
        assertTrue(StartApp.runUntil(() -> count(categories) > 1 && categories.getChildCount() > 1 && model.getWearLayers().size() == 3, 8000));
        long boxId = WardrobeJobTest.lastBoxId(style);

        View skirts = null; // the shop's catalogue has skirts
        // The loop stops at the first row labelled Skirts; if none is found, skirts stays null.
        for (int i = 0; skirts == null && i < count(categories); i++) {
            categories.scrollToPosition(i);
            int position = i;
            assertTrue(StartApp.runUntil(() -> categories.findViewHolderForAdapterPosition(position) != null, 3000));
            View row = categories.findViewHolderForAdapterPosition(i).itemView;
            if (((TextView) row.findViewById(R.id.tvCategoryName)).getText().toString().equals("Skirts")) {
                skirts = row;
            }
        }
        StartApp.tap(skirts);
        // Gives the skirt category 500 ms to load before its items are counted.
        StartApp.runUntil(() -> false, 500);
        int before = count(items);
        // On the style screen the plus opens the catalogue chooser directly, found by its fragment
        // tag.
        StartApp.tap(style.findViewById(R.id.ll_grop_plus));
        CatalogListChooserDialog chooser =
                (CatalogListChooserDialog) style.getSupportFragmentManager().findFragmentByTag(CatalogListChooserDialog.TAG);
        RecyclerView catalogue = chooser.getView().findViewById(R.id.rw_catalog_list);
        assertTrue(StartApp.runUntil(() -> catalogue.getChildCount() > 0, 5000));
        StartApp.tap(catalogue.getChildAt(0).findViewById(R.id.vFullClick));
        assertTrue(StartApp.runUntil(() -> style.getString(R.string.wear_add_in_wardrobe).equals(ShadowToast.getTextOfLatestToast()), 5000));
        // Row 0 of the box is taken as the new item. Its id must equal the start time of the
        // adapter's first entry once the chooser is closed.
        long added = AppDatabase.getInstance(style).getEventDao().getByBox(boxId).get(0).getId();

        StartApp.tap(chooser.getView().findViewById(R.id.bt_close_dialog));
        assertTrue(StartApp.runUntil(() -> count(items) == before + 1 && items.getChildCount() == count(items), 5000));
        assertEquals(added, ((WardrobeWearByCategoryAdapter) items.getAdapter()).getItems().get(0).getStartTime()); // newest first
        // tapped, it takes the skirt's place on the model
        List<Long> worn = wornIds(model);
        // Tapping the new item's photo must put it on the model with the same number of layers, so
        // it replaces a worn wear instead of being added.
        StartApp.tap(items.getChildAt(0).findViewById(R.id.iv_wearfoto));
        assertTrue(StartApp.runUntil(() -> wornIds(model).contains(added) && model.getWearLayers().size() == worn.size(), 8000));
    }

    @Test
    public void aSwipeOnTheModelOverACategoryWithNoItemsChangesNothing() throws Exception {
        WardrobeStyleActivity style = tryItOn("Empty");
        RecyclerView categories = style.findViewById(R.id.rvLeft);
        RecyclerView items = style.findViewById(R.id.rvRight);
        WardrobeStyleBuilderView model = style.findViewById(R.id.vStyleBuilder);
        View empty = style.findViewById(R.id.lnEmptyWearList);
        assertTrue(StartApp.runUntil(() -> count(categories) > 1 && count(items) == 1 && model.getWearLayers().size() == 3, 8000));

        // the first category the box has no items of
        for (int i = 0; empty.getVisibility() != View.VISIBLE && i < count(categories); i++) {
            // Each category is tapped in turn, waiting up to a second for the empty-list view, and
            // the search stops at the first category without items.
            categories.scrollToPosition(i);
            int position = i;
            assertTrue(StartApp.runUntil(() -> categories.findViewHolderForAdapterPosition(position) != null, 3000));
            StartApp.tap(categories.findViewHolderForAdapterPosition(i).itemView);
            StartApp.runUntil(() -> empty.getVisibility() == View.VISIBLE, 1000);
        }
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals(0, count(items));
        List<Long> worn = wornIds(model);

        // After the swipe over the model and a 300 ms wait, the worn ids and the empty item list
        // must be unchanged.
        SelectStyleJobTest.swipe(model, 250, 60);
        StartApp.runUntil(() -> false, 300);
        assertEquals(worn, wornIds(model));
        assertEquals(0, count(items));
    }

    @Test
    public void theDressedCartTakesAnItemOffTheModelAndHomeOpensTheStyleMenu() throws Exception {
        WardrobeStyleActivity style = tryItOn("Cart");
        WardrobeStyleBuilderView model = style.findViewById(R.id.vStyleBuilder);
        assertTrue(StartApp.runUntil(() -> model.getWearLayers().size() == 3, 8000));

        // The cart lists the three worn wears, and deleting the first one must leave two layers on
        // the model.
        StartApp.tap(style.findViewById(R.id.btnDressed));
        CartWardrobeDialog cart = (CartWardrobeDialog) style.getSupportFragmentManager().findFragmentByTag(CartWardrobeDialog.TAG);
        RecyclerView worn = cart.getView().findViewById(R.id.rvBucket);
        assertTrue(StartApp.runUntil(() -> count(worn) == 3 && worn.getChildCount() > 0, 3000));
        StartApp.tap(worn.getChildAt(0).findViewById(R.id.dellWear));
        assertTrue(StartApp.runUntil(() -> model.getWearLayers().size() == 2, 3000));

        StartApp.tap(style.findViewById(R.id.nd_cbFirst)); // home
        // The home tap must start the style menu and finish the style screen.
        assertEquals(StyleLookMenuActivity.class.getName(), shadowOf(style).getNextStartedActivity().getComponent().getClassName());
        assertTrue(style.isFinishing());
    }

    /**
     * Delegates to TipsJobTest.tapMenu with the WARDROBESTYLE menu screen.
     */
    static void tapMenu(WardrobeStyleActivity style, ToolbarAction action) {
        TipsJobTest.tapMenu(style, MenuFactory.MenuScreen.WARDROBESTYLE, action);
    }

    @Test
    public void theMenuPaintsASelectedLayerSavesItIntoTheBoxAndResetsTheModel() throws Exception {
        WardrobeStyleActivity style = tryItOn("Paint");
        WardrobeStyleBuilderView model = style.findViewById(R.id.vStyleBuilder);
        RecyclerView right = style.findViewById(R.id.rvRight);
        assertTrue(StartApp.runUntil(() -> model.getWearLayers().size() == 3, 8000));
        long boxId = WardrobeJobTest.lastBoxId(style);
        int rows = AppDatabase.getInstance(style).getEventDao().getByBox(boxId).size();

        // tuck-in turns the sorter's tuck-in on and off
        SwitchCompat tuckIn = style.findViewById(R.id.scSwap);
        // The switch is toggled twice so it ends where it began; the containers' global flag must
        // follow each change.
        tuckIn.setChecked(!tuckIn.isChecked());
        assertEquals(tuckIn.isChecked(), model.getContainers().isGlobalEnabled());
        tuckIn.setChecked(!tuckIn.isChecked());
        assertEquals(tuckIn.isChecked(), model.getContainers().isGlobalEnabled());

        // Paint mode shows the colour picker and the add-to-wardrobe button, and the right list
        // switches to the three worn layers.
        tapMenu(style, ToolbarAction.PAINT);
        View picker = style.findViewById(R.id.cvColorPicker);
        assertEquals(View.VISIBLE, picker.getVisibility());
        assertEquals(View.VISIBLE, style.findViewById(R.id.btnAddToWardrobe).getVisibility());
        assertEquals(3, count(right)); // the worn layers to paint

        // a layer of the list becomes the active one, the picker paints it, and the painted wear joins the box
        StartApp.tap(SelectStyleEditJobTest.row(right, 1).itemView);
        // Tapping row 1 makes its layer the model's active layer, which must be one of the worn
        // layers.
        CustomStyleBuilderView.StyleLayer chosen = model.getActiveLayer();
        assertTrue(model.getWearLayers().contains(chosen));
        // The picker is given a 40x240 size by hand, so the down touch at (20, 200) falls inside
        // it and sets a colour filter on the active layer's drawable.
        picker.measure(View.MeasureSpec.makeMeasureSpec(40, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(240, View.MeasureSpec.EXACTLY));
        picker.layout(0, 0, 40, 240);
        long t = SystemClock.uptimeMillis();
        picker.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 200, 0));
        assertNotNull(chosen.getDrawable().getColorFilter());
        StartApp.tap(style.findViewById(R.id.btnAddToWardrobe));
        // Adding to the wardrobe must create exactly one row. Row 0 is the painted wear, whose
        // image URL is the chosen layer's tag.
        assertTrue(StartApp.runUntil(() -> AppDatabase.getInstance(style).getEventDao().getByBox(boxId).size() == rows + 1, 5000));
        Product painted = AppDatabase.getInstance(style).getEventDao().getByBox(boxId).get(0);
        assertEquals(chosen.getDetailedLook().getTag(), painted.getImageUrl());
        assertTrue(painted.getSales() != 0); // its colour

        // Back leaves paint mode: the picker is gone, and the create-look button shows again.
        style.onBackPressed();
        assertEquals(View.GONE, picker.getVisibility());
        assertEquals(View.VISIBLE, style.findViewById(R.id.btn_createRL).getVisibility());
        StartApp.runUntil(() -> false, 500); // leaving paint puts the selected wear on again

        tapMenu(style, ToolbarAction.RESET); // the menu is still open
        // Reset must take every wear off the model.
        assertTrue(StartApp.runUntil(() -> model.getWearLayers().isEmpty(), 3000));
    }

    @Test
    public void aLayerHandedToThePaintListBelowTheMarkedRowIsTheOnlyOneMarked() throws Exception {
        WardrobeStyleActivity style = tryItOn("Marks");
        WardrobeStyleBuilderView model = style.findViewById(R.id.vStyleBuilder);
        RecyclerView right = style.findViewById(R.id.rvRight);
        assertTrue(StartApp.runUntil(() -> model.getWearLayers().size() == 3, 8000));
        // In paint mode row 2's layer becomes the model's selected wear, and row 0 is tapped
        // afterwards so the marker moves away from it.
        tapMenu(style, ToolbarAction.PAINT);
        StartApp.tap(SelectStyleEditJobTest.row(right, 2).itemView);
        DetailedLook lowest = model.getSelectedWearWardrobe();
        StartApp.tap(SelectStyleEditJobTest.row(right, 0).itemView);

        // as entering paint mode hands over the model's selected wear
        ((WardrobeLayerAdapter) right.getAdapter()).setSelectedLayer(lowest);
        StartApp.runUntil(() -> false, 300);
        // After the handover only row 2 shows the selector, and the model's selected wear stays
        // that lower layer.
        assertEquals(View.INVISIBLE, SelectStyleEditJobTest.row(right, 0).itemView.findViewById(R.id.ivSelector).getVisibility());
        assertEquals(View.VISIBLE, SelectStyleEditJobTest.row(right, 2).itemView.findViewById(R.id.ivSelector).getVisibility());
        assertEquals(lowest, model.getSelectedWearWardrobe());
    }

    @Test
    public void theMenusBackgroundIsSavedAndShownAndItsThemeIsStoredWithARestart() throws Exception {
        WardrobeStyleActivity style = tryItOn("Theme");
        // Background and theme are read from the preferences file SelectStyleEditJobTest names.
        SharedPreferences themePrefs = style.getSharedPreferences(SelectStyleEditJobTest.THEME_PREFS, Context.MODE_PRIVATE);
        tapMenu(style, ToolbarAction.BACKGROUND);
        BackgroundListChooserDialog chooser = (BackgroundListChooserDialog) style.getSupportFragmentManager()
                .findFragmentByTag(BackgroundListChooserDialog.TAG);
        RecyclerView backgrounds = chooser.getDialog().findViewById(R.id.rw_catalog_list);
        // Choosing background row 3 must store BACKGROUND_3, and the panorama view's pixel must
        // match background_3's pixel.
        StartApp.tap(SelectStyleEditJobTest.row(backgrounds, 3).itemView.findViewById(R.id.ivImage));
        assertEquals("BACKGROUND_3", themePrefs.getString("by.evmeza.shopping.fashion.goodstyle.constants.KEY_BACKGROUND", ""));
        assertEquals(SelectStyleJobTest.drawablePixel(R.drawable.background_3),
                SelectStyleEditJobTest.pixelOf(style.findViewById(R.id.panorama_image_view)));

        tapMenu(style, ToolbarAction.THEME);
        ThemeDialog themes = (ThemeDialog) style.getSupportFragmentManager().findFragmentByTag(ThemeDialog.TAG);
        StartApp.tap(SelectStyleEditJobTest.row(themes.getDialog().findViewById(R.id.rvSelectTheme), 1).itemView);
        StartApp.tap(themes.getDialog().findViewById(R.id.btnThemeChooseOk));
        // Theme row 1 is stored as 1. Confirming the restart dialog must start an activity with
        // FLAG_ACTIVITY_CLEAR_TASK set.
        assertEquals(1, themePrefs.getInt("biz.yourstyle.constants.KEY_THEME", 0));
        AlertDialog restart = (AlertDialog) ShadowDialog.getLatestDialog();
        StartApp.tap(restart.getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue((shadowOf(style).getNextStartedActivity().getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }

    @Test
    public void thePhotoButtonLeadsToTheEditorAndTheMenusEditorAndHelpOpenTheirScreens() throws Exception {
        WardrobeStyleActivity style = tryItOn("Screens");
        shadowOf(style.getApplication()).grantPermissions(Manifest.permission.CAMERA);

        StartApp.tap(style.findViewById(R.id.btnPhoto)); // a photo of oneself for the model
        ShadowActivity.IntentForResult snapshot = shadowOf(style).getNextStartedActivityForResult();
        assertEquals(SnapshotActivity.class.getName(), snapshot.intent.getComponent().getClassName());
        // An OK result from the snapshot screen makes the style screen start the editor for a
        // result, with request code 6.
        shadowOf(style).receiveResult(snapshot.intent, Activity.RESULT_OK, null);
        ShadowActivity.IntentForResult editor = shadowOf(style).getNextStartedActivityForResult();
        assertEquals(EditorActivity.class.getName(), editor.intent.getComponent().getClassName());
        assertEquals(6, editor.requestCode);

        // The menu's editor entry opens the editor with the full-mode extra set to true. Help
        // opens the tooltip screen with request code 14.
        tapMenu(style, ToolbarAction.EDITOR);
        editor = shadowOf(style).getNextStartedActivityForResult();
        assertEquals(EditorActivity.class.getName(), editor.intent.getComponent().getClassName());
        assertTrue(editor.intent.getBooleanExtra("by.evmeza.shopping.fashion.goodstyle.constants.EXTRA_EDITOR_FULL_MODE", false));

        tapMenu(style, ToolbarAction.HELP);
        ShadowActivity.IntentForResult tips = shadowOf(style).getNextStartedActivityForResult();
        assertEquals(TooltipActivity.class.getName(), tips.intent.getComponent().getClassName());
        assertEquals(14, tips.requestCode);
    }

    @Test
    public void theBottomBarOpensTheWardrobeAndPhotoSearchTakesTheLooksScreenshotToTheCatalogue() throws Exception {
        WardrobeStyleActivity style = tryItOn("Search");
        WardrobeStyleBuilderView model = style.findViewById(R.id.vStyleBuilder);
        assertTrue(StartApp.runUntil(() -> model.getWearLayers().size() == 3, 8000));
        shadowOf(style.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        StartApp.tap(style.findViewById(R.id.nd_cbSecond)); // my wardrobe
        assertEquals(WardrobeActivity.class.getName(), shadowOf(style).getNextStartedActivity().getComponent().getClassName());

        // The chooser's catalogue option must start CatalogActivity with a non-empty File in the
        // BOX_NAVIGATION extra.
        StartApp.tap(style.findViewById(R.id.nd_cbThird)); // photo search
        StartApp.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvCatalogChoose)); // the look's screenshot
        Intent catalogue = shadowOf(style).getNextStartedActivity();
        assertEquals(CatalogActivity.class.getName(), catalogue.getComponent().getClassName());
        File photo = (File) catalogue.getSerializableExtra("biz.yourstyle.constants.BOX_NAVIGATION");
        assertTrue(photo.length() > 0);
    }
}
