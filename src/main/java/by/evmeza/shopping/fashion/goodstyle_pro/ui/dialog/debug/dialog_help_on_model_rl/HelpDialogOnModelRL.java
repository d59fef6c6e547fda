/*
 * Debug dialog that shows a listed product's code, colour and material and passes the code or the
 * material to a send listener. Call build first, then setProduct and setOnSendListener in either
 * order, then show. closeDialog unbinds the views and dismisses the dialog. The text fields are
 * filled only when show runs, so a product set later is not displayed by an already open dialog.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.dialog.debug.dialog_help_on_model_rl;

import android.app.Activity;
import android.app.Dialog;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import by.evmeza.shopping.fashion.goodstyle_pro.R;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.ListedProduct;

public class HelpDialogOnModelRL {
    @BindView(R.id.help_tv_rl_id)
    TextView help_tv_rl_id;
    @BindView(R.id.help_tv_rl_category)
    TextView help_tv_rl_category;
    @BindView(R.id.help_tv_url_on_model)
    TextView help_tv_url_on_model;

    private OnSendListener listener;
    private Dialog dialog;
    private Unbinder unbinder;
    private ListedProduct product;

    private void fillFields() {
        if (product != null) {
            help_tv_rl_id.setText(String.valueOf(product.getCode()));
            help_tv_rl_category.setText(product.getColor());
            help_tv_url_on_model.setText(product.getMaterial());
        }
    }

    public HelpDialogOnModelRL build(Activity activity) {
        this.dialog = new Dialog(activity);
        // Window features must be requested before setContentView, which is why this comes first.
        this.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (this.dialog.getWindow() != null) {
            this.dialog.getWindow()
                    .setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                            WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        this.dialog.setContentView(R.layout.dialog_help_on_model_rl);
        if (dialog.getWindow() != null) {
            dialog.getWindow()
                    .setLayout(WindowManager.LayoutParams.WRAP_CONTENT,
                            WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }

        // Binding against the dialog finds views in its content, so it must follow setContentView.
        // The returned Unbinder is the one closeDialog uses.
        unbinder = ButterKnife.bind(this, this.dialog);


        return this;
    }

    public HelpDialogOnModelRL setOnSendListener(OnSendListener listener) {
        this.listener = listener;
        return this;
    }

    @OnClick
    void closeDialog() {
        // The unbinder throws IllegalStateException when called twice, so a second closeDialog
        // after one build fails here.
        unbinder.unbind();
        dialog.dismiss();
    }

    public HelpDialogOnModelRL setProduct(ListedProduct product) {
        this.product = product;
        return this;
    }

    public void show() {
        fillFields();
        this.dialog.show();

    }

    @OnClick
    void onSendIdDialog() {
        // Both the product and the listener must be set, otherwise the tap is ignored.
        if (product != null && listener != null)
            listener.onSend(String.valueOf(product.getCode()));
    }

    @OnClick
    void onSendUrlDialog() {
        if (product != null && listener != null)
            listener.onSend(product.getMaterial());
    }

    public interface OnSendListener {
        void onSend(String text);
    }
}
