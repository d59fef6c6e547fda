/*
 * Connects ClothingListFragment's five view fields to its inflated layout. The constructor looks
 * up each field's view by id in the source view and casts all but ll_collapsing to their declared
 * types; unbind sets them back to null. If a required id is absent, ButterKnife fails the lookup
 * with an error naming the field.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.catalog.wear_list;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import by.evmeza.shopping.fashion.goodstyle_pro.R;

public class ClothingListFragment_ViewBinding implements Unbinder {
    private ClothingListFragment target;

    public ClothingListFragment_ViewBinding(ClothingListFragment target, View source) {
        this.target = target;

        target.lnEmptyWearList = Utils.findRequiredViewAsType(source, R.id.lnEmptyWearList, "field 'lnEmptyWearList'",
                LinearLayout.class);
        target.rvWears = Utils.findRequiredViewAsType(source, R.id.rvWears, "field 'rvWears'", RecyclerView.class);
        target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'",
                SwipeRefreshLayout.class);
        target.ivForOyper = Utils.findRequiredViewAsType(source, R.id.ivForOyper, "field 'ivForOyper'", ImageView.class);
        // ll_collapsing is declared as a plain View, so no cast is needed.
        target.ll_collapsing = Utils.findRequiredView(source, R.id.ll_collapsing, "field 'll_collapsing'");
    }

    @Override
    public void unbind() {
        ClothingListFragment target = this.target;
        // Unbinding twice throws, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lnEmptyWearList = null;
        target.rvWears = null;
        target.swipeRefresh = null;
        target.ivForOyper = null;
        target.ll_collapsing = null;
    }
}
