/*
 * Wires the row views of the bucket adapter's holder. The constructor looks up each of the ten
 * views by id in the inflated row and assigns it to the matching holder field, and unbind clears
 * them again. The holder triggers this through ButterKnife.bind, so the layout ids and field types
 * must stay in step with the holder's @BindView annotations.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.tooltip.bucketdialog.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import by.evmeza.shopping.fashion.goodstyle_pro.R;

public class TooltipBucketAdapter$ViewHolder_ViewBinding implements Unbinder {
    private TooltipBucketAdapter.ViewHolder target;

    public TooltipBucketAdapter$ViewHolder_ViewBinding(TooltipBucketAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the quoted field if the id is absent from the row
        // or the view is not of the requested class, so a layout mismatch shows up when the row is
        // bound instead of as a null later.
        target.ivPreviewBucket = Utils.findRequiredViewAsType(source, R.id.ivPreviewBucket, "field 'ivPreviewBucket'", ImageView.class);
        target.ivLikeBucket = Utils.findRequiredViewAsType(source, R.id.ivLikeBucket, "field 'ivLikeBucket'", ImageView.class);
        target.tvCategoryBucket = Utils.findRequiredViewAsType(source, R.id.tvCategoryBucket, "field 'tvCategoryBucket'", TextView.class);
        target.tvBrandBucket = Utils.findRequiredViewAsType(source, R.id.tvBrandBucket, "field 'tvBrandBucket'", TextView.class);
        target.tvDiscountBucket = Utils.findRequiredViewAsType(source, R.id.tvDiscountBucket, "field 'tvDiscountBucket'", TextView.class);
        target.tvBucketPrice = Utils.findRequiredViewAsType(source, R.id.tvBucketPrice, "field 'tvBucketPrice'", TextView.class);
        target.tvBucketOldPrice = Utils.findRequiredViewAsType(source, R.id.tvBucketOldPrice, "field 'tvBucketOldPrice'", TextView.class);
        target.tvBucketNewPrice = Utils.findRequiredViewAsType(source, R.id.tvBucketNewPrice, "field 'tvBucketNewPrice'", TextView.class);
        target.dellWear = Utils.findRequiredViewAsType(source, R.id.dellWear, "field 'dellWear'", LinearLayout.class);
        target.bt_toWardrobe = Utils.findRequiredViewAsType(source, R.id.bt_toWardrobe, "field 'bt_toWardrobe'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        TooltipBucketAdapter.ViewHolder target = this.target;
        // A second unbind call is rejected, because target is cleared on the first one, so each
        // binding can be undone only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping these references lets the row views be collected even while the holder object
        // itself is still referenced.
        target.ivPreviewBucket = null;
        target.ivLikeBucket = null;
        target.tvCategoryBucket = null;
        target.tvBrandBucket = null;
        target.tvDiscountBucket = null;
        target.tvBucketPrice = null;
        target.tvBucketOldPrice = null;
        target.tvBucketNewPrice = null;
        target.dellWear = null;
        target.bt_toWardrobe = null;
    }
}
