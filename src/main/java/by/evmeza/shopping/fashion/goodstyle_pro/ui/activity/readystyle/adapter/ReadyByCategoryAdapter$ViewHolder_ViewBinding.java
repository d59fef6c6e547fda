/*
 * Connects a ReadyByCategoryAdapter.ViewHolder to its row layout. The constructor finds vRoot,
 * ivImage and ivSelector by id in the item view and stores them on the holder; ButterKnife's Utils
 * throws if a view is missing or, for the two image views, is not an ImageView. unbind sets those
 * fields back to null and may run only once per binding.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.readystyle.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import by.evmeza.shopping.fashion.goodstyle_pro.R;

public class ReadyByCategoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ReadyByCategoryAdapter.ViewHolder target;

  public ReadyByCategoryAdapter$ViewHolder_ViewBinding(ReadyByCategoryAdapter.ViewHolder target, View source) {
    this.target = target;

    target.vRoot = Utils.findRequiredView(source, R.id.vRoot, "field 'vRoot'");
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
    target.ivSelector = Utils.findRequiredViewAsType(source, R.id.ivSelector, "field 'ivSelector'", ImageView.class);
  }

  @Override
  public void unbind() {
    ReadyByCategoryAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so a second unbind hits the null check above
    // instead of touching the holder again.
    this.target = null;

    target.vRoot = null;
    target.ivImage = null;
    target.ivSelector = null;
  }
}
