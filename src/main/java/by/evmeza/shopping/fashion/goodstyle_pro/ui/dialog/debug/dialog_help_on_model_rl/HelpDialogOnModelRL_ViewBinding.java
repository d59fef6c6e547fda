/*
 * Generated ButterKnife binding for HelpDialogOnModelRL. It fills three required text view fields
 * and attaches debounced click listeners so the close, send-id and send-url buttons call
 * closeDialog, onSendIdDialog and onSendUrlDialog. unbind clears the fields and listeners and can
 * run only once per binding.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.dialog.debug.dialog_help_on_model_rl;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import by.evmeza.shopping.fashion.goodstyle_pro.R;

public class HelpDialogOnModelRL_ViewBinding implements Unbinder {
  private HelpDialogOnModelRL target;

  private View closeView;

  private View sendIdView;

  private View sendUrlView;

  public HelpDialogOnModelRL_ViewBinding(final HelpDialogOnModelRL target, View source) {
    this.target = target;

    target.help_tv_rl_id = Utils.findRequiredViewAsType(source, R.id.help_tv_rl_id, "field 'help_tv_rl_id'", TextView.class);
    target.help_tv_rl_category = Utils.findRequiredViewAsType(source, R.id.help_tv_rl_category, "field 'help_tv_rl_category'", TextView.class);
    target.help_tv_url_on_model = Utils.findRequiredViewAsType(source, R.id.help_tv_url_on_model, "field 'help_tv_url_on_model'", TextView.class);
    View view;
    // A missing id throws at bind time, and the description names the method that was to be wired.
    view = Utils.findRequiredView(source, R.id.closedHelp, "method 'closeDialog'");
    closeView = view;
    // The debounced listener ignores a click that follows another too closely, so one tap cannot
    // fire the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeDialog();
      }
    });
    view = Utils.findRequiredView(source, R.id.help_bt_send_id, "method 'onSendIdDialog'");
    sendIdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendIdDialog();
      }
    });
    view = Utils.findRequiredView(source, R.id.help_bt_send_url, "method 'onSendUrlDialog'");
    sendUrlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendUrlDialog();
      }
    });
  }

  @Override
  public void unbind() {
    HelpDialogOnModelRL target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind throw instead of touching views that are already
    // cleared.
    this.target = null;

    target.help_tv_rl_id = null;
    target.help_tv_rl_category = null;
    target.help_tv_url_on_model = null;

    // Detaching the listeners drops their hold on target, which the anonymous classes captured.
    closeView.setOnClickListener(null);
    closeView = null;
    sendIdView.setOnClickListener(null);
    sendIdView = null;
    sendUrlView.setOnClickListener(null);
    sendUrlView = null;
  }
}
