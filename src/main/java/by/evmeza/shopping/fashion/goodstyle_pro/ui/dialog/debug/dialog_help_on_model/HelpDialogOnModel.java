/*
 * View holder for a help dialog. ButterKnife fills the five text view fields and wires the close
 * and send buttons to the two annotated methods through HelpDialogOnModel_ViewBinding.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.dialog.debug.dialog_help_on_model;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import by.evmeza.shopping.fashion.goodstyle_pro.R;

public class HelpDialogOnModel {
    @BindView(R.id.help_tv_size_model)
    TextView help_tv_size_model;
    @BindView(R.id.help_tv_lamoda_id)
    TextView help_tv_lamoda_id;
    @BindView(R.id.help_tv_size_on_model)
    TextView help_tv_size_on_model;
    @BindView(R.id.help_tv_type_wear)
    TextView help_tv_type_wear;
    @BindView(R.id.help_tv_url_on_model)
    TextView help_tv_url_on_model;

    @OnClick
    void onSendIdDialog(){
        throw null;
    }
    @OnClick
    void closeDialog(){
        throw null;
    }

}
