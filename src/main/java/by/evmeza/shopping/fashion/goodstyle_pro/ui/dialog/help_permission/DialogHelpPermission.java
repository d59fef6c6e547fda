/*
 * Builds and shows a full-screen help dialog that explains why a permission is needed and offers a
 * way to settings. Callers chain calls in a fixed order: create, then optionally
 * setOpenSettingsListener and setPermissionReason, then displayMessage. create must come first
 * because every later step reads the dialog it builds or the text view that ButterKnife binds into
 * it. Either button clears the bindings and dismisses the dialog. The settings button first
 * notifies the listener, when one is set.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.dialog.help_permission;

import android.app.Activity;
import android.app.Dialog;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import by.evmeza.shopping.fashion.goodstyle_pro.R;
import by.evmeza.shopping.fashion.goodstyle_pro.styles.types.EditorAction;

public class DialogHelpPermission {

    private Unbinder unbinder;
    private Dialog dialog;

    /**
     * Text shown by displayMessage; it stays empty unless setPermissionReason runs first.
     */
    private String message = "";
    private OpenSettingsListener listener;

    @BindView(R.id.tv_help_permission)
    TextView tv_help_permission;

    public DialogHelpPermission create(Activity activity) {

        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        if (dialog.getWindow() != null){
            dialog.getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        // The content view must be in place before ButterKnife.bind further down, so that the text
        // view and both buttons can be found inside the dialog.
        dialog.setContentView(R.layout.dialog_help_permission);

        if (dialog.getWindow() != null){
            // Sizing happens after setContentView so the window fills the screen. The transparent
            // drawable replaces the window's default background, so only the layout's own drawing
            // shows.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        // With cancel disabled, neither the back key nor a touch outside closes the dialog; here
        // it closes through the two button handlers.
        dialog.setCancelable(false);


        // The Unbinder is kept so each button handler can clear the bindings before dismissing.
        unbinder = ButterKnife.bind(this,dialog);


        return this;
    }

    public interface OpenSettingsListener {
        void onSettingsClick();
    }


    public DialogHelpPermission setOpenSettingsListener(OpenSettingsListener listener) {
        this.listener = listener;
        return this;
    }

    public DialogHelpPermission setPermissionReason(EditorAction action)
    {

        String pref = "";

        switch (action) {
            case CLICKCAMERA:
            case SEARCHONPHOTO:
                pref = dialog.getContext().getResources().getString(R.string.help_permissions_camera);
                break;
            case SHAREFILE:
            case SCREENSHOT:
                pref = dialog.getContext().getResources().getString(R.string.help_permissions_external);
                break;
            default:
                pref = "";
                break;
        }

        // The result is the generic help string, one space, then the action's text. Example:
        // SHAREFILE gives generic + " " + help_permissions_external. An action other than the four
        // listed gives the generic string followed by a single trailing space.
        message = dialog.getContext().getResources().getString(R.string.help_dailog_permissions) + " " + pref;

        return this;
    }
    @OnClick(R.id.btn_toooltip_permission_cancel)
    void closeDialog(){
        // Unbinding also removes both buttons' click listeners, so no further click reaches this
        // object once the dialog is closing.
        unbinder.unbind();
        dialog.dismiss();
    }

    public void displayMessage(){
        // The text is applied only at display time, so a reason set after this call does not show.
        tv_help_permission.setText(message);
        dialog.show();
    }

    @OnClick(R.id.btn_toooltip_permission)
    void openSettingsDialog(){
        // The listener is optional; without one this button only closes the dialog.
        if (listener != null)
            listener.onSettingsClick();
        unbinder.unbind();
        dialog.dismiss();
    }

}
