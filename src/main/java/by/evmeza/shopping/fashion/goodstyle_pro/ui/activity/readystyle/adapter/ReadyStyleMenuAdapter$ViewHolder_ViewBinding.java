/*
 * Connects a ReadyStyleMenuAdapter.ViewHolder to its menu row layout. The constructor finds the
 * row container, the icon and the label by id and stores them on the holder; ButterKnife's Utils
 * throws if any view is missing or has the wrong type. unbind sets the three fields back to null
 * and can run only once.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.readystyle.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import by.evmeza.shopping.fashion.goodstyle_pro.R;

public class ReadyStyleMenuAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ReadyStyleMenuAdapter.ViewHolder target;

  public ReadyStyleMenuAdapter$ViewHolder_ViewBinding(ReadyStyleMenuAdapter.ViewHolder target, View source) {
    this.target = target;

    // The field mLayout is filled from the parent_item_reform id, and that view must be a
    // ConstraintLayout.
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.parent_item_reform, "field 'mLayout'", ConstraintLayout.class);
    target.ivMenuItem = Utils.findRequiredViewAsType(source, R.id.ivMenuItem, "field 'ivMenuItem'", ImageView.class);
    target.tvMenuItem = Utils.findRequiredViewAsType(source, R.id.tvMenuItem, "field 'tvMenuItem'", TextView.class);
  }

  @Override
  public void unbind() {
    ReadyStyleMenuAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so calling unbind again fails at the null check instead of clearing
    // fields twice.
    this.target = null;

    target.mLayout = null;
    target.ivMenuItem = null;
    target.tvMenuItem = null;
  }
}
