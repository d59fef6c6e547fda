/*
 * Binds the activity's toolbar and the frame that createSnackbar uses from the inflated layout,
 * and clears both on unbind.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.wardrobe.wardrobe_activity;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import by.evmeza.shopping.fashion.goodstyle_pro.R;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.widget.CVToolbar;

public class WardrobeActivity_ViewBinding implements Unbinder {
  private WardrobeActivity target;

  public WardrobeActivity_ViewBinding(WardrobeActivity target, View source) {
    this.target = target;

    // Both lookups are required and typed, so a missing id or a view of another class fails at
    // bind time.
    target.cvWardrobeToolbar = Utils.findRequiredViewAsType(source, R.id.cvWardrobeToolbar, "field 'cvWardrobeToolbar'", CVToolbar.class);
    target.fl_snackabar = Utils.findRequiredViewAsType(source, R.id.fl_snackabar, "field 'fl_snackabar'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    WardrobeActivity target = this.target;
    // Unbinding works once: target is nulled first, so a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cvWardrobeToolbar = null;
    target.fl_snackabar = null;
  }
}
