/*
 * Connects the cart dialog's list view to its field and the close button to closeDialog, and
 * undoes both in unbind. The constructor throws if the layout lacks either view id. unbind may run
 * only once; a second call throws IllegalStateException.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.wardrobe.wardrobe_style.cartdialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import by.evmeza.shopping.fashion.goodstyle_pro.R;

public class CartWardrobeDialog_ViewBinding implements Unbinder {
  private CartWardrobeDialog target;

  private View closeView;

  public CartWardrobeDialog_ViewBinding(final CartWardrobeDialog target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rvBucket, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.closedBucket, "method 'closeDialog'");
    closeView = view;
    // The debouncing listener drops a click that follows another too quickly, so one double tap
    // does not run closeDialog twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.closeDialog();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CartWardrobeDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    closeView.setOnClickListener(null);
    closeView = null;
  }
}
