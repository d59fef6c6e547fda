/*
 * Looks up the row views of a WearByCategoryAdapter.ViewHolder in the inflated item layout and
 * stores them in the holder's fields. It also routes clicks on the product image to the holder's
 * onClickImage through a debouncing listener. unbind reverses this by nulling each field and
 * detaching the click listener, and it may run only once.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.selectstyle.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import by.evmeza.shopping.fashion.goodstyle_pro.R;

public class WearByCategoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks the bindings as cleared, so a
   * second unbind throws.
   */
  private WearByCategoryAdapter.ViewHolder target;

  /**
   * Kept so unbind can remove the click listener it attached to the image view.
   */
  private View imageView;

  public WearByCategoryAdapter$ViewHolder_ViewBinding(final WearByCategoryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.ivSelector = Utils.findRequiredViewAsType(source, R.id.ivSelector, "field 'ivSelector'", ImageView.class);
    target.vRoot = Utils.findRequiredView(source, R.id.vRoot, "field 'vRoot'");
    // The image view is looked up once and then serves both as the ivImage field and as the click
    // source.
    view = Utils.findRequiredView(source, R.id.ivImage, "field 'ivImage' and method 'onClickImage'");
    target.ivImage = Utils.castView(view, R.id.ivImage, "field 'ivImage'", ImageView.class);
    imageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickImage();
      }
    });
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvNewPrice = Utils.findRequiredViewAsType(source, R.id.tvNewPrice, "field 'tvNewPrice'", TextView.class);
    target.tvBrand = Utils.findRequiredViewAsType(source, R.id.tvBrand, "field 'tvBrand'", TextView.class);
  }

  @Override
  public void unbind() {
    WearByCategoryAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSelector = null;
    target.vRoot = null;
    target.ivImage = null;
    target.tvPrice = null;
    target.tvNewPrice = null;
    target.tvBrand = null;

    imageView.setOnClickListener(null);
    imageView = null;
  }
}
