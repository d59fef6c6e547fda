/*
 * Keeps the crosshair's center, the marker's upward offset and the marker's radius as mutable
 * state, and repaints from that state alone. Each setter stores its value and calls invalidate(),
 * so the next onDraw uses it. The three paints are built once in the constructor and reused on
 * every draw.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.editor.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import by.evmeza.shopping.fashion.goodstyle_pro.R;

/**
 * Draws a red crosshair at the center point and an outlined circle above it at the given offset.
 */
public class CrosshairView extends View {
    /**
     * Radius in pixels of the marker's black outline; the white fill behind it is drawn 2 px
     * larger, so the default 10 gives a fill radius of 12.
     */
    private int size = 10;
    private float centerX = 0;
    private float centerY = 0;
    private int offset = 100;
    /**
     * fillPaint is a solid white disc, outerPaint a 2 px black ring, and crossPaint the 2 px red
     * strokes of the crosshair.
     */
    private Paint fillPaint, outerPaint, crossPaint;

    public CrosshairView(Context context) {
        super(context);
        initPaints();
    }

    private void initPaints() {
        fillPaint = new Paint();
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(getResources().getColor(R.color.white));
        fillPaint.setStrokeWidth(2);

        outerPaint = new Paint();
        outerPaint.setStyle(Paint.Style.STROKE);


        outerPaint.setColor(getResources().getColor(R.color.black));

        outerPaint.setStrokeWidth(2);


        crossPaint = new Paint();

        crossPaint.setStyle(Paint.Style.STROKE);
        crossPaint.setColor(getResources().getColor(R.color.red_500));

        crossPaint.setStrokeWidth(2);
    }

    /**
     * Both coordinates are view-local pixels; invalidate() schedules a redraw instead of drawing
     * right away.
     */
    public void setCenter(float x, float y) {
        this.centerX = x;
        this.centerY = y;
        invalidate();
    }

    public float getCx() {
        return centerX;
    }

    public float getCy() {
        return centerY;
    }

    public int getOffset() {
        return offset;
    }

    public int getSize() {
        return size;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);


        canvas.save();
        // The white fill goes first so the black ring lands on top of it. For example, center
        // (200, 300) with offset 100 and size 10 puts a radius-12 disc and a radius-10 ring at
        // (200, 200).
        canvas.drawCircle(getCx(),getCy()-getOffset(),getSize()+2, fillPaint);
        canvas.drawCircle(getCx(),getCy()-getOffset(),getSize(), outerPaint);
        // The crosshair itself ignores size and offset: its circle always has radius 10 and each
        // arm reaches 20 px from the center.
        canvas.drawCircle(getCx(), getCy(), 10, crossPaint);
        canvas.drawLine(getCx() - 20, getCy(), getCx() + 20, getCy(), crossPaint);
        canvas.drawLine(getCx(), getCy() - 20, getCx(), getCy() + 20, crossPaint);

        canvas.restore();
    }

    /**
     * A positive offset moves the marker up, because onDraw subtracts it from centerY.
     */
    public void setOffset(int offset) {
        this.offset = offset;
        invalidate();
    }

    public void setSize(int size) {
        this.size = size;
        invalidate();
    }
}
