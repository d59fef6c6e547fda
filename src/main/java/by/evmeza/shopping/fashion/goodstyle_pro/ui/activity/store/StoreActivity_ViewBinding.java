/*
 * Looks up the country list view in the given root and stores it on the activity. unbind clears
 * that field and may run only once; a second call throws.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.store;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import by.evmeza.shopping.fashion.goodstyle_pro.R;

public class StoreActivity_ViewBinding implements Unbinder {
  private StoreActivity target;

  public StoreActivity_ViewBinding(StoreActivity target, View source) {
    this.target = target;

    target.rw_country_list = Utils.findRequiredViewAsType(source, R.id.rw_country_list, "field 'rw_country_list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    StoreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rw_country_list = null;
  }
}
