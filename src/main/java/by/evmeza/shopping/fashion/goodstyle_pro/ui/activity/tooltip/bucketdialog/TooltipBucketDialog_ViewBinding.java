/*
 * Connects a TooltipBucketDialog to its layout. The constructor stores the list view in
 * mRecyclerView and makes the close view call closeDialog. It keeps that view so unbind can detach
 * the listener later. unbind clears the field and the listener, and throws if called a second
 * time.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.tooltip.bucketdialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import by.evmeza.shopping.fashion.goodstyle_pro.R;

public class TooltipBucketDialog_ViewBinding implements Unbinder {
    private TooltipBucketDialog target;

    private View viewClosedBucket;

    public TooltipBucketDialog_ViewBinding(final TooltipBucketDialog target, View source) {
        this.target = target;

        View view;
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rvBucket, "field 'mRecyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.closedBucket, "method 'closeDialog'");
        viewClosedBucket = view;
        // The debouncing listener drops rapid repeat clicks, so one double tap does not run
        // closeDialog twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.closeDialog();
            }
        });
    }

    @Override
    public void unbind() {
        TooltipBucketDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;

        viewClosedBucket.setOnClickListener(null);
        viewClosedBucket = null;
    }
}
