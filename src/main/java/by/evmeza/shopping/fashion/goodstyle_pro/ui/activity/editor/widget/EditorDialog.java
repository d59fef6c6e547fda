/*
 * Wraps a full-screen, transparent-background confirmation Dialog for an editor toolbar action.
 * Calls must come in order: create() builds the Dialog, setAction() picks the message and wires
 * the two buttons, and show() displays it. Calling setAction or show before create fails, because
 * dialog is still null. OK passes the stored action to the listener and then dismisses; Cancel
 * only dismisses.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.editor.widget;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import by.evmeza.shopping.fashion.goodstyle_pro.R;

public class EditorDialog {
    private Dialog dialog;

    /**
     * Defaults to BACK, but the text and buttons are only set up once setAction runs bindButtons.
     */
    private EditorToolBarButton.ToolBarButtonType action = EditorToolBarButton.ToolBarButtonType.BACK;

    public interface OnActionListener {
        void onAction(EditorToolBarButton.ToolBarButtonType action);
    }

    private OnActionListener listener;

    /**
     * Maps the action to a string resource: REMOVE uses the delete text, SAVE the save text, and
     * BACK or PHOTO the lost-changes text. Any other button type keeps the delete text assigned
     * first.
     */
    private String buildMessage() {

       String message = dialog.getContext().getResources().getString(R.string.editor_dialog_dell);

        switch (action) {
            case REMOVE:
                message = dialog.getContext().getResources().getString(R.string.editor_dialog_dell);
                break;
            case SAVE:
                message = dialog.getContext().getResources().getString(R.string.editor_dialog_save);
                break;
            case BACK:
            case PHOTO:
                message = dialog.getContext().getResources().getString(R.string.editor_dialog_lost_changes);
                break;

        }
        return message;
    }


    /**
     * Needs the content view set by create(). Until setAction calls this, OK and Cancel have no
     * click handlers.
     */
    private void bindButtons() {
        dialog.findViewById(R.id.bt_editorOk).setOnClickListener(this::onOkClicked);
        dialog.findViewById(R.id.bt_editorCancel).setOnClickListener(this::onCancelClicked);
        ((TextView)dialog.findViewById(R.id.tv_dialogEditorText)).setText(buildMessage()) ;
    }

    /**
     * The listener runs before dismiss, so it still sees the dialog open; a null listener simply
     * closes the dialog.
     */
    private void onOkClicked(View v) {
        if (listener != null) {
            listener.onAction(action);
        }
        dialog.dismiss();
    }

    private void onCancelClicked(View v) {
        dialog.dismiss();
    }

    /**
     * requestWindowFeature must come before setContentView, since the platform rejects feature
     * requests after content is added. The window is then stretched to match its parent with a
     * transparent background, so the layout's own shapes are what shows.
     */
    public EditorDialog create(Activity activity) {

        this.dialog= new Dialog(activity);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        dialog.setContentView(R.layout.dialog_editor_simple);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }

        return this;
    }

    public EditorDialog setListener(OnActionListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Rebinds the buttons and message every time it is called, so changing the action updates the
     * text shown.
     */
    public EditorDialog setAction(EditorToolBarButton.ToolBarButtonType action) {
        this.action = action;
        bindButtons();
        return this;
    }

    public void show() {
        dialog.show();

    }



}
