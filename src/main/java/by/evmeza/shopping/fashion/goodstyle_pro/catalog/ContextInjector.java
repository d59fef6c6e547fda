/*
 * Assigns a Context to an OutfitBuilder's package-private field from outside its constructor.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.catalog;

import android.content.Context;

public final class ContextInjector {
    public static void injectContext(OutfitBuilder instance, Context context)
    { instance.context = context; }
}
