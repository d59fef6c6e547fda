/*
 * Fills the nine view fields of BrowserCartAdapter.ViewHolder from a row layout and clears them
 * again in unbind. ButterKnife.bind in the holder's constructor finds this class by the holder's
 * binary name plus "_ViewBinding", which is why the name keeps the "$". Each lookup throws
 * IllegalStateException naming the field when the ID is absent or the view has another type, so a
 * layout change shows up on the first bind.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.browser.cartdialog.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import by.evmeza.shopping.fashion.goodstyle_pro.R;

public class BrowserCartAdapter$ViewHolder_ViewBinding implements Unbinder {
	private BrowserCartAdapter.ViewHolder holder;

	/**
	 * The parameter named fragment is the holder being bound; source is the row's root view.
	 */
	public BrowserCartAdapter$ViewHolder_ViewBinding(BrowserCartAdapter.ViewHolder fragment, View source) {
		holder = fragment;

		fragment.ivPreviewBucket = Utils.findRequiredViewAsType(source, R.id.ivPreviewBucket, "field 'ivPreviewBucket'", ImageView.class);
		fragment.tvCategoryBucket = Utils.findRequiredViewAsType(source, R.id.tvCategoryBucket, "field 'tvCategoryBucket'", TextView.class);
		fragment.tvBrandBucket = Utils.findRequiredViewAsType(source, R.id.tvBrandBucket, "field 'tvBrandBucket'", TextView.class);
		fragment.tvDiscountBucket = Utils.findRequiredViewAsType(source, R.id.tvDiscountBucket, "field 'tvDiscountBucket'", TextView.class);
		fragment.tvBucketPrice = Utils.findRequiredViewAsType(source, R.id.tvBucketPrice, "field 'tvBucketPrice'", TextView.class);
		fragment.tvBucketOldPrice = Utils.findRequiredViewAsType(source, R.id.tvBucketOldPrice, "field 'tvBucketOldPrice'", TextView.class);
		fragment.tvBucketNewPrice = Utils.findRequiredViewAsType(source, R.id.tvBucketNewPrice, "field 'tvBucketNewPrice'", TextView.class);
		fragment.bt_description = Utils.findRequiredViewAsType(source, R.id.bt_description, "field 'bt_description'", LinearLayout.class);
		fragment.ivPromoKod = Utils.findRequiredViewAsType(source, R.id.ivPromoKod, "field 'ivPromoKod'", ImageView.class);
	}

	@Override
	public void unbind() {
		BrowserCartAdapter.ViewHolder fragment = holder;
		// Because holder is cleared before the fields, a second unbind throws instead of running
		// again.
		if (fragment == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		holder = null;

		fragment.ivPreviewBucket = null;
		fragment.tvCategoryBucket = null;
		fragment.tvBrandBucket = null;
		fragment.tvDiscountBucket = null;
		fragment.tvBucketPrice = null;
		fragment.tvBucketOldPrice = null;
		fragment.tvBucketNewPrice = null;
		fragment.bt_description = null;
		fragment.ivPromoKod = null;

	}
}
