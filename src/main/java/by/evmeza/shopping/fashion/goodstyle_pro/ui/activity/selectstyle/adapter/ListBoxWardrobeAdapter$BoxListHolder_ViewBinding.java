/*
 * Connects the four fields of ListBoxWardrobeAdapter.BoxListHolder to views of an inflated row and
 * clears them again on unbind. The constructor looks up each id in source. ButterKnife's
 * findRequired helpers throw if an id is absent, and the typed variant also throws if the view is
 * not the expected class, so a mismatched layout fails as soon as a holder is bound.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.selectstyle.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import by.evmeza.shopping.fashion.goodstyle_pro.R;

public class ListBoxWardrobeAdapter$BoxListHolder_ViewBinding implements Unbinder {
  private ListBoxWardrobeAdapter.BoxListHolder target;

  @UiThread
  public ListBoxWardrobeAdapter$BoxListHolder_ViewBinding(
      ListBoxWardrobeAdapter.BoxListHolder target, View source) {
    this.target = target;

    target.vRoot = Utils.findRequiredView(source, R.id.vRoot, "field 'vRoot'");
    target.ivCategoryImage = Utils.findRequiredViewAsType(source, R.id.ivCategoryImage, "field 'ivCategoryImage'", ImageView.class);
    target.ivSelector = Utils.findRequiredViewAsType(source, R.id.ivSelector, "field 'ivSelector'", ImageView.class);
    target.tvCategoryName = Utils.findRequiredViewAsType(source, R.id.tvCategoryName, "field 'tvCategoryName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListBoxWardrobeAdapter.BoxListHolder target = this.target;
    // unbind works once: target is nulled before the fields, so a second call throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vRoot = null;
    target.ivCategoryImage = null;
    target.ivSelector = null;
    target.tvCategoryName = null;
  }
}
