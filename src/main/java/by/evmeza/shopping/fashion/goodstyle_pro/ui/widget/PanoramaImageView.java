/*
 * Keeps three values in step: measureImage derives orientation, scale and the largest shift
 * (maxOffset) whenever the drawable or the view size changes. GyroscopeObserver, once attached
 * through setGyroscopeObserver, pushes a tilt fraction through updateProgress, which only stores
 * it and asks for a redraw. onDraw then moves the canvas by maxOffset times that fraction before
 * the normal CENTER_CROP drawing.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Background image that fills the view like CENTER_CROP and shifts the cropped overflow as the
 * device tilts (see GyroscopeObserver). An image wider than the view moves horizontally, a taller
 * one vertically. Progress runs from -1 to 1; 0 is centred.
 */
public class PanoramaImageView extends AppCompatImageView {

    static final int ORIENTATION_NONE = -1;
    static final int ORIENTATION_HORIZONTAL = 0;
    static final int ORIENTATION_VERTICAL = 1;

    private int orientation = ORIENTATION_NONE;
    private float scale = 1;
    private float maxOffset;
    private float progress;

    public PanoramaImageView(Context context) {
        this(context, null);
    }

    public PanoramaImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PanoramaImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The offset math in measureImage assumes CENTER_CROP scaling, so the scale type is set
        // here.
        super.setScaleType(ScaleType.CENTER_CROP);
    }

    public void setGyroscopeObserver(GyroscopeObserver observer) {
        if (observer != null) {
            observer.addPanoramaImageView(this);
        }
    }

    /**
     * Drawable pixels to view pixels, as CENTER_CROP scales the current image; 1 without one.
     */
    public float getScale() {
        return scale;
    }

    int getOrientation() {
        return orientation;
    }

    void updateProgress(float progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // Before the first layout the size is 0, so this resets to no shift; onSizeChanged
        // measures again once the real size is known.
        measureImage(getWidth(), getHeight());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        measureImage(w, h);
    }

    private void measureImage(int viewWidth, int viewHeight) {
        Drawable drawable = getDrawable();
        int width = viewWidth - getPaddingLeft() - getPaddingRight();
        int height = viewHeight - getPaddingTop() - getPaddingBottom();
        // Without a drawable, with padding taking all the space, or with a drawable that has no
        // intrinsic size, nothing can be shifted.
        if (drawable == null || width <= 0 || height <= 0
                || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            orientation = ORIENTATION_NONE;
            scale = 1;
            maxOffset = 0;
            return;
        }
        int drawableWidth = drawable.getIntrinsicWidth();
        int drawableHeight = drawable.getIntrinsicHeight();
        // Aspect ratios are compared by cross-multiplying in long to avoid int overflow. Example:
        // a 2000x1000 image in a 500x500 view gives 1,000,000 > 500,000, so horizontal; scale 0.5,
        // scaled width 1000, maxOffset (1000-500)/2 = 250.
        if ((long) drawableWidth * height > (long) drawableHeight * width) {
            orientation = ORIENTATION_HORIZONTAL;
            scale = (float) height / drawableHeight;
            maxOffset = Math.abs((drawableWidth * scale - width) * 0.5f);
        } else {
            // Equal aspect ratios leave no overflow, so there is no shift.
            orientation = (long) drawableWidth * height < (long) drawableHeight * width ? ORIENTATION_VERTICAL : ORIENTATION_NONE;
            scale = (float) width / drawableWidth;
            maxOffset = Math.abs((drawableHeight * scale - height) * 0.5f);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (orientation == ORIENTATION_NONE || getDrawable() == null || isInEditMode()) {
            super.onDraw(canvas);
            return;
        }
        // save and restore keep the translation from leaking into later drawing on this canvas.
        canvas.save();
        if (orientation == ORIENTATION_HORIZONTAL) {
            canvas.translate(maxOffset * progress, 0);
        } else {
            canvas.translate(0, maxOffset * progress);
        }
        super.onDraw(canvas);
        canvas.restore();
    }
}
