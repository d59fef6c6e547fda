package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.wardrobe;

import static by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.wardrobe.WardrobeJobTest.boxGrid;
import static by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.wardrobe.WardrobeJobTest.count;
import static by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.wardrobe.WardrobeJobTest.openWardrobe;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import by.evmeza.shopping.fashion.goodstyle_pro.R;
import by.evmeza.shopping.fashion.goodstyle_pro.data.db.AppDatabase;
import by.evmeza.shopping.fashion.goodstyle_pro.data.db.dao.ReadyLookDao;
import by.evmeza.shopping.fashion.goodstyle_pro.data.db.entity.look.group.Group;
import by.evmeza.shopping.fashion.goodstyle_pro.data.db.entity.look.group.ItemFullKit;
import by.evmeza.shopping.fashion.goodstyle_pro.model.base.TimedEntity;
import by.evmeza.shopping.fashion.goodstyle_pro.network.ServerSetting;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.wardrobe.wardrobe_activity.WardrobeActivity;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.wardrobe.wardrobe_activity.boxfragment.BoxFragment;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.wardrobe.wardrobe_style.WardrobeStyleActivity;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.widget.style_builder.CustomStyleBuilderView;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.widget.style_builder.WardrobeStyleBuilderView;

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

import stubs.backend.ShopBackend;
import stubs.start.StartApp;

/** A look from the wardrobe's items (J21): the app's start, the main menu's wardrobe, a new box, "try it" on an item. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WardrobeStyleJobTest {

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

    private WardrobeActivity wardrobe;

    /** Taps "try it" on an item of the box's grid and opens the style builder by the intent the wardrobe sends. */
    private WardrobeStyleActivity tryIt(RecyclerView items, int position) {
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
        return tryIt(boxGrid(wardrobe, box), 1);
    }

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
        long chosen = ((TimedEntity) style.getIntent().getSerializableExtra("biz.yourstyle.constants.WEAR_TO_BOX")).getStartTime();

        assertTrue(StartApp.runUntil(() -> count(categories) > 0 && count(items) == 1, 5000)); // the chosen wear's category
        // the box's starter outfit (top, skirt, shoes) stays together on the model
        assertTrue(StartApp.runUntil(() -> model.getWearLayers().size() == 3, 8000));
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

        StartApp.tap(style.findViewById(R.id.btn_createRL));
        assertTrue(StartApp.runUntil(() -> kits.getByBoxAndCategory(boxId, -97).size() == 1, 5000));
        Group kit = kits.getByBoxAndCategory(boxId, -97).get(0);
        List<Long> linked = new ArrayList<>();
        for (ItemFullKit link : kit.getItems()) {
            linked.add(link.getKitWearId());
        }
        Collections.sort(linked);
        assertEquals(worn, linked);
        File icon = new File(style.getFilesDir(), Uri.parse(kit.getInfo().getTitle()).getLastPathSegment());
        assertTrue(icon.length() > 0); // the canvas, saved in the app's files

        // the box's looks (the category list's third last entry) show the kit; "try it" puts its wears on again
        BoxFragment box = (BoxFragment) wardrobe.getSupportFragmentManager().findFragmentByTag(BoxFragment.TAG);
        RecyclerView categories = box.getView().findViewById(R.id.rw_category_wear);
        RecyclerView items = box.getView().findViewById(R.id.rw_BoxWear);
        int looks = count(categories) - 3;
        categories.scrollToPosition(looks);
        assertTrue(StartApp.runUntil(() -> categories.findViewHolderForAdapterPosition(looks) != null, 3000));
        StartApp.tap(categories.findViewHolderForAdapterPosition(looks).itemView);
        assertTrue(StartApp.runUntil(() -> count(items) == 2 && items.getChildCount() == 2, 5000));
        WardrobeStyleActivity again = tryIt(items, 1);
        WardrobeStyleBuilderView model2 = again.findViewById(R.id.vStyleBuilder);
        assertTrue(StartApp.runUntil(() -> wornIds(model2).equals(worn), 8000));
    }
}
