/*
 * Draws the view's image as a circle. The current drawable is turned into a bitmap and painted
 * through a BitmapShader that center-crops it into a square fitted inside the padding. A filled
 * background circle can sit under the image and a stroked border over it. Changes to the image,
 * size, padding, border width or overlay all go through rebuildDrawing, which recomputes the
 * bounds, radii, paints and shader matrix that onDraw, the touch test and the outline provider
 * read. A rebuild asked for before setup runs is held and replayed there. Disabling the circular
 * transformation drops the bitmap and falls back to plain ImageView drawing.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.appcompat.widget.AppCompatImageView;

import by.evmeza.shopping.fashion.goodstyle_pro.StyleableIds;

public class CVImageCircle extends AppCompatImageView {

    /**
     * The only scale type: getScaleType always reports it and setScaleType throws for any other.
     */
    private static final ScaleType DEFAULT_SCALE_TYPE = ScaleType.CENTER_CROP;
    private static final Bitmap.Config BITMAP_CONFIG = Bitmap.Config.ARGB_8888;

    /**
     * False until setup runs. While it is false, rebuildDrawing only records a pending request,
     * and that includes calls made during the superclass constructor, before this class's field
     * initializers have run.
     */
    private boolean initialized;
    /**
     * Set when a rebuild was requested before setup; setup replays that rebuild once and clears
     * the flag.
     */
    private boolean pendingSetup;

    /**
     * Square the image is painted into: circleBounds, inset by borderWidth - 1 on each side when
     * the border does not overlay the image.
     */
    private final RectF imageBounds = new RectF();
    /**
     * Largest square centered in the padded content area; the border circle, the touch test and
     * the outline all use it.
     */
    private final RectF circleBounds = new RectF();
    private final Matrix shaderMatrix = new Matrix();
    private final Paint imagePaint = new Paint();
    private final Paint borderPaint = new Paint();
    private final Paint backgroundPaint = new Paint();

    private int borderColor = Color.BLACK;
    private int borderWidth = 0;
    private int circleBackgroundColor = Color.TRANSPARENT;
    private Bitmap sourceBitmap;
    private BitmapShader shader;
    private int bitmapWidth;
    private int bitmapHeight;
    /**
     * Half the shorter side of imageBounds.
     */
    private float imageRadius;
    /**
     * Radius of the border stroke's center line, half a stroke inside circleBounds, so the
     * stroke's outer edge meets the square's edge.
     */
    private float borderRadius;
    private ColorFilter colorFilter;

    private boolean borderOverlay;
    private boolean disableCircularTransformation;

    public CVImageCircle(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CVImageCircle(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Indices 0 to 3 give border color, border overlay, border width and circle background
        // color. Any attribute left unset takes the default written here.
        TypedArray a = context.obtainStyledAttributes(attrs, StyleableIds.panelAttrs, defStyle, 0);
        this.borderWidth = a.getDimensionPixelSize(2, 0);
        this.borderColor = a.getColor(0, Color.BLACK);
        this.borderOverlay = a.getBoolean(1, false);
        this.circleBackgroundColor = a.getColor(3, Color.TRANSPARENT);
        a.recycle();
        this.setup();
    }

    private void updateColorFilter() {
        this.imagePaint.setColorFilter(this.colorFilter);
    }

    /**
     * Example: a 200x120 view with padding 10 on every side has a 180x100 content area, so size is
     * 100, left is 10 + 40 = 50 and top is 10 + 0 = 10, giving (50, 10, 150, 110).
     */
    private RectF computeCircleBounds() {

        int contentWidth = this.getWidth() - this.getPaddingLeft() - this.getPaddingRight();
        int contentHeight = this.getHeight() - this.getPaddingTop() - this.getPaddingBottom();

        int size = Math.min(contentWidth, contentHeight);

        float left = getPaddingLeft() + (contentWidth - size) / 2f;
        float top = getPaddingTop() + (contentHeight - size) / 2f;

        return new RectF(left, top, left + size, top + size);
    }

    /**
     * Returns null for a null drawable, the bitmap itself for a BitmapDrawable, and otherwise
     * draws the drawable into a new ARGB_8888 bitmap of its intrinsic size.
     */
    private Bitmap getBitmapFromDrawable(Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable)drawable).getBitmap();
        }
        try {
            Bitmap bitmap;
            if (drawable instanceof ColorDrawable) {
                // A color drawable is one color at any size, so 2x2 pixels is enough; the clamped,
                // scaled shader stretches it over the whole circle.
                bitmap = Bitmap.createBitmap(2, 2, BITMAP_CONFIG);
            } else {
                bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), BITMAP_CONFIG);
            }
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
            return bitmap;
        }
        catch (Exception e) {
            // A drawable with no positive intrinsic size makes createBitmap throw. The error is
            // logged and null is returned, so onDraw then draws nothing.
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Hit test against the border's center-line radius. Example: center (100, 60) and borderRadius
     * 48; a touch at (140, 90) lies 50 away, so it is rejected.
     */
    private boolean isInsideCircle(float x, float y) {
        // With no circle drawn, the whole view accepts touches.
        if (this.disableCircularTransformation || this.sourceBitmap == null) {
            return true;
        }
        return Math.pow(x - this.circleBounds.centerX(), 2.0) + Math.pow(y - this.circleBounds.centerY(), 2.0) <= Math.pow(this.borderRadius, 2.0);
    }

    private void setup() {
        // Calls super directly, because this class's own setScaleType only checks its argument and
        // never passes it on to ImageView.
        super.setScaleType(DEFAULT_SCALE_TYPE);
        this.initialized = true;
        // Outline providers exist from API 21 onward; this one makes the view's outline, used for
        // elevation shadows, follow the circle.
        if (Build.VERSION.SDK_INT >= 21) {
            this.setOutlineProvider(new CircleOutlineProvider());
        }
        if (this.pendingSetup) {
            this.rebuildDrawing();
            this.pendingSetup = false;
        }
    }

    private void refreshBitmap() {
        // With the transformation disabled no bitmap is kept, which sends onDraw to ImageView's
        // own drawing.
        this.sourceBitmap = this.disableCircularTransformation ? null : this.getBitmapFromDrawable(this.getDrawable());
        this.rebuildDrawing();
    }

    /**
     * Rebuilds all drawing state from sourceBitmap and the current size. The order matters:
     * updateShaderMatrix reads bitmapWidth, bitmapHeight and imageBounds, which must be set before
     * it runs, and it writes into the shader created just above.
     */
    private void rebuildDrawing() {
        if (!this.initialized) {
            this.pendingSetup = true;
            return;
        }
        // The view has not been laid out yet; onSizeChanged calls this again once it has a size.
        if (this.getWidth() == 0 && this.getHeight() == 0) {
            return;
        }
        if (this.sourceBitmap == null) {
            // No bitmap to shade; invalidating makes onDraw skip drawing, so the previous circle
            // disappears.
            this.invalidate();
            return;
        }
        this.shader = new BitmapShader(this.sourceBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        this.imagePaint.setAntiAlias(true);
        this.imagePaint.setShader(this.shader);
        this.borderPaint.setStyle(Paint.Style.STROKE);
        this.borderPaint.setAntiAlias(true);
        this.borderPaint.setColor(this.borderColor);
        this.borderPaint.setStrokeWidth(this.borderWidth);
        this.backgroundPaint.setStyle(Paint.Style.FILL);
        this.backgroundPaint.setAntiAlias(true);
        this.backgroundPaint.setColor(this.circleBackgroundColor);
        this.bitmapHeight = this.sourceBitmap.getHeight();
        this.bitmapWidth = this.sourceBitmap.getWidth();
        this.circleBounds.set(this.computeCircleBounds());
        // Example: a 100px square with a 4px border gives (100 - 4) / 2 = 48, so the stroke spans
        // radii 46 to 50.
        this.borderRadius = Math.min((this.circleBounds.height() - (float)this.borderWidth) / 2.0f, (this.circleBounds.width() - (float)this.borderWidth) / 2.0f);
        this.imageBounds.set(this.circleBounds);
        if (!this.borderOverlay && this.borderWidth > 0) {
            // Example: a 4px border insets each side by 3, giving a 94px square and imageRadius
            // 47. That lets the image reach 1px under the stroke's inner edge at 46, so no gap
            // shows between them.
            this.imageBounds.inset((float)this.borderWidth - 1.0f, (float)this.borderWidth - 1.0f);
        }
        this.imageRadius = Math.min(this.imageBounds.height() / 2.0f, this.imageBounds.width() / 2.0f);
        this.updateColorFilter();
        this.updateShaderMatrix();
        this.invalidate();
    }

    /**
     * Center-crop scale. The picture is scaled by the factor that makes it cover imageBounds, and
     * the overflowing axis is centered. Example: a 400x200 bitmap in a 100x100 square has 400*100
     * > 100*200, so scale = 100/200 = 0.5; the width becomes 200 and dx = (100 - 200) / 2 = -50.
     */
    private void updateShaderMatrix() {
        float scale;
        this.shaderMatrix.set(null);
        float dx = 0.0f;
        float dy = 0.0f;
        if ((float)this.bitmapWidth * this.imageBounds.height() > this.imageBounds.width() * (float)this.bitmapHeight) {
            scale = this.imageBounds.height() / (float)this.bitmapHeight;
            dx = (this.imageBounds.width() - (float)this.bitmapWidth * scale) * 0.5f;
        } else {
            scale = this.imageBounds.width() / (float)this.bitmapWidth;
            dy = (this.imageBounds.height() - (float)this.bitmapHeight * scale) * 0.5f;
        }
        this.shaderMatrix.setScale(scale, scale);
        // The offset is snapped to a whole pixel and then shifted by imageBounds' origin, because
        // the shader samples in canvas coordinates.
        this.shaderMatrix.postTranslate((float)((int)(dx + 0.5f)) + this.imageBounds.left, (float)((int)(dy + 0.5f)) + this.imageBounds.top);
        this.shader.setLocalMatrix(this.shaderMatrix);
    }

    public int getBorderColor() {
        return this.borderColor;
    }

    public int getBorderWidth() {
        return this.borderWidth;
    }

    public int getCircleBackgroundColor() {
        return this.circleBackgroundColor;
    }

    @Override
    public ColorFilter getColorFilter() {
        return this.colorFilter;
    }

    @Override
    public ScaleType getScaleType() {
        return DEFAULT_SCALE_TYPE;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (this.disableCircularTransformation) {
            super.onDraw(canvas);
            return;
        }
        if (this.sourceBitmap == null) {
            return;
        }
        if (this.circleBackgroundColor != Color.TRANSPARENT) {
            canvas.drawCircle(this.imageBounds.centerX(), this.imageBounds.centerY(), this.imageRadius, this.backgroundPaint);
        }
        canvas.drawCircle(this.imageBounds.centerX(), this.imageBounds.centerY(), this.imageRadius, this.imagePaint);
        if (this.borderWidth > 0) {
            canvas.drawCircle(this.circleBounds.centerX(), this.circleBounds.centerY(), this.borderRadius, this.borderPaint);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.rebuildDrawing();
    }

    @Override
    @SuppressLint(value={"ClickableViewAccessibility"})
    public boolean onTouchEvent(MotionEvent event) {
        // A touch outside the circle returns false without reaching ImageView, so it is neither
        // consumed nor turned into a click.
        return this.isInsideCircle(event.getX(), event.getY()) && super.onTouchEvent(event);
    }

    @Override
    public void setAdjustViewBounds(boolean adjustViewBounds) {
        if (adjustViewBounds) {
            throw new IllegalArgumentException("adjustViewBounds not supported.");
        }
    }

    /**
     * The border color does not change any geometry, so only the paint is updated. Width and
     * overlay changes go through rebuildDrawing instead.
     */
    public void setBorderColor(int borderColor) {
        if (borderColor == this.borderColor) {
            return;
        }
        this.borderColor = borderColor;
        this.borderPaint.setColor(this.borderColor);
        this.invalidate();
    }

    public void setBorderOverlay(boolean borderOverlay) {
        if (borderOverlay == this.borderOverlay) {
            return;
        }
        this.borderOverlay = borderOverlay;
        this.rebuildDrawing();
    }

    public void setBorderWidth(int borderWidth) {
        if (borderWidth == this.borderWidth) {
            return;
        }
        this.borderWidth = borderWidth;
        this.rebuildDrawing();
    }

    public void setCircleBackgroundColor(int circleBackgroundColor) {
        if (circleBackgroundColor == this.circleBackgroundColor) {
            return;
        }
        this.circleBackgroundColor = circleBackgroundColor;
        this.backgroundPaint.setColor(this.circleBackgroundColor);
        this.invalidate();
    }

    public void setCircleBackgroundColorResource(int circleBackgroundRes) {
        this.setCircleBackgroundColor(this.getContext().getResources().getColor(circleBackgroundRes));
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        if (cf == this.colorFilter) {
            return;
        }
        this.colorFilter = cf;
        this.updateColorFilter();
        this.invalidate();
    }

    /**
     * When true, the bitmap is dropped: onDraw then defers to ImageView and every touch counts as
     * inside. When false, the bitmap is rebuilt from the current drawable.
     */
    public void setDisableCircularTransformation(boolean flag) {
        if (this.disableCircularTransformation == flag) {
            return;
        }
        this.disableCircularTransformation = flag;
        this.refreshBitmap();
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        this.refreshBitmap();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        this.refreshBitmap();
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        this.refreshBitmap();
    }

    @Override
    public void setImageURI(Uri uri) {
        super.setImageURI(uri);
        this.refreshBitmap();
    }

    @Override
    public void setPadding(int left, int top, int right, int bottom) {
        super.setPadding(left, top, right, bottom);
        this.rebuildDrawing();
    }

    @Override
    public void setPaddingRelative(int start, int top, int end, int bottom) {
        super.setPaddingRelative(start, top, end, bottom);
        this.rebuildDrawing();
    }

    @Override
    public void setScaleType(ScaleType scaleType) {
        if (scaleType != DEFAULT_SCALE_TYPE) {
            throw new IllegalArgumentException(String.format("ScaleType %s not supported.", scaleType));
        }
    }

    /**
     * The rectangle comes from rounding circleBounds outward, and a corner radius of half its
     * width makes the rounded rectangle a circle because the bounds are square.
     */
    private class CircleOutlineProvider
            extends ViewOutlineProvider {

        @Override
        public void getOutline(View view, Outline outline) {
            Rect rect = new Rect();
            CVImageCircle.this.circleBounds.roundOut(rect);
            outline.setRoundRect(rect, (float)rect.width() / 2.0f);
        }
    }

}
