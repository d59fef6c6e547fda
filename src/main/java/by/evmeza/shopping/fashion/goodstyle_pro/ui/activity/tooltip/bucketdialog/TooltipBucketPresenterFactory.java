/*
 * Returns a new TooltipBucketPresenter on each call through its package-private constructor.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.tooltip.bucketdialog;

public final class TooltipBucketPresenterFactory {
  public static TooltipBucketPresenter create() {
    return new TooltipBucketPresenter();
  }
}
