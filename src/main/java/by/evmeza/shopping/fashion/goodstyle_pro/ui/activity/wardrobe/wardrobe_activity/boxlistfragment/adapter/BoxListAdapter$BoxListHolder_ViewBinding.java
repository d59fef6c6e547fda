/*
 * Binds the three views of one box list row to the holder's fields by resource id, and clears
 * those fields again on unbind. The constructor does all lookups at once against the row view. A
 * missing id or a view of the wrong class makes the lookup throw, so the row layout must contain
 * all three.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.wardrobe.wardrobe_activity.boxlistfragment.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import by.evmeza.shopping.fashion.goodstyle_pro.R;

public class BoxListAdapter$BoxListHolder_ViewBinding implements Unbinder {
  private BoxListAdapter.BoxListHolder target;

  public BoxListAdapter$BoxListHolder_ViewBinding(BoxListAdapter.BoxListHolder target, View source) {
    this.target = target;

    target.box_title = Utils.findRequiredViewAsType(source, R.id.box_title, "field 'box_title'", TextView.class);
    target.box_description = Utils.findRequiredViewAsType(source, R.id.box_description, "field 'box_description'", TextView.class);
    target.bt_dell_box = Utils.findRequiredViewAsType(source, R.id.bt_dell_box, "field 'bt_dell_box'", ImageView.class);
  }

  @Override
  public void unbind() {
    BoxListAdapter.BoxListHolder target = this.target;
    // Unbinding works only once: the first call nulls the target, so a second call lands here and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.box_title = null;
    target.box_description = null;
    target.bt_dell_box = null;
  }
}
