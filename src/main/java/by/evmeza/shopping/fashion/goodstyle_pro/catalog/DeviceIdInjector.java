/*
 * Sets the context field of a DeviceIdProvider from outside; DeviceIdProviderFactory calls it
 * right after construction.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.catalog;

import android.content.Context;

public final class DeviceIdInjector {

    public static void injectContext(DeviceIdProvider instance, Context context) {
        instance.context = context;
    }

}
