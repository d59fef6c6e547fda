/*
 * Binds BoxFragment's two RecyclerViews and its empty-list layout from the source view through
 * findRequiredViewAsType, which fails when an id is absent or of another type. unbind nulls those
 * fields and drops the target.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.wardrobe.wardrobe_activity.boxfragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import by.evmeza.shopping.fashion.goodstyle_pro.R;

public class BoxFragment_ViewBinding implements Unbinder {
    private BoxFragment target;

    public BoxFragment_ViewBinding(BoxFragment target, View source) {
        this.target = target;

        target.rw_BoxWear = Utils.findRequiredViewAsType(source, R.id.rw_BoxWear, "field 'rw_BoxWear'", RecyclerView.class);
        target.rw_category_wear = Utils.findRequiredViewAsType(source, R.id.rw_category_wear, "field 'rw_category_wear'", RecyclerView.class);
        target.lnEmptyWearList = Utils.findRequiredViewAsType(source, R.id.lnEmptyWearList, "field 'lnEmptyWearList'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        BoxFragment target = this.target;
        // A second unbind finds target already null and throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, BoxFragment code touching these views must handle null, as showLooks
        // does.
        target.rw_BoxWear = null;
        target.rw_category_wear = null;
        target.lnEmptyWearList = null;
    }
}
