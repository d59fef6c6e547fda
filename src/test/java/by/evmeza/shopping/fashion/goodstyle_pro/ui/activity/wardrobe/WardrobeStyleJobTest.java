package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.wardrobe;

import static by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.wardrobe.WardrobeJobTest.boxGrid;
import static by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.wardrobe.WardrobeJobTest.count;
import static by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.wardrobe.WardrobeJobTest.openWardrobe;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import by.evmeza.shopping.fashion.goodstyle_pro.R;
import by.evmeza.shopping.fashion.goodstyle_pro.model.base.TimedEntity;
import by.evmeza.shopping.fashion.goodstyle_pro.network.ServerSetting;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.wardrobe.wardrobe_activity.WardrobeActivity;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.wardrobe.wardrobe_style.WardrobeStyleActivity;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.widget.style_builder.WardrobeStyleBuilderView;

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

    /** Adds a box, taps "try it" on its first item and opens the style builder by the intent the wardrobe sends. */
    static WardrobeStyleActivity tryItOn(String box) throws Exception {
        WardrobeActivity wardrobe = openWardrobe();
        RecyclerView items = boxGrid(wardrobe, box);
        View cell = items.getChildAt(1);
        StartApp.tap(cell.findViewById(R.id.vFullClick));
        StartApp.tap(cell.findViewById(R.id.ndBtnTryIt));
        Intent intent = shadowOf(wardrobe).getNextStartedActivity();
        assertEquals(WardrobeStyleActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(WardrobeStyleActivity.class, intent).setup().get();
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
}
