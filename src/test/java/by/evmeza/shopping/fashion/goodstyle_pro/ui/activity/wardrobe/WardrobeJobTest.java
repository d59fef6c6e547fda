package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.wardrobe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import by.evmeza.shopping.fashion.goodstyle_pro.R;
import by.evmeza.shopping.fashion.goodstyle_pro.network.ServerSetting;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.wardrobe.wardrobe_activity.WardrobeActivity;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.wardrobe.wardrobe_activity.boxfragment.BoxFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubs.backend.ShopBackend;
import stubs.start.StartApp;

/** The wardrobe of own clothes (J20, J7): WardrobeActivity opened by the intent SelectStyle and the main menu send. */
@RunWith(RobolectricTestRunner.class)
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
        StartApp.runUntil(() -> false, 300);
        RecyclerView list = wardrobe.findViewById(R.id.rwBoxList);
        assertTrue(StartApp.runUntil(() -> count(list) == before + 1, 3000));
    }
}
