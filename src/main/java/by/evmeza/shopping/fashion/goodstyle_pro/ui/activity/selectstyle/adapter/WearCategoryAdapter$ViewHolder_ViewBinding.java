/*
 * Finds the views of a WearCategoryAdapter.ViewHolder in the inflated category row and assigns
 * them to the holder's fields. It also wires clicks on the category image to onClickImage through
 * a debouncing listener. unbind nulls the fields and detaches that listener, and it throws if the
 * bindings were already cleared.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.selectstyle.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import by.evmeza.shopping.fashion.goodstyle_pro.R;

public class WearCategoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WearCategoryAdapter.ViewHolder target;

  /**
   * Held only so unbind can remove the click listener set on the category image.
   */
  private View categoryImageView;

  public WearCategoryAdapter$ViewHolder_ViewBinding(final WearCategoryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.vRoot = Utils.findRequiredView(source, R.id.vRoot, "field 'vRoot'");
    // The category image is looked up once and serves both as the ivCategoryImage field and as the
    // click source.
    view = Utils.findRequiredView(source, R.id.ivCategoryImage, "field 'ivCategoryImage' and method 'onClickImage'");
    target.ivCategoryImage = Utils.castView(view, R.id.ivCategoryImage, "field 'ivCategoryImage'", ImageView.class);
    categoryImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickImage();
      }
    });
    target.ivSelector = Utils.findRequiredViewAsType(source, R.id.ivSelector, "field 'ivSelector'", ImageView.class);
    target.tvCategoryName = Utils.findRequiredViewAsType(source, R.id.tvCategoryName, "field 'tvCategoryName'", TextView.class);
  }

  @Override
  public void unbind() {
    WearCategoryAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vRoot = null;
    target.ivCategoryImage = null;
    target.ivSelector = null;
    target.tvCategoryName = null;

    categoryImageView.setOnClickListener(null);
    categoryImageView = null;
  }
}
