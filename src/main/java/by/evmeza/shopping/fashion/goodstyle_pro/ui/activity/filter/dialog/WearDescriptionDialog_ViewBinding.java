/*
 * Connects a WearDescriptionDialog to its views. The constructor looks up each required view by
 * id, stores it in the matching field and routes clicks on the root layout to closeDialog; unbind
 * undoes all of this once.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.filter.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import by.evmeza.shopping.fashion.goodstyle_pro.R;

public class WearDescriptionDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private WearDescriptionDialog target;

  /**
   * Kept so that unbind can remove the click listener installed here.
   */
  private View closeDialogView;

  public WearDescriptionDialog_ViewBinding(final WearDescriptionDialog target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field if the id is missing from the layout or
    // holds another view type.
    target.image = Utils.findRequiredViewAsType(source, R.id.ivFilterWearImage, "field 'image'", ImageView.class);
    target.tvCategoryBucket = Utils.findRequiredViewAsType(source, R.id.tvCategoryBucket, "field 'tvCategoryBucket'", TextView.class);
    target.tvBrandBucket = Utils.findRequiredViewAsType(source, R.id.tvBrandBucket, "field 'tvBrandBucket'", TextView.class);
    target.tvBucketPrice = Utils.findRequiredViewAsType(source, R.id.tvBucketPrice, "field 'tvBucketPrice'", TextView.class);
    target.tvBucketOldPrice = Utils.findRequiredViewAsType(source, R.id.tvBucketOldPrice, "field 'tvBucketOldPrice'", TextView.class);
    target.tvBucketNewPrice = Utils.findRequiredViewAsType(source, R.id.tvBucketNewPrice, "field 'tvBucketNewPrice'", TextView.class);
    target.tvDiscountBucket = Utils.findRequiredViewAsType(source, R.id.tvDiscountBucket, "field 'tvDiscountBucket'", TextView.class);
    view = Utils.findRequiredView(source, R.id.clFilterWearDescription, "method 'closeDialog'");
    closeDialogView = view;
    // The debouncing listener ignores a second click that arrives right after the first, so one
    // tap triggers closeDialog only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeDialog();
      }
    });
  }

  @Override
  public void unbind() {
    WearDescriptionDialog target = this.target;
    // A second call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.tvCategoryBucket = null;
    target.tvBrandBucket = null;
    target.tvBucketPrice = null;
    target.tvBucketOldPrice = null;
    target.tvBucketNewPrice = null;
    target.tvDiscountBucket = null;

    // Removing the listener drops the view's reference to the dialog.
    closeDialogView.setOnClickListener(null);
    closeDialogView = null;
  }
}
