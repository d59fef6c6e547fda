/*
 * Checks the canvas's layer order in isolation, on a bare CustomStyleBuilderView built on a plain
 * Activity with a female gender and a blank avatar bitmap. The wears come from wear(), which
 * passes the slot number through setPriceFrom and the category through setTitle. put applies a
 * wear and then drains the main looper for about half a second, because the sorted list comes back
 * asynchronously. codes() reads the resulting order, giving each wear's code or, for a layer
 * without a wear, its type.
 */
package by.evmeza.shopping.fashion.goodstyle_pro;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Looper;

import by.evmeza.shopping.fashion.goodstyle_pro.filter.Product;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.ProductItem;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.model.types.Gender;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.widget.style_builder.CustomStyleBuilderView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The style builder's layer order (BuilderOrder through StyleItemSorter): slots, replacement, tuck-in. */
@RunWith(RobolectricTestRunner.class)
public class SelectStyleLayerOrderTest {

    /**
     * A fresh canvas for each test, so the layers from one test never reach another.
     */
    private CustomStyleBuilderView canvas;

    @Before
    public void createCanvas() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        canvas = new CustomStyleBuilderView(activity, null);
        canvas.setGender(Gender.FEMALE, false);
        // The blank 8 x 16 avatar supplies the layer of type -1 that begins every expected list.
        canvas.setAvatarBitmap(Bitmap.createBitmap(8, 16, Bitmap.Config.ARGB_8888));
    }

    private static ProductItem wear(int code, String category, int slot) {
        Product.ProductBuilder details = new Product.ProductBuilder();
        details.setCode(code);
        details.setTitle(category);
        details.setPriceFrom(slot);
        // The code is set on both the item and its details, so layers can be identified by
        // getWear().getCode().
        return new ProductItem.ProductItemBuilder().withCode(code).withDetails(details.build()).build();
    }

    private void put(ProductItem wear) {
        // Each wear gets a blank 8 x 8 picture, since only order and replacement are checked here.
        canvas.applyWear(wear, Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888), true);
        shadowOf(Looper.getMainLooper()).idle();
        waitForSorter();
    }

    private void waitForSorter() {
        // the sorter runs through the main looper and hands its list back there
        for (int i = 0; i < 50; i++) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private List<Integer> codes() {
        List<Integer> codes = new ArrayList<>();
        for (CustomStyleBuilderView.StyleLayer layer : canvas.getLayers()) {
            // The wear codes used, 1 to 4, cannot collide with the avatar's layer type of -1.
            codes.add(layer.getWear() == null ? layer.getLayerType() : layer.getWear().getCode());
        }
        return codes;
    }

    @Test
    public void layersStandInAscendingSlotsAndAWearTakesTheSlotOfTheOneThere() {
        put(wear(1, "T-shirts", 20));
        put(wear(2, "Shoes", 0));
        put(wear(3, "Skirts", 10));
        // the avatar (-1) under the shoes, the skirt and the T-shirt on top
        assertEquals(List.of(-1, 2, 3, 1), codes());

        put(wear(4, "T-shirts", 20));
        // T-shirt 4 takes slot 20 in place of T-shirt 1, so the order keeps its length.
        assertEquals(List.of(-1, 2, 3, 4), codes());
        // Three wear layers remain: the shoes, the skirt and the new T-shirt, with the avatar not
        // counted.
        assertEquals(3, canvas.getWearLayers().size());
    }

    @Test
    public void tuckInPutsTheShirtUnderTheBottomsAndBackOnTopWhenOff() {
        put(wear(3, "Skirts", 10));
        put(wear(1, "T-shirts", 20));

        // Tuck-in is switched through the containers' enabled state, and resetContainers makes the
        // canvas sort again before the wait.
        canvas.getContainers().setEnabledState(true);
        canvas.resetContainers();
        waitForSorter();
        // With tuck-in on, shirt 1 goes under skirt 3.
        assertEquals(List.of(-1, 1, 3), codes());

        canvas.getContainers().setEnabledState(false);
        canvas.resetContainers();
        waitForSorter();
        // With tuck-in off, the shirt is back above the skirt.
        assertEquals(List.of(-1, 3, 1), codes());
    }

    @Test
    public void aDressTakesTheUnlockedSeparatesOffAndStaysOn() {
        put(wear(1, "T-shirts", 20));
        put(wear(3, "Skirts", 10));
        Product.ProductBuilder details = new Product.ProductBuilder();
        details.setCode(4);
        details.setTitle("Платья");
        // Slot 15 lies between the skirt's 10 and the T-shirt's 20.
        details.setPriceFrom(15);
        details.setAvailable(true); // ItemMapper's mark of a dress
        put(new ProductItem.ProductItemBuilder().withCode(4).withDetails(details.build()).build());
        // Only the avatar and the dress remain, so both separates were taken off.
        assertEquals(List.of(-1, 4), codes());
    }
}
