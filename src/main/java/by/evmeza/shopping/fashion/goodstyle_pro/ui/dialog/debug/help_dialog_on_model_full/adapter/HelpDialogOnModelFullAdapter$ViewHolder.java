/*
 * Row holder for the help dialog's list. It declares the text views and the M, L and XL group
 * layouts that HelpDialogOnModelFullAdapter$ViewHolder_ViewBinding assigns from the row view, plus
 * the handler for the row's send button.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.dialog.debug.help_dialog_on_model_full.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import by.evmeza.shopping.fashion.goodstyle_pro.R;

public class HelpDialogOnModelFullAdapter$ViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_help_wear_category)
    TextView tv_help_wear_category;

    @BindView(R.id.help_tv_lamoda_id)
    TextView help_tv_lamoda_id;

    @BindView(R.id.help_tv_size_on_model)
    TextView help_tv_size_on_model;

    @BindView(R.id.help_tv_type_wear)
    TextView help_tv_type_wear;

    /**
     * Group layouts are declared for M, L and XL only; size S has a text view but no matching
     * group.
     */
    @BindView(R.id.ll_group_help_wear_m)
    LinearLayout ll_group_help_wear_m;

    @BindView(R.id.ll_group_help_wear_l)
    LinearLayout ll_group_help_wear_l;

    @BindView(R.id.ll_group_help_wear_xl)
    LinearLayout ll_group_help_wear_xl;

    @BindView(R.id.help_tv_wear_s)
    TextView help_tv_wear_s;

    @BindView(R.id.help_tv_wear_m)
    TextView help_tv_wear_m;

    @BindView(R.id.help_tv_wear_l)
    TextView help_tv_wear_l;

    @BindView(R.id.help_tv_wear_xl)
    TextView help_tv_wear_xl;

    @BindView(R.id.help_tv_wear_line)
    TextView help_tv_wear_line;

    @BindView(R.id.tv_help_layer)
    TextView tv_help_layer;

    /**
     * Reached through the send button's debounced click listener, which the view binding installs.
     */
    @OnClick(R.id.help_bt_send)
    void onClick() {
        throw null;
    }

    protected HelpDialogOnModelFullAdapter$ViewHolder() {
        super(null);
    }
}
