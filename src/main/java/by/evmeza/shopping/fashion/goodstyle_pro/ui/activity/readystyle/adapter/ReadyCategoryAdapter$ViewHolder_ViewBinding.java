/*
 * Connects a ReadyCategoryAdapter.ViewHolder to its row layout. The constructor finds the root
 * view, the category image, the selector overlay and the name TextView in the item view and stores
 * them on the holder; ButterKnife's Utils throws if any is missing or has the wrong type. unbind
 * sets all four back to null and may run only once.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.readystyle.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import by.evmeza.shopping.fashion.goodstyle_pro.R;

public class ReadyCategoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ReadyCategoryAdapter.ViewHolder target;

  public ReadyCategoryAdapter$ViewHolder_ViewBinding(ReadyCategoryAdapter.ViewHolder target, View source) {
    this.target = target;

    target.vRoot = Utils.findRequiredView(source, R.id.vRoot, "field 'vRoot'");
    target.ivReadyCategoryImage = Utils.findRequiredViewAsType(source, R.id.ivReadyCategoryImage, "field 'ivReadyCategoryImage'", ImageView.class);
    target.ivSelector = Utils.findRequiredViewAsType(source, R.id.ivSelector, "field 'ivSelector'", ImageView.class);
    target.tvReadyCategoryName = Utils.findRequiredViewAsType(source, R.id.tvReadyCategoryName, "field 'tvReadyCategoryName'", TextView.class);
  }

  @Override
  public void unbind() {
    ReadyCategoryAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a repeated unbind throws instead of running twice.
    this.target = null;

    target.vRoot = null;
    target.ivReadyCategoryImage = null;
    target.ivSelector = null;
    target.tvReadyCategoryName = null;
  }
}
