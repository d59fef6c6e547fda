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
import by.evmeza.shopping.fashion.goodstyle_pro.network.ServerSetting;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.dialog.dialog_dell.DellDialog;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.dialog.rename_box.RenameBoxDialog;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.wardrobe.wardrobe_activity.WardrobeActivity;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.wardrobe.wardrobe_activity.boxfragment.BoxFragment;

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

import stubs.backend.ShopBackend;
import stubs.start.StartApp;

/** The wardrobe of own clothes (J20, J7): WardrobeActivity opened by the intent SelectStyle and the main menu send. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // real bitmaps: the saved photo is a JPEG file
public class WardrobeJobTest {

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

    private WardrobeActivity openWardrobe() throws Exception {
        Activity splash = StartApp.launch();
        SharedPreferences prefs = splash.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        assertTrue(StartApp.runUntil(() -> prefs.contains(PREFS + ".ACTIVE_SHOP"), 5000));
        return Robolectric.buildActivity(WardrobeActivity.class, new Intent(splash, WardrobeActivity.class)).setup().get();
    }

    private static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** Adds a box through the list's "new box" row and AddBoxDialog; the wardrobe then shows the new box. */
    private BoxFragment addBox(WardrobeActivity wardrobe, String name, int genderPosition) throws Exception {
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
        WardrobeActivity wardrobe = openWardrobe();
        RecyclerView boxes = wardrobe.findViewById(R.id.rwBoxList);
        assertTrue(StartApp.runUntil(() -> boxes.getAdapter() != null, 3000));
        int before = count(boxes);

        BoxFragment box = addBox(wardrobe, "Summer", 1);
        RecyclerView categories = box.getView().findViewById(R.id.rw_category_wear);
        RecyclerView items = box.getView().findViewById(R.id.rw_BoxWear);
        assertTrue(StartApp.runUntil(() -> count(categories) > 0 && count(items) > 1, 5000));

        wardrobe.onBackPressed();
        assertTrue(StartApp.runUntil(() -> wardrobe.findViewById(R.id.rwBoxList) != null, 3000));
        RecyclerView list = wardrobe.findViewById(R.id.rwBoxList);
        assertTrue(StartApp.runUntil(() -> count(list) == before + 1, 3000));
    }

    /** Adds a box, goes back to the list and opens the action bar of that box (the last row). */
    private RecyclerView listWithNewBox(WardrobeActivity wardrobe, String name) throws Exception {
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

    private static ViewGroup actionBar(WardrobeActivity wardrobe) {
        return (ViewGroup) ((ViewGroup) wardrobe.findViewById(R.id.fl_snackabar)).getChildAt(0);
    }

    @Test
    public void aBoxIsRenamedFromItsActionBar() throws Exception {
        WardrobeActivity wardrobe = openWardrobe();
        RecyclerView list = listWithNewBox(wardrobe, "Work");

        StartApp.tap(actionBar(wardrobe).getChildAt(0));
        View dialog = ((RenameBoxDialog) wardrobe.getSupportFragmentManager().findFragmentByTag(RenameBoxDialog.TAG)).getView();
        assertEquals("Work", ((EditText) dialog.findViewById(R.id.name_rename)).getText().toString());
        ((EditText) dialog.findViewById(R.id.name_rename)).setText("Office");
        StartApp.tap(dialog.findViewById(R.id.bt_save));

        assertTrue(StartApp.runUntil(() -> "Office".equals(((TextView) list.getChildAt(count(list) - 1)
                .findViewById(R.id.box_title)).getText().toString()), 3000));
    }

    @Test
    public void aBoxIsDeletedWithItsItems() throws Exception {
        WardrobeActivity wardrobe = openWardrobe();
        RecyclerView list = listWithNewBox(wardrobe, "Old");
        int before = count(list);
        List<Outfit> boxes = AppDatabase.getInstance(wardrobe).getWardrobeLookDao().getAll();
        long id = boxes.get(boxes.size() - 1).getId();
        assertFalse(AppDatabase.getInstance(wardrobe).getEventDao().getByBox(id).isEmpty()); // its starter items

        StartApp.tap(actionBar(wardrobe).getChildAt(1));
        View dialog = ((DellDialog) wardrobe.getSupportFragmentManager().findFragmentByTag(DellDialog.TAG)).getView();
        StartApp.tap(dialog.findViewById(R.id.bt_dell));

        assertTrue(StartApp.runUntil(() -> count(list) == before - 1, 3000));
        assertTrue(AppDatabase.getInstance(wardrobe).getEventDao().getByBox(id).isEmpty());
    }

    private static long lastBoxId(Context context) {
        List<Outfit> boxes = AppDatabase.getInstance(context).getWardrobeLookDao().getAll();
        return boxes.get(boxes.size() - 1).getId();
    }

    /** The new box's grid after its first category's items are shown. */
    private RecyclerView boxGrid(WardrobeActivity wardrobe, String name) throws Exception {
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
        shadowOf(wardrobe.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int before = count(items);

        StartApp.tap(items.getChildAt(0).findViewById(R.id.ll_grop_plus));
        StartApp.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvCameraPhotoChoose));
        Intent capture = shadowOf(wardrobe).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        Bitmap shot = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        shot.eraseColor(Color.BLUE);
        try (OutputStream out = wardrobe.getContentResolver().openOutputStream(output)) {
            shot.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(wardrobe).receiveResult(capture, Activity.RESULT_OK, null);

        assertTrue(StartApp.runUntil(() -> !AppDatabase.getInstance(wardrobe).getWardrobeLookDao().getBoxItem(boxId).getStocks().isEmpty(), 5000));
        Stock photo = AppDatabase.getInstance(wardrobe).getWardrobeLookDao().getBoxItem(boxId).getStocks().get(0);
        assertEquals(output.toString(), photo.getName());
        try (InputStream in = wardrobe.getContentResolver().openInputStream(output)) { // the JPEG written by the app
            byte[] head = new byte[2];
            assertEquals(2, in.read(head));
            assertEquals((byte) 0xFF, head[0]);
            assertEquals((byte) 0xD8, head[1]);
        }
        assertTrue(StartApp.runUntil(() -> count(items) == before + 1 && items.getChildCount() == count(items), 5000));

        View cell = items.getChildAt(count(items) - 1);
        StartApp.tap(cell.findViewById(R.id.vFullClick));
        StartApp.tap(cell.findViewById(R.id.ndBtnLookIt));
        assertTrue(StartApp.runUntil(() -> wardrobe.getSupportFragmentManager().findFragmentByTag(PhotoViewerFragment.TAG) != null, 3000));
    }
}
