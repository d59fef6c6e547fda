/*
 * Static setters that write FacePhotoProcessor's package-private context and saver fields, so they
 * must stay in the same package.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.util2;

import android.content.Context;

public final class FacePhotoProcessorInjector {

    public static void setContext(FacePhotoProcessor instance, Context context) {
        instance.context = context;
    }

    public static void setSaver(FacePhotoProcessor instance, BitmapSaver saver) {
        instance.saver = saver;
    }
}
