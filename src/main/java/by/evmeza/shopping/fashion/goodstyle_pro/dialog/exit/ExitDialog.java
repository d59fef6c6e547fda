/*
 * Shows a full-screen, untitled two-button dialog with one of two text sets, chosen by Mode.
 * create builds the dialog and its layout. setMode then fills in the texts and wires the buttons,
 * so it must be called after create and before show; otherwise the buttons keep their layout text
 * and do nothing. The enter button notifies the listener and closes the dialog; the underlined
 * close button only closes it.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.dialog.exit;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import by.evmeza.shopping.fashion.goodstyle_pro.R;

public class ExitDialog {

    public enum Mode {
        DONTEXIT,
        NOFACE
    }
    public interface OnExitListener {
        void onConfirm();
    }

    private Dialog dialog;
    private OnExitListener listener;
    /**
     * This default reaches the views only once setMode calls bindButtons.
     */
    private Mode mode = Mode.DONTEXIT;

    private void bindButtons() {
        Button buttonEnter = dialog.findViewById(R.id.btEnter);
        Button buttonClose = dialog.findViewById(R.id.btClose);
        TextView textView = dialog.findViewById(R.id.tvDontExit);

        // Any other mode, which here means NOFACE, takes the second text set.
        if (mode == Mode.DONTEXIT) {
            textView.setText(dialog.getContext().getResources().getString(R.string.alert_notRegister));
            buttonEnter.setText(dialog.getContext().getResources().getString(R.string.alert_enter));
            buttonClose.setText(dialog.getContext().getResources().getString(R.string.alert_skip));
        } else {
            textView.setText(dialog.getContext().getResources().getString(R.string.alert_photo_title));
            buttonEnter.setText(dialog.getContext().getResources().getString(R.string.alert_photo_enter));
            buttonClose.setText(dialog.getContext().getResources().getString(R.string.alert_photo_skip));
        }

        buttonEnter.setOnClickListener(this::onEnterClicked);
        // ORs in the underline flag so the existing paint flags are kept.
        buttonClose.setPaintFlags(buttonClose.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        buttonClose.setOnClickListener(this::onSkipClicked);
    }

    public ExitDialog create(Activity activity) {
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        dialog.setContentView(R.layout.custom_alert_dialog);

        if (dialog.getWindow() != null) {
            dialog.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            // A transparent window background removes the default dialog frame, so only the
            // layout's own background shows.
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        return this;
    }

    public ExitDialog setListener(OnExitListener listener) {
        this.listener = listener;
        return this;
    }

    public ExitDialog setMode(Mode mode) {
        this.mode = mode;
        bindButtons();
        return this;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    private void onEnterClicked(View view) {
        if (listener != null) {
            // With no listener, the button only closes the dialog.
            listener.onConfirm();
        }
        dialog.dismiss();
    }

    private void onSkipClicked(View view) {
        dialog.dismiss();
    }
}
