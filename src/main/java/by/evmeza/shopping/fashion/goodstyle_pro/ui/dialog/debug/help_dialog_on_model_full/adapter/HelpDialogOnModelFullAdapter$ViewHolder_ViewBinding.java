/*
 * Fills every bound field of a help-dialog row holder from the row's view tree and routes
 * send-button clicks to the holder's onClick. The constructor resolves thirteen views by id
 * through ButterKnife's required-view helpers. These throw instead of returning null when an id is
 * absent, so a layout missing any of these ids fails at bind time rather than later. unbind nulls
 * the same thirteen fields and removes the send listener.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.dialog.debug.help_dialog_on_model_full.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import by.evmeza.shopping.fashion.goodstyle_pro.R;

public class HelpDialogOnModelFullAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HelpDialogOnModelFullAdapter$ViewHolder target;

  private View sendView;

  public HelpDialogOnModelFullAdapter$ViewHolder_ViewBinding(
      final HelpDialogOnModelFullAdapter$ViewHolder target, View source) {
    this.target = target;
    // Fields are assigned in declaration order; the order only decides which missing id is
    // reported first.
    target.tv_help_wear_category = Utils.findRequiredViewAsType(source, R.id.tv_help_wear_category, "field 'tv_help_wear_category'", TextView.class);
    target.help_tv_lamoda_id = Utils.findRequiredViewAsType(source, R.id.help_tv_lamoda_id, "field 'help_tv_lamoda_id'", TextView.class);
    target.help_tv_size_on_model = Utils.findRequiredViewAsType(source, R.id.help_tv_size_on_model, "field 'help_tv_size_on_model'", TextView.class);
    target.help_tv_type_wear = Utils.findRequiredViewAsType(source, R.id.help_tv_type_wear, "field 'help_tv_type_wear'", TextView.class);
    target.ll_group_help_wear_m = Utils.findRequiredViewAsType(source, R.id.ll_group_help_wear_m, "field 'll_group_help_wear_m'", LinearLayout.class);
    target.ll_group_help_wear_l = Utils.findRequiredViewAsType(source, R.id.ll_group_help_wear_l, "field 'll_group_help_wear_l'", LinearLayout.class);
    target.ll_group_help_wear_xl = Utils.findRequiredViewAsType(source, R.id.ll_group_help_wear_xl, "field 'll_group_help_wear_xl'", LinearLayout.class);
    target.help_tv_wear_s = Utils.findRequiredViewAsType(source, R.id.help_tv_wear_s, "field 'help_tv_wear_s'", TextView.class);
    target.help_tv_wear_m = Utils.findRequiredViewAsType(source, R.id.help_tv_wear_m, "field 'help_tv_wear_m'", TextView.class);
    target.help_tv_wear_l = Utils.findRequiredViewAsType(source, R.id.help_tv_wear_l, "field 'help_tv_wear_l'", TextView.class);
    target.help_tv_wear_xl = Utils.findRequiredViewAsType(source, R.id.help_tv_wear_xl, "field 'help_tv_wear_xl'", TextView.class);
    target.help_tv_wear_line = Utils.findRequiredViewAsType(source, R.id.help_tv_wear_line, "field 'help_tv_wear_line'", TextView.class);
    target.tv_help_layer = Utils.findRequiredViewAsType(source, R.id.tv_help_layer, "field 'tv_help_layer'", TextView.class);
    View view;
    // The send button has no field of its own, so only its reference is kept in sendView for
    // unbind to detach the listener.
    view = Utils.findRequiredView(source, R.id.help_bt_send, "method 'onClick'");
    sendView = view;
    // The debouncing listener suppresses rapid repeat clicks, so a double tap reaches onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    HelpDialogOnModelFullAdapter$ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_help_wear_category = null;
    target.help_tv_lamoda_id = null;
    target.help_tv_size_on_model = null;
    target.help_tv_type_wear = null;
    target.ll_group_help_wear_m = null;
    target.ll_group_help_wear_l = null;
    target.ll_group_help_wear_xl = null;
    target.help_tv_wear_s = null;
    target.help_tv_wear_m = null;
    target.help_tv_wear_l = null;
    target.help_tv_wear_xl = null;
    target.help_tv_wear_line = null;
    target.tv_help_layer = null;

    // Removing the listener before nulling sendView stops the button from keeping the anonymous
    // listener, and through it the holder, reachable.
    sendView.setOnClickListener(null);
    sendView = null;
  }
}
