/*
 * Picasso transformation that trims borders of all-zero pixels from a bitmap. It finds the first
 * and last rows that hold any non-zero pixel, then the first and last non-zero columns, sampling
 * only the rows between top and bottom. It crops with createBitmap and recycles the source only
 * when a different bitmap comes back. If an IllegalArgumentException is thrown, the uncropped
 * source is returned.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.util2;

import android.graphics.Bitmap;

import com.squareup.picasso.Transformation;

import java.util.Arrays;

public class CropBordersTransformation implements Transformation {

    @Override
    public Bitmap transform(Bitmap source) {
        Bitmap result = source;
        try {
            int h = source.getHeight();
            int w = source.getWidth();

            // Each row is compared against this all-zero row of the same width, so a row counts as
            // border only when every pixel in it is 0.
            int[] bgRow = new int[w];
            int[] rowPix = new int[w];
            Arrays.fill(bgRow, 0);

            int top, bottom;
            top = 0;
            // If every row is zero, the loop never breaks and top stays 0.
            for (int y = 0; y < h; y++) {
                source.getPixels(rowPix, 0, w, 0, y, w, 1);
                if (!Arrays.equals(bgRow, rowPix)) {
                    top = y;
                    break;
                }
            }

            // stays at the full height when no non-empty row is found below the top
            bottom = h;
            for (int y = h - 1; y > top; y--) {
                source.getPixels(rowPix, 0, w, 0, y, w, 1);
                if (!Arrays.equals(bgRow, rowPix)) {
                    bottom = y;
                    break;
                }
            }

            // Math.min clamps the value h, left when no bottom row was found, to the last row
            // index; e.g. h 100, top 10, bottom 100 gives 90 sampled rows.
            int[] bgCol = new int[Math.min(bottom, h - 1) - top + 1];
            int[] colPix = new int[bgCol.length];
            Arrays.fill(bgCol, 0);

            int left, right;

            left = 0;
            // Columns are sampled over bgCol.length rows starting at top.
            for (int x = 0; x < w; x++) {
                // Stride 1 and width 1 read a single column of bgCol.length pixels into colPix.
                source.getPixels(colPix, 0, 1, x, top, 1, bgCol.length);
                if (!Arrays.equals(bgCol, colPix)) {
                    left = x;
                    break;
                }

            }
            right = w;
            Arrays.fill(bgCol, 0);
            // Stops before reaching left; right stays at w when no later column differs.
            for (int x = w - 1; x > left; x--) {
                source.getPixels(colPix, 0, 1, x, top, 1, bgCol.length);
                if (!Arrays.equals(bgCol, colPix)) {
                    right = x;
                    break;
                }
            }
            // E.g. left 10 and right 90 give a width of 81.
            int cropWidth = Math.min(right + 1, w) - left;
            // Math.min keeps height inside the bitmap when bottom is still h; e.g. h 100, top 0,
            // bottom 100 gives 100.
            int cropHeight = Math.min(bottom + 1, h) - top;
            result = Bitmap.createBitmap(source, left, top, cropWidth, cropHeight);
            if (result != source) {// Same bitmap is returned if sizes are the same
                source.recycle();
            }
        } catch (IllegalArgumentException iae) {
            // Any IllegalArgumentException from getPixels or createBitmap leaves result as source,
            // so Picasso gets the uncropped bitmap.
            iae.printStackTrace();
        }
        return result;

    }

    @Override
    public String key() {
        // Picasso combines this key into its cache key, so it must differ from other
        // transformations' keys.
        return "cropped";

    }
}
