/*
 * Binds the fragment's rvStyleList field to the RecyclerView with that id under the given root,
 * and nulls it on unbind. The target reference is cleared on the first unbind, so a second one
 * throws IllegalStateException.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.catalog.stylelistfragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import by.evmeza.shopping.fashion.goodstyle_pro.R;

public class StyleListFragment_ViewBinding implements Unbinder {
  private StyleListFragment target;

  public StyleListFragment_ViewBinding(StyleListFragment target, View source) {
    this.target = target;

    target.rvStyleList = Utils.findRequiredViewAsType(source, R.id.rvStyleList, "field 'rvStyleList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    StyleListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvStyleList = null;
  }
}
