/*
 * Renders views into bitmaps. A captured view is either stacked above the app logo on white, or
 * shrunk and laid over a background drawable with the logo near its bottom. The context field must
 * be set, for example through ReadyStyleContextSetter, before either capture method, because both
 * composers decode resources through it. Capture uses the view's current size, so the view needs a
 * nonzero laid-out width and height.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.util2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import by.evmeza.shopping.fashion.goodstyle_pro.R;

public class ReadyStyleController {
    Context context;
    private Bitmap stackWithLogo(Bitmap bitmapContent, View outfitItem) {
        Bitmap logo = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_logo);
        logo = Bitmap.createScaledBitmap(logo, logo.getWidth() / 3, logo.getHeight() / 3, false);

        // Example: content 600x800, an outfit item 720 wide and a scaled logo 90x60 give a 720x860
        // canvas. The content is drawn at x 60 and the logo at (300, 770), over the content's
        // bottom 30 pixels.
        int combinedWidth  = Math.max(bitmapContent.getWidth(), outfitItem.getWidth());
        int combinedHeight = bitmapContent.getHeight() + logo.getHeight();

        int contentLeft  = (combinedWidth - bitmapContent.getWidth()) / 2;
        int contentTop   = 0;
        int logoIndent   = logo.getHeight() / 2;
        int logoLeft     = (outfitItem.getWidth() - logo.getWidth() - logoIndent) / 2;
        int logoTop      = combinedHeight - logo.getHeight() - logoIndent;

        Bitmap result = Bitmap.createBitmap(combinedWidth, combinedHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);

        canvas.drawColor(Color.WHITE);
        // save and restore undo the content translation, so the logo translation starts from the
        // origin.
        canvas.save();
        canvas.translate(contentLeft, contentTop);
        canvas.drawBitmap(bitmapContent, 0, 0, null);
        canvas.restore();
        canvas.translate(logoLeft, logoTop);
        canvas.drawBitmap(logo, 0, 0, null);

        return result;
    }

    private Bitmap composeWithBackground(Bitmap bitmapContent, View outfitItem, int backgroundRes, float scaleFactor) {
        Bitmap logo = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_logo);
        logo = Bitmap.createScaledBitmap(logo, logo.getWidth() / 3, logo.getHeight() / 3, false);

        Bitmap background = BitmapFactory.decodeResource(context.getResources(), backgroundRes);

        int combinedWidth  = Math.max(bitmapContent.getWidth(), outfitItem.getWidth());
        int combinedHeight = bitmapContent.getHeight();

        int contentLeft = (combinedWidth - bitmapContent.getWidth()) / 2;
        int contentTop  = 0;
        int logoLeft    = (combinedWidth - logo.getWidth()) / 2;
        // The logo sits one logo height above the bottom edge, inside the content area, because
        // this canvas adds no strip for it.
        int logoTop     = combinedHeight - logo.getHeight() * 2;

        Bitmap result = Bitmap.createBitmap(combinedWidth, combinedHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);

        canvas.save();
        // The background is stretched by scaleFactor horizontally and 0.6 of that vertically,
        // anchored top-left. It is drawn first so the content and logo cover it.
        canvas.scale(scaleFactor, scaleFactor * 0.6F);
        canvas.drawBitmap(background, 0, 0, null);
        canvas.restore();

        canvas.save();
        canvas.translate(contentLeft, 0);
        canvas.drawBitmap(bitmapContent, 0, 0, null);
        canvas.restore();

        canvas.translate(logoLeft, logoTop);
        canvas.drawBitmap(logo, 0, 0, null);

        return result;
    }

    public void fadeOut(View viewElement) {
        Animation fadeOut = new AlphaAnimation(1F, 0F);
        // The fade lasts 500 ms. Without fill-after the view returns to full opacity when it ends,
        // and its visibility is unchanged.
        fadeOut.setDuration(500);
        viewElement.startAnimation(fadeOut);
    }

    public Bitmap captureWithLogo(View contentView, View outfitItem) {
        Bitmap captured = captureView(contentView);
        return stackWithLogo(captured, outfitItem);
    }

    public Bitmap captureWithBackground(View contentView, View outfitItem, int backgroundRes, float scaleFactor) {
        Bitmap captured = captureView(contentView);
        captured = scaleToHeight(captured, contentView.getHeight());
        return composeWithBackground(captured, outfitItem, backgroundRes, scaleFactor);
    }

    private Bitmap captureView(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The background drawable, or white when there is none, fills the bitmap before the view
        // draws itself.
        Drawable bgDrawable = view.getBackground();
        if (bgDrawable != null) {
            bgDrawable.draw(canvas);
        } else {
            canvas.drawColor(Color.WHITE);
        }
        view.draw(canvas);
        return bitmap;
    }

    private Bitmap scaleToHeight(Bitmap src, int targetHeight) {
        // The target height is 0.6 of the given height, and the width keeps the proportion using
        // integer math. A 1000x1500 capture for a 1500-high view becomes 600x900.
        float scale = 0.6F * targetHeight;
        int newWidth = src.getWidth() * (int)scale / src.getHeight();
        return Bitmap.createScaledBitmap(src, newWidth, (int)scale, false);
    }
}
