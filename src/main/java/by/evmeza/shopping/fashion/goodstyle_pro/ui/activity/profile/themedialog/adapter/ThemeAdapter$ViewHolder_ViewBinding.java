/*
 * Stores a row's title TextView and radio button in a ThemeAdapter.ViewHolder, and clears both
 * fields on unbind. A missing id or wrong view class in the row layout makes the constructor throw
 * IllegalStateException.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.profile.themedialog.adapter;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import by.evmeza.shopping.fashion.goodstyle_pro.R;

public class ThemeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ThemeAdapter.ViewHolder target;

  public ThemeAdapter$ViewHolder_ViewBinding(ThemeAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvItemSelectTheme = Utils.findRequiredViewAsType(source, R.id.tvItemSelectTheme, "field 'tvItemSelectTheme'", TextView.class);
    target.rbtnItemSelectTheme = Utils.findRequiredViewAsType(source, R.id.rbtnItemSelectTheme, "field 'rbtnItemSelectTheme'", RadioButton.class);
  }

  @Override
  public void unbind() {
    ThemeAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvItemSelectTheme = null;
    target.rbtnItemSelectTheme = null;
  }
}
