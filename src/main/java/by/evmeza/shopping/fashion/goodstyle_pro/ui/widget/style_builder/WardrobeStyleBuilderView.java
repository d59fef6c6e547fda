/*
 * A custom view that keeps a stack of StyleLayer objects, each keyed by a layer type: avatar,
 * photo, photo preview or a wear layer, and draws them in list order. New or replacement layers go
 * through the SettingsOrder sorter created at construction. The view registers itself as the
 * sorter's listener, and onItemsChanged swaps in the list the sorter reports. activeIndex holds
 * the layer type that getActiveLayer returns. Touch input reaches layers through findLayer,
 * onPress, onDrag and applyTransform, which use touchPoint, touchMode and photoHitEnabled from the
 * parent class.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.widget.style_builder;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

import by.evmeza.shopping.fashion.goodstyle_pro.model.DetailedLook;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.widget.style_builder.StyleGeometry.CanvasPainter;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.widget.style_builder.StyleGeometry.TouchPoint;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.widget.style_builder.ordering.SettingsOrder;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.widget.style_builder.ordering.StyleItemSorter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class WardrobeStyleBuilderView extends CustomStyleBuilderView implements StyleItemSorter.Listener {

    /**
     * Replaced in setupContainers and again whenever the sorter calls onItemsChanged, so it always
     * refers to the list last delivered there.
     */
    private ArrayList<StyleLayer> layers = new ArrayList<StyleLayer>();
    /**
     * Layer type of the active layer, not a list position. Wear types are a look's tag index plus
     * one.
     */
    private int activeIndex;
    private DetailedLook selectedWearWardrobe;

    public WardrobeStyleBuilderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WardrobeStyleBuilderView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Runs after the parent constructor so the sorter and listener set here are in place
        // before any layer is added.
        setupContainers();
    }

    private void setupContainers() {
        containers = new SettingsOrder();
        layers = new ArrayList<StyleLayer>();
        containers.setListener(this);
    }

    /**
     * Every existing layer of type idx is replaced with a new StyleLayer. Only if none exists is
     * one appended. A second pass then fits every layer of that type: the photo (-2) is fitted
     * against the whole list, and any other type is fitted on its own.
     */
    private void placeLayer(DetailedLook wardrobe, Bitmap bitmap, int idx) {
        Resources res = getContext().getResources();
        boolean exists = false;
        for (int pos = 0; pos < layers.size(); pos++) {
            StyleLayer layer = layers.get(pos);
            if (layer != null && layer.getLayerType() == idx) {
                // If several layers share this type, each is replaced, so duplicates persist
                // rather than collapse.
                containers.replaceAt(getLayers(), pos
                        , new StyleLayer(wardrobe, bitmap, res, idx));
                exists = true;
            }
        }
        if (!exists) {
            containers.addItem(getLayers(), new StyleLayer(wardrobe, bitmap, res, idx));
        }
        for (int pos = 0; pos < layers.size(); pos++) {
            StyleLayer layer = layers.get(pos);
            if (layer != null && layer.getLayerType() == idx) {
                if (idx == -2) {
                    layer.fitRelative(res, getLayers());
                } else {
                    layer.fit(res);
                }
            }
        }
        invalidate();
    }

    // -1 is the avatar, -2 the photo and -3 the photo preview; every other index is a wear layer
    private boolean isWearLayer(StyleLayer layer) {
        return layer.getLayerType() != -2 && layer.getLayerType() != -1 && layer.getLayerType() != -3;
    }

    @Override
    public void resetContainers() {
        containers.setItems(getLayers());
        invalidate();
    }

    @Override
    public void onPress(StyleLayer layer, TouchPoint touch) {
        touchPoint.copyFrom(touch);
        invalidate();
    }

    @Override
    public boolean onDrag(StyleLayer layer, CanvasPainter painter, TouchPoint touch) {
        touchPoint.copyFrom(touch);
        // The painter's result decides both whether the view redraws and what the caller is told.
        boolean canMove = layer.applyPainter(painter);
        if (canMove) {
            invalidate();
        }
        return canMove;
    }

    public void clearColorFilters() {
        List<StyleLayer> wears = getWearLayers();
        // Only wear layers lose their color filter. The avatar, photo and preview keep theirs.
        for (StyleLayer layer : wears) {
            if (layer != null) {
                layer.getDrawable().clearColorFilter();
            }
        }
        invalidate();
    }

    public void addWardrobeLayer(DetailedLook wardrobe, Bitmap bitmap) {
        // The active index is set before placement, so the new layer becomes the active one.
        // Example: tag index 2 gives layer type 3.
        activeIndex = wardrobe.getTagIndex() + 1;
        placeLayer(wardrobe, bitmap, activeIndex);
    }

    public void clearWardrobeLayers() {
        for (Iterator<StyleLayer> iterator = getLayers().iterator(); iterator.hasNext(); ) {
            StyleLayer layer = iterator.next();
            // Avatar and photo layers are placed with a null look, so only layers added with a
            // look are removed here.
            if (layer.getDetailedLook() != null) {
                iterator.remove();
            }
        }

        selectedWearWardrobe = null;
        invalidate();
    }

    public void removeLayersOfWardrobe(int wid) {
        for (Iterator<StyleLayer> iterator = getLayers().iterator(); iterator.hasNext(); ) {
            StyleLayer layer = iterator.next();
            // The wear check runs first, so getDetailedLook().getSequence() is never reached for
            // avatar and photo layers, whose look is null.
            if (isWearLayer(layer) && layer.getDetailedLook().getSequence() == wid) {
                layer.clearDrawables();
                iterator.remove();
            }
        }
    }

    @Override
    public void onItemsChanged(ArrayList<StyleLayer> layers) {
        // Adopts the sorter's list itself, so later reads and draws use whatever the sorter
        // delivered.
        this.layers = layers;
        invalidate();
    }

    @Override
    public void setActiveIndex(int activeIndex) {
        this.activeIndex = activeIndex;
    }

    public void setActiveIndexByWardrobe(DetailedLook wardrobe) {
        // The loop never breaks, so if several layers hold the same look (compared by reference),
        // the last one wins. With no match, activeIndex stays unchanged.
        for (StyleLayer layer : layers) {
            if (layer.getDetailedLook() == wardrobe) {
                activeIndex = layer.getLayerType();
            }
        }
    }

    public void setSelectedWearWardrobe(DetailedLook selectedWearWardrobe) {
        this.selectedWearWardrobe = selectedWearWardrobe;
    }

    @Override
    public void setAvatarBitmap(Bitmap bitmap) {
        placeLayer(null, bitmap, -1);
    }

    @Override
    public void setPhotoBitmap(Bitmap bitmap) {
        removeLayersOfType(-3);
        placeLayer(null, bitmap, -2);
    }

    @Override
    public void setPhotoPreviewBitmap(Bitmap bitmap) {
        placeLayer(null, bitmap, -3);
    }

    public DetailedLook getSelectedWearWardrobe() {
        return selectedWearWardrobe;
    }

    @Override
    public StyleLayer findLayerByType(int idx) {
        // Returns the first match in list order, or null when no layer has this type.
        for (StyleLayer layer : getLayers()) {
            if (layer != null && layer.getLayerType() == idx) {
                return layer;
            }
        }
        return null;
    }

    @Override
    public int getLastLayerIndex() {
        List<StyleLayer> wears = getWearLayers();
        // Starting at 0 means no wear layers, or only non-positive types, yield 0. Example: wear
        // types 1, 4 and 2 give 4.
        int max = 0;
        for (StyleLayer layer : wears) {
            if (layer != null && max < layer.getLayerType()) {
                max = layer.getLayerType();
            }
        }
        return max;
    }

    @Override
    public StyleItemSorter getContainers() {
        return containers;
    }

    @Override
    public StyleLayer getAvatarLayer() {
        return findLayerByType(-1);
    }

    @Override
    public StyleLayer getPhotoLayer() {
        return findLayerByType(-2);
    }

    @Override
    public StyleLayer getPhotoPreviewLayer() {
        return findLayerByType(-3);
    }

    @Override
    public StyleLayer getActiveLayer() {
        for (StyleLayer layer : layers) {
            if (layer != null && layer.getLayerType() == activeIndex) {
                return layer;
            }
        }
        return null;
    }

    @Override
    public ArrayList<StyleLayer> getLayers() {
        return layers;
    }

    @Override
    public List<StyleLayer> getWearLayers() {
        // A fresh list on each call, so changing it leaves the view's layers untouched.
        List<StyleLayer> wears = new ArrayList<StyleLayer>();
        for (StyleLayer layer : getLayers()) {
            if (isWearLayer(layer)) {
                wears.add(layer);
            }
        }
        return wears;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Log.v("xxx", "onDraw");

        // Draws from index 0 upward, so later entries paint over earlier ones. Null entries are
        // skipped.
        for (int pos = 0, n = layers.size(); pos < n; pos++) {
            StyleLayer layer = layers.get(pos);
            if (layer != null) {
                layer.draw(canvas);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    // Only the photo layer can be picked up by touch, and only while editing is enabled
    @Override
    public StyleLayer findLayer(TouchPoint touch) {
        float tx = touch.getX();
        float ty = touch.getY();
        // Scans from last to first so the topmost drawn layer is found first.
        for (int pos = layers.size() - 1; pos >= 0; pos--) {
            StyleLayer layer = layers.get(pos);
            if (layer.contains(tx, ty) && photoHitEnabled && layer.getLayerType() == -2) {
                return layer;
            }
        }
        return null;
    }

    @Override
    public void applyTransform(StyleLayer layer, CanvasPainter painter) {
        // Bit value 2 of touchMode selects per-axis scales over one averaged scale, and bit value
        // 1 enables rotation. Example: touchMode 0 with scaleX 1.0 and scaleY 2.0 passes the
        // averaged scale 1.5, with rotation off.
        painter.setTransform(layer.getX(), layer.getY()
                , (touchMode & 2) == 0, (layer.getScaleX() + layer.getScaleY()) / 2.0F
                , (touchMode & 2) != 0, layer.getScaleX(), layer.getScaleY()
                , (touchMode & 1) != 0, layer.getRotation());
    }

}
