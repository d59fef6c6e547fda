/*
 * Generated ButterKnife binding for HelpDialogOnModel. The constructor looks up five required text
 * views and two buttons in the source view, and the buttons call closeDialog and onSendIdDialog on
 * the target. It keeps the button views so that unbind can detach their listeners.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.dialog.debug.dialog_help_on_model;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import by.evmeza.shopping.fashion.goodstyle_pro.R;

public class HelpDialogOnModel_ViewBinding implements Unbinder {
  private HelpDialogOnModel target;

  private View closeView;

  private View sendIdView;

  public HelpDialogOnModel_ViewBinding(final HelpDialogOnModel target, View source) {
    this.target = target;

    target.help_tv_size_model = Utils.findRequiredViewAsType(source, R.id.help_tv_size_model, "field 'help_tv_size_model'", TextView.class);
    target.help_tv_lamoda_id = Utils.findRequiredViewAsType(source, R.id.help_tv_lamoda_id, "field 'help_tv_lamoda_id'", TextView.class);
    target.help_tv_size_on_model = Utils.findRequiredViewAsType(source, R.id.help_tv_size_on_model, "field 'help_tv_size_on_model'", TextView.class);
    target.help_tv_type_wear = Utils.findRequiredViewAsType(source, R.id.help_tv_type_wear, "field 'help_tv_type_wear'", TextView.class);
    target.help_tv_url_on_model = Utils.findRequiredViewAsType(source, R.id.help_tv_url_on_model, "field 'help_tv_url_on_model'", TextView.class);
    View view;
    // findRequiredView throws if the id is absent from the layout, and the description string
    // names the method in that error.
    view = Utils.findRequiredView(source, R.id.closedHelp, "method 'closeDialog'");
    closeView = view;
    // The debouncing listener drops clicks that arrive too soon after an earlier one, so a double
    // tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeDialog();
      }
    });
    view = Utils.findRequiredView(source, R.id.help_bt_send, "method 'onSendIdDialog'");
    sendIdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendIdDialog();
      }
    });
  }

  @Override
  public void unbind() {
    HelpDialogOnModel target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.help_tv_size_model = null;
    target.help_tv_lamoda_id = null;
    target.help_tv_size_on_model = null;
    target.help_tv_type_wear = null;
    target.help_tv_url_on_model = null;

    // Removing the listeners drops the anonymous classes' reference to target, so the button views
    // no longer keep the holder reachable.
    closeView.setOnClickListener(null);
    closeView = null;
    sendIdView.setOnClickListener(null);
    sendIdView = null;
  }
}
