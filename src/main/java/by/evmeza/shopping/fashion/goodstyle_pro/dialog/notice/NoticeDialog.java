/*
 * Shows a full-screen, title-less confirmation dialog whose OK button hands a stored text back
 * through a callback. Call create(activity) first, because it builds the Dialog and wires both
 * buttons. setCallback and setText only store values that are read when the user clicks, then
 * show() displays the dialog. Both buttons close it, and only OK notifies the callback.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.dialog.notice;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import by.evmeza.shopping.fashion.goodstyle_pro.R;

public class NoticeDialog {

    private Dialog dialog;
    private NoticeCallback callback;
    private String text;

    /**
     * Looks the buttons up in the inflated layout, so it must run after setContentView in create.
     */
    private void setupButtons() {

        Button btOk = dialog.findViewById(R.id.btOk);
        Button btClose = dialog.findViewById(R.id.btClose);

        btOk.setOnClickListener(v -> onOkClick(v));
        btClose.setOnClickListener(view -> onCloseClick(view));
    }

    private void onOkClick(View v) {

        // A missing callback is allowed, and OK then only closes the dialog. The text passed is
        // whatever setText last stored, or null if it was never called.
        if (callback != null)
            callback.onConfirm(text);

        dialog.dismiss();
    }

    private void onCloseClick(View v) {
        dialog.dismiss();
    }

    public NoticeDialog create(Activity activity) {

        dialog = new Dialog(activity);

        // The platform requires window features to be requested before setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (dialog.getWindow() != null)
            dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        dialog.setContentView(R.layout.notice_dialog);

        if (dialog.getWindow() != null) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }

        setupButtons();

        return this;
    }

    public NoticeDialog setCallback(NoticeCallback callback) {
        this.callback = callback;
        return this;
    }

    public NoticeDialog setText(String text) {
        this.text = text;
        return this;
    }

    public void show() {
        dialog.show();
    }

    public interface NoticeCallback {
        void onConfirm(String text);
    }
}
