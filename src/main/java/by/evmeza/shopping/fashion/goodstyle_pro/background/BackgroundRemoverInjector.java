/*
 * Static setters that fill BackgroundRemoverImpl's package-private fields after construction; the
 * factory calls both before returning an instance.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.background;

import android.content.Context;

import by.evmeza.shopping.fashion.goodstyle_pro.avatar.AvatarUploader;

public final class BackgroundRemoverInjector {
  public static void injectContext(BackgroundRemoverImpl instance, Context context) {
    instance.context = context;
  }

  public static void injectClient(BackgroundRemoverImpl instance, AvatarUploader client) {
    instance.client = client;
  }
}
