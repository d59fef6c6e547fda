/*
 * Builds an Android ColorFilter from brightness, contrast, saturation and hue settings by
 * combining one 4x5 color matrix per setting into a shared ColorMatrix. Each apply method clamps
 * its input to a symmetric range, returns without change at zero, and post-concatenates its
 * matrix. Later calls therefore act on colors already changed by earlier ones.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.filter;

import android.graphics.ColorFilter;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;

public class ColorAdjuster {

    // contrast curve, indexed by the contrast value 0..100
    private static double curveTable[] = {
            0.0, 0.01, 0.02, 0.04, 0.05, 0.06, 0.07, 0.08, 0.1,
            0.11, 0.12, 0.14, 0.15, 0.16, 0.17, 0.18, 0.2, 0.21,
            0.22, 0.24, 0.25, 0.27, 0.28, 0.3, 0.32, 0.34, 0.36, 0.38,
            0.4, 0.42, 0.44, 0.46, 0.48, 0.5, 0.53, 0.56, 0.59,
            0.62, 0.65, 0.68, 0.71, 0.74, 0.77, 0.8, 0.83,
            0.86, 0.89, 0.92, 0.95, 0.98, 1.0, 1.06, 1.12,
            1.18, 1.24, 1.3, 1.36, 1.42, 1.48, 1.54, 1.60,
            1.66, 1.72, 1.78, 1.84, 1.90, 1.96, 2.0, 2.12, 2.25, 2.37, 2.50, 2.62, 2.75,
            2.87, 3.0, 3.2, 3.4, 3.6, 3.8, 4.0, 4.3, 4.7, 4.9, 5.0, 5.5, 6.0, 6.5, 6.8, 7.0,
            7.3, 7.5, 7.8, 8.0, 8.4, 8.7, 9.0, 9.4, 9.6, 9.8, 10.0
    };

    protected static float clamp(float value, float max) {
        // Clamps into [-max, max]; for max 100, 250 becomes 100 and -250 becomes -100.
        return Math.min(max, Math.max(-max, value));
    }

    /*
     * brightness
     * range -100..100
     */
    public static void applyBrightness(ColorMatrix colorMatrix, float value) {
        value = clamp(value, 100);

        if (value == 0) {
            return;
        }

        // Adds the value to red, green and blue on the 0..255 channel scale, so 30 turns a channel
        // of 100 into 130; alpha is untouched.
        final float newVal = (value);
        final float[] mat = new float[]{
                1, 0, 0, 0, newVal,
                0, 1, 0, 0, newVal,
                0, 0, 1, 0, newVal,
                0, 0, 0, 1, 0,
                0, 0, 0, 0, 1
        };

        colorMatrix.postConcat(new ColorMatrix(mat));
    }

    /*
     * contrast
     * range -100..100
     */
    public static void applyContrast(ColorMatrix colorMatrix, int value) {
        value = (int) clamp(value, 100);

        if (value == 0) {
            return;
        }

        float newVal = 0;

        // Negative contrast maps linearly, so -50 gives -0.5. Positive values index the curve
        // table, where 50 gives 1.0 and 100 gives 10.0.
        if (value < 0) {
            newVal = (float) (value / 100.0f);
        } else {

            if (value % 1 == 0) {
                newVal = (float) curveTable[(int) value];
            } else {
                float index = value << 0;
                newVal = (float) (curveTable[(int) index] * (1 - (value - (int) value))
                        + curveTable[(int) index + 1] * (value - (int) value));
            }

        }

        // Gives scale newVal/127 and offset (127 - newVal)/2, which leaves channel 63.5 fixed. For
        // contrast 50, 254 gives scale 2 and offset -63.5, turning 100 into 136.5. For -50 the
        // scale is 0.5 and the offset 31.75.
        newVal = (newVal * 127 + 127);

        final float scale = newVal / 127.f;
        final float t = (127.f - newVal) * 0.5f;
        final float[] mat = new float[]{
                scale, 0, 0, 0, t,
                0, scale, 0, 0, t,
                0, 0, scale, 0, t,
                0, 0, 0, 1, 0,
                0, 0, 0, 0, 1
        };


        colorMatrix.postConcat(new ColorMatrix(mat));

    }

    /*
     * hue
     * range -360..360
     */
    public static void applyHue(ColorMatrix colorMatrix, float value) {
        // Maps degrees to radians at half rate: 360 becomes π and 90 becomes π/4.
        value = clamp(value, 360) / 360.0f * (float) Math.PI;

        if (value == 0) {
            return;
        }

        float cosVal = (float) Math.cos(value);
        float sinVal = (float) Math.sin(value);

        // These luminance weights define the rotation. At angle 0 the matrix reduces to identity,
        // a case the early return already skips.
        final float lumR = 0.213f;
        final float lumG = 0.715f;
        final float lumB = 0.072f;

        final float[] mat = new float[]
                {
                        lumR + cosVal * (1 - lumR) + sinVal * (-lumR), lumG + cosVal * (-lumG)
                        + sinVal * (-lumG), lumB + cosVal * (-lumB) + sinVal * (1 - lumB), 0, 0,
                        lumR + cosVal * (-lumR) + sinVal * (0.143f), lumG + cosVal * (1 - lumG)
                        + sinVal * (0.140f), lumB + cosVal * (-lumB) + sinVal * (-0.283f), 0, 0,
                        lumR + cosVal * (-lumR) + sinVal * (-(1 - lumR)), lumG + cosVal
                        * (-lumG) + sinVal * (lumG), lumB + cosVal * (1 - lumB) + sinVal
                        * (lumB), 0, 0,
                        0, 0, 0, 1, 0,
                        0, 0, 0, 0, 1
                };

        colorMatrix.postConcat(new ColorMatrix(mat));
    }

    /*
     * saturation
     * from -100 to 100
     */
    public static void applySaturation(ColorMatrix colorMatrix, float value) {
        value = clamp(value, 100);

        if (value == 0) {
            return;
        }

        // Positive values raise x up to 4 at 100, and negative ones lower it to 0 at -100. At x =
        // 0 every row reduces to the luminance weights and the output is gray.
        float x = 1 + ((value > 0) ? (3 * value / 100) : (value / 100));
        final float lumR = 0.3086f;
        final float lumG = 0.6094f;
        final float lumB = 0.0820f;
        final float[] mat = new float[]
                {
                        lumR * (1 - x) + x, lumG * (1 - x), lumB * (1 - x), 0, 0,
                        lumR * (1 - x), lumG * (1 - x) + x, lumB * (1 - x), 0, 0,
                        lumR * (1 - x), lumG * (1 - x), lumB * (1 - x) + x, 0, 0,
                        0, 0, 0, 1, 0,
                        0, 0, 0, 0, 1
                };
        colorMatrix.postConcat(new ColorMatrix(mat));
    }

    public static ColorFilter createFilter(int brightness, int contrast, int saturation, int hue) {
        ColorMatrix cm = new ColorMatrix();

        // postConcat places each new matrix after the earlier ones, so this call order is the
        // order in which the adjustments reach a pixel.
        ColorAdjuster.applyHue(cm, hue);
        ColorAdjuster.applyContrast(cm, contrast);
        ColorAdjuster.applyBrightness(cm, brightness);
        ColorAdjuster.applySaturation(cm, saturation);

        return new ColorMatrixColorFilter(cm);
    }
}
