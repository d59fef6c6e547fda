/*
 * Fills the five view fields of a FilterWearListAdapter.ViewHolder from its row view and can clear
 * them again; ButterKnife.bind in the holder's constructor runs this constructor.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.filter.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import by.evmeza.shopping.fashion.goodstyle_pro.R;

public class FilterWearListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FilterWearListAdapter.ViewHolder target;

  public FilterWearListAdapter$ViewHolder_ViewBinding(FilterWearListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the row has no view with that id, or if the view has the wrong type.
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
    // vRoot is fetched as a plain View, so any view type with this id fits.
    target.vRoot = Utils.findRequiredView(source, R.id.vRoot, "field 'vRoot'");
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvNewPrice = Utils.findRequiredViewAsType(source, R.id.tvNewPrice, "field 'tvNewPrice'", TextView.class);
    target.tvBrand = Utils.findRequiredViewAsType(source, R.id.tvBrand, "field 'tvBrand'", TextView.class);
  }

  @Override
  public void unbind() {
    FilterWearListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields, so a second unbind fails at the check above.
    this.target = null;

    target.ivImage = null;
    target.vRoot = null;
    target.tvPrice = null;
    target.tvNewPrice = null;
    target.tvBrand = null;
  }
}
