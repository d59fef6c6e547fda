/*
 * Keeps the style builder's layer list ordered and prunes conflicting layers whenever the list is
 * set, added to or changed at one position. Each entry call stores the caller's list and records
 * the incoming layer's flags. It then builds a chain that runs refreshState, removeStale and
 * applyRules in that order and hands the list to the Listener. Subclasses supply the key, order,
 * selection and lock tests, the global flag and a second sort, and their comparators share
 * sortFlag. Layers of type -1, -2 or -3, or with ListedProduct wear, skip the selection, removal
 * and preview rules but are still sorted.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.widget.style_builder.ordering;

import by.evmeza.shopping.fashion.goodstyle_pro.filter.ListedProduct;
import by.evmeza.shopping.fashion.goodstyle_pro.sizing.GarmentClassifier;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.widget.style_builder.CustomStyleBuilderView;

import io.reactivex.android.schedulers.AndroidSchedulers;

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
     * This is not a copy: each entry call points it at the caller's list, so sorting and removal
     * change that list directly.
     */
    ArrayList<CustomStyleBuilderView.StyleLayer> items = new ArrayList<>();
    /**
     * Only subclass setEnabledState and comparators read or write this; this class never changes
     * it itself.
     */
    boolean sortFlag;
    /**
     * These hold the selection and lock state of the last supported layer passed to addItem or
     * replaceAt. removeStale reads them.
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
     * Scans the whole list without stopping early, and is true if any supported layer's key is
     * classified as a bodysuit.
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

    public void addItem(ArrayList<CustomStyleBuilderView.StyleLayer> layers, CustomStyleBuilderView.StyleLayer layer) {
        items = layers;
        // The flags come from the incoming layer alone and are recorded before the add, so the
        // pipeline sees a list that already contains it.
        recordState(layer);
        items.add(layer);
        // The listener gets the same list from onNext. If a step throws, only the empty onError
        // runs and the listener is not called.
        buildPipeline().subscribe(new io.reactivex.observers.DisposableObserver<ArrayList<CustomStyleBuilderView.StyleLayer>>() {
            @Override
            public void onError(Throwable e) {}

            @Override
            public void onComplete() {}

            @Override
            public void onNext(ArrayList<CustomStyleBuilderView.StyleLayer> result) {
                if (StyleItemSorter.this.listener != null) {
                    StyleItemSorter.this.listener.onItemsChanged(result);
                }
            }
        });
    }

    public void replaceAt(ArrayList<CustomStyleBuilderView.StyleLayer> layers, int position, CustomStyleBuilderView.StyleLayer layer) {
        items = layers;
        recordState(layer);
        // An out-of-range position throws IndexOutOfBoundsException here, after the flags were
        // already recorded and before any pipeline step runs.
        items.set(position, layer);
        buildPipeline().subscribe(new io.reactivex.observers.DisposableObserver<ArrayList<CustomStyleBuilderView.StyleLayer>>() {
            @Override
            public void onError(Throwable e) {}

            @Override
            public void onComplete() {
                // Disposes this observer once the single result has been delivered.
                dispose();
            }

            @Override
            public void onNext(ArrayList<CustomStyleBuilderView.StyleLayer> result) {
                if (StyleItemSorter.this.listener != null) {
                    StyleItemSorter.this.listener.onItemsChanged(result);
                }
            }
        });
    }

    public void setItems(ArrayList<CustomStyleBuilderView.StyleLayer> layers) {
        // There is no recordState here, so removeStale acts on flags left by the previous addItem
        // or replaceAt.
        items = layers;
        buildPipeline().subscribe(new io.reactivex.observers.DisposableObserver<ArrayList<CustomStyleBuilderView.StyleLayer>>() {
            @Override
            public void onError(Throwable e) {}

            @Override
            public void onComplete() {}

            @Override
            public void onNext(ArrayList<CustomStyleBuilderView.StyleLayer> result) {
                if (StyleItemSorter.this.listener != null) {
                    StyleItemSorter.this.listener.onItemsChanged(result);
                }
            }
        });
    }

    /**
     * Layer types -1, -2 and -3 count as not positioned; every other value, including 0, counts as
     * positioned.
     */
    public boolean isPositioned(CustomStyleBuilderView.StyleLayer layer) {
        return !(layer.getLayerType() == -2 || layer.getLayerType() == -1 || layer.getLayerType() == -3);
    }

    /**
     * Any supported bodysuit forces the enabled state on; otherwise the subclass's global flag
     * chooses between enabling and disabling shirts. Both branches sort the list. The emitted true
     * only sequences the next step.
     */
    private io.reactivex.Observable<Boolean> refreshState() {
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
        return io.reactivex.Observable.just(true);
    }

    /**
     * If the incoming layer was selected, this drops every supported layer neither locked nor
     * selected, so the new one stays. Otherwise, if any supported layer is selected and the
     * incoming one was not locked, it drops all selected supported layers. Each removed layer is
     * released first.
     */
    private io.reactivex.Observable<Boolean> removeStale() {
        // The flags describe the incoming layer, but the tests run on a list that already contains
        // it, so a selected incoming layer survives removeUnmatched.
        if (hadMatching) {
            removeUnmatched();
        } else if (hasMatching() && !wasLocked) {
            removeMatching();
        }
        return io.reactivex.Observable.just(true);
    }

    /**
     * Acts only when the list has at least three layers and the last one, after refreshState's
     * sort, is supported. Example: four layers whose last has order 2 leads to enableLowerItems on
     * that layer; order 0 clears every preview.
     */
    private io.reactivex.Observable<Boolean> applyRules() {
        if (items.size() > 2 && isSupported(items.get(items.size() - 1))) {
            if (getOrder(items.get(items.size() - 1)) != 0) {
                enableLowerItems(items.get(items.size() - 1));
            } else {
                clearPending();
            }
        }
        return io.reactivex.Observable.just(true);
    }

    private io.reactivex.Observable<ArrayList<CustomStyleBuilderView.StyleLayer>> buildPipeline() {
        // refreshState runs immediately on the calling thread when this method is called.
        // removeStale, applyRules and the emission run when the subscription reaches each flatMap,
        // with subscription and delivery on the Android main thread. The values passed between
        // steps are ignored; only their order matters.
        return io.reactivex.Observable.just(refreshState())
                .flatMap(bool -> stepRemoval(bool))
                .flatMap(bool -> stepRules(bool))
                .flatMap(list -> stepResult(list))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    private io.reactivex.ObservableSource<io.reactivex.Observable<Boolean>> stepRemoval(io.reactivex.Observable result) {
        return io.reactivex.Observable.just(removeStale());
    }

    private io.reactivex.ObservableSource<io.reactivex.Observable<Boolean>> stepRules(io.reactivex.Observable prev) {
        return io.reactivex.Observable.just(applyRules());
    }

    private io.reactivex.ObservableSource<ArrayList<CustomStyleBuilderView.StyleLayer>> stepResult(io.reactivex.Observable prev) {
        // Emits the live list, not a copy.
        return io.reactivex.Observable.just(items);
    }

    /**
     * Starts from current's own order, even if current is unsupported. Example: current 1 with
     * supported orders 3 and 0 gives 3.
     */
    private int maxOrder(CustomStyleBuilderView.StyleLayer current) {
        int max = getOrder(current);
        for (CustomStyleBuilderView.StyleLayer item : items) {
            if (isSupported(item) && getOrder(item) > max) {
                max = getOrder(item);
            }
        }
        return max;
    }

    private void sortItems() {
        Collections.sort(items, new OrderComparator());
    }

    abstract void sortByPriority();

    /**
     * Example: with current at layer type 5 and a highest order of 4, supported layers of type 2
     * and 3 lose their alternate, enter photo preview, get type id 4 and are reloaded. Current
     * then leaves photo preview.
     */
    private void enableLowerItems(CustomStyleBuilderView.StyleLayer current) {
        int currentPos = current.getLayerType();
        int highestOrder = maxOrder(current);
        for (int i = items.size() - 1; i >= 0; i--) {
            CustomStyleBuilderView.StyleLayer layer = items.get(i);
            if (isSupported(layer) && layer.getLayerType() < currentPos) {
                if (layer.isUseAlternate()) {
                    layer.setUseAlternate(false);
                }
                layer.setPhotoPreview(true);
                layer.setTypeId(highestOrder);
                layer.loadBodyDrawable();
            }
        }
        if (current.isPhotoPreview()) {
            current.setPhotoPreview(false);
        }
    }

    /**
     * Each supported shirt switches to its alternate only once; a shirt already using it is
     * skipped and does not re-enable the state. After the loop, the list is sorted by layer type
     * and then by the subclass's priority order.
     */
    private void enableSelected() {
        for (CustomStyleBuilderView.StyleLayer layer : items) {
            if (isSupported(layer) && GarmentClassifier.isShirt(getKey(layer))) {
                if (!layer.isUseAlternate()) {
                    layer.setUseAlternate(true);
                    setEnabledState(true);
                    layer.loadFaceDrawable();
                }
            }
        }
        sortItems();
        sortByPriority();
    }

    /**
     * Calls setEnabledState(false) once for each supported shirt. Only the layer-type sort
     * follows; sortByPriority is not applied here.
     */
    private void disableSelected() {
        for (CustomStyleBuilderView.StyleLayer layer : items) {
            if (isSupported(layer) && GarmentClassifier.isShirt(getKey(layer))) {
                layer.setUseAlternate(false);
                setEnabledState(false);
            }
        }
        sortItems();
    }

    private void clearPending() {
        for (CustomStyleBuilderView.StyleLayer layer : items) {
            if (isSupported(layer) && layer.isPhotoPreview()) {
                layer.setPhotoPreview(false);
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
        // Iterator.remove prevents a ConcurrentModificationException during the loop. Each layer's
        // drawables are cleared before it leaves the list.
        Iterator<CustomStyleBuilderView.StyleLayer> iterator = items.iterator();
        while (iterator.hasNext()) {
            CustomStyleBuilderView.StyleLayer layer = iterator.next();
            if (isSupported(layer) && !isLocked(layer) && !isSelected(layer)) {
                layer.clearDrawables();
                iterator.remove();
            }
        }
    }

    private void removeMatching() {
        Iterator<CustomStyleBuilderView.StyleLayer> iterator = items.iterator();
        while (iterator.hasNext()) {
            CustomStyleBuilderView.StyleLayer layer = iterator.next();
            if (isSupported(layer) && isSelected(layer)) {
                layer.clearDrawables();
                iterator.remove();
            }
        }
    }

    private boolean isSupported(CustomStyleBuilderView.StyleLayer layer) {
        // Wear that is a ListedProduct is excluded, even on a positioned layer.
        return isPositioned(layer) && !(layer.getWear() instanceof ListedProduct);
    }

    private void recordState(CustomStyleBuilderView.StyleLayer layer) {
        // An unsupported incoming layer leaves both flags unchanged from the earlier call.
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
            // Sorts by ascending layer type; since Collections.sort is stable, equal types keep
            // their current order.
            return lhs.getLayerType() - rhs.getLayerType();
        }
    }
}
