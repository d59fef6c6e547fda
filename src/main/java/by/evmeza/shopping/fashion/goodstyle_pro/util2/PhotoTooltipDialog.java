/*
 * Shows the photo tooltip layout in a full-screen, title-less dialog with a transparent
 * background. create must be called before show, because show uses the dialog built there. The
 * next button only dismisses the dialog.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.util2;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import by.evmeza.shopping.fashion.goodstyle_pro.R;

public class PhotoTooltipDialog {
    private Button nextButton;
    private Dialog dialog;

    public PhotoTooltipDialog() {

    }

    public PhotoTooltipDialog create(Activity activity) {
        dialog = new Dialog(activity);
        // Window features must be requested before setContentView, or Android throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_photo_tooltip);

        // getWindow can return null, and then the dialog keeps its default window settings.
        if (dialog.getWindow() != null) {// transparent background
            dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        return this;
    }

    public void show() {
        // The button is looked up at show time, after setContentView has run in create.
        bindNextButton();
        dialog.show();
    }

    private void bindNextButton() {
        nextButton = dialog.findViewById(R.id.bt_next);
        nextButton.setOnClickListener(v -> onNextClicked(v));
    }

    private void onNextClicked(View v) {
        dialog.dismiss();
    }

}
