/*
 * Renders a vertical color gradient into an off-screen bitmap on every layout pass, draws that
 * bitmap in onDraw, and on touch down or move reads the pixel under the finger and reports it to
 * the listener. onLayout must run before any draw or touch, since both read the bitmap it creates.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class CVColorPicker extends View {

    private Bitmap bitmap;
    private Canvas canvas;
    private int top;
    private int left;
    private int bottom;

    private Paint pickedPaint = new Paint();
    private Paint gradientPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CVColorPicker(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    /**
     * Positions are null, so the nine colors are spaced evenly over the view height (bottom minus
     * top): at a height of 800 each band is 100 pixels, black at the top and red at the bottom.
     * The gradient varies only with y, so every column matches; RGB_565 keeps 5 or 6 bits per
     * channel, so picked colors are rounded.
     */
    private void createGradientBitmap() {
        bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.RGB_565);
        canvas = new Canvas(bitmap);
        int[] gradient = new int[]{Color.BLACK, Color.WHITE, Color.RED, Color.YELLOW, Color.GREEN, Color.BLUE, Color.CYAN, Color.MAGENTA, Color.RED};
        Shader shader = new LinearGradient(0, 0, 0, bottom - top, gradient, null, Shader.TileMode.CLAMP);
        gradientPaint.setShader(shader);
        gradientPaint.setStyle(Paint.Style.FILL);
        canvas.drawRect(0, 0, getWidth(), getHeight(), gradientPaint);
    }

    private void pickColorOnMove(float x, float y) {

        // Strict bounds skip column 0 and row 0; the cast truncates, so y = 150.7 reads row 150.
        // The listener is called without a null check, so it must be set first.
        if (x > 0 && x < bitmap.getWidth() && y > 0 && y < bitmap.getHeight()) {
            pickedPaint.setColor(bitmap.getPixel((int) x, (int) y));
            listener.onColorChanged(pickedPaint.getColor());
            invalidate();
        }

    }

    private void onTouchRelease() {

    }

    private void pickColorOnDown(float x, float y) {
        if (x > 0 && x < bitmap.getWidth() && y > 0 && y < bitmap.getHeight()) {
            pickedPaint.setColor(bitmap.getPixel((int) x, (int) y));
            listener.onColorChanged(pickedPaint.getColor());
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawBitmap(bitmap, 0, 0, null);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        this.bottom = bottom;
        this.top = top;
        this.left = left;
        createGradientBitmap();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                pickColorOnDown(event.getX(), event.getY());
                return true;
            case MotionEvent.ACTION_MOVE:
                pickColorOnMove(event.getX(), event.getY());
                return true;
            case MotionEvent.ACTION_UP: {
                onTouchRelease();
                invalidate();
                return true;
            }
            default:
                return super.onTouchEvent(event);
        }
    }

    public interface OnChangeColorListener {
        void onColorChanged(int color);
    }

    private OnChangeColorListener listener;

    public void setOnChangeColorListener(OnChangeColorListener listener) {
        this.listener = listener;
    }
}
