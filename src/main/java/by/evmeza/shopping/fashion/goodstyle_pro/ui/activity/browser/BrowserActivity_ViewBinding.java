package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.browser;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.c.b_2;
import butterknife.c.c_2;

import by.evmeza.shopping.fashion.goodstyle_pro.R;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.widget.CVToolbar;

import com.andremion.counterfab.CounterFab;

import im.delight.android.webview.AdvancedWebView;

public class BrowserActivity_ViewBinding implements Unbinder {
    private BrowserActivity target;

    private View fabWearListView;

    /**
     * The FAB view is looked up once, then used both as the field and as the click target. It is
     * kept so its listener can be cleared on unbind.
     */
    public BrowserActivity_ViewBinding(final BrowserActivity target, View source) {
        this.target = target;

        View view;
        target.wvBrowser = c_2.c(source, R.id.wvBrowser, "field 'wvBrowser'", AdvancedWebView.class);
        target.cvProgressWeb = c_2.c(source,
                R.id.cvProgressWeb, "field 'cvProgressWeb'", ProgressBar.class);
        target.cvBrowserToolbar = c_2.c(source,
                R.id.cvBrowserToolbar, "field 'cvBrowserToolbar'", CVToolbar.class);
        view = c_2.b(source, R.id.fabWearList,
                "field 'fabWearList' and method 'onFloatingClick'");
        target.fabWearList = c_2.a(view, R.id.fabWearList,
                "field 'fabWearList'", CounterFab.class);
        fabWearListView = view;
        view.setOnClickListener(new b_2() {
            @Override
            public void a(View p0) {
                target.onFloatingClick();
            }
        });
        target.frame_fab = c_2.c(source, R.id.frame_fab, "field 'frame_fab'", FrameLayout.class);
        target.parent_browser = c_2.c(source,
                R.id.parent_browser, "field 'parent_browser'", RelativeLayout.class);
    }

    @Override
    public void a() {
        BrowserActivity target = this.target;
        // Guards against unbinding twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.wvBrowser = null;
        target.cvProgressWeb = null;
        target.cvBrowserToolbar = null;
        target.fabWearList = null;
        target.frame_fab = null;
        target.parent_browser = null;

        fabWearListView.setOnClickListener(null);
        fabWearListView = null;
    }
}
