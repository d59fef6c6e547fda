/*
 * Sets the context field of a ShoeCatalog; ShoeCatalogFactory calls it right after construction.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.catalog;

import android.content.Context;

public final class ShoeCatalogInjector {

    public static void injectContext(ShoeCatalog instance, Context context) {
        instance.context = context;
    }

}
