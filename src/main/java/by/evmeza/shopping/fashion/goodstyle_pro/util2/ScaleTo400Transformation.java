/*
 * Picasso transformation that scales the longer side to 400 pixels and keeps the aspect ratio,
 * truncating the other side. E.g. 1000x600 becomes 400x240. A square image takes the else branch
 * and becomes 400x400.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.util2;

import android.graphics.Bitmap;

import com.squareup.picasso.Transformation;

public class ScaleTo400Transformation implements Transformation {

    @Override
    public Bitmap transform(Bitmap source) {
        int targetWidth;
        int targetHeight;
        if (source.getWidth() > source.getHeight()) {
            targetWidth = 400;
            targetHeight = (int) (400 * ((double) source.getHeight() / (double) source.getWidth()));
        } else {
            targetHeight = 400;
            targetWidth = (int) (400 * ((double) source.getWidth() / (double) source.getHeight()));
        }
        // Filtering is off, so scaling samples the nearest pixels without smoothing.
        Bitmap result = Bitmap.createScaledBitmap(source, targetWidth, targetHeight, false);
        if (result != source) {
            // Same bitmap is returned if sizes are the same
            source.recycle();
        }
        return result;

    }

    @Override
    public String key() {
        // Used in Picasso's cache key for this transformation.
        return "400x400";
    }
}
