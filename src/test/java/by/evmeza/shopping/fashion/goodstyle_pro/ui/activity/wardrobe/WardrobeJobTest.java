/*
 * Drives the wardrobe screens end to end under Robolectric against a stub shop backend. Each test
 * starts the app through its splash screen, waits until an active shop is stored, and opens the
 * wardrobe from the main menu. It then adds, renames or deletes boxes, saves photos from the
 * camera or the gallery, adds catalogue items or deletes own items. Each result is checked both in
 * the views and in AppDatabase's DAOs. The static helpers openWardrobe, count, addBox, lastBoxId
 * and boxGrid are shared with WardrobeStyleJobTest. Asynchronous loading is awaited by polling
 * with StartApp.runUntil and a timeout in milliseconds.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.wardrobe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import by.evmeza.shopping.fashion.goodstyle_pro.R;
import by.evmeza.shopping.fashion.goodstyle_pro.data.db.AppDatabase;
import by.evmeza.shopping.fashion.goodstyle_pro.data.db.entity.look.outfit.Outfit;
import by.evmeza.shopping.fashion.goodstyle_pro.data.db.entity.look.stock.Stock;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.wardrobe.wardrobe_activity.photoviewerfragment.PhotoViewerFragment;
import by.evmeza.shopping.fashion.goodstyle_pro.data.db.mapper.product.ProductMapper;
import by.evmeza.shopping.fashion.goodstyle_pro.model.DetailedLook;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.model.types.Gender;
import by.evmeza.shopping.fashion.goodstyle_pro.network.ServerSetting;
import by.evmeza.shopping.fashion.goodstyle_pro.styles.StyleSelection;
import by.evmeza.shopping.fashion.goodstyle_pro.styles.types.StyleType;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.catalog.CatalogActivity;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.dialog.chooser_box_dialog.BoxListChooserDialog;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.mainmenu.MainMenuActivity;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.dialog.chooser_catalog.CatalogListChooserDialog;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.dialog.dialog_dell.DellDialog;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.dialog.rename_box.RenameBoxDialog;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.wardrobe.wardrobe_activity.WardrobeActivity;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.wardrobe.wardrobe_activity.boxfragment.BoxFragment;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.backend.ShopBackend;
import stubs.start.StartApp;

/** The wardrobe of own clothes: the app's start, then the main menu's wardrobe tile. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // real bitmaps: the saved photo is a JPEG file
public class WardrobeJobTest {

    /**
     * Name of the shared preferences file watched during the app's start; the key made of this
     * name plus ".ACTIVE_SHOP" appearing there is the sign that a shop has been chosen.
     */
    private static final String PREFS = "biz.yourstyle.data.repository.preferencesrepository";

    /**
     * A fresh backend for every test, set in startBackend and stopped in stopBackend.
     */
    private ShopBackend backend;

    @Before
    public void startBackend() {
        // The backend's port is read back with port() and handed to the app through the
        // ServerSetting system property, which has to be set before openWardrobe launches the app.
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
     * Launches the splash screen and waits up to five seconds for the active shop key. It then
     * builds the main menu by hand and taps the wardrobe tile. Under Robolectric that tap only
     * records the started intent, so the wardrobe activity is built and set up from that recorded
     * intent.
     */
    static WardrobeActivity openWardrobe() throws Exception {
        Activity splash = StartApp.launch();
        SharedPreferences prefs = splash.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        assertTrue(StartApp.runUntil(() -> prefs.contains(PREFS + ".ACTIVE_SHOP"), 5000));
        MainMenuActivity menu = Robolectric.buildActivity(MainMenuActivity.class, new Intent(splash, MainMenuActivity.class)).setup().get();
        StartApp.tap(menu.findViewById(R.id.rlWardrobe));
        Intent intent = shadowOf(menu).getNextStartedActivity();
        return Robolectric.buildActivity(WardrobeActivity.class, intent).setup().get();
    }

    /**
     * Counts 0 while the adapter is still unset, so the polling conditions can call it before the
     * list has loaded.
     */
    static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** Adds a box through the list's "new box" row and AddBoxDialog; the wardrobe then shows the new box. */
    static BoxFragment addBox(WardrobeActivity wardrobe, String name, int genderPosition) throws Exception {
        // The add row shows a dialog, taken as the latest dialog. genderPosition is the gender
        // spinner's index. The box fragment with tag BoxFragment.TAG appears only once the box has
        // been created, so the wait is on that fragment, which is then returned.
        StartApp.tap(wardrobe.findViewById(R.id.ll_add_item));
        Dialog add = ShadowDialog.getLatestDialog();
        ((EditText) add.findViewById(R.id.name_box)).setText(name);
        ((Spinner) add.findViewById(R.id.spinner_gender)).setSelection(genderPosition);
        StartApp.tap(add.findViewById(R.id.bt_add));
        assertTrue(StartApp.runUntil(() -> wardrobe.getSupportFragmentManager().findFragmentByTag(BoxFragment.TAG) != null, 5000));
        return (BoxFragment) wardrobe.getSupportFragmentManager().findFragmentByTag(BoxFragment.TAG);
    }

    @Test
    public void aNewBoxIsListedWithItsStarterItemsPerCategory() throws Exception {
        // The number of boxes is taken before adding, so the rebuilt list can later be checked to
        // have grown by exactly one.
        WardrobeActivity wardrobe = openWardrobe();
        RecyclerView boxes = wardrobe.findViewById(R.id.rwBoxList);
        assertTrue(StartApp.runUntil(() -> boxes.getAdapter() != null, 3000));
        int before = count(boxes);

        BoxFragment box = addBox(wardrobe, "Summer", 1);
        RecyclerView categories = box.getView().findViewById(R.id.rw_category_wear);
        RecyclerView items = box.getView().findViewById(R.id.rw_BoxWear);
        // More than one item is needed because cell 0 of the box grid is the add cell (it holds
        // ll_grop_plus), so a count of 2 already means one real item.
        assertTrue(StartApp.runUntil(() -> count(categories) > 0 && count(items) > 1, 5000));
        for (String category : new String[] {"T-shirts", "Skirts", "Shoes"}) { // each starter item under its own category
            // The look handed to try-it carries its category name as its tag, so each of the three
            // starter categories must give a look tagged with its own name.
            assertEquals(category, onlyItemOf(wardrobe, categories, items, category).getTag());
        }

        // Going back from the box fragment shows the box list again, so the list is looked up anew
        // instead of reusing the earlier view.
        wardrobe.onBackPressed();
        assertTrue(StartApp.runUntil(() -> wardrobe.findViewById(R.id.rwBoxList) != null, 3000));
        RecyclerView list = wardrobe.findViewById(R.id.rwBoxList);
        assertTrue(StartApp.runUntil(() -> count(list) == before + 1, 3000));
    }

    /** Chooses the box's category of that name and tries on the one item it lists. */
    private static DetailedLook onlyItemOf(WardrobeActivity wardrobe, RecyclerView categories, RecyclerView items, String name) throws Exception {
        // Rows are scrolled into view one at a time, because findViewHolderForAdapterPosition
        // returns null for a row the RecyclerView has not bound.
        for (int i = 0; i < count(categories); i++) {
            int position = i;
            categories.scrollToPosition(position);
            assertTrue(StartApp.runUntil(() -> categories.findViewHolderForAdapterPosition(position) != null, 3000));
            View row = categories.findViewHolderForAdapterPosition(position).itemView;
            if (name.equals(((TextView) row.findViewById(R.id.tvCategoryName)).getText().toString())) {
                StartApp.tap(row);
                // Two cells are the add cell at index 0 and the category's single item at index 1.
                // The item's full-area view is tapped before its try-it button. The recorded
                // intent's WEAR_TO_BOX extra holds the look.
                assertTrue(StartApp.runUntil(() -> count(items) == 2 && items.getChildCount() == 2, 5000));
                StartApp.tap(items.getChildAt(1).findViewById(R.id.vFullClick));
                StartApp.tap(items.getChildAt(1).findViewById(R.id.ndBtnTryIt));
                return (DetailedLook) shadowOf(wardrobe).getNextStartedActivity().getSerializableExtra("biz.yourstyle.constants.WEAR_TO_BOX");
            }
        }
        // Reached when no category row shows that name.
        throw new AssertionError("no category " + name);
    }

    /** Adds a box, goes back to the list and opens the action bar of that box (the last row). */
    private RecyclerView listWithNewBox(WardrobeActivity wardrobe, String name) throws Exception {
        // The box is added with gender index 0. After going back, the wait needs every adapter
        // item to have a child view, so the last child is the last box. It must carry the new
        // name, and its delete-box button opens the action bar rather than deleting.
        addBox(wardrobe, name, 0);
        wardrobe.onBackPressed();
        assertTrue(StartApp.runUntil(() -> wardrobe.findViewById(R.id.rwBoxList) != null, 3000));
        RecyclerView list = wardrobe.findViewById(R.id.rwBoxList);
        assertTrue(StartApp.runUntil(() -> count(list) > 0 && list.getChildCount() == count(list), 3000));
        View row = list.getChildAt(count(list) - 1);
        assertEquals(name, ((TextView) row.findViewById(R.id.box_title)).getText().toString());
        StartApp.tap(row.findViewById(R.id.bt_dell_box));
        return list;
    }

    /**
     * The action bar is the first child placed in the fl_snackabar frame; the tests use its child
     * 0 to rename and its child 1 to delete.
     */
    private static ViewGroup actionBar(WardrobeActivity wardrobe) {
        return (ViewGroup) ((ViewGroup) wardrobe.findViewById(R.id.fl_snackabar)).getChildAt(0);
    }

    @Test
    public void aBoxIsRenamedFromItsActionBar() throws Exception {
        WardrobeActivity wardrobe = openWardrobe();
        RecyclerView list = listWithNewBox(wardrobe, "Work");

        StartApp.tap(actionBar(wardrobe).getChildAt(0));
        // The rename dialog is found by its fragment tag and must open holding the box's current
        // name.
        View dialog = ((RenameBoxDialog) wardrobe.getSupportFragmentManager().findFragmentByTag(RenameBoxDialog.TAG)).getView();
        assertEquals("Work", ((EditText) dialog.findViewById(R.id.name_rename)).getText().toString());
        ((EditText) dialog.findViewById(R.id.name_rename)).setText("Office");
        StartApp.tap(dialog.findViewById(R.id.bt_save));

        // The title is read again from the last row, since the list redraws after the rename.
        assertTrue(StartApp.runUntil(() -> "Office".equals(((TextView) list.getChildAt(count(list) - 1)
                .findViewById(R.id.box_title)).getText().toString()), 3000));
    }

    @Test
    public void aBoxIsDeletedWithItsItems() throws Exception {
        WardrobeActivity wardrobe = openWardrobe();
        RecyclerView list = listWithNewBox(wardrobe, "Old");
        int before = count(list);
        // The new box is the last entry of getAll. It must already have event rows before
        // deletion, so that the empty result afterwards shows its items were removed together with
        // it.
        List<Outfit> boxes = AppDatabase.getInstance(wardrobe).getWardrobeLookDao().getAll();
        long id = boxes.get(boxes.size() - 1).getId();
        assertFalse(AppDatabase.getInstance(wardrobe).getEventDao().getByBox(id).isEmpty()); // its starter items

        StartApp.tap(actionBar(wardrobe).getChildAt(1));
        View dialog = ((DellDialog) wardrobe.getSupportFragmentManager().findFragmentByTag(DellDialog.TAG)).getView();
        StartApp.tap(dialog.findViewById(R.id.bt_dell));

        // The list must shrink by exactly one, and the box's id must no longer have any event
        // rows.
        assertTrue(StartApp.runUntil(() -> count(list) == before - 1, 3000));
        assertTrue(AppDatabase.getInstance(wardrobe).getEventDao().getByBox(id).isEmpty());
    }

    /**
     * Id of the last box in getAll, which these tests take to be the box they have just added; on
     * an empty table get(-1) throws.
     */
    static long lastBoxId(Context context) {
        List<Outfit> boxes = AppDatabase.getInstance(context).getWardrobeLookDao().getAll();
        return boxes.get(boxes.size() - 1).getId();
    }

    /** The new box's grid after its first category's items are shown. */
    static RecyclerView boxGrid(WardrobeActivity wardrobe, String name) throws Exception {
        // Adds the box with gender index 1 and waits until the add cell and at least one item are
        // both bound as children.
        BoxFragment box = addBox(wardrobe, name, 1);
        RecyclerView items = box.getView().findViewById(R.id.rw_BoxWear);
        assertTrue(StartApp.runUntil(() -> count(items) > 1 && items.getChildCount() > 1, 5000));
        return items;
    }

    @Test
    public void aPhotoOfOwnClothesFromTheCameraIsSavedIntoTheBoxAndViewed() throws Exception {
        WardrobeActivity wardrobe = openWardrobe();
        RecyclerView items = boxGrid(wardrobe, "Photos");
        long boxId = lastBoxId(wardrobe);
        // Permissions are granted on the application's shadow, so the camera and storage checks
        // pass without a prompt.
        shadowOf(wardrobe.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int before = count(items);

        StartApp.tap(items.getChildAt(0).findViewById(R.id.ll_grop_plus));
        StartApp.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvCameraPhotoChoose));
        // No camera actually runs. The test writes a 40x30 blue JPEG to the URI the app put in
        // EXTRA_OUTPUT, then delivers RESULT_OK with no data, the way a capture that writes to
        // EXTRA_OUTPUT returns.
        Intent capture = shadowOf(wardrobe).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        Bitmap shot = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        shot.eraseColor(Color.BLUE);
        try (OutputStream out = wardrobe.getContentResolver().openOutputStream(output)) {
            shot.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(wardrobe).receiveResult(capture, Activity.RESULT_OK, null);

        // The first stock of the box is waited for. Its name must be the output URI's string, so
        // the photo is stored as a reference to that URI. The bytes 0xFF 0xD8 are the JPEG
        // start-of-image marker.
        assertTrue(StartApp.runUntil(() -> !AppDatabase.getInstance(wardrobe).getWardrobeLookDao().getBoxItem(boxId).getStocks().isEmpty(), 5000));
        Stock photo = AppDatabase.getInstance(wardrobe).getWardrobeLookDao().getBoxItem(boxId).getStocks().get(0);
        assertEquals(output.toString(), photo.getName());
        try (InputStream in = wardrobe.getContentResolver().openInputStream(output)) { // the JPEG written by the app
            byte[] head = new byte[2];
            assertEquals(2, in.read(head));
            assertEquals((byte) 0xFF, head[0]);
            assertEquals((byte) 0xD8, head[1]);
        }
        // The grid must gain exactly one cell and have all cells bound, so the last child is the
        // new photo.
        assertTrue(StartApp.runUntil(() -> count(items) == before + 1 && items.getChildCount() == count(items), 5000));

        // Tapping the full-area view and then the look button must show the photo viewer fragment.
        View cell = items.getChildAt(count(items) - 1);
        StartApp.tap(cell.findViewById(R.id.vFullClick));
        StartApp.tap(cell.findViewById(R.id.ndBtnLookIt));
        assertTrue(StartApp.runUntil(() -> wardrobe.getSupportFragmentManager().findFragmentByTag(PhotoViewerFragment.TAG) != null, 3000));
    }

    @Test
    public void aPhotoOfOwnClothesFromTheGalleryIsSavedIntoTheBoxAndItsDeleteRemovesTheFile() throws Exception {
        WardrobeActivity wardrobe = openWardrobe();
        RecyclerView items = boxGrid(wardrobe, "Gallery");
        long boxId = lastBoxId(wardrobe);
        shadowOf(wardrobe.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int before = count(items);
        // The picked picture is written to the cache directory before the pick, and its file URI
        // is returned as the result's data, as a gallery app would return it.
        File picture = new File(wardrobe.getCacheDir(), "picked.jpg");
        Bitmap shot = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        shot.eraseColor(Color.GREEN);
        try (OutputStream out = new java.io.FileOutputStream(picture)) {
            shot.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }

        StartApp.tap(items.getChildAt(0).findViewById(R.id.ll_grop_plus));
        StartApp.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvGalleryPhotoChoose));
        Intent pick = shadowOf(wardrobe).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(wardrobe).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));

        assertTrue(StartApp.runUntil(() -> !AppDatabase.getInstance(wardrobe).getWardrobeLookDao().getBoxItem(boxId).getStocks().isEmpty(), 5000));
        // The URI stored as the stock's name is opened directly, and the content must start with
        // the JPEG marker.
        Uri saved = Uri.parse(AppDatabase.getInstance(wardrobe).getWardrobeLookDao().getBoxItem(boxId).getStocks().get(0).getName());
        try (InputStream in = wardrobe.getContentResolver().openInputStream(saved)) { // the JPEG written by the app
            assertEquals(0xFF, in.read());
            assertEquals(0xD8, in.read());
        }
        // The grid must gain exactly one cell with all cells bound, so the last child is the new
        // photo.
        assertTrue(StartApp.runUntil(() -> count(items) == before + 1 && items.getChildCount() == count(items), 5000));

        View cell = items.getChildAt(count(items) - 1);
        StartApp.tap(cell.findViewById(R.id.vFullClick));
        // Deleting the photo goes through the cell's delete button and the confirm dialog; the box
        // must then hold no stocks.
        StartApp.tap(cell.findViewById(R.id.btn_dell));
        DellDialog dell = (DellDialog) wardrobe.getSupportFragmentManager().findFragmentByTag(DellDialog.TAG);
        StartApp.tap(dell.getView().findViewById(R.id.bt_dell));
        assertTrue(StartApp.runUntil(() -> AppDatabase.getInstance(wardrobe).getWardrobeLookDao().getBoxItem(boxId).getStocks().isEmpty(), 5000));
        // Removing the item must also remove the file behind the stored URI: opening it afterwards
        // has to throw FileNotFoundException.
        boolean gone;
        try (InputStream in = wardrobe.getContentResolver().openInputStream(saved)) {
            gone = false;
        } catch (java.io.FileNotFoundException e) {
            gone = true;
        }
        assertTrue("the photo's file stays", gone);
    }

    /** Chooses the box's second category (the first is shown at the start) and waits for its items. */
    private static void chooseSecondCategory(WardrobeActivity wardrobe, RecyclerView items) throws Exception {
        // The category list is found from the grid's grandparent view. Its child 1 is the second
        // category, because the first category is shown from the start.
        RecyclerView categories = ((View) items.getParent().getParent()).findViewById(R.id.rw_category_wear);
        StartApp.tap(categories.getChildAt(1));
        assertTrue(StartApp.runUntil(() -> count(items) > 0 && items.getChildCount() == count(items), 5000));
    }

    /** Adds the catalogue's first item of the chosen category through the photo chooser's catalogue option. */
    private CatalogListChooserDialog addFromCatalogue(WardrobeActivity wardrobe, RecyclerView items, long boxId) throws Exception {
        // The box's row count is taken first, so the wait can require exactly one new row. The
        // chooser is returned so the caller can close it.
        int rows = AppDatabase.getInstance(wardrobe).getEventDao().getByBox(boxId).size();
        shadowOf(wardrobe.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        StartApp.tap(items.getChildAt(0).findViewById(R.id.ll_grop_plus));
        StartApp.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvCatalogChoose));
        CatalogListChooserDialog chooser =
                (CatalogListChooserDialog) wardrobe.getSupportFragmentManager().findFragmentByTag(CatalogListChooserDialog.TAG);
        RecyclerView catalogue = chooser.getView().findViewById(R.id.rw_catalog_list);
        assertTrue(StartApp.runUntil(() -> count(catalogue) > 0 && catalogue.getChildCount() > 0, 5000));
        // Tapping the first catalogue entry's full-area view is what adds the item to the box.
        StartApp.tap(catalogue.getChildAt(0).findViewById(R.id.vFullClick));
        assertTrue(StartApp.runUntil(() -> AppDatabase.getInstance(wardrobe).getEventDao().getByBox(boxId).size() == rows + 1, 5000));
        return chooser;
    }

    @Test
    public void aCatalogueItemIsAddedToTheBox() throws Exception {
        WardrobeActivity wardrobe = openWardrobe();
        RecyclerView items = boxGrid(wardrobe, "Shop");
        long boxId = lastBoxId(wardrobe);

        addFromCatalogue(wardrobe, items, boxId);

        // The confirmation toast is waited for. Row 0 of getByBox is taken as the added item, and
        // ProductMapper turns it into a DetailedLook to read its isLined flag.
        assertTrue(StartApp.runUntil(() -> wardrobe.getString(R.string.wear_add_in_wardrobe).equals(ShadowToast.getTextOfLatestToast()), 3000));
        DetailedLook added = new ProductMapper().toDomain(AppDatabase.getInstance(wardrobe).getEventDao().getByBox(boxId).get(0));
        assertFalse(added.isLined()); // an own item, not a starter one: it can be deleted
    }

    @Test
    public void anOwnItemIsDeletedFromTheBox() throws Exception {
        WardrobeActivity wardrobe = openWardrobe();
        RecyclerView items = boxGrid(wardrobe, "Less");
        long boxId = lastBoxId(wardrobe);
        // before is the count of the second category, so after adding and closing the chooser, the
        // same grid should show one more cell.
        chooseSecondCategory(wardrobe, items);
        int before = count(items);
        CatalogListChooserDialog chooser = addFromCatalogue(wardrobe, items, boxId);
        StartApp.tap(chooser.getView().findViewById(R.id.bt_close_dialog)); // back to the box, which shows the new item
        assertTrue(StartApp.runUntil(() -> count(items) == before + 1 && items.getChildCount() == count(items), 5000));
        int rows = AppDatabase.getInstance(wardrobe).getEventDao().getByBox(boxId).size();

        // The loop keeps the last bound cell after the add cell whose delete button is visible. If
        // no cell shows that button, own stays null.
        View own = null;
        for (int i = 1; i < items.getChildCount(); i++) {
            if (items.getChildAt(i).findViewById(R.id.btn_dell).getVisibility() == View.VISIBLE) {
                own = items.getChildAt(i);
            }
        }
        StartApp.tap(own.findViewById(R.id.vFullClick));
        StartApp.tap(own.findViewById(R.id.btn_dell));
        DellDialog dell = (DellDialog) wardrobe.getSupportFragmentManager().findFragmentByTag(DellDialog.TAG);
        StartApp.tap(dell.getView().findViewById(R.id.bt_dell));

        // The box must lose exactly one row, and the grid must return to its count before the add.
        assertTrue(StartApp.runUntil(() -> AppDatabase.getInstance(wardrobe).getEventDao().getByBox(boxId).size() == rows - 1, 5000));
        assertTrue(StartApp.runUntil(() -> count(items) == before, 5000));
    }

    /** Taps "to wardrobe" on the catalogue's first wear: a chooser of the boxes of the wear's gender, or with none the new box dialog. */
    private static void toWardrobe(CatalogActivity catalog) {
        // Uses the first bound wear of the catalogue list.
        RecyclerView wears = catalog.findViewById(R.id.rvWears);
        StartApp.tap(wears.getChildAt(0).findViewById(R.id.addWardrobe));
    }

    @Test
    public void aCatalogueWearGoesIntoANewBoxAndThenIntoAChosenBox() throws Exception {
        // The catalogue is opened directly with a StyleSelection of female gender and
        // SELECT_STYLE_TYPE in the main-config extra, so the wear's gender is female.
        Activity splash = StartApp.launch();
        SharedPreferences prefs = splash.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        assertTrue(StartApp.runUntil(() -> prefs.contains(PREFS + ".ACTIVE_SHOP"), 5000));
        Intent intent = new Intent(splash, CatalogActivity.class);
        intent.putExtra("by.evmeza.shopping.fashion.goodstyle.constants.EXTRA_MAIN_CONFIG",
                new StyleSelection.StyleSelectionBuilder().setStyle(Gender.FEMALE).setType(StyleType.SELECT_STYLE_TYPE).build());
        CatalogActivity catalog = Robolectric.buildActivity(CatalogActivity.class, intent).setup().get();
        RecyclerView wears = catalog.findViewById(R.id.rvWears);
        assertTrue(StartApp.runUntil(() -> count(wears) > 0 && wears.getChildCount() > 0, 5000));

        toWardrobe(catalog);
        // A condition that never holds makes runUntil simply wait 300 ms, giving the box chooser
        // time to show if this gender already has boxes.
        StartApp.runUntil(() -> false, 300);
        BoxListChooserDialog chooser = (BoxListChooserDialog) catalog.getSupportFragmentManager().findFragmentByTag(BoxListChooserDialog.TAG);
        if (chooser != null) { // boxes of this gender exist: ask for a new one
            StartApp.tap(chooser.getView().findViewById(R.id.bt_addBoxDialog));
        }
        // Whichever branch ran, the latest dialog is now the add-box dialog.
        Dialog add = ShadowDialog.getLatestDialog();
        assertFalse(add.findViewById(R.id.spinner_gender).isEnabled()); // the wear's gender
        ((EditText) add.findViewById(R.id.name_box)).setText("From the shop");
        StartApp.tap(add.findViewById(R.id.bt_add));
        assertTrue(StartApp.runUntil(() -> catalog.getString(R.string.wear_add_in_wardrobe).equals(ShadowToast.getTextOfLatestToast()), 5000));
        // The new box stores its name in slug and the gender's value in thumbnail.
        long boxId = lastBoxId(catalog);
        assertEquals("From the shop", AppDatabase.getInstance(catalog).getWardrobeLookDao().getById(boxId).getSlug());
        assertEquals(Gender.FEMALE.getValue(), AppDatabase.getInstance(catalog).getWardrobeLookDao().getById(boxId).getThumbnail());
        // The row count is kept, so the second add can be checked to add exactly one row.
        int rows = AppDatabase.getInstance(catalog).getEventDao().getByBox(boxId).size();

        // The toast is reset, so the second wait cannot be met by the toast from the first add.
        ShadowToast.reset();
        toWardrobe(catalog);
        // A box of this gender now exists, so the chooser must appear, and the new box is its last
        // row.
        assertTrue(StartApp.runUntil(() -> catalog.getSupportFragmentManager().findFragmentByTag(BoxListChooserDialog.TAG) != null, 3000));
        RecyclerView boxes = ((BoxListChooserDialog) catalog.getSupportFragmentManager().findFragmentByTag(BoxListChooserDialog.TAG))
                .getView().findViewById(R.id.rw_list_box);
        assertTrue(StartApp.runUntil(() -> boxes.getChildCount() == count(boxes) && count(boxes) > 0, 3000));
        View last = boxes.getChildAt(count(boxes) - 1);
        assertEquals("From the shop", ((TextView) last.findViewById(R.id.tv_box_item)).getText().toString());
        StartApp.tap(last.findViewById(R.id.tv_box_item));

        // Tapping the box name adds the wear to it, giving exactly one new row and a fresh toast.
        assertTrue(StartApp.runUntil(() -> AppDatabase.getInstance(catalog).getEventDao().getByBox(boxId).size() == rows + 1, 5000));
        assertTrue(StartApp.runUntil(() -> catalog.getString(R.string.wear_add_in_wardrobe).equals(ShadowToast.getTextOfLatestToast()), 3000));
    }
}
