/*
 * Hosts a full-screen web view with a toolbar and a floating button that counts ProductItems
 * passed in the launching intent. onCreate binds views and configures the web view with an inline
 * page, then reads the intent, which may load a URL over that page and build the item list after
 * dropping items from two stores. Toolbar HOME and BACK both go through onBackPressed, which walks
 * web history unless HOME was pressed. A global layout listener pads the root by the height the
 * keyboard hides, and the floating button opens a cart dialog with the filtered list.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.browser;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import by.evmeza.shopping.fashion.goodstyle_pro.R;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.ProductItem;
import by.evmeza.shopping.fashion.goodstyle_pro.base.BaseActivity;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.browser.cartdialog.BrowserCartDialog;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.widget.CVButton;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.widget.CVToolbar;

import com.andremion.counterfab.CounterFab;

import im.delight.android.webview.AdvancedWebView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public class BrowserActivity extends BaseActivity implements AdvancedWebView.Listener {

    @BindView(R.id.wvBrowser)
    AdvancedWebView wvBrowser;

    @BindView(R.id.cvProgressWeb)
    ProgressBar cvProgressWeb;

    @BindView(R.id.cvBrowserToolbar)
    CVToolbar cvBrowserToolbar;

    @BindView(R.id.fabWearList)
    CounterFab fabWearList;

    @BindView(R.id.frame_fab)
    FrameLayout frame_fab;

    @BindView(R.id.parent_browser)
    RelativeLayout parent_browser;

    /**
     * Null when the intent carries no item list; updateWearListFab then hides the button.
     */
    private List<ProductItem> wearItems;

    /**
     * Once HOME sets it, nothing resets it, so every later back press leaves the activity instead
     * of going back in web history.
     */
    private boolean homeRequested = false;

    /**
     * HOME has no break: it sets the flag and falls through to the BACK case.
     */
    private void onToolbarAction(CVButton.ButtonType buttonType) {
        switch (buttonType) {
            case HOME:
                homeRequested = true;
            case BACK:
                onBackPressed();
                break;
        }
    }

    /**
     * The URL extra is cast to String. The item array is copied into an ArrayList because
     * removeExcludedItems removes through the iterator, which the fixed-size Arrays.asList view
     * would reject.
     */
    private void readIntentExtras() {
        if (getIntent() != null) {
            if (getIntent().getSerializableExtra("biz.yourstyle.constants.PARAMETER_BROWSER") != null) {
                loadUrl((String) getIntent().getSerializableExtra("biz.yourstyle.constants.PARAMETER_BROWSER"));
            }
            if (getIntent().getSerializableExtra("biz.yourstyle.constants.PARAMETER_BROWSER_WEAR_LIST") != null) {
                ProductItem[] items = (ProductItem[]) getIntent().
                        getSerializableExtra("biz.yourstyle.constants.PARAMETER_BROWSER_WEAR_LIST");
                wearItems = new ArrayList<>(Arrays.asList(items));
                removeExcludedItems();
            }
        }
    }

    /**
     * Runs from onStart, after onCreate has read the intent; an empty list still shows the button,
     * with a count of zero.
     */
    private void updateWearListFab() {
        if (wearItems != null) {
            frame_fab.setVisibility(View.VISIBLE);
            fabWearList.setCount(wearItems.size());
        } else frame_fab.setVisibility(View.GONE);
    }

    private void setupWebView() {
        wvBrowser.setListener(this, this);
        wvBrowser.setGeolocationEnabled(false);
        wvBrowser.setMixedContentAllowed(true);
        wvBrowser.setCookiesEnabled(true);
        wvBrowser.getSettings().setDomStorageEnabled(true);
        wvBrowser.setThirdPartyCookiesEnabled(true);
        wvBrowser.getSettings().getLoadsImagesAutomatically();
        wvBrowser.getSettings().setUserAgentString(buildUserAgent());
        wvBrowser.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {

            }
        });
        // On each progress update, while views are bound, three separate javascript: URLs each
        // hide the first element of one page class, and the progress bar stays visible until
        // progress reaches 100.
        wvBrowser.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // cvProgressWeb becomes null after unbind, so updates arriving after that do
                // nothing.
                if (cvProgressWeb != null) {
                    wvBrowser.loadUrl(
                            "javascript:" +
                                    "(function(){" +
                                    "document.getElementsByClassName('branch-animation')" +
                                    "[0].style.display='none'; " +
                                    "})()");
                    wvBrowser.loadUrl(
                            "javascript:" +
                                    "(function(){" +
                                    "document.getElementsByClassName('c-vue-coupon')" +
                                    "[0].style.display='none'; " +
                                    "})()");
                    wvBrowser.loadUrl(
                            "javascript:" +
                                    "(function(){" +
                                    "document.getElementsByClassName('smartbanner')" +
                                    "[0].style.display='none'; " +
                                    "})()");
                    cvProgressWeb.setVisibility(newProgress == 100 ? View.GONE : View.VISIBLE);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }
        });

        // Shown until readIntentExtras loads the URL extra; without that extra this inline page
        // stays on screen.
        String data = "<html>\n" +
                "    <body style=\"padding: 0; margin: 0; box-sizing: border-box; border: 5px solid red; width: 100vw; height: 100vh;\">\n" +
                "    test\n" +
                "    <div style=\"width: 50vw; height: 70vh; border: 1px solid green;\">some div</div>\n" +
                "    <input placeholder=\"Type here and KB will cover this\">\n" +
                "    </body>\n" +
                "</html>";
        wvBrowser.loadDataWithBaseURL("", data, "text/html", "UTF-8", "");

    }

    /**
     * wearItems is null when no list extra was given, but the button that leads here is hidden in
     * that case.
     */
    private void showCartDialog() {
        BrowserCartDialog dialog = new BrowserCartDialog();
        dialog.setCartItems(wearItems);
        dialog.show(getSupportFragmentManager(), BrowserCartDialog.TAG);
    }

    /**
     * Matching is by substring of getBrand, so any item whose brand contains either store prefix
     * is dropped; items are removed in place from wearItems.
     */
    private void removeExcludedItems() {
        Iterator<ProductItem> itemIterator = wearItems.iterator();
        while (itemIterator.hasNext()) {
            ProductItem item = itemIterator.next();
            if (item.getBrand().contains("https://store-two.example/") ||
                    item.getBrand().contains("https://store-one.example/")) itemIterator.remove();
        }
    }

    /**
     * Both branches build the same string from the device release, brand, model and build id; from
     * API 21 on, a "; wv" token follows the build id.
     */
    private String buildUserAgent() {
        String userAgentString;
        if (android.os.Build.VERSION.SDK_INT < 21) {
            userAgentString = "Mozilla/5.0 (Linux; Android "
                    + android.os.Build.VERSION.RELEASE + "; "
                    + Build.BRAND + " "
                    + android.os.Build.MODEL + " Build/"
                    + Build.ID + ") AppleWebKit/537.36 (KHTML, like Gecko) "
                    + "Version/4.0 Chrome/43.0.2357.65 Mobile Safari/537.36";
        } else {
            userAgentString = "Mozilla/5.0 (Linux; Android "
                    + android.os.Build.VERSION.RELEASE + "; "
                    + android.os.Build.BRAND + " "
                    + android.os.Build.MODEL + " Build/"
                    + android.os.Build.ID + "; wv) AppleWebKit/537.36 (KHTML, like Gecko) "
                    + "Version/4.0 Chrome/43.0.2357.65 Mobile Safari/537.36";
        }
        return userAgentString;
    }

    /**
     * The listener is not removed here, so it runs on every global layout of the decor view.
     */
    private void setupLayoutListener() {
        getWindow().getDecorView().getViewTreeObserver()
                .addOnGlobalLayoutListener(() -> adjustBottomPadding());
    }

    private void setupToolbar() {
        cvBrowserToolbar.setToolbarState(CVButton.ButtonType.BACK,
                null, true, CVButton.ButtonType.HOME);
        cvBrowserToolbar.setListener(buttonType -> onToolbarAction(buttonType));
    }

    private void initPresenter() {
        getAppComponent().initBrowserInjector();
        getAppComponent().getBrowserInjector()
                .inject(this);
    }

    /**
     * <p>Fix layout bottom view space into IME open.</p>
     */
    private void adjustBottomPadding() {
        Rect visibleAreaRect = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(visibleAreaRect);
        // diff is screen height minus the bottom of the visible frame: with heightPixels 1920 and
        // a keyboard leaving the bottom at 1200, the root gets 720 px of bottom padding, and when
        // the keyboard closes diff is 0 and padding returns to 0. Padding is only set when it
        // differs from the current value, so repeated layout passes leave it alone.
        int diff = (parent_browser.getContext().getResources()
                .getDisplayMetrics().heightPixels - visibleAreaRect.bottom);
        if (diff != 0) {
            if (parent_browser.getPaddingBottom() != diff)
                parent_browser.setPadding(0, 0, 0, diff);
        } else if (parent_browser.getPaddingBottom() != 0)
            parent_browser.setPadding(0, 0, 0, 0);
    }

    public void loadUrl(String url) {
        wvBrowser.loadUrl(url);
    }

    @Override
    protected void bindButterKnife() {
        super.bindButterKnife();
    }

    @Override
    protected void unbindViews() {
        super.unbindViews();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Forwarded so the web view receives results of activities it started.
        wvBrowser.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void onBackPressed() {
        // With web history and no HOME request it goes back one page; otherwise the activity
        // handles back normally.
        if (wvBrowser.canGoBack() && !homeRequested) wvBrowser.goBack();
        else super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView. ADJUST_PAN is paired with the
        // padding listener installed last.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_browser);
        // Injection and binding come before the setup calls, which use bound views;
        // readIntentExtras follows setupWebView so a URL extra replaces the inline page and loads
        // with the configured settings.
        initPresenter();
        bindButterKnife();
        setupToolbar();
        setupWebView();
        readIntentExtras();
        setupLayoutListener();
    }

    @Override
    public void onDestroy() {
        wvBrowser.onDestroy();
        super.onDestroy();
    }

    @OnClick
    void onFloatingClick() {
        showCartDialog();
    }

    @Override
    @SuppressLint("NewApi")
    protected void onPause() {
        wvBrowser.onPause();
        super.onPause();
    }

    @Override
    @SuppressLint("NewApi")
    protected void onResume() {
        super.onResume();
        wvBrowser.onResume();
    }

    /**
     * The count is refreshed on every start, not only the first.
     */
    @Override
    protected void onStart() {
        super.onStart();
        updateWearListFab();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /* ----- UNIMPLEMENTED ----- */

    @Override
    public void onPageStarted(String url, Bitmap favicon) {

    }

    @Override
    public void onPageFinished(String url) {

    }

    @Override
    public void onExternalPageRequest(String url) {

    }

    @Override
    public void onPageError(int errorCode, String description, String failingUrl) {

    }

    @Override
    public void onDownloadRequested(String fileType, String multipartName, String filename, long contentLength, String contentDisposition, String userAgent) {

    }
}
