/*
 * Connects a BrowserCartDialog to its inflated layout: the constructor fills mRecyclerView and
 * routes clicks on closedBucket to closeDialog, and unbind undoes both. A lookup throws if a
 * required ID is missing or has the wrong view type.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.browser.cartdialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import by.evmeza.shopping.fashion.goodstyle_pro.R;

public class BrowserCartDialog_ViewBinding implements Unbinder {
	private BrowserCartDialog target;

	private View closeButton;

	public BrowserCartDialog_ViewBinding(final BrowserCartDialog target, View source) {
		this.target = target;

		target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rvBucket, "field 'mRecyclerView'", RecyclerView.class);
		View view;
		view = Utils.findRequiredView(source, R.id.closedBucket, "method 'closeDialog'");
		closeButton = view;
		// The debouncing listener ignores a click that comes before the previous one has been
		// handled, so a quick double tap calls closeDialog once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.closeDialog();
			}
		});
	}

	@Override
	public void unbind() {
		BrowserCartDialog target = this.target;
		// Target is cleared on the first call, so a second unbind throws.
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		this.target = null;

		target.mRecyclerView = null;

		closeButton.setOnClickListener(null);
		closeButton = null;

	}
}
