/*
 * Binds the row holder's four view fields from an inflated row by id, and clears them again on
 * unbind so the holder no longer points at those views.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.wardrobe.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import by.evmeza.shopping.fashion.goodstyle_pro.R;

public class WardrobeCategoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WardrobeCategoryAdapter.ViewHolder target;

  public WardrobeCategoryAdapter$ViewHolder_ViewBinding(WardrobeCategoryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required and typed, so a row layout lacking one of these ids, or holding a
    // view of another class under it, fails when the holder is built.
    target.vRoot = Utils.findRequiredView(source, R.id.vRoot, "field 'vRoot'");
    target.ivCategoryImage = Utils.findRequiredViewAsType(source, R.id.ivCategoryImage, "field 'ivCategoryImage'", ImageView.class);
    target.ivSelector = Utils.findRequiredViewAsType(source, R.id.ivSelector, "field 'ivSelector'", ImageView.class);
    target.tvCategoryName = Utils.findRequiredViewAsType(source, R.id.tvCategoryName, "field 'tvCategoryName'", TextView.class);
  }

  @Override
  public void unbind() {
    WardrobeCategoryAdapter.ViewHolder target = this.target;
    // Unbinding works once: target is cleared first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vRoot = null;
    target.ivCategoryImage = null;
    target.ivSelector = null;
    target.tvCategoryName = null;
  }
}
