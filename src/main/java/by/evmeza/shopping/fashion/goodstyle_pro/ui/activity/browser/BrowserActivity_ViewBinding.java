/*
 * Connects BrowserActivity's view fields to views found by id in the given source and wires the
 * floating button's click to onFloatingClick. Each lookup is required, so a missing id or wrong
 * view type fails in the constructor instead of leaving a null field. unbind undoes this once: it
 * clears the fields and the click listener, and a second call throws.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.browser;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import by.evmeza.shopping.fashion.goodstyle_pro.R;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.widget.CVToolbar;

import com.andremion.counterfab.CounterFab;

import im.delight.android.webview.AdvancedWebView;

public class BrowserActivity_ViewBinding implements Unbinder {
    private BrowserActivity target;

    /**
     * Kept apart from target.fabWearList so unbind can still remove the click listener after that
     * field is nulled.
     */
    private View fabWearListView;

    public BrowserActivity_ViewBinding(final BrowserActivity target, View source) {
        this.target = target;

        View view;
        target.wvBrowser = Utils.findRequiredViewAsType(source, R.id.wvBrowser, "field 'wvBrowser'", AdvancedWebView.class);
        target.cvProgressWeb = Utils.findRequiredViewAsType(source,
                R.id.cvProgressWeb, "field 'cvProgressWeb'", ProgressBar.class);
        target.cvBrowserToolbar = Utils.findRequiredViewAsType(source,
                R.id.cvBrowserToolbar, "field 'cvBrowserToolbar'", CVToolbar.class);
        // Found as a plain View first because the same view serves both the field and the click
        // method, then cast to CounterFab.
        view = Utils.findRequiredView(source, R.id.fabWearList,
                "field 'fabWearList' and method 'onFloatingClick'");
        target.fabWearList = Utils.castView(view, R.id.fabWearList,
                "field 'fabWearList'", CounterFab.class);
        fabWearListView = view;
        // DebouncingOnClickListener drops repeated clicks arriving in quick succession before
        // forwarding to onFloatingClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onFloatingClick();
            }
        });
        target.frame_fab = Utils.findRequiredViewAsType(source, R.id.frame_fab, "field 'frame_fab'", FrameLayout.class);
        target.parent_browser = Utils.findRequiredViewAsType(source,
                R.id.parent_browser, "field 'parent_browser'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        BrowserActivity target = this.target;
        // Because target is nulled just below, any later call fails this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.wvBrowser = null;
        target.cvProgressWeb = null;
        target.cvBrowserToolbar = null;
        target.fabWearList = null;
        target.frame_fab = null;
        target.parent_browser = null;

        // Removing the listener drops its reference to the activity held through the captured
        // target.
        fabWearListView.setOnClickListener(null);
        fabWearListView = null;
    }
}
