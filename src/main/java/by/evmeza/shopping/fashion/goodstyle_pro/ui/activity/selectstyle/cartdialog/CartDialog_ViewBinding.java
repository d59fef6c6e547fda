/*
 * Connects CartDialog to its inflated layout. It finds the recycler and the help image by id and
 * stores them in the dialog's fields. Clicks on the help image go to helpFullDialog, and clicks on
 * the closedBucket view go to closeDialog.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.selectstyle.cartdialog;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import by.evmeza.shopping.fashion.goodstyle_pro.R;

public class CartDialog_ViewBinding implements Unbinder {
    private CartDialog target;
    private View helpOnModelView;
    private View closedBucketView;

    public CartDialog_ViewBinding(CartDialog target, View source) {
        this.target = target;

        View view;
        // The required-view lookups throw if the id is missing from the layout, so the failure
        // shows at bind time.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rvBucket, "field 'mRecyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.help_on_model, "field 'help_on_model' and method 'helpFullDialog'");
        target.help_on_model = Utils.castView(view, R.id.help_on_model, "field 'help_on_model'", ImageView.class);
        helpOnModelView = view;
        // DebouncingOnClickListener drops taps that come in quick succession.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.helpFullDialog();
            }
        });
        view = Utils.findRequiredView(source, R.id.closedBucket, "method 'closeDialog'");
        closedBucketView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.closeDialog();
            }
        });
    }

    @Override
    public void unbind() {
        CartDialog target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.help_on_model = null;

        // The listeners are removed and the references dropped so that the views stop holding the
        // dialog.
        helpOnModelView.setOnClickListener(null);
        helpOnModelView = null;
        closedBucketView.setOnClickListener(null);
        closedBucketView = null;
    }
}
