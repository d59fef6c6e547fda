/*
 * Assigns a TooltipBucketPresenter to a dialog's package-private presenter field from outside the
 * fragment.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.tooltip.bucketdialog;

public final class TooltipBucketDialogInjector {
  public static void injectPresenter(TooltipBucketDialog instance, TooltipBucketPresenter presenter) {
    instance.presenter = presenter;
  }
}
