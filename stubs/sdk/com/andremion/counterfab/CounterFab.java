// Stand-in for com.andremion.counterfab.CounterFab (the "CounterFab" library by andremion).
// The library is not served by the package registry this build uses. Like the library, it is a material
// FloatingActionButton that draws a small badge with a count in its top-right corner; only setCount/getCount,
// which the app (BrowserActivity) uses, are kept. A count of 0 hides the badge; above 99 it shows "99+".
package com.andremion.counterfab;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class CounterFab extends FloatingActionButton {

    private static final int MAX_COUNT = 99;

    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect textBounds = new Rect();
    private int count;

    public CounterFab(Context context) {
        this(context, null);
    }

    public CounterFab(Context context, AttributeSet attrs) {
        this(context, attrs, com.google.android.material.R.attr.floatingActionButtonStyle);
    }

    public CounterFab(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        circlePaint.setStyle(Paint.Style.FILL);
        circlePaint.setColor(Color.RED);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(11 * density);
    }

    public int getCount() {
        return count;
    }

    /** Sets the number shown in the badge (negative values count as 0) and redraws. */
    public void setCount(int count) {
        if (count < 0) {
            count = 0;
        }
        if (this.count == count) {
            return;
        }
        this.count = count;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (count <= 0) {
            return;
        }
        String text = count > MAX_COUNT ? MAX_COUNT + "+" : String.valueOf(count);
        textPaint.getTextBounds(text, 0, text.length(), textBounds);
        float radius = Math.max(textBounds.width(), textBounds.height()) / 2f + 4 * getResources().getDisplayMetrics().density;
        float cx = getWidth() - radius;
        float cy = radius;
        canvas.drawCircle(cx, cy, radius, circlePaint);
        canvas.drawText(text, cx, cy - textBounds.exactCenterY(), textPaint);
    }
}
