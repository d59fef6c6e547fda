/*
 * Connects an inflated layout to the fragment. Two fields are filled by view id, and a click on
 * ll_add_item calls addNewBox. The fragment's fields stay set until unbind() clears them.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.wardrobe.wardrobe_activity.boxlistfragment;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import by.evmeza.shopping.fashion.goodstyle_pro.R;

/**
 * Binds the fragment_list_box views to the fragment. unbind() clears them; it works once, and a second
 * call throws IllegalStateException.
 */
public class BoxListFragment_ViewBinding implements Unbinder {
  private BoxListFragment target;

  /**
   * Kept so that unbind can remove the click listener again.
   */
  private View addItemView;

  public BoxListFragment_ViewBinding(final BoxListFragment target, View source) {
    this.target = target;

    // Required lookups throw if the layout lacks the id or holds a view of another type.
    target.rwBoxList = Utils.findRequiredViewAsType(source, R.id.rwBoxList, "field 'rwBoxList'", RecyclerView.class);
    target.add_box = Utils.findRequiredViewAsType(source, R.id.add_box, "field 'add_box'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_add_item, "method 'addNewBox'");
    addItemView = view;
    // The debouncing listener drops a repeated click that arrives before the first one is handled,
    // so a double tap calls addNewBox once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addNewBox();
      }
    });
  }

  @Override
  public void unbind() {
    BoxListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rwBoxList = null;
    target.add_box = null;

    // Removing the listener drops its reference to the fragment.
    addItemView.setOnClickListener(null);
    addItemView = null;
  }
}
