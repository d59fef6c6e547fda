/*
 * Connects DialogHelpPermission to the views inside its dialog. The constructor looks up the
 * message text view and both buttons by id and routes their clicks to the dialog's two handlers.
 * unbind undoes all of this. Every lookup is required, so a missing id fails at bind time rather
 * than at first use.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.dialog.help_permission;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import by.evmeza.shopping.fashion.goodstyle_pro.R;

public class DialogHelpPermission_ViewBinding implements Unbinder {
  private DialogHelpPermission target;

  private View openSettingsView;

  private View closeView;

  public DialogHelpPermission_ViewBinding(final DialogHelpPermission target, View source) {
    this.target = target;

    View view;
    target.tv_help_permission = Utils.findRequiredViewAsType(source, R.id.tv_help_permission, "field 'tv_help_permission'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_toooltip_permission, "method 'openSettingsDialog'");
    openSettingsView = view;
    // DebouncingOnClickListener collapses rapid repeated taps, so a double tap reaches
    // openSettingsDialog once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openSettingsDialog();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_toooltip_permission_cancel, "method 'closeDialog'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.closeDialog();
      }
    });
  }

  @Override
  public void unbind() {
    DialogHelpPermission target = this.target;
    // A null target means unbind already ran; a second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_help_permission = null;

    // Listeners are removed through the saved views because the target's own field only covers the
    // text view.
    openSettingsView.setOnClickListener(null);
    openSettingsView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
