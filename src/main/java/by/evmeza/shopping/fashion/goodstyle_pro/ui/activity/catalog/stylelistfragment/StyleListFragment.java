/*
 * Shows a vertical list of styles for the catalog screen and passes a chosen style on to
 * CatalogActivity. initViews injects the presenter, reads the StyleSelection from the arguments
 * and attaches. Each onStart then sets the toolbar, builds a fresh adapter and asks the presenter
 * for styles of mainConfig.getStyle(). The presenter answers through showStyles or showError.
 * onDestroyView detaches it again.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.catalog.stylelistfragment;

import android.os.Bundle;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import by.evmeza.shopping.fashion.goodstyle_pro.R;
import by.evmeza.shopping.fashion.goodstyle_pro.base.BaseFragment;
import by.evmeza.shopping.fashion.goodstyle_pro.styles.StyleSelection;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.ProductSummary;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.catalog.CatalogActivity;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.catalog.stylelistfragment.adapter.StyleListAdapter;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.widget.CVButton;

import java.util.Objects;
import java.util.Set;

public class StyleListFragment extends BaseFragment implements StyleListView, StyleListAdapter.OnStyleClickListener {

    // Data
    public final static String TAG = StyleListFragment.class.getName();

    /**
     * Package-private so StyleListFragmentInjector can assign it. It stays null until injection
     * runs.
     */
    StyleListPresenter presenter;

    @BindView(R.id.rvStyleList)
    RecyclerView rvStyleList;

    private StyleListAdapter adapter;
    private StyleSelection mainConfig;

    public static StyleListFragment newInstance(StyleSelection mainConfig) {
        StyleListFragment fragment = new StyleListFragment();
        Bundle bundle = new Bundle();
        // readArguments reads this same key back. Both strings must match or mainConfig stays
        // null.
        bundle.putSerializable("by.evmeza.shopping.fashion.goodstyle.constants.EXTRA_MAIN_CONFIG", mainConfig);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching makes the presenter drop its pending loads, so no result arrives after the
        // view is gone.
        presenter.detach();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_style_list;
    }

    @Override
    protected void initViews() {
        // dependency injection
        getAppComponent().initCatalogInjector();
        getAppComponent().getCatalogInjector().injectStyleListFragment(this);

        readArguments(getArguments());

        // presenter is only assigned from outside, so the injection calls above must run first or
        // this throws NullPointerException.
        presenter.attach(this);
    }

    private void readArguments(Bundle arguments) {
        // Without arguments mainConfig stays null, and onStart then reads it when loading.
        if (arguments != null) {
            mainConfig = (StyleSelection) arguments.getSerializable("by.evmeza.shopping.fashion.goodstyle.constants.EXTRA_MAIN_CONFIG");
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        setupToolbar();
        // Each onStart builds a new adapter, so earlier rows vanish until the reload answers.
        setupRecyclerView();
        Log.d("AAAAA", "StyleListFragment onStart");
        // Reloads on every start. A null mainConfig throws NullPointerException here.
        presenter.loadStyles(mainConfig.getStyle());
    }

    private void setupRecyclerView() {
        rvStyleList.setLayoutManager(new LinearLayoutManager(getContext()));

        adapter = new StyleListAdapter(getContext(), this);
        rvStyleList.setAdapter(adapter);
    }

    private void setupToolbar() {
        // Skipped when getActivity() returns null; otherwise the result is cast to CatalogActivity.
        if (getActivity() != null) {
            ((CatalogActivity) getActivity()).getChooserToolbar()
                    .setToolbarState(CVButton.ButtonType.BACK, getResources().getString(R.string.ready_looks),
                            false, null);
        }
    }

    @Override
    public void showStyles(Set<ProductSummary> products) {
        // Needs the adapter that setupRecyclerView creates in onStart.
        adapter.setItems(products);
    }

    @Override
    public void showError(Throwable e) {
        // The error is dropped when the fragment has no activity.
        if (getActivity() != null) {
            ((CatalogActivity) getActivity()).startErrorActivity(e, false);
        }
    }

    /**
     * requireNonNull throws NullPointerException if a click arrives while the fragment has no
     * activity.
     */
    @Override
    public void onStyleClick(int style) {
        ((CatalogActivity) Objects.requireNonNull(getActivity())).showLookList(mainConfig, style);
    }
}
