/*
 * Composites a stack of bitmap layers (avatar, photo, photo preview and garments) on a
 * RelativeLayout canvas, moves the photo layer under touch, and records garment combinations in a
 * wear history. The layer list is shared with the StyleItemSorter in containers, which places or
 * reorders items and hands a list back through onItemsChanged for redraw. StyleGeometry turns
 * touch events into findLayer, applyTransform and onDrag callbacks that reposition a layer through
 * applyPainter. SwipeDetector reads the same events and reports swipes and taps to
 * TouchControllerListener. The canvas size is latched in onSizeChanged and must be known before
 * fit can center newly added layers.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.widget.style_builder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.SparseIntArray;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import by.evmeza.shopping.fashion.goodstyle_pro.GoodStyleApplication;
import by.evmeza.shopping.fashion.goodstyle_pro.R;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.ListedProduct;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.PriceRange;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.ProductItem;
import by.evmeza.shopping.fashion.goodstyle_pro.model.DetailedLook;
import by.evmeza.shopping.fashion.goodstyle_pro.model.params.ItemInfo;
import by.evmeza.shopping.fashion.goodstyle_pro.model.params.Measurements;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.model.types.Gender;
import by.evmeza.shopping.fashion.goodstyle_pro.wearhistory.WearAction;
import by.evmeza.shopping.fashion.goodstyle_pro.wearhistory.WearHistory;
import by.evmeza.shopping.fashion.goodstyle_pro.wearhistory.WearItem;
import by.evmeza.shopping.fashion.goodstyle_pro.wearhistory.WearItemGroup;
import by.evmeza.shopping.fashion.goodstyle_pro.wearhistory.WearStep;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.widget.style_builder.ordering.BuilderOrder;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.widget.style_builder.ordering.StyleItemSorter;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.widget.style_builder.sizing.SizeStrategy;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.filter.ColorAdjuster;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CustomStyleBuilderView extends RelativeLayout implements
		StyleGeometry.Callback<CustomStyleBuilderView.StyleLayer>, StyleItemSorter.Listener {
	
	/**
	 * Receives gestures classified by SwipeDetector; onSwipe gets 1 for an upward swipe, 2
	 * downward, 3 leftward and 4 rightward.
	 */
	public interface TouchControllerListener {
		void onWearTap();
		void onPhotoTap();
		void onSwipe(int direction);
	}
	
	/**
	 * One bitmap placed by its center x,y, scale and rotation; left, top, right and bottom hold
	 * the unrotated box used as draw bounds and for hit testing. Being an inner class, it reads
	 * the view's avatar strategy, canvas size, tones and measurements.
	 */
	public class StyleLayer {
		private ProductItem wear;
		private DetailedLook detailedLook;
		private Drawable drawable;
		private Drawable altDrawable;
		private Bitmap bitmap;
		private float x, y;
		private float scaleX, scaleY, rotation;
		private float left, top, right, bottom;
		/**
		 * Selects the avatar size resource in buildDrawable(true); it stays 0 until setTypeId is
		 * called.
		 */
		private int typeId;
		private boolean useAlternate = false;
		// Using for the history
		private int layerType;
		// One time fitting
		private boolean needsFit;
		/**
		 * When this or useAlternate is set, draw and getDrawable use altDrawable instead of
		 * drawable.
		 */
		private boolean photoPreview = false;
		/**
		 * Intrinsic size of drawable, set by fit or fitRelative; while still 0, placeBox produces
		 * a zero-size box.
		 */
		private int width, height;
		/**
		 * Assigned so the longer display side is the width in landscape and the height otherwise.
		 */
		private int screenWidth, screenHeight;

		@SuppressWarnings("deprecation")
		StyleLayer(ProductItem wear, Bitmap bitmap, Resources res,
				int layerType) {
			this.wear = wear;
			this.bitmap = bitmap;
			this.needsFit = true;
			this.layerType = layerType;
			updateScreenSize(res);
		}

		@SuppressWarnings("deprecation")
		StyleLayer(DetailedLook detailedLook, Bitmap bitmap, Resources res,
				int layerType) {
			this.detailedLook = detailedLook;
			this.bitmap = bitmap;
			this.needsFit = true;
			this.layerType = layerType;
			updateScreenSize(res);
		}

		/**
		 * Builds the alternate image: the avatar resource is drawn first, then the layer bitmap
		 * with SRC_OUT, so the result keeps layer pixels only where the resource is transparent
		 * and is cleared where the resource is opaque.
		 */
		private Drawable buildDrawable(boolean withResult) {
			Drawable drawable;
			if(withResult)
				drawable = CustomStyleBuilderView.this.getResources().getDrawable(currentAvatar.getSizeForCount(typeId));
			else	
				drawable = CustomStyleBuilderView.this.getResources().getDrawable(currentAvatar.getBaseSize());
			// The target has the layer bitmap's size, so a larger resource is cropped at the right
			// and bottom edges.
			Bitmap drawableBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(drawableBitmap);
			Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);   
		    paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));  
		    canvas.drawBitmap(drawableToBitmap(drawable), 0, 0, null);		   
		    canvas.drawBitmap(bitmap, 0, 0, paint);	
		    drawable = new BitmapDrawable(getResources(), drawableBitmap);
		    return drawable;
		}
		
		/**
		 * Display metrics can report either order; for example 1080 by 2340 gives width 1080 and
		 * height 2340 in portrait, and width 2340 and height 1080 in landscape.
		 */
		private void updateScreenSize(Resources res) {
			DisplayMetrics metrics = res.getDisplayMetrics();
			int orientation = res.getConfiguration().orientation;
			screenWidth = orientation == android.content.res.Configuration.ORIENTATION_LANDSCAPE ? 
					Math.max(metrics.widthPixels, metrics.heightPixels) : Math.min(metrics.widthPixels, metrics.heightPixels);
			screenHeight = orientation == android.content.res.Configuration.ORIENTATION_LANDSCAPE ? 
					Math.min(metrics.widthPixels, metrics.heightPixels) : Math.max(metrics.widthPixels, metrics.heightPixels);
		}
		
		/**
		 * Commits a placement only if the unrotated box still touches the screen. Example: width
		 * 400 and scale 0.5 give a half width of 100; x = -150 puts right at -50, so the call
		 * returns false and every field keeps its old value.
		 */
		private boolean placeBox(float newX, float newY, float newScaleX, float newScaleY, float newRotation) {
			float boxWidth = width / 2.0f * newScaleX;
			float boxHeight = height / 2.0f * newScaleY;
			float newLeft = newX - boxWidth;
			float newTop = newY - boxHeight;
            float newRight = newX + boxWidth;
            float newBottom = newY + boxHeight;
			if (newLeft > screenWidth - 0
					|| newRight < 0
					|| newTop > screenHeight - 0
					|| newBottom < 0) {
				return false;
			}
			x = newX;
            y = newY;
            scaleX = newScaleX;
            scaleY = newScaleY;
            rotation = newRotation;
			left = newLeft;
			top = newTop;
			right = newRight;
			bottom = newBottom;
			return true;
		}

		public void setUseAlternate(boolean usePrevious) {
			this.useAlternate = usePrevious;
		}
		
		public void setTypeId(int typeId){
			this.typeId = typeId;
		}
		
		public void clearDrawables() {
			drawable = null;
			altDrawable = null;
		}
		
		/**
		 * Edges count as inside; rotation is ignored, so a rotated layer is tested against its
		 * unrotated box.
		 */
		public boolean contains(float newX, float newY) {
			return newX >= left && newX <= right && newY >= top && newY <= bottom;
		}

		/**
		 * Rotates about the box center; save and restore keep the rotation from affecting layers
		 * drawn after this one.
		 */
		public void draw(Canvas canvas) {
			canvas.save();
			float middleX = (right + left) / 2;
			float middleY = (bottom + top) / 2;
			canvas.translate(middleX, middleY);
			canvas.rotate(rotation);
			canvas.translate(-middleX, -middleY);
			// On the alternate path the garment rating serves as a multiply tint color, and a
			// rating of 0 removes the tint.
			if (photoPreview || useAlternate) {
				if (altDrawable != null) {
					if (wear != null) {
						if (wear.getRating() == 0)
							altDrawable.clearColorFilter();
						else
							altDrawable.setColorFilter(wear.getRating(), PorterDuff.Mode.MULTIPLY);
					}
					altDrawable.setBounds((int) left, (int) top, (int) right, (int) bottom);
					altDrawable.draw(canvas);
				}
			} else if (drawable != null && !bitmap.isRecycled()) {
				// The photo layer takes photoTone, the avatar layer takes bodyTone, and a garment
				// layer takes its rating as tint.
				if (layerType == -2) {
					if (photoTone == null)
						drawable.clearColorFilter();
					else
						drawable.setColorFilter(photoTone);
				} else if (layerType == -1) {
					if (bodyTone == null)
						drawable.clearColorFilter();
					else
						drawable.setColorFilter(bodyTone);
				} else if (wear != null) {
					if (wear.getRating() == 0)
						drawable.clearColorFilter();
					else
						drawable.setColorFilter(wear.getRating(), PorterDuff.Mode.MULTIPLY);				
				}
				drawable.setBounds((int) left, (int) top, (int) right, (int) bottom);
				drawable.draw(canvas);
			}
			canvas.restore();
		}

		public float getRotation() {
			return rotation;
		}

		public float getX() {
			return x;
		}

		public float getY() {
			return y;
		}

		/**
		 * Uses the same selection rule as draw, so the result may be null before a load or fit.
		 */
		public Drawable getDrawable() {
			if (useAlternate || photoPreview)
				return altDrawable;
			else
				return drawable;
		}

		public int getHeight() {
			return height;
		}
		
		public int getLayerType() {
			return layerType;
		}

		public float getScaleX() {
			return scaleX;
		}

		public float getScaleY() {
			return scaleY;
		}
		
		public DetailedLook getDetailedLook() {
			return detailedLook;
		}

		public ProductItem getWear() {
			return wear;
		}

		public int getWidth() {
			return width;
		}
		
		/**
		 * Does nothing without an avatar strategy and leaves the previous altDrawable in place.
		 */
		public void loadBodyDrawable() {
			if (currentAvatar != null) {
				altDrawable = buildDrawable(true);
			}
		}
		
		public void loadFaceDrawable() {
			if (currentAvatar != null) {
				altDrawable = buildDrawable(false);
			}
		}

		public boolean isPhotoPreview() {
			return photoPreview;
		}

		public boolean isUseAlternate() {
			return useAlternate;
		}

		@SuppressWarnings("deprecation")
		void fit(Resources res) {
			updateScreenSize(res);
			drawable = new BitmapDrawable(getResources(), bitmap);
			width = drawable.getIntrinsicWidth();
			height = drawable.getIntrinsicHeight();
			float newX, newY;
			float newScaleX = scaleX, newScaleY = scaleY;
			if (needsFit) {
				// If onSizeChanged has not yet set the canvas size, this scale is 0 and the layer
				// collapses to a point.
				newScaleX = Math.min(canvasWidth / (bitmap.getWidth() - bitmap.getWidth() * 0.2f),
						canvasHeight / (bitmap.getHeight() - bitmap.getHeight() * 0.1f));
				newScaleY = newScaleX;
				newX = (canvasWidth - bitmap.getWidth() * newScaleX)
						/ 2 + bitmap.getWidth() * newScaleX / 2;
				newY = (canvasHeight - bitmap.getHeight() * newScaleY)
						/ 2 + bitmap.getHeight() * newScaleY / 2;
				needsFit = false;
			} else {
				newX = x;
				newY = y;
				// Clamp the position to the screen bounds
				if (right < 0)
					newX = 0;
				else if (left > screenWidth - 0)
					newX = screenWidth - 0;
				if (bottom > 0)
					newY = 0;
				else if (top > screenHeight - 0)
					newY = screenHeight - 0;
			}
			// If placeBox rejects the position, the layer keeps its previous box even though width
			// and height have been updated.
			placeBox(newX, newY, newScaleX, newScaleY, 0);
		}
		
		/**
		 * Scales and offsets this layer from the first avatar (type -1) layer, using measurement
		 * ratios multiplied by the avatar's scaleX, and uses the chest value as the rotation in
		 * degrees. Example: hips 80, inseam 40 and avatar scale 1.2 give scale 2.4. Without
		 * measurements or an avatar layer, the box is never set.
		 */
		void fitRelative(Resources res, ArrayList<StyleLayer> layers) {
			float newX, newY;
			float newScaleX, newScaleY; 
			updateScreenSize(res);
			drawable = new BitmapDrawable(getResources(), bitmap);
			width = drawable.getIntrinsicWidth();
			height = drawable.getIntrinsicHeight();
			if (measurements != null) {
				// Position relative to the avatar layer
				for (StyleLayer layer : layers) {
					if (layer.layerType == -1) {
						newScaleX = newScaleY = measurements.getHips()
								/ measurements.getInseam() * layer.scaleX;
						newX = layer.getX() - (measurements.getShoulder() - measurements.getBust()) 
								/ measurements.getInseam() * layer.scaleX;
						newY = layer.getY() - (measurements.getSleeve() - measurements.getWaist()) 
								/ measurements.getInseam() * layer.scaleX;
						placeBox(newX, newY, newScaleX, newScaleY, measurements.getChest());
						break;
					}
				}
			}
		}

		public void setPhotoPreview(boolean photoPreview) {
			this.photoPreview = photoPreview;
		}
		
		/**
		 * With bit 2 of touchMode set, width and height scale independently; otherwise both take
		 * the uniform scale. A false result leaves the layer unchanged.
		 */
		boolean applyPainter(StyleGeometry.CanvasPainter painter) {
			float w = ((touchMode & 2) != 0) ?
                    painter.getWidthScale() : painter.getScale();
            float h = ((touchMode & 2) != 0) ?
                    painter.getHeightScale() : painter.getScale();
            float x = painter.getX();
            float y = painter.getY();
            float rotation = painter.getRotation();
            return placeBox(x, y, w, h, rotation);
		}

	}

	/**
	 * When false, findLayer returns no layer, so drags do nothing; it also has to be false for
	 * onWearTap to fire.
	 */
	protected boolean photoHitEnabled = false;
	/**
	 * Bit flags read by applyTransform and applyPainter: bit 1 is passed as lockScale, and bit 2
	 * enables separate width and height scaling.
	 */
	protected int touchMode = 1;
	/**
	 * Set only while still 0, so the first non-zero size is kept through later size changes.
	 */
	private float canvasHeight;
	private float canvasWidth;
	private ProductItem selectedWear;
    /**
     * Layer type of the layer that getActiveLayer returns.
     */
    private int activeIndex;
    private Gender gender;

    /**
     * Passed with gender to choose which stored history getHistory returns.
     */
    private boolean flag;
	/**
	 * List order is draw order, so later entries appear on top, and findLayer scans from the end
	 * so the topmost layer is hit first.
	 */
	private ArrayList<StyleLayer> layers = new ArrayList<StyleLayer>();
    private boolean showTouchPoints = true;
    protected StyleGeometry.TouchPoint touchPoint = new StyleGeometry.TouchPoint();
    private SwipeDetector swipeDetector = new SwipeDetector();
    private StyleGeometry<StyleLayer> geometry = new StyleGeometry<StyleLayer>(this);
    private Paint paint = new Paint();
    private SizeStrategy currentAvatar;
    private ColorFilter bodyTone;
    private ColorFilter photoTone;
    private Measurements measurements;
    private TouchControllerListener touchControllerListener;
    private StyleListener sizeChangeListener;
    StyleItemSorter containers;

    public CustomStyleBuilderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomStyleBuilderView(Context context, AttributeSet attrs, int defStyle) {
    	super(context, attrs, defStyle);
        init(context);
    }
    
    /**
     * A ListedProduct bitmap becomes the avatar layer and is also placed in slot 0; any other
     * product goes to the slot given by its details' price-from value, which also becomes the
     * active index. With save set, a history snapshot is taken afterwards.
     */
    public void applyWear(ProductItem wear, Bitmap bitmap, boolean save) {
		int slot;
		if(wear instanceof ListedProduct) {
			setAvatarBitmap(bitmap);
			slot = 0;
		} else {
			setActiveIndex(activeIndex = wear.getDetails().getPriceFrom());
			slot = activeIndex;
		}
		setLayer(wear, bitmap, slot);
		selectedWear = wear;
		if (save) {
			saveHistory();
		}
	}

	/**
	 * Every existing layer of the slot's type is replaced by a new layer, otherwise one is added
	 * through the sorter. Each new layer has needsFit set, so fit centers it, while a photo (-2)
	 * layer is placed relative to the avatar instead. Fitting runs after insertion so it finds the
	 * new layer by type.
	 */
	private void setLayer(ProductItem wear, Bitmap bitmap, int slot){
			Resources res = getContext().getResources();
			boolean replaced = false;
			for (int i = 0; i < layers.size(); i ++) {
				StyleLayer l = layers.get(i);
				if (l != null && l.layerType == slot) {
					containers.replaceAt(layers, i, new StyleLayer(wear, bitmap, res, slot));
					replaced = true;
				}
			}
	        if (!replaced) {
	            containers.addItem(layers,
	                    new StyleLayer(wear, bitmap, res, slot));
	        }
			for (int i = 0; i < layers.size(); i++) {
				StyleLayer l = layers.get(i);
				if (l != null && l.layerType == slot) {
					if(slot == -2)
						l.fitRelative(res, getLayers());
					else
						l.fit(res);
				}
			}
	}

	/**
	 * The sorter's list becomes this view's list as it is, then the view redraws.
	 */
	@Override
	public void onItemsChanged(ArrayList<StyleLayer> items) {
		layers = items;
		invalidate();
	}

	/**
	 * Tests a small target: a box 18% of the layer's scaled size, horizontally centered on x,
	 * whose center sits 15% of the scaled height below the top of the layer's box. Example: a
	 * 1000x2000 layer at scale 1 with center (540, 960) gives a 180x360 box with left 450 and top
	 * 80.
	 */
	private boolean hitTest(StyleLayer layer, float x, float y) {
		float scale = 0.18f * layer.getScaleX();
		float middlex = layer.getY() - layer.getHeight() / 2f
				* layer.getScaleY() + layer.getHeight() * 0.15f * layer.getScaleY();
		float left = layer.getX() - layer.getWidth() / 2f * scale;
		float top = middlex - layer.getHeight() / 2f * scale;
		if (x > left && x < left + layer.getWidth() * scale && y > top
				&& y < top + layer.getHeight() * scale) {
			return true;
		}
		return false;
	}

	/**
	 * Scans every key without stopping at the first match; the array's values are not read.
	 */
	private boolean containsKey(SparseIntArray array, int key) {
		boolean flag = false;
		for (int cursor = 0; cursor < array.size(); cursor ++) {
			if (key == array.keyAt(cursor)) {
				flag = true;
			}
		}
		return flag;
	}

	/**
	 * Draws at most two pointers, each as a circle of radius 50 + 80 * pressure, and joins them
	 * with a line when both are present.
	 */
	private void drawTouchPoints(Canvas canvas) {
        if (touchPoint.hasTouches()) {
            float[] xs = touchPoint.getXs();
            float[] ys = touchPoint.getYs();
            float[] pressures = touchPoint.getPressures();
            int count = Math.min(touchPoint.getCount(), 2);
            for (int i = 0; i < count; i++) {
                canvas.drawCircle(xs[i], ys[i], 50 + 80 * pressures[i], paint);
            }
            if (count == 2) {
                canvas.drawLine(xs[0], ys[0], xs[1], ys[1], paint);
            }
        }
    }

    /**
     * Passes the range's min, step, max and offset straight to ColorAdjuster.
     */
    private ColorFilter createColorFilter(PriceRange range) {
        return ColorAdjuster.createFilter(range.getMin(), range.getStep(), range.getMax(), range.getOffset());
    }

    /**
     * setWillNotDraw(false) is needed because a ViewGroup skips onDraw by default. Registering
     * this view as the sorter's listener lets sorter updates replace layers.
     */
    private void init(Context context) {
    	inflate(context, R.layout.custom_style_builder, this);
    	setWillNotDraw(false);
    	containers = new BuilderOrder();
    	layers = new ArrayList<StyleLayer>();
    	paint.setColor(0xFFFFFF00);
        paint.setStrokeWidth(5);
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
        containers.setListener(this);
    }

    // Layer types -1, -2 and -3 hold the avatar, the photo and the photo preview
    private boolean isWearLayer(StyleLayer layer) {
        return layer.getLayerType() != -2 && layer.getLayerType() != -1 
        		&& layer.getLayerType() != -3;
    }

    /**
     * Hands the current list back to the sorter, records a snapshot and redraws.
     */
    public void resetContainers() {
		containers.setItems(layers);
		saveHistory();
		invalidate();
	}

    /**
     * Layers are not removed here; history and sorter are cleared only when resetHistory is true.
     * The result is always true.
     */
    public boolean reset(boolean resetHistory) {
		if (resetHistory) {
			getHistory().clear();
			containers.reset();
		}
		selectedWear = null;
		invalidate();
		return true;
	}

    /**
     * A rating of 0 makes draw skip the tint. Only the keys of colorCodes are matched against wear
     * codes, and no redraw is requested.
     */
    public void clearWearColors(SparseIntArray colorCodes){
		for (StyleLayer layer : layers) {
			if (layer.getWear() != null && containsKey(colorCodes, layer.getWear().getCode())) {
				layer.getWear().setRating(0);
			}
		}
    }

    /**
     * Works like an undo stack: steps after the history cursor are discarded first, so with five
     * steps and cursor 2, steps 3 and 4 are removed. Then each wear layer's garment and slot are
     * recorded. The discard still happens when no wear layer exists and nothing is added.
     */
    public void saveHistory() {
		int cursor = 0;
		for (Iterator<WearStep> it = getHistory().getItems().iterator(); it.hasNext();) {
			it.next();
			if(cursor > getHistory().getCursor())
				it.remove();
			cursor++;
		}
		WearStep step = new WearStep();
		step.perform(WearAction.ADD_WEAR);
		WearItemGroup group = new WearItemGroup();
		ArrayList<WearItem> items = new ArrayList<WearItem>();
		for (int i = 0; i < layers.size(); i++) {
			WearItem item = new WearItem();
			if (layers.get(i).getLayerType() != -2 && layers.get(i).getLayerType() != -1
					&& layers.get(i).getLayerType() != -3) {
				item.setGarment(layers.get(i).wear);
				item.setSlot(layers.get(i).getLayerType());
				items.add(item);
			}
		}
		if(items.size() == 0)
			return;
		group.setItems(items);
		step.setItem(group);
		getHistory().add(step);
	}

	/**
	 * Stores the touch so drawTouchPoints can show it on the next frame.
	 */
	@Override
	public void onPress(StyleLayer element, StyleGeometry.TouchPoint point) {
		touchPoint.copyFrom(point);
		invalidate();
	}
	/**
	 * Redraws only when placeBox accepted the new placement, and returns that result to
	 * StyleGeometry.
	 */
	@Override
	public boolean onDrag(StyleLayer element, StyleGeometry.CanvasPainter painter,
			StyleGeometry.TouchPoint point) {
		touchPoint.copyFrom(point);
		boolean result = element.applyPainter(painter);
        if (result) {
            invalidate();
        }
        return result;
	}

	/**
	 * Only changes which history getHistory returns; nothing is reloaded here.
	 */
	public void setGender(Gender gender, boolean update){
		this.gender = gender;
		this.flag = update;
	}

    /**
     * Removes layers from the list directly; unlike removeLayersOfType, it neither passes the list
     * to containers nor redraws.
     */
    public void removeWearLayers() {
    	for (Iterator<StyleLayer> it = getLayers().iterator(); it.hasNext();) {
            StyleLayer layer = it.next();
            if (isWearLayer(layer)) {
            	layer.clearDrawables();
            	it.remove();
            }
        }
    }

	/**
	 * Layers stay in the list with no drawables, so draw skips them until fit rebuilds drawable.
	 */
	public void clearLayers() {
		int size = layers.size();
		for (int i = 0; i < size; i++) {
			layers.get(i).clearDrawables();
		}
	}

    /**
     * The pruned list is handed back to the sorter afterwards.
     */
    public void removeLayersOfType(int layerType){
        for (Iterator<StyleLayer> iterator = layers.iterator(); iterator.hasNext();) {
            StyleLayer layer = iterator.next();
            if (layer.getLayerType() == layerType) {
                layer.clearDrawables();
                iterator.remove();
            }
        }
        containers.setItems(layers);
    }

    /**
     * Removes every wear layer whose item code matches, not only the first one.
     */
    public void removeWearOfItem(int itemCode) {
        for (Iterator<StyleLayer> iterator = layers.iterator(); iterator.hasNext();) {
            StyleLayer layer = iterator.next();
            if (isWearLayer(layer)) {
            	if(layer.getWear().getCode() == itemCode) {
            		layer.clearDrawables();
	                iterator.remove();
            	}
            }
        }
        containers.setItems(layers);
    }

	public StyleLayer getActiveLayer() {
		for (StyleLayer layer : getLayers()) {
			if (layer != null && layer.getLayerType() == activeIndex) {
				return layer;
			}
		}
		return null;
	}

    public StyleLayer getAvatarLayer() {
        return findLayerByType(-1);
    }

    public StyleItemSorter getContainers() {
		return containers;
	}

    /**
     * Looked up from the application preferences on every call, keyed by the current gender and
     * flag.
     */
    public WearHistory getHistory() {
		return GoodStyleApplication.getInstance().getPreferences().historyFor(gender, flag);
	}

    /**
     * Starts at 0, so the result is never negative, and it is 0 when there are no wear layers.
     */
    public int getLastLayerIndex() {
        int maxLayer = 0;
        for (StyleLayer layer : getWearLayers()) {
            if (layer != null && maxLayer < layer.getLayerType()) {
                maxLayer = layer.getLayerType();
            }
        }
        return maxLayer;
    }

    public StyleLayer getLayerReadyLooks() {
        return findLayerByType(0);
    }

	public ArrayList<StyleLayer> getLayers() {
		return layers;
	}

    public StyleLayer getPhotoLayer() {
        return findLayerByType(-2);
    }

    public StyleLayer getPhotoPreviewLayer() {
		return findLayerByType(-3);
	}

    public ProductItem getSelectedWear() {
		return selectedWear;
	}

    /**
     * Returns a new list; removing from it leaves layers unchanged.
     */
    public List<StyleLayer> getWearLayers() {
        List<StyleLayer> result = new ArrayList<>();
        for (StyleLayer layer : getLayers()) {
            if (isWearLayer(layer)) {
                result.add(layer);
            }
        }
        return result;
    }

    /**
     * Layers are drawn in list order, and onReset is sent to the listener after every frame.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Log.v("xxx", "onDraw");
        int size = layers.size();
        for (int i = 0; i < size; i ++) {
        	StyleLayer layer = layers.get(i);
            if (layer != null) {
                layer.draw(canvas);
            }
        }
        if (showTouchPoints) {
            drawTouchPoints(canvas);
        }
    	StyleListener listener = sizeChangeListener;
        if (listener != null) {
        	listener.onReset();
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    	super.onLayout(changed, l, t, r, b);
    	StyleListener listener = sizeChangeListener;
        if (listener != null) {
        	listener.onRelease();
        }
    }

    /**
     * onReady is sent on each size change, after the first non-zero canvas size has been latched.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    	if (canvasWidth == 0) {
            canvasWidth = getWidth();
        }
        if (canvasHeight == 0) {
            canvasHeight = getHeight();
        }
    	StyleListener listener = sizeChangeListener;
        if (listener != null) {
        	listener.onReady();
        }
        Log.v("xxx", "onSizeChanged " + getWidth() + " " + getMeasuredHeight());
    }

    /**
     * Both detectors see every event; only StyleGeometry's result decides whether the event is
     * consumed.
     */
    @SuppressLint("ClickableViewAccessibility")
	@Override
    public boolean onTouchEvent(MotionEvent event) {
        swipeDetector.onTouch(event);
        return geometry.onTouch(event);
    }

    /**
     * A BitmapDrawable's own bitmap is returned as is; any other drawable is rendered at its
     * intrinsic size, or into a 1x1 bitmap when it reports no intrinsic size, as a ColorDrawable
     * does.
     */
    Bitmap drawableToBitmap(Drawable drawable) {
    	if (drawable instanceof BitmapDrawable) {
    		BitmapDrawable d = (BitmapDrawable) drawable;
    		if (d.getBitmap() != null) {
    			return d.getBitmap();
    		}
    	}
    	Bitmap bitmap;
    	if (drawable.getIntrinsicWidth() <= 0 ||
    		drawable.getIntrinsicHeight() <= 0) {
    		bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
    	} else {
    		bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), 
    					drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888); 
    	}
	    Canvas canvas = new Canvas(bitmap); 
	    drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight()); 
	    drawable.draw(canvas);
	    return bitmap;
    }

	/**
	 * Returns only the photo layer, and only when photoHitEnabled is set; a hit on any other layer
	 * still yields null.
	 */
	@Override
	public StyleLayer findLayer(StyleGeometry.TouchPoint point) {
		float x = point.getX(), y = point.getY();
		for (int i = layers.size() - 1; i >= 0; i--) {
			StyleLayer layer = layers.get(i);
	    	if (layer.contains(x, y)) {
	    		if (photoHitEnabled 
	    				&& layer.getLayerType() == -2) {
					return layer;
				}
	    	}
	    }
		return null;
	}
	
	public void setActiveIndex(int ItemIndex) {
		activeIndex = ItemIndex;
	}

	/**
	 * Compares by identity; the last matching layer wins, and without a match the active index is
	 * unchanged.
	 */
	public void setActiveIndexByWear(ProductItem wear) {
		for (StyleLayer layer : layers) {
			if (layer.getWear() == wear) {
				activeIndex = layer.getLayerType();
			}
		}
	}
	
	/**
	 * A null config is ignored; new measurements affect only later fitRelative calls.
	 */
	public void setBodyFaceConfig(ItemInfo itemInfo) {
		if (itemInfo  != null) {
			setPhotoTone(itemInfo.getPrimaryImage());
			setBodyTone(itemInfo.getSecondaryImage());
			measurements = itemInfo.getMeasurements();
		}
	}
	
	public void setBodyTone(PriceRange tone) {
		this.bodyTone = tone != null ? createColorFilter(tone) : null;
		invalidate();
	}
	
    public void setCurrentAvatar(SizeStrategy avatar) {
    	this.currentAvatar = avatar;
    }

	public void setOnSizeChangeListener(StyleListener listener) {
		this.sizeChangeListener = listener;
	}

    public void setPhotoTone(PriceRange tone) {
        this.photoTone = tone != null ? createColorFilter(tone) : null;
        invalidate();
    }

	public void setSelectedWear(ProductItem mSelectedWear) {
		this.selectedWear = mSelectedWear;
	}

	public void setSimpleSwipeListener(StyleGeometry.SwipeHandler.Listener listener) {
        geometry.setSwipeListener(listener);
    }

	public void setTouchControllerListener(TouchControllerListener listener) {
		touchControllerListener = listener;
	}

    /**
     * Returns the first match in draw order, or null.
     */
    public StyleLayer findLayerByType(int layerType) {
        for (StyleLayer layer : getLayers()) {
			if (layer != null && layer.getLayerType() == layerType) {
				return layer;
			}
		}
        return null;
    }

	/**
	 * Gives the painter the layer's current state before a gesture, with the mean of both scales
	 * as the uniform scale and lock flags taken from touchMode.
	 */
	@Override
	public void applyTransform(StyleLayer element, StyleGeometry.CanvasPainter painter) {
		boolean lockW = (touchMode & 2) == 0;
		float scaleX = (element.getScaleX() + element.getScaleY()) / 2;
        boolean lockH = (touchMode & 2) != 0;
        boolean lockScale = (touchMode & 1) != 0;
        float w = element.getScaleX();
        float h = element.getScaleY();
        float r = element.getRotation();
		painter.setTransform(element.getX(), element.getY(), 
				lockW, scaleX, lockH, w, h, lockScale, r);
	}

	public void setAvatarBitmap(Bitmap bitmap) {
        setLayer(null, bitmap, -1);
    }

	public void setPhotoBitmap(Bitmap bitmap) {
        // Any photo preview layer is removed before the new photo is set.
        removeLayersOfType(-3);
        setLayer(null, bitmap, -2);
    }

    public void setPhotoPreviewBitmap(Bitmap bitmap) {
        setLayer(null, bitmap, -3);
    }

	/** Detects swipes and taps **/
	
	private class SwipeDetector {
		/**
		 * Thresholds in pixels: travel over 100 is a swipe, under 10 on both axes is a tap, and
		 * anything between is ignored.
		 */
		private static final int MIN_DISTANCE = 100;
		private static final int MIN_MOVE = 10;
		private float downX, downY, upX, upY;

		/**
		 * Only down and up positions are kept, and nothing is tracked while no listener is set.
		 */
		private void onTouch(MotionEvent event) {
			if (touchControllerListener == null) 
				return;
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				downX = event.getX();
				downY = event.getY();
			} 
			if (event.getAction() == MotionEvent.ACTION_UP) {
				upX = event.getX();
				upY = event.getY();
				resolveGesture();
			}
		}
		/**
		 * Horizontal travel is checked first. Example: 150 right and 120 down is a horizontal
		 * swipe, reported as 4; 50 by 5 produces no gesture.
		 */
		private void resolveGesture() {

			float moveX = Math.abs(downX - upX);
			float moveY = Math.abs(downY - upY);

			if (moveX > MIN_DISTANCE) {
				onSwipeHorizontal();

			} else if (moveY > MIN_DISTANCE) {
				onSwipeVertical();
			} else if (moveX < MIN_MOVE && moveY < MIN_MOVE) {
				onTap();
			}
		}
		private void onSwipeHorizontal() {
			if (downX > upX) {
				touchControllerListener.onSwipe(3);
			} else {
				touchControllerListener.onSwipe(4);
			}
		}
		/**
		 * A hit on the photo preview, tested at the down position, takes precedence; otherwise a
		 * wear tap fires only if wear layers exist and photoHitEnabled is false.
		 */
		private void onTap() {
			StyleLayer reall = getPhotoPreviewLayer();
			List<StyleLayer> wear = getWearLayers();
			if (reall != null && hitTest(reall, downX, downY) 
					&& touchControllerListener != null) {
				touchControllerListener.onPhotoTap();
				return;
			}
			if (touchControllerListener != null && wear.size() > 0 && !photoHitEnabled) {
				touchControllerListener.onWearTap();
			}
		}
		private void onSwipeVertical() {
			if (downY > upY) {
				touchControllerListener.onSwipe(1);
			} else {
				touchControllerListener.onSwipe(2);
			}
		}
	}
}
