/*
 * Connects MenuAdapter.ViewHolder's three fields to views in a menu row and clears them on unbind.
 * Each lookup uses the typed ButterKnife helper, which throws if the id is missing or the view is
 * not of the requested class. For example, mLayout must be a ConstraintLayout with id
 * parent_item_reform.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.selectstyle.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import by.evmeza.shopping.fashion.goodstyle_pro.R;

public class MenuAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MenuAdapter.ViewHolder target;

  @UiThread
  public MenuAdapter$ViewHolder_ViewBinding(MenuAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mLayout = Utils.findRequiredViewAsType(source, R.id.parent_item_reform, "field 'mLayout'", ConstraintLayout.class);
    target.ivMenuItem = Utils.findRequiredViewAsType(source, R.id.ivMenuItem, "field 'ivMenuItem'", ImageView.class);
    target.tvMenuItem = Utils.findRequiredViewAsType(source, R.id.tvMenuItem, "field 'tvMenuItem'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MenuAdapter.ViewHolder target = this.target;
    // A second unbind throws, because target is cleared before the fields are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayout = null;
    target.ivMenuItem = null;
    target.tvMenuItem = null;
  }
}
