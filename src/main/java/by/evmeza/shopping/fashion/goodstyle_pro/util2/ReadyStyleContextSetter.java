/*
 * Assigns the package-private context field of a ReadyStyleController, which its logo-drawing
 * methods read.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.util2;

import android.content.Context;

public final class ReadyStyleContextSetter {
    public static void setContext(ReadyStyleController instance, Context ctx) {
        instance.context = ctx;
    }
}
