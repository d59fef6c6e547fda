/*
 * Shows a two-column grid of clothing items and handles favorite, buy and try-on actions through
 * the hosting CatalogActivity, while ClothingListPresenter does all loading. initViews injects
 * dependencies, restores the StyleSelection from the arguments and attaches the presenter;
 * onViewCreated builds the grid and starts the first load. The list runs in one of two modes:
 * STANDART_LIST pages through items with endless scroll and swipe refresh, while OYPER_LIST holds
 * one sorted result set with paging and refresh turned off. Favorite changes go through only after
 * the presenter's count result clears isLocked; until then a dialog offers startAuthForResult.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.catalog.wear_list;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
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
import by.evmeza.shopping.fashion.goodstyle_pro.filter.ProductItem;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.catalog.CatalogActivity;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.catalog.wear_list.adapter.ClothingListAdapter;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.widget.CVButton;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.widget.CVToolbar;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.widget.SnackBar;
import by.evmeza.shopping.fashion.goodstyle_pro.util2.BitmapSaver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import javax.inject.Inject;

public class ClothingListFragment
        extends BaseFragment
        implements WearListView, ClothingListAdapter.ClothingItemListener, SwipeRefreshLayout.OnRefreshListener {

    public static final String TAG = ClothingListFragment.class.getName();

    @Inject
    ClothingListPresenter presenter;
    @Inject
    BitmapSaver imageSaver;

    @BindView(R.id.lnEmptyWearList)
    LinearLayout lnEmptyWearList;
    @BindView(R.id.rvWears)
    RecyclerView rvWears;
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;

    @BindView(R.id.ivForOyper)
    ImageView ivForOyper;

    @BindView(R.id.ll_collapsing)
    View ll_collapsing;

    private ClothingListAdapter adapter;
    /**
     * Every item held so far; showItems appends each loaded page here and hands the whole list to
     * the adapter.
     */
    private List<ProductItem> wears = new ArrayList<>();
    /**
     * Kept so that onDestroyView can delete the file behind this URI when the view goes away in
     * OYPER_LIST mode.
     */
    private String oyperImageUri;
    private StyleSelection mainConfig;
    /**
     * Set while a page request runs in STANDART_LIST; showItems and showOyperWears clear it, and
     * the scroll listener returns it from isLastPage.
     */
    private boolean loadingMore = false;
    /**
     * Becomes true once the presenter delivers the favorite codes, so loadFavorites is not asked
     * for again for the same adapter; setupRecyclerView resets it because a new adapter starts
     * without favorites.
     */
    private boolean hasSelection = false;
    private ListType listType = ListType.STANDART_LIST;
    /**
     * Starts true, so favorite actions show the not-available dialog until setEmptyState receives
     * the count result.
     */
    private boolean isLocked = true;


    /**
     * With a null getContext() nothing is set up and the adapter stays null.
     */
    private void setupRecyclerView() {
        if (getContext() == null) return;
        adapter = new ClothingListAdapter(getContext(), this);
        hasSelection = false;
        swipeRefresh.setOnRefreshListener(this);
        final GridLayoutManager layoutManager = new GridLayoutManager(this.getContext(), 2);
        rvWears.setLayoutManager(layoutManager);
        rvWears.setAdapter(adapter);
        rvWears.setHasFixedSize(true);
        // In OYPER_LIST isLoading always returns true and onLoadMore does nothing, so that list is
        // never paged. In STANDART_LIST onLoadMore raises the presenter's page by one (page 2
        // becomes 3) and loads it.
        rvWears.addOnScrollListener(new EndlessScrollListener(layoutManager) {
            @Override
            public void hideLoading() {
                hideProgress();
            }

            @Override
            public boolean isLoading() {
                if (listType == ListType.STANDART_LIST)
                    return presenter.isEndReached();
                else
                    return true;
            }

            @Override
            public void loadNextPage() {
                showProgress();
            }

            @Override
            public boolean isLastPage() {
                return loadingMore;
            }

            @Override
            protected void onLoadMore() {
                if (listType == ListType.STANDART_LIST) {
                    // Set before the request; isLastPage returns it until showItems or
                    // showOyperWears clears it.
                    loadingMore = true;
                    presenter.setPage(presenter.getPage() + 1);
                    presenter.loadWears();
                }
            }
        });
    }

    private void setupSelectToolbar() {
        if (getActivity() == null) return;
        ((CatalogActivity) getActivity()).getChooserToolbar().setToolbarState(
                CVButton.ButtonType.BACK,
                getResources().getString(R.string.select_style),
                false,
                null);
    }

    private void setupTitleToolbar() {
        if (getActivity() == null) return;
        ((CatalogActivity) getActivity()).getChooserToolbar().setModeWithTitle(
                CVToolbar.ToolbarMode.TITLE,
                getResources().getString(R.string.select_style));
    }

    /**
     * The count load always runs, so that isLocked gets its value; items load only when a config
     * was restored, because the presenter's filter comes from it.
     */
    private void reloadData() {
        presenter.loadCount();
        if (mainConfig == null) return;
        showProgress();
        presenter.loadWears();
    }

    private void onGoToClick(View view) {
        openOyper();
    }

    private void onUndoFavoriteClick(ProductItem wear, int position, View view) {
        onFavorite(wear, position);
    }

    /**
     * The config goes into the arguments Bundle under the same key that restoreState reads, so it
     * is still there when the fragment is re-created.
     */
    public static ClothingListFragment newInstance(StyleSelection confg) {
        ClothingListFragment fragment = new ClothingListFragment();
        Bundle args = new Bundle();
        args.putSerializable("by.evmeza.shopping.fashion.goodstyle.constants.EXTRA_MAIN_CONFIG", confg);
        fragment.setArguments(args);
        return fragment;
    }

    private void openOyper() {
        if (getActivity() == null) return;
        ((CatalogActivity) getActivity()).openFavorites(this.mainConfig);
    }

    /**
     * Called with getArguments(). A null bundle leaves mainConfig as it is, and a non-null config
     * also sets the presenter's gender filter from its style.
     */
    private void restoreState(Bundle bundle) {
        if (bundle != null) {
            mainConfig = (StyleSelection) bundle.getSerializable(
                    "by.evmeza.shopping.fashion.goodstyle.constants.EXTRA_MAIN_CONFIG");
        }
        if (mainConfig != null)
            presenter.setGender(mainConfig.getStyle());
    }

    /**
     * Shown when a favorite change is tapped while locked; confirming asks CatalogActivity to call
     * startAuthForResult with 10.
     */
    private void showNotAvailableDialog() {
        if (getActivity() == null) return;

        ExitDialog exitDialog = new ExitDialog();
        exitDialog.create(getActivity());
        exitDialog.setMode(ExitDialog.Mode.DONTEXIT);
        exitDialog.setListener(new ExitDialog.OnExitListener() {
            @Override
            public void onConfirm() {
                if (getActivity() == null) return;
                ((CatalogActivity) getActivity()).startAuthForResult(10);
            }
        });
        exitDialog.show();
    }

    /**
     * In OYPER_LIST the image saved for showOyperImage is deleted through the BitmapSaver.
     * Detaching the presenter disposes every pending request.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (listType == ListType.OYPER_LIST && oyperImageUri != null) {
            imageSaver.setUri(Uri.parse(oyperImageUri));
            imageSaver.deleteOutputFile();
        }
        presenter.detach();
    }

    enum ListType {
        OYPER_LIST,
        STANDART_LIST
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_wears_list;
    }

    /**
     * Injection must come first, because restoreState calls presenter.setGender.
     */
    @Override
    protected void initViews() {
        getAppComponent().initCatalogInjector();
        getAppComponent().getCatalogInjector().injectClothingListFragment(this);
        restoreState(getArguments());
        presenter.attach(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        setupTitleToolbar();
    }

    /**
     * Called after a successful removal. The snackbar's back action adds the item again through
     * onFavorite, and the row is redrawn with its code dropped from the adapter's favorites, with
     * the item passed as payload.
     */
    @Override
    public void showWardrobeItem(ProductItem wear, int position) {
        if (getActivity() == null) return;
        SnackBar snackBar = ((CatalogActivity) getActivity()).makeSnackbar();
        snackBar.setTitle(wear.getModel());
        snackBar.setMessage(getResources().getString(R.string.del_from_favorites));
        snackBar.setAction(getResources().getString(R.string.back_snack_bar), view -> onUndoFavoriteClick(wear, position, view));
        snackBar.show();
        wear.setAvailable(false);
        adapter.removeFavorite(wear.getCode());
        adapter.notifyItemChanged(position, wear);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Each new view gets a fresh adapter. In STANDART_LIST the header is hidden, held items are
     * dropped and reloadData asks for items at the presenter's current page. Otherwise the held
     * result is shown again, refresh stays off, and favorites are requested if unlocked and not
     * yet delivered.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupRecyclerView();
        if (listType == ListType.STANDART_LIST) {
            ll_collapsing.setVisibility(View.GONE);
            clearWears();
            reloadData();
        } else {
            swipeRefresh.setEnabled(false);
            if (wears != null) adapter.setItems(wears);
            if (!isLocked && !hasSelection) presenter.loadFavorites();
        }
    }

    public void clearWears() {
        wears = new ArrayList<>();
    }

    public List<ProductItem> getWears() {
        return wears;
    }

    /**
     * A null URI is ignored. Otherwise the URI is kept for deletion in onDestroyView and shown in
     * the collapsing header, which becomes visible.
     */
    public void showOyperImage(String imageUri) {
        if (imageUri == null) return;
        this.oyperImageUri = imageUri;
        ll_collapsing.setVisibility(View.VISIBLE);
        ivForOyper.setImageURI(Uri.parse(imageUri));
    }

    @Override
    public void showItems(Set<ProductItem> items) {
        hideProgress();

        // In OYPER_LIST the incoming items are dropped once progress is hidden; that list is
        // filled only by showOyperWears.
        if (listType == ListType.OYPER_LIST) return;
        if (!isLocked && !hasSelection) presenter.loadFavorites();
        loadingMore = false;
        swipeRefresh.setRefreshing(false);
        wears.addAll(items);
        adapter.setItems(wears);
        // Because the items were already added, the empty view shows only when nothing at all is
        // held, for example a first page with zero items; an earlier non-empty page keeps it
        // hidden.
        lnEmptyWearList.setVisibility(items.size() == 0 && wears.size() == 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Does nothing in OYPER_LIST. Clears held items and loads again from the first page.
     */
    public void resetList() {
        if (listType == ListType.STANDART_LIST) {
            clearWears();
            presenter.setPage(0); // also clears the end reached on the previous filter's list
            presenter.loadWears();
        }
    }

    /**
     * Called after a successful add. The snackbar's go-to action opens favorites for the current
     * config, and the row is redrawn with its code added to the adapter's favorites.
     */
    @Override
    public void updateItem(ProductItem wear, int position) {
        if (getActivity() == null) return;
        SnackBar snackBar = ((CatalogActivity) getActivity()).makeSnackbar();
        snackBar.setTitle(wear.getModel());
        snackBar.setMessage(getResources().getString(R.string.add_to_favorites));
        snackBar.setAction(getResources().getString(R.string.go_to), this::onGoToClick);
        snackBar.show();
        wear.setAvailable(true);
        adapter.addFavorite(wear.getCode());
        adapter.notifyItemChanged(position, wear);
    }

    public void loadOyperWears(String oyperUser) {
        clearWears(); // the search's result replaces the list
        // The presenter passes the result to showItems, which appends it only while the list is
        // still in STANDART_LIST.
        presenter.loadOyper(mainConfig, oyperUser);
    }

    /**
     * listType is set to OYPER_LIST only here, and nothing in this class sets it back. The toolbar
     * switches to a back-button selection state, refresh is turned off, and the held list is
     * replaced by the given items sorted by getSizeType.
     */
    public void showOyperWears(Set<ProductItem> items) {
        setupSelectToolbar();
        listType = ListType.OYPER_LIST;
        if (!isLocked && !hasSelection)
            presenter.loadFavorites();
        lnEmptyWearList.setVisibility(items.size() == 0 ? View.VISIBLE : View.GONE);
        loadingMore = false;
        swipeRefresh.setRefreshing(false);
        swipeRefresh.setEnabled(false);
        wears = new ArrayList<>(items);
        Collections.sort(wears, (productCode, t1) -> productCode.getSizeType().compareTo(t1.getSizeType()));
        adapter.setItems(wears);
    }

    /**
     * Swipe refresh drops the held items and reloads from page 0, which also clears the
     * presenter's end flag; in OYPER_LIST refresh is disabled and this does nothing.
     */
    @Override
    public void onRefresh() {
        if (listType == ListType.STANDART_LIST) {
            loadingMore = true;
            clearWears();
            presenter.setPage(0);
            presenter.loadWears();
        }
    }

    @Override
    public void onAddToWardrobe(ProductItem item) {
        if (getActivity() == null) return;
        ((CatalogActivity) getActivity()).addWear(item);
    }

    /**
     * Receives the presenter's count result; true keeps favorite actions locked.
     */
    @Override
    public void setEmptyState(Boolean isEmpty) {
        isLocked = isEmpty;
    }

    @Override
    public void onTryIt(ProductItem item) {
        // Unlike the other handlers, which return quietly, this throws when the fragment has no
        // activity.
        Objects.requireNonNull(getActivity());
        ((CatalogActivity) getActivity()).openSelectStyle(item);
    }

    @Override
    public void onUnfavorite(ProductItem item, int position) {
        // Passes action 0, which removes; the row changes only after the presenter reports success
        // through showWardrobeItem.
        if (!isLocked)
            presenter.loadFavoriteChange(0, item.getCode(), position, item);
        else
            showNotAvailableDialog();
    }

    @Override
    public void onFavorite(ProductItem item, int position) {
        // Passes action 1, which adds; the row changes only after the presenter reports success
        // through updateItem.
        if (!isLocked)
            presenter.loadFavoriteChange(1, item.getCode(), position, item);
        else
            showNotAvailableDialog();
    }

    @Override
    public void onBuy(ProductItem item) {
        // An empty brand does nothing; otherwise the brand value goes to the share dialog.
        if (!item.getBrand().isEmpty()) {
            Objects.requireNonNull(getActivity());
            ((CatalogActivity) getActivity()).showShareDialog(item.getBrand());
        }
    }

    @Override
    public void showError(Throwable error) {
        if (getActivity() == null) return;
        ((CatalogActivity) getActivity()).startErrorActivity(error, false);
    }

    @Override
    public void showProgress() {
        // The instanceof test also fails for a null activity, so progress calls made while
        // detached are skipped.
        if (getActivity() instanceof CatalogActivity) {
            ((CatalogActivity) getActivity()).showChooserProgress();
        }
    }

    @Override
    public void hideProgress() {
        if (getActivity() instanceof CatalogActivity) {
            ((CatalogActivity) getActivity()).hideChooserProgress();
        }
    }

    @Override
    public void updateFavorites(Set<Integer> favorites) {
        // Marks favorites as delivered, so later showItems and onViewCreated calls skip
        // loadFavorites, and passes the codes to the adapter.
        hasSelection = true;
        adapter.addFavorites(favorites);
    }
}
