package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.wardrobe.wardrobe_activity.boxlistfragment;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.c.b_2;
import butterknife.c.c_2;

import by.evmeza.shopping.fashion.goodstyle_pro.R;

/**
 * Binds the fragment_list_box views to the fragment. a() clears them; it works once, and a second
 * call throws IllegalStateException.
 */
public class BoxListFragment_ViewBinding implements Unbinder {
  private BoxListFragment target;

  private View addItemView;

  public BoxListFragment_ViewBinding(final BoxListFragment target, View source) {
    this.target = target;

    target.rwBoxList = c_2.c(source, R.id.rwBoxList, "field 'rwBoxList'", RecyclerView.class);
    target.add_box = c_2.c(source, R.id.add_box, "field 'add_box'", ImageView.class);
    View view;
    // The click target is ll_add_item rather than add_box, so a tap anywhere on that view calls
    // addNewBox.
    view = c_2.b(source, R.id.ll_add_item, "method 'addNewBox'");
    addItemView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View p0) {
        target.addNewBox();
      }
    });
  }

  @Override
  public void a() {
    BoxListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rwBoxList = null;
    target.add_box = null;

    addItemView.setOnClickListener(null);
    addItemView = null;
  }
}
