// Stand-in for the CheckerboardDrawable library (top.defaults:checkerboarddrawable), which is not
// on the build's classpath. EditorActivity used it (obfuscated as j.a.a.a_2.b()) for the
// transparency checkerboard behind the photo editor canvas. Only create() is called; it draws the
// library's default board: 40 px squares in 0xFFC2C2C2 and 0xFFF3F3F3.
package top.defaults.checkerboarddrawable;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

public class CheckerboardDrawable extends Drawable {

    private static final int SIZE = 40;
    private static final int COLOR_ODD = 0xFFC2C2C2;
    private static final int COLOR_EVEN = 0xFFF3F3F3;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public static CheckerboardDrawable create() {
        return new CheckerboardDrawable();
    }

    private CheckerboardDrawable() {
        // One 2x2 tile, repeated by the shader over the whole bounds.
        Bitmap tile = Bitmap.createBitmap(SIZE * 2, SIZE * 2, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(tile);
        Paint tilePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        tilePaint.setStyle(Paint.Style.FILL);
        tilePaint.setColor(COLOR_ODD);
        canvas.drawRect(new Rect(0, 0, SIZE, SIZE), tilePaint);
        canvas.drawRect(new Rect(SIZE, SIZE, SIZE * 2, SIZE * 2), tilePaint);
        tilePaint.setColor(COLOR_EVEN);
        canvas.drawRect(new Rect(SIZE, 0, SIZE * 2, SIZE), tilePaint);
        canvas.drawRect(new Rect(0, SIZE, SIZE, SIZE * 2), tilePaint);
        paint.setShader(new BitmapShader(tile, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawPaint(paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.OPAQUE;
    }
}
