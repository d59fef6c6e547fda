/*
 * Connects a ThemeDialog to its inflated layout. The constructor looks up four views by id, stores
 * them in the dialog's fields and routes the Cancel and OK clicks to onCancelClick and
 * onConfirmClick. unbind clears those fields and detaches both listeners, and can run only once.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.profile.themedialog;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import by.evmeza.shopping.fashion.goodstyle_pro.R;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.widget.ExpandableLayout;

public class ThemeDialog_ViewBinding implements Unbinder {
  private ThemeDialog target;

  /**
   * Kept so unbind can remove the click listeners, which hold the dialog through target.
   */
  private View cancelView;
  private View okView;

  public ThemeDialog_ViewBinding(final ThemeDialog target, View source) {
    this.target = target;

    // Throws IllegalStateException if the id is absent from source or the view is of another
    // class, so every bound id must exist in the layout.
    target.expThemeSelect = Utils.findRequiredViewAsType(source, R.id.expThemeSelect, "field 'expThemeSelect'", ExpandableLayout.class);
    target.rvSelectTheme = Utils.findRequiredViewAsType(source, R.id.rvSelectTheme, "field 'rvSelectTheme'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btnThemeChooseCancel, "field 'btnThemeChooseCancel' and method 'onCancelClick'");
    target.btnThemeChooseCancel = Utils.castView(view, R.id.btnThemeChooseCancel, "field 'btnThemeChooseCancel'", Button.class);
    cancelView = view;
      // Taps that arrive too soon after a debounced click are dropped, so a fast double tap does
      // not run the handler twice.
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
              target.onCancelClick();
          }
      });
    view = Utils.findRequiredView(source, R.id.btnThemeChooseOk, "field 'btnThemeChooseOk' and method 'onConfirmClick'");
    target.btnThemeChooseOk = Utils.castView(view, R.id.btnThemeChooseOk, "field 'btnThemeChooseOk'", Button.class);
    okView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
              target.onConfirmClick();
          }
      });
  }

  @Override
  public void unbind() {
    ThemeDialog target = this.target;
    // A second call fails here, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.expThemeSelect = null;
    target.rvSelectTheme = null;
    target.btnThemeChooseCancel = null;
    target.btnThemeChooseOk = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
    okView.setOnClickListener(null);
    okView = null;
  }
}
