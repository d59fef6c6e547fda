/*
 * Assigns a Context directly to a given BitmapSaver's context field.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.util2;

import android.content.Context;

public final class ContextInjector {
  public static void setContext(BitmapSaver injectInstance, Context context) {
    injectInstance.context = context;
  }
}
