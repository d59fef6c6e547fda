/*
 * Butter Knife binder that fills the fragment's three @BindView fields from the inflated view and
 * nulls them again on unbind. A second unbind throws IllegalStateException, because target is
 * cleared on the first.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.catalog.looks_list;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import by.evmeza.shopping.fashion.goodstyle_pro.R;

public class LookListFragment_ViewBinding implements Unbinder {
  private LookListFragment target;

  public LookListFragment_ViewBinding(LookListFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the view or the view has another type, so the
    // layout must contain all three.
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.rvReadyLooks = Utils.findRequiredViewAsType(source, R.id.rvLooksWears, "field 'rvReadyLooks'", RecyclerView.class);
    target.lnEmptyWearList = Utils.findRequiredViewAsType(source, R.id.lnEmptyWearList, "field 'lnEmptyWearList'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LookListFragment target = this.target;
    // target doubles as the bound flag: non-null means the views are still assigned.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefresh = null;
    target.rvReadyLooks = null;
    target.lnEmptyWearList = null;
  }
}
