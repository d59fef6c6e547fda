/*
 * Stores a supplied presenter in ErrorActivity's field, casting it to ErrorPresenter; an object of
 * another type throws ClassCastException.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.error;

public final class ErrorActivityInjector {
  public static void injectPresenter(ErrorActivity activity, Object presenter) {
    activity.presenter = (ErrorPresenter) presenter;
  }
}
