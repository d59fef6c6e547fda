/*
 * Sets the package-private context field of ModelMapper from outside its empty constructor.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.data.source.conversion.mapper;

import android.content.Context;

public final class MapperInjector {
  public static void injectContext(ModelMapper instance, Context context) {
    instance.context = context;
  }
}
