/*
 * Wires the delete dialog's layout to its fields and click handlers. The constructor looks up the
 * description text and both buttons; each button forwards debounced clicks to the dialog's delete
 * or close method. unbind reverses this and may run only once, because it clears target and a
 * second call throws IllegalStateException.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.dialog.dialog_dell;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import by.evmeza.shopping.fashion.goodstyle_pro.R;

public class DellDialog_ViewBinding implements Unbinder {
  private DellDialog target;

  private View dellView;

  private View closeView;

  public DellDialog_ViewBinding(final DellDialog target, View source) {
    this.target = target;

    target.description_dell = Utils.findRequiredViewAsType(source, R.id.description_dell, "field 'description_dell'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.bt_dell, "method 'setOnClickDellBox'");
    dellView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setOnClickDellBox();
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
    DellDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target here is what makes a repeat unbind fail fast instead of nulling the fields
    // twice.
    this.target = null;

    target.description_dell = null;

    dellView.setOnClickListener(null);
    dellView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
