/*
 * Composites two bitmap layers, keyed by an int type, into a view, tints them with colour filters
 * built from HSV differences, and lets a finger erase parts of the type 0 layer. setBodyBitmap and
 * setPhotoBitmap go through setLayerBitmap, which replaces or adds a layer, keeps the list sorted
 * by type and positions the new layer. Positioning the type 0 layer calls commitLayer, which
 * snapshots its geometry, the strokes and both tones into activeParams and pushes that to the
 * application's editor store. onDraw replays that state on every frame. In FACE_ERASER mode,
 * touches are mapped through viewTransform into livePath. getResultBitmap renders the erased type
 * 0 layer off screen and crops it back to source resolution.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.editor.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import by.evmeza.shopping.fashion.goodstyle_pro.GoodStyleApplication;
import by.evmeza.shopping.fashion.goodstyle_pro.R;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.PriceRange;
import by.evmeza.shopping.fashion.goodstyle_pro.model.params.Dimensions;
import by.evmeza.shopping.fashion.goodstyle_pro.model.params.ItemInfo;
import by.evmeza.shopping.fashion.goodstyle_pro.model.params.Measurements;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.editor.model.EditAction;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.editor.model.Transform;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.editor.model.history.entry.EditState;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.editor.model.history.entry.Stroke;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.filter.ColorAdjuster;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class BuilderView extends RelativeLayout {

    /**
     * Starts outside FACE_ERASER, so touches fall through to the default handling and no zoom is
     * applied until setTypeBuilder switches modes.
     */
    private EditAction editorMode = EditAction.BODY_COLOR;

    /**
     * Applied to the type 0 layer in drawPhotoLayer; bodyColorFilter is applied to every other
     * layer in drawBodyLayer.
     */
    private ColorFilter photoColorFilter;
    private ColorFilter bodyColorFilter;

    private Paint paint;
    /**
     * Stroke being drawn right now, in the zoomed content coordinates that onDraw sets up; it is
     * replaced by an empty path when the finger lifts.
     */
    private Path livePath;

    private CrosshairView eraserCursor;

    /**
     * When true, setBodyBitmap derives the photo tone from the config before positioning the
     * layer.
     */
    private boolean faceAligned = false;
    /**
     * showEraser gates touch handling and cursor drawing, while eraserActive (editor mode only)
     * gates the zoom in onDraw.
     */
    private boolean showEraser = false;
    private boolean eraserActive = false;
    private int eraserSize = 20;
    /**
     * Hold the previous touch point with the cursor offset already subtracted from Y.
     */
    private float lastX;
    private float lastY;
    /**
     * Record only the first non-zero size reported to onSizeChanged; initPhotoDrawable fits layers
     * to these values.
     */
    private int viewWidth, viewHeight;
    /**
     * Kept sorted ascending by type, so the type 0 layer is drawn first and other layers are drawn
     * over it.
     */
    private List<Layer> layers = new ArrayList<>();
    /**
     * Its rotation value is used as a uniform zoom factor, and its offsets are content coordinates
     * shown at the view's top-left.
     */
    private Transform viewTransform = new Transform();
    private PriceRange photoTone;
    private PriceRange bodyTone;
    /**
     * Saved geometry and strokes for the type 0 layer; drawPhotoLayer reapplies them on each
     * frame.
     */
    private EditState activeParams;
    private BuilderListener listener;
    private ItemInfo bodyFaceConfig;
    /**
     * Colour passed to setPhotoBitmap; it stays 0 until that call, and applyFaceTone uses it as
     * the target colour.
     */
    private int photoColor;

    public BuilderView(Context context, AttributeSet as){
        this(context, as, 0);
    }

    public BuilderView(Context context, AttributeSet as, int defStyle){
        super(context, as, defStyle);
        init(context);
    }

    /**
     * Inverts onDraw's scale-then-translate, so a screen point s maps to s / zoom + offset. The
     * path starts above the finger by the cursor offset, so the finger does not cover the erased
     * spot.
     */
    private void beginStroke(float x, float y){
        Transform t = viewTransform;
        if(t != null){
            x = x / t.getRotation() + viewTransform.getOffsetX();
            y = y / t.getRotation() + viewTransform.getOffsetY();
        }
        eraserCursor.setCenter(x, y);
        lastX = x;
        lastY = y - eraserCursor.getOffset();
        livePath.moveTo(x, y - eraserCursor.getOffset());
        invalidate();
    }

    /**
     * The listener is invoked before livePath is replaced, so getLivePath still returns the
     * finished stroke during onStrokeEnd. A listener must be set before any stroke ends.
     */
    private void endStroke(){
        livePath.lineTo(lastX, lastY);
        listener.onStrokeEnd();
        livePath = new Path();
    }

    /**
     * Only FACE_ERASER turns the zoom on; showEraser plays no part here.
     */
    private boolean refreshEraserState(){
        eraserActive = editorMode == EditAction.FACE_ERASER;
        return eraserActive;
    }

    /**
     * Passes the range in the order min, step, offset, max, which in buildToneFromColors carry the
     * value shift, 10, the saturation shift and the hue shift.
     */
    private ColorFilter toColorFilter(PriceRange priceRange){
        return ColorAdjuster.createFilter(priceRange.getMin(), priceRange.getStep(), priceRange.getOffset(),
                priceRange.getMax());
    }

    /**
     * Example: source HSV (20, 0.5, 0.5) and target (30, 0.75, x) give hue 10. Saturation (0.25 *
     * 100) is 25, and because it is positive it is multiplied by 4 to give 100. The value shift is
     * 80 - 50 = 30, so it depends only on the source brightness. Casts truncate toward zero.
     */
    private PriceRange buildToneFromColors(int sourceColor, int faceColor){
        float bodyHsv[] = new float[3];
        float targetHsv[] = new float[3];
        Color.colorToHSV(sourceColor, bodyHsv);
        Color.colorToHSV(faceColor, targetHsv);
        // Hues above 300 degrees are treated as 0, so near-red sources wrap to the low end before
        // the difference is taken.
        if(Math.abs(bodyHsv[0]) > 300){
            bodyHsv[0] = 0;
        }
        float hueShift = targetHsv[0] - bodyHsv[0];
        float satShift = (targetHsv[1] - bodyHsv[1]) * 100f;
        float valueShift = 80f - (bodyHsv[2] * 100);
        if(satShift > 0){
            satShift *= 4;
        }
        PriceRange.PriceRangeBuilder builder = new PriceRange.PriceRangeBuilder();
        builder.setMax((int) hueShift);
        builder.setOffset((int) satShift);
        builder.setMin((int) valueShift);
        builder.setStep(10);
        return builder.build();
    }

    /**
     * A RelativeLayout skips onDraw unless setWillNotDraw(false) is called. The CLEAR transfer
     * mode makes strokes remove pixels, so the white colour never shows. Round caps and joins keep
     * smoothed strokes free of gaps.
     */
    private void init(Context context){
        inflate(context, R.layout.builder, this);
        setWillNotDraw(false);
        eraserCursor = new CrosshairView(context);
        livePath = new Path();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setDither(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(0xFFFFFFFF);
        paint.setStrokeWidth(eraserSize);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    /**
     * Does nothing without a config. The source colour is the dimensions' getCount() value, and
     * the target is photoColor.
     */
    private void applyFaceTone(){
        if(bodyFaceConfig != null){
            setPhotoTone(buildToneFromColors(bodyFaceConfig.getDimensions().getCount(), photoColor));
        }
    }

    /**
     * Every existing layer of the same type is replaced; a new layer is appended only when none
     * matched. The list is then re-sorted and the matching layers are positioned. A type 0 layer
     * gets a drawable only when bodyFaceConfig is set, so without a config it stays invisible.
     * initFaceLayer receives the whole list because it anchors to the type 1 layer.
     */
    private void setLayerBitmap(Bitmap bitmap, int type){
        Resources resources = getContext().getResources();
        boolean mapped = false;
        for(int i = 0; i < layers.size(); i++){
            Layer current = layers.get(i);
            if(current != null && current.type == type){
                layers.set(i, new Layer(bitmap, resources, type));
                mapped = true;
            }
        }
        if(!mapped){
            layers.add(new Layer(bitmap, resources, type));
        }
        Collections.sort(layers, new LayerComparator());
        for(int i = 0; i < layers.size(); i++){
            Layer layer = layers.get(i);
            if(layer != null && layer.type == type){
                if(type == 0){
                    if(bodyFaceConfig != null){
                        if(bodyFaceConfig.isActive()){
                            layer.initBodyLayer(resources);
                        }
                        else{
                            layer.initFaceLayer(resources, layers);
                        }
                    }
                }
                else{
                    layer.initPhotoDrawable(resources);
                }
            }
        }
        invalidate();
    }

    /**
     * Pushes the state through the application-wide editor store, so the store sees every commit.
     */
    private void notifyParamsChanged(){
        GoodStyleApplication.getInstance().getEditorStore().push(activeParams);
    }

    /**
     * Quadratic smoothing: the previous point is the control point and the end is the midpoint to
     * the new point. Example: last (100, 80), touch (110, 100), offset 20; the curve ends at (105,
     * 80), and then last becomes (110, 80).
     */
    private void extendStroke(float x, float y){
        Transform transform = viewTransform;
        if(transform != null){
            x = x / transform.getRotation() + viewTransform.getOffsetX();
            y = y / transform.getRotation() + viewTransform.getOffsetY();
        }
        eraserCursor.setCenter(x, y);
        livePath.quadTo(lastX, lastY, (x + lastX) / 2,
                (y + lastY - eraserCursor.getOffset()) / 2);
        lastX = x;
        lastY = y - eraserCursor.getOffset();
        invalidate();
    }

    /**
     * Returns the first layer of type 1, or null.
     */
    public Layer getBodyLayer(){
        for(Layer layer : layers){
            if(layer.getType() == 1){
                return layer;
            }
        }
        return null;
    }

    public PriceRange getBodyTone(){
        return bodyTone;
    }

    public Path getLivePath(){
        return livePath;
    }

    public Paint getPaint(){
        return paint;
    }

    /**
     * The size fields receive the right and bottom edges, not widths. Strokes, mode and tones are
     * not included. Returns null without a type 0 layer.
     */
    public EditState getParams(){
        if(getPhotoLayer() != null){
            EditState params = new EditState();
            Layer photoLayer = getPhotoLayer();
            params.setOriginX(photoLayer.left);
            params.setOriginY(photoLayer.top);
            params.setSizeX(photoLayer.right);
            params.setSizeY(photoLayer.bottom);
            params.setX(photoLayer.centerX);
            params.setY(photoLayer.centerY);
            params.setScaleX(photoLayer.scaleX);
            params.setScaleY(photoLayer.scaleY);
            params.setRotation(photoLayer.rotation);
            return params;
        }
        return null;
    }

    /**
     * Returns the first layer of type 0, or null.
     */
    public Layer getPhotoLayer(){
        for(Layer layer : layers){
            if(layer.getType() == 0){
                return layer;
            }
        }
        return null;
    }

    /**
     * Returns an empty Measurements unless both layers exist. Bust, waist, neck, hips and chest
     * carry the type 0 layer's centre, scales and rotation; sleeve, shoulder, inseam and thigh
     * carry the type 1 layer's centre and scales. initBodyLayer later passes bust, waist, hips,
     * neck and chest to setTransform as centre, scaleX, scaleY and rotation.
     */
    public Measurements getPhotoLayerParams(){
        Measurements measurements = new Measurements();
        boolean hasLayers = getPhotoLayer() != null & getBodyLayer() != null;
        if(hasLayers){
            measurements.setBust(getPhotoLayer().centerX);
            measurements.setWaist(getPhotoLayer().centerY);
            measurements.setNeck(getPhotoLayer().scaleX);
            measurements.setHips(getPhotoLayer().scaleY);
            measurements.setChest(getPhotoLayer().rotation);
            measurements.setSleeve(getBodyLayer().centerY);
            measurements.setShoulder(getBodyLayer().centerX);
            measurements.setInseam(getBodyLayer().scaleX);
            measurements.setThigh(getBodyLayer().scaleY);
        }
        return measurements;
    }

    public PriceRange getPhotoTone(){
        return photoTone;
    }

    /**
     * Renders at view size only the type 0 layer, unfiltered, then replays its strokes. The
     * layer's bounds are cropped out and scaled by 1 / scaleX. Without strokes, or without
     * activeParams, it returns the layer's own bitmap. It returns null when there is no type 0
     * layer.
     */
    public Bitmap getResultBitmap(){
        Bitmap result = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        boolean strokesDrawn = false;
        Bitmap fused = null;
        if(activeParams != null & getPhotoLayer() != null){
            canvas.save();
            float centerX = (getPhotoLayer().right + getPhotoLayer().left) / 2;
            float centerY = (getPhotoLayer().bottom + getPhotoLayer().top) / 2;
            canvas.translate(centerX, centerY);
            canvas.rotate(getPhotoLayer().rotation);
            canvas.translate(-centerX, -centerY);
            if(getPhotoLayer().drawable != null){
                getPhotoLayer().drawable.clearColorFilter();
                getPhotoLayer().drawable.setBounds((int) getPhotoLayer().left,
                        (int) getPhotoLayer().top, (int) getPhotoLayer().right,
                        (int) getPhotoLayer().bottom);
                getPhotoLayer().drawable.draw(canvas);
            }
            canvas.restore();
            if(activeParams != null){
                // Same stroke replay as drawPhotoLayer: rotate about the layer centre, move the
                // stroke origin to the layer's top-left, undo the stroke's recorded rotation, then
                // rescale by the current scale over the recorded scale. The stroke width comes
                // from the stroke's getColor() value.
                for(Stroke segment : activeParams.getStrokes()){
                    strokesDrawn = true;
                    canvas.save();
                    float segCenterX = (segment.getSizeX() + segment.getOriginX()) / 2;
                    float segCenterY = (segment.getSizeY() + segment.getOriginY()) / 2;
                    float scaleDelta = getPhotoLayer().scaleX / segment.getScaleX();
                    canvas.rotate(getPhotoLayer().rotation, centerX, centerY);
                    canvas.translate(getPhotoLayer().left - (segment.getOriginX() * scaleDelta),
                            getPhotoLayer().top - (segment.getOriginY() * scaleDelta));
                    canvas.rotate(-segment.getRotation(), segCenterX, segCenterY);
                    canvas.scale(getPhotoLayer().scaleX / segment.getScaleX(), getPhotoLayer().scaleY /
                            segment.getScaleY());
                    if(segment.getPath() != null && segment.getPaint() != null){
                        segment.getPaint().setStrokeWidth(segment.getColor());
                        canvas.drawPath(segment.getPath(), segment.getPaint());
                    }
                    canvas.restore();
                }
            }
            // Crop the photo layer's area out of the rendered view and scale it back to the source size
            int left = (int) getPhotoLayer().left, top = (int) getPhotoLayer().top;
            if(left < 0){
                left = 0;
            }
            if(top < 0){
                top = 0;
            }
            int width = (int) (getPhotoLayer().right - left);
            int height = (int) (getPhotoLayer().bottom - top);
            if(width > result.getWidth()){
                width = result.getWidth();
            }
            if(height > result.getHeight()){
                height = result.getHeight();
            }
            int cropWidth = Math.abs(width);
            int cropHeight = Math.abs(height);
            if(cropWidth + left > result.getWidth()){
                cropWidth = result.getWidth() - left;
            }
            if(cropHeight + top > result.getHeight()){
                cropHeight = result.getHeight() - top;
            }
            Bitmap cropped = Bitmap.createBitmap(result, left, top, cropWidth, cropHeight);
            fused = Bitmap.createScaledBitmap(cropped, (int) (cropped.getWidth() / getPhotoLayer().scaleX),
                    (int) (cropped.getHeight() / getPhotoLayer().scaleX), false);
        }
        if(!strokesDrawn && getPhotoLayer() != null){
            return getPhotoLayer().bitmap;
        }
        return fused;
    }

    public int getSizeEraser(){
        return eraserSize;
    }

    /**
     * Carries strokes and mode over from the previous state, so repositioning keeps the erasing.
     * The current tones are stored with the geometry before the state is pushed.
     */
    public void commitLayer(Layer layer){
        EditState params = new EditState();
        params.setOriginX(layer.left);
        params.setOriginY(layer.top);
        params.setSizeX(layer.right);
        params.setSizeY(layer.bottom);
        params.setX(layer.centerX);
        params.setY(layer.centerY);
        params.setScaleX(layer.scaleX);
        params.setScaleY(layer.scaleY);
        params.setRotation(layer.rotation);
        if(activeParams != null){
            params.setStrokes(activeParams.getStrokes());
            params.setMode(activeParams.getMode());
        }
        params.setBodyColor(bodyTone);
        params.setFaceColor(photoTone);
        activeParams = params;
        notifyParamsChanged();
    }

    /**
     * Zooms so that the first type 0 layer, at least 40% of the view width, plus a 10% margin
     * spans the view. Example: view 1000, layer 300 wide becomes 400, zoom 1000 / 440 ≈ 2.27,
     * offsetX ≈ 280. That shows content from 280 to 720, centred on the view's middle. Vertically
     * it starts 40% of the layer height above its top.
     */
    public void fitPhotoLayer(){
        int count = layers.size();
        for(int i = 0; i < count; i++){
            Layer layer = layers.get(i);
            if(layer == null || layer.getType() != 0){
                continue;
            }
            float width = layer.right - layer.left;
            float height = layer.bottom - layer.top;
            float viewWidth = getWidth();
            float minWidth = viewWidth * 0.40f;
            if(width < minWidth){
                width = minWidth;
            }
            float scale = viewWidth / (width + width * 0.10f);
            float offsetX = (viewWidth * scale - viewWidth) / (2 * scale);
            float offsetY = layer.top - height * 0.40f;
            viewTransform.setRotation(scale);
            viewTransform.setOffsetX(offsetX);
            viewTransform.setOffsetY(offsetY);
            return;
        }
    }

    @Override
    protected void onDraw(Canvas canvas){
        super.onDraw(canvas);
        // A zoom of 0 means no fit has happened yet, so fitPhotoLayer runs before scaling.
        if(eraserActive && viewTransform != null){
            if(viewTransform.getRotation() == 0f){
                fitPhotoLayer();
            }
            canvas.scale(viewTransform.getRotation(), viewTransform.getRotation());
            canvas.translate(-viewTransform.getOffsetX(), -viewTransform.getOffsetY());
        }
        if(layers != null){
            for(Layer layer : layers){
                if(layer.getType() == 0){
                    layer.drawPhotoLayer(canvas);
                }
                else{
                    layer.drawBodyLayer(canvas);
                }
            }
        }
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight){
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        if(viewWidth == 0){
            viewWidth = getWidth();
        }
        if(viewHeight == 0){
            viewHeight = getHeight();
        }
        if(listener != null){
            listener.onViewResized();
        }
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouchEvent(MotionEvent event){
        // Touches are taken over only in FACE_ERASER mode with the eraser shown.
        if(editorMode != EditAction.FACE_ERASER || !showEraser){
            return super.onTouchEvent(event);
        }
        switch(event.getAction()){
            case MotionEvent.ACTION_DOWN:
                beginStroke(event.getX(), event.getY());
                return true;
            case MotionEvent.ACTION_MOVE:
                extendStroke(event.getX(), event.getY());
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                endStroke();
                invalidate();
                return true;
            // ACTION_CANCEL and pointer actions (whose code includes the pointer index) return
            // false without ending the stroke.
            default:
                return false;
        }
    }

    /**
     * Returns the first layer with the given type, or null.
     */
    public Layer getLayerByType(int type){
        for(Layer layer : layers){
            if(layer.getType() == type){
                return layer;
            }
        }
        return null;
    }

    /**
     * Type 1 layers are fitted by initPhotoDrawable, which scales to viewWidth and viewHeight.
     * Calling this before onSizeChanged gives a scale of 0. Call it before setBodyBitmap so
     * applyFaceTone has the colour and initFaceLayer has a type 1 layer to anchor to.
     */
    public void setPhotoBitmap(Bitmap bitmap, int faceTone){
        this.photoColor = faceTone;
        setLayerBitmap(bitmap, 1);
    }

    /**
     * Tones are applied through the setters so their filters are rebuilt. On null only the filters
     * are cleared, and bodyTone and photoTone keep their values.
     */
    public void setActiveHistory(EditState params){
        activeParams = params;
        if(params != null){
            setBodyTone(activeParams.getBodyColor());
            setPhotoTone(activeParams.getFaceColor());
        }
        else{
            bodyColorFilter = null;
            photoColorFilter = null;
        }
        invalidate();
    }

    /**
     * faceAligned is true only with dimensions in stock and an inactive config. An active config
     * sets the photo tone from getPrimaryImage. A null config leaves both tones unchanged.
     */
    public void setBodyFaceConfig(ItemInfo itemInfo){
        this.bodyFaceConfig = itemInfo;
        faceAligned = false;
        if(itemInfo != null){
            if(itemInfo.getDimensions() != null){
                faceAligned = itemInfo.getDimensions().isInStock() && !itemInfo.isActive();
            }
            if(itemInfo.isActive()){
                setPhotoTone(itemInfo.getPrimaryImage());
            }
            setBodyTone(itemInfo.getSecondaryImage());
        }
        invalidate();
    }

    /**
     * A null tone removes the filter, so drawBodyLayer then clears any colour filter on the
     * drawable.
     */
    public void setBodyTone(PriceRange tone){
        this.bodyTone = tone;
        bodyColorFilter = tone != null ? toColorFilter(tone) : null;
        invalidate();
    }

    public void setListener(BuilderListener listener){
        this.listener = listener;
    }

    public void setPhotoTone(PriceRange tone){
        this.photoTone = tone;
        photoColorFilter = tone != null ? toColorFilter(tone) : null;
        invalidate();
    }

    public void setShowEraser(boolean showEraser){
        this.showEraser = showEraser;
        invalidate();
    }

    /**
     * Each switch into FACE_ERASER refits the zoom to the type 0 layer.
     */
    public void setTypeBuilder(EditAction mode){
        editorMode = mode;
        if(refreshEraserState()){
            fitPhotoLayer();
        }
        invalidate();
    }

    /**
     * Puts the cursor on the type 0 layer's horizontal centre, below its top edge by the cursor
     * size plus the offset.
     */
    public void setCursorOffset(int offset){
        eraserCursor.setOffset(offset);
        if(getLayerByType(0) != null){
            float x = getLayerByType(0).centerX;
            float y = getLayerByType(0).top + eraserCursor.getSize() + offset;
            eraserCursor.setCenter(x, y);
        }
        invalidate();
    }

    /**
     * The tone is set first because positioning the layer commits, and the commit records the
     * current photo tone.
     */
    public void setBodyBitmap(Bitmap bitmap){
        if(faceAligned){
            applyFaceTone();
        }
        setLayerBitmap(bitmap, 0);
    }

    /**
     * The cursor radius is half the stroke width. Copying the Paint leaves any reference obtained
     * earlier through getPaint at its old width.
     */
    public void setEraserSize(int size){
        eraserSize = size;
        eraserCursor.setSize(size / 2);
        paint = new Paint(paint);
        paint.setStrokeWidth(size);
        invalidate();
    }

    /**
     * The bitmap is recycled before the layer is dropped. activeParams is cleared locally, but the
     * store is not told, and nothing is redrawn here.
     */
    public void removePhotoLayer(){
        if(getPhotoLayer() != null){
            getPhotoLayer().recycle();
            layers.remove(getPhotoLayer());
        }
        activeParams = null;
    }

    /**
     * One drawable bitmap with a centre, scale and rotation. left, top, right and bottom are the
     * scaled, unrotated bounds, and width and height are the unscaled bitmap size.
     */
    class Layer{

        private Bitmap bitmap;
        private Drawable drawable;
        /**
         * True until the first initPhotoDrawable fits the layer, so a layer is fitted only once.
         */
        boolean needsFit;
        int type, width, height;
        float centerX, centerY, rotation;
        float scaleX, scaleY, left, top, right, bottom;

        Layer(Bitmap bitmap, Resources resources, int type){
            this.bitmap = bitmap;
            needsFit = true;
            this.type = type;
            readScreenMetrics(resources);
        }

        private void readScreenMetrics(Resources resources){
            DisplayMetrics metrics = resources.getDisplayMetrics();
            if(resources.getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE){
                Math.max(metrics.widthPixels, metrics.heightPixels);
            }
            else{
                Math.min(metrics.widthPixels, metrics.heightPixels);
            }
            if(resources.getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE){
                Math.min(metrics.widthPixels, metrics.heightPixels);
            }
            else{
                Math.max(metrics.widthPixels, metrics.heightPixels);
            }
        }

        /**
         * The bounds ignore rotation; drawing rotates the canvas about the centre instead.
         * Example: 200x100 at (300, 400) with scale 0.5 gives 250, 375, 350, 425.
         */
        private void setTransform(float posX, float posY, float scaleX, float scaleY, float rotation){
            float halfWidth = width / 2f * scaleX;
            float halfHeight = height / 2f * scaleY;
            centerX = posX;
            centerY = posY;
            this.scaleX = scaleX;
            this.scaleY = scaleY;
            this.rotation = rotation;
            left = posX - halfWidth;
            top = posY - halfHeight;
            right = posX + halfWidth;
            bottom = posY + halfHeight;
        }

        /**
         * The filter is set or cleared on every draw because it stays on the drawable. Recycled
         * bitmaps and layers without a drawable are skipped.
         */
        void drawBodyLayer(Canvas canvas){
            canvas.save();
            float centerX = (right + left) / 2;
            float centerY = (bottom + top) / 2;
            canvas.translate(centerX, centerY);
            canvas.rotate(rotation);
            canvas.translate(-centerX, -centerY);
            if(!bitmap.isRecycled() && drawable != null){
                if(bodyColorFilter != null){
                    drawable.setColorFilter(bodyColorFilter);
                }
                else{
                    drawable.clearColorFilter();
                }
                drawable.setBounds((int) left, (int) top, (int) right, (int) bottom);
                drawable.draw(canvas);
            }
            canvas.restore();
        }

        /**
         * A saved state with a non-zero scaleX overrides this layer's geometry on every frame; a
         * scaleX of 0 counts as no saved geometry. Strokes, the live path and the cursor are drawn
         * only when a state exists.
         */
        void drawPhotoLayer(Canvas canvas){
            canvas.save();
            if(activeParams != null && activeParams.getScaleX() != 0){
                setTransform(activeParams.getX(), activeParams.getY(), activeParams.getScaleX(),
                        activeParams.getScaleY(), activeParams.getRotation());
            }
            float centerX = (right + left) / 2;
            float centerY = (bottom + top) / 2;
            canvas.translate(centerX, centerY);
            canvas.rotate(rotation);
            canvas.translate(-centerX, -centerY);
            if(!bitmap.isRecycled() && drawable != null){
                if(photoColorFilter != null){
                    drawable.setColorFilter(photoColorFilter);
                }
                else{
                    drawable.clearColorFilter();
                }
                drawable.setBounds((int) left, (int) top, (int) right, (int) bottom);
                drawable.draw(canvas);
            }
            canvas.restore();
            canvas.save();
            if(activeParams != null){
                // Replay the saved eraser strokes relative to the layer's current transform
                for(Stroke segment : activeParams.getStrokes()){
                    canvas.save();
                    float segCenterX = (segment.getSizeX() + segment.getOriginX()) / 2;
                    float segCenterY = (segment.getSizeY() + segment.getOriginY()) / 2;
                    float scaleDelta = scaleX / segment.getScaleX();
                    canvas.rotate(rotation, centerX, centerY);
                    canvas.translate(left - (segment.getOriginX() * scaleDelta),
                            top - (segment.getOriginY() * scaleDelta));
                    canvas.rotate(-segment.getRotation(), segCenterX, segCenterY);
                    canvas.scale(scaleX / segment.getScaleX(), scaleY / segment.getScaleY());
                    if(segment.getPath() != null && segment.getPaint() != null){
                        segment.getPaint().setStrokeWidth(segment.getColor());
                        canvas.drawPath(segment.getPath(), segment.getPaint());
                    }
                    canvas.restore();
                }
                canvas.save();
                // The live path is drawn in the zoomed coordinates that beginStroke and
                // extendStroke produce.
                canvas.drawPath(livePath, paint);
                if(showEraser){
                    eraserCursor.layout(0, 0, eraserCursor.getSize(), eraserCursor.getSize());
                    eraserCursor.draw(canvas);
                }
            }
            canvas.restore();
        }

        int getType(){
            return type;
        }

        /**
         * The two terms add up to half the view size, so the layer is always centred. Example:
         * view 1080x1920 and bitmap 540x1200 give scale min(2, 1.6) = 1.6 and a centre of (540,
         * 960).
         */
        void initPhotoDrawable(Resources resources){
            readScreenMetrics(resources);
            drawable = new BitmapDrawable(getResources(), bitmap);
            width = bitmap.getWidth();
            height = bitmap.getHeight();
            if(needsFit){
                float scale = Math.min(viewWidth / (float) bitmap.getWidth(), viewHeight /
                        (float) bitmap.getHeight());
                float centerX = ((viewWidth - bitmap.getWidth() * scale) / 2) + ((bitmap.getWidth() *
                        scale) / 2);
                float centerY = ((viewHeight - bitmap.getHeight() * scale) / 2) + ((bitmap.getHeight() *
                        scale) / 2);
                needsFit = false;
                setTransform(centerX, centerY, scale, scale, 0f);
            }
        }

        /**
         * Anchors to the first type 1 layer. The bitmap point (depth, height) is placed on that
         * layer's centre X, 17.7% of its scaled height below its top, minus half the weight times
         * the scale. Example: height 1400, scaleX 0.5 and weight 13 give scale 1400 * 0.65 * 0.5 /
         * (7 * 13) = 5. Without a type 1 layer or dimensions, nothing is placed or committed.
         */
        void initFaceLayer(Resources resources, List<Layer> layers){
            readScreenMetrics(resources);
            drawable = new BitmapDrawable(getResources(), bitmap);
            width = drawable.getIntrinsicWidth();
            height = drawable.getIntrinsicHeight();
            for(Layer layer : layers){
                if(layer.type != 1 || bodyFaceConfig == null){
                    continue;
                }
                Dimensions faceParams = bodyFaceConfig.getDimensions();
                if(faceParams == null){
                    continue;
                }
                float width = (layer.height * 0.65f * layer.scaleX) / (7 * faceParams.getWeight());
                float top = layer.centerY - ((layer.height * layer.scaleX) / 2);
                float x = layer.centerX + (((bitmap.getWidth() / 2f) - faceParams.getDepth()) * width);
                float y = ((layer.height * 0.177f) * layer.scaleX) - ((0.5f * faceParams
                        .getWeight()) * width) + ((bitmap.getHeight() / 2f) - faceParams.getHeight()) * width;
                y += top;
                setTransform(x, y, width, width, 0f);
                commitLayer(this);
                return;
            }
        }

        /**
         * Without measurements the scales stay 0, the bounds shrink to a point, and the committed
         * scaleX of 0 is ignored by drawPhotoLayer.
         */
        void initBodyLayer(Resources resources){
            readScreenMetrics(resources);
            drawable = new BitmapDrawable(getResources(), bitmap);
            width = drawable.getIntrinsicWidth();
            height = drawable.getIntrinsicHeight();
            if(bodyFaceConfig != null){
                Measurements figureParams = bodyFaceConfig.getMeasurements();
                if(figureParams != null){
                    setTransform(figureParams.getBust(), figureParams.getWaist(), figureParams.getHips(),
                            figureParams.getNeck(), figureParams.getChest());
                }
            }
            commitLayer(this);
        }

        /**
         * The draw methods check isRecycled and the drawable, so a recycled layer is skipped.
         */
        void recycle(){
            bitmap.recycle();
            drawable = null;
        }

    }

    /**
     * onViewResized fires from onSizeChanged; onStrokeEnd fires when the finger lifts, while
     * getLivePath still holds that stroke.
     */
    public interface BuilderListener{

        void onViewResized();

        void onStrokeEnd();

    }

    /**
     * Sorts ascending by type, so type 0 precedes type 1 and is painted underneath it.
     */
    private class LayerComparator implements Comparator<Layer>{

        @Override
        public int compare(Layer left, Layer right){
            return left.type - right.type;
        }

    }

}
