/*
 * Supplies StyleItemSorter's hooks from each layer's detailed look: the tag is the key, the
 * favorite flag marks a layer selected, archiving locks it, and wear count is its order. The
 * enabled state mirrors the application's session-active flag.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.widget.style_builder.ordering;

import by.evmeza.shopping.fashion.goodstyle_pro.GoodStyleApplication;
import by.evmeza.shopping.fashion.goodstyle_pro.sizing.GarmentClassifier;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.widget.style_builder.CustomStyleBuilderView;

import java.util.Collections;
import java.util.Comparator;

public class SettingsOrder extends StyleItemSorter {

    @Override
    void sortByPriority() {
        Collections.sort(this.items, new SettingsComparator());
    }

    @Override
    public void setEnabledState(boolean state) {
        // Only enabling clears the flag; disabling leaves it as it is. When refreshState enables
        // the state, it does so before sortByPriority, so that sort starts with sortFlag false.
        if (state) {
            this.sortFlag = false;
        }
        GoodStyleApplication.getInstance().setSessionActive(state);
    }

    @Override
    boolean isSelected(CustomStyleBuilderView.StyleLayer item) {
        return item.getDetailedLook().isFavorite();
    }

    @Override
    String getKey(CustomStyleBuilderView.StyleLayer item) {
        return item.getDetailedLook().getTag();
    }

    @Override
    public boolean isGlobalEnabled() {
        return GoodStyleApplication.getInstance().isSessionActive();
    }

    @Override
    int getOrder(CustomStyleBuilderView.StyleLayer item) {
        return item.getDetailedLook().getWearCount();
    }

    @Override
    boolean isLocked(CustomStyleBuilderView.StyleLayer item) {
        return item.getDetailedLook().isArchived();
    }

    /**
     * Follows the same rule as BuilderOrder's comparator, using the tag as the shirt test. Layers
     * sort by ascending layer type. A positioned shirt on the left reverses the result, and a
     * positioned shirt on the right ties once sortFlag is set.
     */
    private class SettingsComparator implements Comparator<CustomStyleBuilderView.StyleLayer> {
        private SettingsComparator() {
        }

        @Override
        public int compare(CustomStyleBuilderView.StyleLayer left, CustomStyleBuilderView.StyleLayer right) {
            if (isPositioned(left) && isPositioned(right)) {
                boolean leftIsShirt = GarmentClassifier.isShirt(left.getDetailedLook().getTag());
                boolean rightIsShirt = GarmentClassifier.isShirt(right.getDetailedLook().getTag());
                if (leftIsShirt) {
                    SettingsOrder.this.sortFlag = true;
                    // Example: a shirt with layer type 2 against type 4 gives 4 - 2 = 2 > 0, so
                    // the shirt goes after it.
                    return right.getLayerType() - left.getLayerType();
                }
                if (rightIsShirt && SettingsOrder.this.sortFlag) {
                    // Whether this tie happens depends on a shirt seen earlier, in this sort or a
                    // previous one.
                    return 0;
                }
            }
            return left.getLayerType() - right.getLayerType();
        }
    }
}
