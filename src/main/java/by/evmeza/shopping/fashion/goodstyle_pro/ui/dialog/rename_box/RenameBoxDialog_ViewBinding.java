/*
 * Binds RenameBoxDialog's name and description fields and its save and close buttons from the
 * inflated view. Save is wired to setOnSaveNameBox and close to setOnClickClose. unbind clears the
 * fields and listeners. Every lookup is required, so the layout must contain all four ids.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.dialog.rename_box;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import by.evmeza.shopping.fashion.goodstyle_pro.R;

public class RenameBoxDialog_ViewBinding implements Unbinder {
  private RenameBoxDialog target;

  private View saveView;

  private View closeView;

  public RenameBoxDialog_ViewBinding(final RenameBoxDialog target, View source) {
    this.target = target;

    View view;
    target.description_rename = Utils.findRequiredViewAsType(source, R.id.description_rename, "field 'description_rename'", EditText.class);
    target.name_rename = Utils.findRequiredViewAsType(source, R.id.name_rename, "field 'name_rename'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_save, "method 'setOnSaveNameBox'");
    saveView = view;
    // Debounced, so a rapid double tap on save sends one saveBox call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setOnSaveNameBox();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_close, "method 'setOnClickClose'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setOnClickClose();
      }
    });
  }

  @Override
  public void unbind() {
    RenameBoxDialog target = this.target;
    // A second unbind throws. RenameBoxDialog calls it from onDestroy.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.description_rename = null;
    target.name_rename = null;

    // Listeners are cleared through the saved views, which stay set even after the target's fields
    // are nulled above.
    saveView.setOnClickListener(null);
    saveView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
