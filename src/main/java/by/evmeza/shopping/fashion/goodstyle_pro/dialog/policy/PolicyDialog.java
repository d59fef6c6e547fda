/*
 * Shows the privacy policy in a full-screen, title-less dialog with an embedded WebView and a
 * close area. create(activity) builds the window, inflates the layout and starts loading the page
 * at once, so loading may begin before show() is called.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.dialog.policy;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import by.evmeza.shopping.fashion.goodstyle_pro.R;

public class PolicyDialog {

    private Dialog dialog;

    private void setupViews() {
        LinearLayout llClose = dialog.findViewById(R.id.ll_close);
        // Tapping the close area only dismisses the dialog.
        llClose.setOnClickListener(view -> onCloseClick(view));

        WebView wvPolicy = dialog.findViewById(R.id.webView);
        wvPolicy.getSettings().setDomStorageEnabled(true);
        wvPolicy.getSettings().getLoadsImagesAutomatically();
        // Setting a WebViewClient keeps page navigation inside this WebView instead of handing it
        // to an external browser.
        wvPolicy.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {

            }
        });
        // Loads the Russian page when the app's lang string resource equals "ru", and the English
        // page for any other value.
        wvPolicy.loadUrl(dialog.getContext().getString(R.string.lang).equals("ru")? "https://policy.example/policy" : "https://policy.example/enpolicy/");
    }

    private void onCloseClick(View view) {
        dialog.dismiss();
    }

    public PolicyDialog create(Activity activity) {

        dialog = new Dialog(activity);

        // Requested before setContentView, as the platform requires.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (dialog.getWindow() != null)
            dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        dialog.setContentView(R.layout.custom_policy_dialog);

        if (dialog.getWindow() != null) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }

        setupViews();

        return this;
    }

    public void show() {
        dialog.show();
    }
}
