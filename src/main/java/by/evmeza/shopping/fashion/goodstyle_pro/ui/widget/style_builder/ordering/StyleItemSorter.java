package by.evmeza.shopping.fashion.goodstyle_pro.ui.widget.style_builder.ordering;

import by.evmeza.shopping.fashion.goodstyle_pro.filter.ListedProduct;
import by.evmeza.shopping.fashion.goodstyle_pro.sizing.GarmentClassifier;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.widget.style_builder.CustomStyleBuilderView;

import e.a.l.b.a_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;

/**
 * Keeps the layers of the style builder ordered and removes layers
 * that conflict with a newly added one.
 */
public abstract class StyleItemSorter {

    private Listener listener;
    /**
     * This list is replaced by the caller's list in addItem, replaceAt and setItems. Every step
     * changes that list in place, so the caller sees the removals and reorders.
     */
    ArrayList<CustomStyleBuilderView.StyleLayer> items = new ArrayList<>();
    /**
     * Only the subclass comparators and SettingsOrder.setEnabledState read or write this.
     */
    boolean sortFlag;
    /**
     * recordState captures this from the layer last added or replaced. Both flags keep their old
     * values when that layer is not supported.
     */
    private boolean hadMatching = false;
    private boolean wasLocked = false;

    public void reset() {
    }

    abstract String getKey(CustomStyleBuilderView.StyleLayer item);

    public abstract void setEnabledState(boolean enable);

    public abstract boolean isGlobalEnabled();

    abstract int getOrder(CustomStyleBuilderView.StyleLayer item);

    abstract boolean isLocked(CustomStyleBuilderView.StyleLayer item);

    abstract boolean isSelected(CustomStyleBuilderView.StyleLayer item);

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * True if any supported layer's key is classified as a bodysuit. The whole list is scanned.
     */
    public boolean hasPending() {
        boolean result = false;
        for (CustomStyleBuilderView.StyleLayer layer : items) {
            if (isSupported(layer) && GarmentClassifier.isBodysuit(getKey(layer))) {
                result = true;
            }
        }
        return result;
    }

    /**
     * recordState runs before the add, so the flags describe the incoming layer. removeStale acts
     * on them later.
     */
    public void addItem(ArrayList<CustomStyleBuilderView.StyleLayer> layers, CustomStyleBuilderView.StyleLayer layer) {
        items = layers;
        recordState(layer);
        items.add(layer);
        buildPipeline().b(new e.a.q.a_2<ArrayList<CustomStyleBuilderView.StyleLayer>>() {
            @Override
            public void c(Throwable th2) {}

            @Override
            public void d() {}

            @Override
            public void e(ArrayList<CustomStyleBuilderView.StyleLayer> result) {
                if (StyleItemSorter.this.listener != null) {
                    StyleItemSorter.this.listener.onItemsChanged(result);
                }
            }
        });
    }

    /**
     * position must be a valid index into layers, or ArrayList.set throws
     * IndexOutOfBoundsException.
     */
    public void replaceAt(ArrayList<CustomStyleBuilderView.StyleLayer> layers, int position, CustomStyleBuilderView.StyleLayer layer) {
        items = layers;
        recordState(layer);
        items.set(position, layer);
        buildPipeline().b(new e.a.q.a_2<ArrayList<CustomStyleBuilderView.StyleLayer>>() {
            @Override
            public void c(Throwable th2) {}

            @Override
            public void d() {
                k();
            }

            @Override
            public void e(ArrayList<CustomStyleBuilderView.StyleLayer> result) {
                if (StyleItemSorter.this.listener != null) {
                    StyleItemSorter.this.listener.onItemsChanged(result);
                }
            }
        });
    }

    public void setItems(ArrayList<CustomStyleBuilderView.StyleLayer> layers) {
        items = layers;
        buildPipeline().b(new e.a.q.a_2<ArrayList<CustomStyleBuilderView.StyleLayer>>() {
            @Override
            public void c(Throwable th2) {}

            @Override
            public void d() {}

            @Override
            public void e(ArrayList<CustomStyleBuilderView.StyleLayer> result) {
                if (StyleItemSorter.this.listener != null) {
                    StyleItemSorter.this.listener.onItemsChanged(result);
                }
            }
        });
    }

    /**
     * -1, -2 and -3 mark layers without a place. Such layers are left out of every rule and out of
     * the shirt ordering in the comparators.
     */
    public boolean isPositioned(CustomStyleBuilderView.StyleLayer layer) {
        return (layer.getPosition() == -2 || layer.getPosition() == -1 || layer.getPosition() == -3) ? false : true;
    }

    /**
     * If a bodysuit is present, this forces the global flag on and activates shirts. Otherwise
     * shirts follow the global flag. Every branch also sorts the list.
     */
    private e.a.e_2<Boolean> refreshState() {
        if (hasPending()) {
            setEnabledState(true);
            enableSelected();
        } else {
            if (!isGlobalEnabled()) {
                disableSelected();
            } else {
                enableSelected();
            }
        }
        return e.a.e_2.A(true);
    }

    /**
     * If the incoming layer was selected, this drops every supported unlocked layer, which can
     * include the incoming layer itself. Otherwise, if any supported layer is selected and the
     * incoming one was not locked, it drops all selected supported layers. Each removed layer is
     * released first.
     */
    private e.a.e_2<Boolean> removeStale() {
        if (hadMatching) {
            removeUnmatched();
        } else if (hasMatching() && !wasLocked) {
            removeMatching();
        }
        return e.a.e_2.A(true);
    }

    /**
     * This runs only with more than two layers and a supported last layer, taken after the sorts
     * in refreshState. A nonzero order marks the layers below it pending; order 0 clears pending
     * everywhere.
     */
    private e.a.e_2<Boolean> applyRules() {
        if (items.size() > 2 && isSupported(items.get(items.size() - 1))) {
            if (getOrder(items.get(items.size() - 1)) != 0) {
                enableLowerItems(items.get(items.size() - 1));
            } else {
                clearPending();
            }
        }
        return e.a.e_2.A(true);
    }

    private e.a.e_2<ArrayList<CustomStyleBuilderView.StyleLayer>> buildPipeline() {
        // refreshState runs right here, when the argument is evaluated. Removal, rules and result
        // are chained after it in that order.
        return e.a.e_2.A(refreshState())
                .u(bool -> stepRemoval(bool))
                .u(bool -> stepRules(bool))
                .u(list -> stepResult(list))
                .N(e.a.s.a_2.b())
                .C(a_2.a());
    }

    private e.a.f_2 stepRemoval(e.a.e_2 result) {
        return e.a.e_2.A(removeStale());
    }

    private e.a.f_2 stepRules(e.a.e_2 prev) {
        return e.a.e_2.A(applyRules());
    }

    private e.a.f_2 stepResult(e.a.e_2 prev) {
        return e.a.e_2.A(items);
    }

    /**
     * For example, a current order of 2 and supported products with orders 1 and 5 give 5.
     */
    private int maxOrder(CustomStyleBuilderView.StyleLayer current) {
        int max = getOrder(current);
        for (CustomStyleBuilderView.StyleLayer item : items) {
            if (isSupported(item) && item.getProduct().getOrder() > max) {
                max = item.getProduct().getOrder();
            }
        }
        return max;
    }

    private void sortItems() {
        Collections.sort(items, new OrderComparator());
    }

    abstract void sortByPriority();

    /**
     * This walks from the end and touches only supported layers with a position below the current
     * one. The current layer always ends up not pending.
     */
    private void enableLowerItems(CustomStyleBuilderView.StyleLayer current) {
        int currentPos = current.getPosition();
        int highestOrder = maxOrder(current);
        for (int i = items.size() - 1; i >= 0; i--) {
            CustomStyleBuilderView.StyleLayer layer = items.get(i);
            if (isSupported(layer) && layer.getPosition() < currentPos) {
                if (layer.isActive()) {
                    layer.setActive(false);
                }
                layer.setPending(true);
                layer.setStackOrder(highestOrder);
                layer.updatePending();
            }
        }
        if (current.isPending()) {
            current.setPending(false);
        }
    }

    /**
     * Sorting by position first gives the priority sort a known starting order. Collections.sort
     * is stable, so ties keep that order.
     */
    private void enableSelected() {
        for (CustomStyleBuilderView.StyleLayer layer : items) {
            if (isSupported(layer) && GarmentClassifier.isShirt(getKey(layer))) {
                if (!layer.isActive()) {
                    layer.setActive(true);
                    setEnabledState(true);
                    layer.updateActive();
                }
            }
        }
        sortItems();
        sortByPriority();
    }

    /**
     * setEnabledState(false) runs once per shirt, and no priority sort follows, unlike
     * enableSelected.
     */
    private void disableSelected() {
        for (CustomStyleBuilderView.StyleLayer layer : items) {
            if (isSupported(layer) && GarmentClassifier.isShirt(getKey(layer))) {
                layer.setActive(false);
                setEnabledState(false);
            }
        }
        sortItems();
    }

    private void clearPending() {
        for (CustomStyleBuilderView.StyleLayer layer : items) {
            if (isSupported(layer) && layer.isPending()) {
                layer.setPending(false);
            }
        }
    }

    private boolean hasMatching() {
        boolean result = false;
        for (CustomStyleBuilderView.StyleLayer layer : items) {
            if (isSupported(layer) && isSelected(layer)) {
                result = true;
            }
        }
        return result;
    }

    private void removeUnmatched() {
        Iterator<CustomStyleBuilderView.StyleLayer> iterator = items.iterator();
        while (iterator.hasNext()) {
            CustomStyleBuilderView.StyleLayer layer = iterator.next();
            if (isSupported(layer) && !isLocked(layer)) {
                layer.release();
                iterator.remove();
            }
        }
    }

    private void removeMatching() {
        Iterator<CustomStyleBuilderView.StyleLayer> iterator = items.iterator();
        while (iterator.hasNext()) {
            CustomStyleBuilderView.StyleLayer layer = iterator.next();
            if (isSupported(layer) && isSelected(layer)) {
                layer.release();
                iterator.remove();
            }
        }
    }

    /**
     * ListedProduct layers are excluded even when they are positioned.
     */
    private boolean isSupported(CustomStyleBuilderView.StyleLayer layer) {
        return isPositioned(layer) && !(layer.getProduct() instanceof ListedProduct);
    }

    private void recordState(CustomStyleBuilderView.StyleLayer layer) {
        if (isSupported(layer)) {
            hadMatching = isSelected(layer);
            wasLocked = isLocked(layer);
        }
    }

    public interface Listener {
        void onItemsChanged(ArrayList<CustomStyleBuilderView.StyleLayer> items);
    }

    private class OrderComparator implements Comparator<CustomStyleBuilderView.StyleLayer> {
        private OrderComparator() {
        }

        @Override
        public int compare(CustomStyleBuilderView.StyleLayer lhs, CustomStyleBuilderView.StyleLayer rhs) {
            // Sorts in ascending order of position.
            return lhs.getPosition() - rhs.getPosition();
        }
    }
}
