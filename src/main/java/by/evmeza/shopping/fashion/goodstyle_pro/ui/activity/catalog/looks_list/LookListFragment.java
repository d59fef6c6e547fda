/*
 * Shows a two-column grid of ready looks for one category and lets the user favorite or unfavorite
 * each look, with pull-to-refresh and endless scrolling. The fragment gets its presenter from the
 * catalog injector and reads its config and category id from arguments. When its view is created,
 * it sets up the toolbar and list and asks the presenter for the authorization state and the first
 * page. Results come back through the ReadyLooksView callbacks: showLooks appends a page to the
 * shared looks list and hands it to the adapter, and favorite results update the adapter and show
 * a snackbar. The host must be a CatalogActivity, which supplies the toolbar, progress, snackbar,
 * error screen and login flow.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.catalog.looks_list;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import by.evmeza.shopping.fashion.goodstyle_pro.R;
import by.evmeza.shopping.fashion.goodstyle_pro.base.BaseFragment;
import by.evmeza.shopping.fashion.goodstyle_pro.styles.StyleSelection;
import by.evmeza.shopping.fashion.goodstyle_pro.dialog.exit.ExitDialog;
import by.evmeza.shopping.fashion.goodstyle_pro.scroll.EndlessScrollListener;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.ListedProduct;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.catalog.CatalogActivity;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.catalog.looks_list.adapter.LooksAdapter;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.favorite.FavoriteActivity;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.widget.CVButton;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.widget.SnackBar;

import java.util.ArrayList;
import java.util.Objects;
import java.util.Set;

public class LookListFragment extends BaseFragment
        implements ReadyLooksView, LooksAdapter.OnLookListener, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Package-private so LookListFragmentInjector can assign it; null until initViews runs the
     * injection.
     */
    LookListPresenter presenter;

    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;

    @BindView(R.id.rvLooksWears)
    RecyclerView rvReadyLooks;

    @BindView(R.id.lnEmptyWearList)
    LinearLayout lnEmptyWearList;

    /**
     * Category whose looks are requested; stays 0 when the arguments lack it, since Bundle.getInt
     * defaults to 0.
     */
    private int categoryId;
    /**
     * Set to true when a next page or refresh is requested, and reset in showLooks once a page
     * arrives.
     */
    private boolean loadingMore = false;
    /**
     * Starts true and is replaced by the result of the presenter's authorization check; it decides
     * between setFavorite and the login dialog.
     */
    private boolean authorized = true;

    private LooksAdapter adapter;
    /**
     * Holds every look received since the last refresh; each showLooks call appends to it and
     * gives the whole list to the adapter.
     */
    private ArrayList<ListedProduct> looks = new ArrayList<>();

    public static final String TAG = LookListFragment.class.getName();

    /**
     * Read from the arguments and passed on to openReadyStyle and FavoriteActivity; null when the
     * fragment has no arguments.
     */
    private StyleSelection config;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_looks_list;
    }

    @Override
    protected void initViews() {
        // Injection must come before readArguments and attach, because presenter is null until
        // the catalog injector injects it.
        getAppComponent().initCatalogInjector();
        getAppComponent().getCatalogInjector().injectLookListFragment(this);
        readArguments(getArguments());
        presenter.attach(this);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setUpToolbar();
        // setUpList must run before loadReadyLooks, because results arrive through showLooks and
        // showFavoriteIds, which use the adapter created here.
        setUpList();
        loadReadyLooks();
    }

    private void setUpList() {
        adapter = new LooksAdapter(getContext(), this);
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);

        // The empty-state block stays hidden until a showLooks result leaves the list empty.
        lnEmptyWearList.setVisibility(View.GONE);
        swipeRefresh.setOnRefreshListener(this);

        rvReadyLooks.setHasFixedSize(true);
        rvReadyLooks.setLayoutManager(layoutManager);
        rvReadyLooks.setAdapter(adapter);

        // On load more, the presenter's page goes up by one, for example from 1 to 2, and that
        // page is requested for the same category; showLooks later appends it.
        rvReadyLooks.addOnScrollListener(new EndlessScrollListener(layoutManager) {
            @Override
            protected void onLoadMore() {
                loadingMore = true;
                presenter.setPage(presenter.getPage() + 1);
                presenter.loadLooks(categoryId);
                Log.v("x2x", "page " + presenter.getPage());
            }

            @Override
            public void hideLoading() {

            }

            @Override
            public void loadNextPage() {
            }

            @Override
            public boolean isLoading() {
                return presenter.hasNextPage();
            }

            @Override
            public boolean isLastPage() {
                return loadingMore;
            }
        });
    }

    /**
     * Both requests start together; until the authorization result arrives, authorized keeps its
     * default of true.
     */
    private void loadReadyLooks() {
        presenter.checkAuthorization();
        presenter.loadLooks(categoryId);
    }

    @Override
    public void hideLoading() {
        // Progress is shown only when the host is a CatalogActivity; with any other host these
        // calls do nothing.
        if (getActivity() instanceof CatalogActivity) {
            ((CatalogActivity) getActivity()).hideChooserProgress();
        }
    }

    @Override
    public void showLoading() {
        if (getActivity() instanceof CatalogActivity) {
            ((CatalogActivity) getActivity()).showChooserProgress();
        }
    }

    @Override
    public void setAuthorized(Boolean authorized) {
        this.authorized = authorized;
    }

    @Override
    public void showError(Throwable error) {
        // Whatever getActivity() returns must be a CatalogActivity, or this cast throws ClassCastException.
        if (getActivity() != null) {
            ((CatalogActivity) getActivity()).startErrorActivity(error, false);
        }
    }

    /**
     * Sets the host toolbar to a back button titled with the ready looks string.
     */
    private void setUpToolbar() {
        if (getActivity() != null) {
            ((CatalogActivity) getActivity()).getChooserToolbar().setToolbarState(CVButton.ButtonType.BACK,
                    getResources().getString(R.string.ready_looks), false,
                    null);
        }
    }

    @Override
    public void showLooks(Set<ListedProduct> newLooks) {
        if (!authorized) presenter.loadFavoriteIds();
        looks.addAll(newLooks);
        // The block shows only when nothing has arrived since the last refresh; for example, page
        // 1 with 10 looks followed by an empty page 2 leaves size 10 and the block hidden.
        int emptyVisibility = looks.size() == 0 ? View.VISIBLE : View.GONE;
        lnEmptyWearList.setVisibility(emptyVisibility);

        loadingMore = false;
        // Stops the pull-to-refresh spinner whether this page came from a refresh or from
        // scrolling.
        swipeRefresh.setRefreshing(false);
        adapter.setLooks(looks);

        // Favorite ids are reloaded after every page so the adapter can mark the newly added
        // looks.
        presenter.loadFavoriteIds();
    }

    /**
     * Throws NullPointerException when getActivity() returns null. config is null if the fragment was
     * created without arguments.
     */
    @Override
    public void onLookClick(ListedProduct look) {
        ((CatalogActivity) Objects.requireNonNull(getActivity())).openReadyStyle(config, look);
    }

    @Override
    public void onLookFavorite(ListedProduct look, int position) {
        // The flag 1 marks an add and 0 a removal; the presenter passes it back so the matching
        // showAdded or showRemoved callback runs.
        if (!authorized) presenter.setFavorite(1, look.getCode(), position, look);
        else showLoginDialog();
    }

    @Override
    public void onLookUnfavorite(ListedProduct look, int position) {
        if (!authorized) presenter.setFavorite(0, look.getCode(), position, look);
        else showLoginDialog();
    }

    /**
     * The ids come from presenter.loadFavoriteIds, which showLooks calls after every page.
     */
    @Override
    public void showFavoriteIds(Set<Integer> ids) {
        adapter.selectAll(ids);
    }

    /**
     * Runs only after a successful add; the snackbar action opens FavoriteActivity, and the look
     * is marked selected both on the object and by code in the adapter before its row at position
     * is redrawn.
     */
    @Override
    public void showAddedToFavorites(ListedProduct look, int position) {
        if (getActivity() != null) {
            SnackBar snackBar = ((CatalogActivity) getActivity()).makeSnackbar();
            snackBar.setTitle(look.getColor());
            snackBar.setMessage(getResources().getString(R.string.add_to_favorites));
            snackBar.setAction(getResources().getString(R.string.go_to),
                    this::onFavoritesClick);
            snackBar.show();
            look.setSelected(true);
            adapter.select(look.getCode());
            adapter.updateItem(position, look);
        }
    }

    /**
     * Runs only after a successful removal; the undo action sends the same look and position back
     * through onLookFavorite, so undo follows the normal add path, including its authorization
     * check.
     */
    @Override
    public void showRemovedFromFavorites(ListedProduct look, int position) {
        if (getActivity() != null) {
            SnackBar snackBar = ((CatalogActivity) getActivity()).makeSnackbar();
            snackBar.setTitle(look.getColor());
            snackBar.setMessage(getResources().getString(R.string.del_from_favorites));
            snackBar.setAction(getResources().getString(R.string.back_snack_bar),
                    view -> onUndoRemoveClick(look, position, view));
            snackBar.show();
            look.setSelected(false);
            adapter.deselect(look.getCode());
            adapter.updateItem(position, look);
        }
    }

    private void onFavoritesClick(View v) {
        openFavorites();
    }

    private void onUndoRemoveClick(ListedProduct look, int position, View v) {
        onLookFavorite(look, position);
    }

    /**
     * Replaces the list rather than clearing it; the adapter keeps the old list until the next
     * showLooks hands it the new one.
     */
    public void resetLooks() {
        looks = new ArrayList<>();
    }

    /**
     * Starts over from page 1 on an empty list, so the first result after a refresh replaces the
     * grid rather than extending it.
     */
    @Override
    public void onRefresh() {
        loadingMore = true;
        resetLooks();
        presenter.setPage(1);
        presenter.loadLooks(categoryId);
    }

    /**
     * Detaching clears the presenter's subscriptions, so pending results stop reaching this
     * fragment once its views are gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.detach();
    }

    /**
     * Stores config and category id under the same keys that readArguments reads back.
     */
    public static LookListFragment newInstance(StyleSelection config, int categoryId) {
        LookListFragment fragment = new LookListFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("by.evmeza.shopping.fashion.goodstyle.constants.EXTRA_MAIN_CONFIG", config);
        bundle.putInt("biz.yourstyle.constants.PARAMETER_READY_LOOK_CATEGORY_ID", categoryId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Passes config to FavoriteActivity under the same key the fragment's own arguments use.
     */
    private void openFavorites() {
        Intent intent = new Intent(getContext(), FavoriteActivity.class);
        intent.putExtra("by.evmeza.shopping.fashion.goodstyle.constants.EXTRA_MAIN_CONFIG", config);
        startActivity(intent);
    }

    /**
     * With a null bundle both fields keep their defaults: config null and categoryId 0.
     */
    private void readArguments(Bundle bundle) {
        if (bundle != null) {
            config = (StyleSelection) bundle.getSerializable("by.evmeza.shopping.fashion.goodstyle.constants.EXTRA_MAIN_CONFIG");
            categoryId = bundle.getInt("biz.yourstyle.constants.PARAMETER_READY_LOOK_CATEGORY_ID");
        }
    }


    /**
     * Uses ExitDialog in DONTEXIT mode; confirming asks the host CatalogActivity to start
     * authorization with request code 10.
     */
    private void showLoginDialog() {
        if (getActivity() != null) {
            final ExitDialog exitDialog = new ExitDialog();
            exitDialog.create(getActivity());
            exitDialog.setMode(ExitDialog.Mode.DONTEXIT);
            exitDialog.setListener(new ExitDialog.OnExitListener() {
                @Override
                public void onConfirm() {
                    // The activity is checked again because the fragment may have been detached
                    // while the dialog was open.
                    if (LookListFragment.this.getActivity() != null)
                        ((CatalogActivity) LookListFragment.this.getActivity()).startAuthForResult(10);
                }
            });
            exitDialog.show();
        }
    }
}
