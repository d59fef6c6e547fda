/*
 * Binds a box row holder to its text view and parent layout. Each lookup throws if the id is
 * missing or the view has a different type. unbind sets both fields to null and throws
 * IllegalStateException if it is called a second time. No click listeners are installed here,
 * because the adapter sets its own on each bind.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.dialog.chooser_box_dialog.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import by.evmeza.shopping.fashion.goodstyle_pro.R;

public class BoxListChooserAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BoxListChooserAdapter.ViewHolder target;

  public BoxListChooserAdapter$ViewHolder_ViewBinding(BoxListChooserAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tv_box_item = Utils.findRequiredViewAsType(source, R.id.tv_box_item, "field 'tv_box_item'", TextView.class);
    target.ll_parent_box_item = Utils.findRequiredViewAsType(source, R.id.ll_parent_box_item, "field 'll_parent_box_item'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BoxListChooserAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_box_item = null;
    target.ll_parent_box_item = null;
  }
}
