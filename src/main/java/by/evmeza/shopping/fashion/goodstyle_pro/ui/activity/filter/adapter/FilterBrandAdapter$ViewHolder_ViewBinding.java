/*
 * Sets the one TextView field of a FilterBrandAdapter.ViewHolder from its row view and can clear
 * it again; ButterKnife.bind in the holder's constructor runs this constructor.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.filter.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import by.evmeza.shopping.fashion.goodstyle_pro.R;

public class FilterBrandAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FilterBrandAdapter.ViewHolder target;

  public FilterBrandAdapter$ViewHolder_ViewBinding(FilterBrandAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws if the row has no view with this id, or if that view is not a TextView.
    target.tvFilterElementName = Utils.findRequiredViewAsType(source, R.id.tvFilterElementName, "field 'tvFilterElementName'", TextView.class);
  }

  @Override
  public void unbind() {
    FilterBrandAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFilterElementName = null;
  }
}
