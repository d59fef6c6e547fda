/*
 * Attaches the four views of a layer row to the fields of a WardrobeLayerAdapter.ViewHolder, and
 * unbind detaches them again. The constructor looks up each view by id inside the row view, so a
 * layout that lacks one of these ids fails when the holder is built, not when the field is first
 * used. unbind drops the holder reference and every field, and it may run only once.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.wardrobe.wardrobe_style.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import by.evmeza.shopping.fashion.goodstyle_pro.R;

public class WardrobeLayerAdapter$ViewHolder_ViewBinding implements Unbinder {
    private WardrobeLayerAdapter.ViewHolder viewHolder;

    public WardrobeLayerAdapter$ViewHolder_ViewBinding(WardrobeLayerAdapter.ViewHolder viewHolder, View view) {
        this.viewHolder = viewHolder;
        // findRequiredViewAsType also checks that the found view is an ImageView. The quoted field
        // name appears only in the failure message.
        viewHolder.iv_wearfoto = Utils.findRequiredViewAsType(view, R.id.ivWearLayerImage, "field 'iv_wearfoto'", ImageView.class);
        viewHolder.ivSelector = Utils.findRequiredViewAsType(view, R.id.ivSelector, "field 'ivSelector'", ImageView.class);
        viewHolder.ll_item_root = Utils.findRequiredView(view, R.id.clLayerChooser, "field 'll_item_root'");
        viewHolder.tvWearLayerDescription = Utils.findRequiredViewAsType(view, R.id.tvWearLayerDescription, "field 'tvWearLayerDescription'", TextView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        WardrobeLayerAdapter.ViewHolder viewHolder = this.viewHolder;
        if (viewHolder != null) {
            this.viewHolder = null;
            viewHolder.iv_wearfoto = null;
            viewHolder.ivSelector = null;
            viewHolder.ll_item_root = null;
            viewHolder.tvWearLayerDescription = null;
            return;
        }
        // A second unbind finds the holder reference already nulled and ends here.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
