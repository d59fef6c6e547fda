/*
 * Declares the recycler view, two text views and the close-button handler of a debug help dialog;
 * HelpDialogOnModelFull_ViewBinding fills these fields and routes close-button clicks to
 * closeDialog.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.dialog.debug.help_dialog_on_model_full;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import by.evmeza.shopping.fashion.goodstyle_pro.R;

/**
 * диалоговое окно помощи для размера одежды
 */
public class HelpDialogOnModelFull{
    @BindView(R.id.rv_help_dialog_on_model)
    RecyclerView mRecyclerView;
    @BindView(R.id.help_tv_size_model)
    TextView help_tv_size_model;
    @BindView(R.id.help_tv_priority_line)
    TextView help_tv_priority_line;

    @OnClick(R.id.closedBucket)
    void closeDialog(){
        throw null;
    }
}
