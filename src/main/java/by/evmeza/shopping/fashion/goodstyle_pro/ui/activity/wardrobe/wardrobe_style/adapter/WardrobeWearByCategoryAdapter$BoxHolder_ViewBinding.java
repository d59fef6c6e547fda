/*
 * Attaches the root, image and selector views of a wardrobe category cell to a
 * WardrobeWearByCategoryAdapter.BoxHolder, and unbind detaches them. Each lookup requires the id
 * to exist in the cell view, and the two images must also be ImageViews. unbind clears the holder
 * reference before its fields, so a repeated call reaches the exception below.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.wardrobe.wardrobe_style.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import by.evmeza.shopping.fashion.goodstyle_pro.R;

public class WardrobeWearByCategoryAdapter$BoxHolder_ViewBinding implements Unbinder {
    private WardrobeWearByCategoryAdapter.BoxHolder viewHolder;

    public WardrobeWearByCategoryAdapter$BoxHolder_ViewBinding(WardrobeWearByCategoryAdapter.BoxHolder viewHolder, View view) {
        this.viewHolder = viewHolder;
        viewHolder.ll_item_root = Utils.findRequiredView(view, R.id.ll_item_root, "field 'll_item_root'");
        viewHolder.iv_wearfoto = Utils.findRequiredViewAsType(view, R.id.iv_wearfoto, "field 'iv_wearfoto'", ImageView.class);
        viewHolder.ivSelector = Utils.findRequiredViewAsType(view, R.id.ivSelector, "field 'ivSelector'", ImageView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        WardrobeWearByCategoryAdapter.BoxHolder viewHolder = this.viewHolder;
        if (viewHolder != null) {
            this.viewHolder = null;
            viewHolder.ll_item_root = null;
            viewHolder.iv_wearfoto = null;
            viewHolder.ivSelector = null;
            return;
        }
        // Reached only when unbind runs after an earlier unbind.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
