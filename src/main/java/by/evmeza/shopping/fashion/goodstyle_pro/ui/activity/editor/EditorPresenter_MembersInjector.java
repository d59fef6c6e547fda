/*
 * Static setters that write the four package-private collaborator fields of EditorPresenter. The
 * factory calls each one once, right after construction. They work only because they sit in the
 * presenter's package.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.editor;

import android.content.Context;

import by.evmeza.shopping.fashion.goodstyle_pro.api2.ContentRequester;
import by.evmeza.shopping.fashion.goodstyle_pro.util2.BitmapSaver;
import by.evmeza.shopping.fashion.goodstyle_pro.util2.StyleBuilderProvider;

public final class EditorPresenter_MembersInjector {
  /**
   * Overwrites the field with no checks, so a second call replaces the earlier value.
   */
  public static void injectSizeStore(EditorPresenter instance, StyleBuilderProvider sizeStore) {
    instance.sizeStore = sizeStore;
  }

  public static void injectContext(EditorPresenter instance, Context context) {
    instance.context = context;
  }

  public static void injectImageLoader(EditorPresenter instance, ContentRequester imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectImageStore(EditorPresenter instance, BitmapSaver imageStore) {
    instance.imageStore = imageStore;
  }
}
