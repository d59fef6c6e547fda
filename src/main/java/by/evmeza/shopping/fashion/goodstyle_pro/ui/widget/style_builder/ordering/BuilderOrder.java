/*
 * Supplies StyleItemSorter's hooks from each layer's wear details: the title is the key,
 * availability marks a layer selected, the favorite flag locks it, and quantity is its order. The
 * enabled state is read from and written to the application's ads flag. The comparator runs after
 * the base class's layer-type sort.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.widget.style_builder.ordering;

import by.evmeza.shopping.fashion.goodstyle_pro.GoodStyleApplication;
import by.evmeza.shopping.fashion.goodstyle_pro.sizing.GarmentClassifier;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.widget.style_builder.CustomStyleBuilderView;

import java.util.Collections;
import java.util.Comparator;

public class BuilderOrder extends StyleItemSorter {

    @Override
    void sortByPriority() {
        Collections.sort(this.items, new BuilderComparator());
    }

    @Override
    public void setEnabledState(boolean state) {
        GoodStyleApplication.getInstance().setAdsEnabled(state);
    }

    @Override
    boolean isSelected(CustomStyleBuilderView.StyleLayer item) {
        return item.getWear().getDetails().isAvailable();
    }

    @Override
    String getKey(CustomStyleBuilderView.StyleLayer item) {
        return item.getWear().getDetails().getTitle();
    }

    @Override
    public boolean isGlobalEnabled() {
        return GoodStyleApplication.getInstance().isAdsEnabled();
    }

    @Override
    int getOrder(CustomStyleBuilderView.StyleLayer item) {
        return item.getWear().getQuantity();
    }

    @Override
    boolean isLocked(CustomStyleBuilderView.StyleLayer item) {
        return item.getWear().getDetails().isFavorite();
    }

    /**
     * Sorts by ascending layer type unless both layers are positioned. In that case, a shirt on
     * the left reverses the result. A shirt on the right ties once sortFlag is set.
     */
    private class BuilderComparator implements Comparator<CustomStyleBuilderView.StyleLayer> {
        private BuilderComparator() {
        }

        @Override
        public int compare(CustomStyleBuilderView.StyleLayer left, CustomStyleBuilderView.StyleLayer right) {
            if (isPositioned(left) && isPositioned(right)) {
                boolean leftIsShirt = GarmentClassifier.isShirt(left.getWear().getDetails().getTitle());
                boolean rightIsShirt = GarmentClassifier.isShirt(right.getWear().getDetails().getTitle());
                if (leftIsShirt) {
                    // The flag stays set beyond this call and this sort, until something assigns
                    // it again.
                    BuilderOrder.this.sortFlag = true;
                    // Example: a shirt with layer type 3 against type 5 gives 5 - 3 = 2, so the
                    // shirt goes after it.
                    return right.getLayerType() - left.getLayerType();
                }
                if (rightIsShirt && BuilderOrder.this.sortFlag) {
                    return 0;
                }
            }
            return left.getLayerType() - right.getLayerType();
        }
    }
}
