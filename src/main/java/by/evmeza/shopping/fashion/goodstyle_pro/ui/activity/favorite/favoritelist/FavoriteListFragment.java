/*
 * Shows the user's favorites in a two-column grid, switching one RecyclerView between two adapters
 * according to a FavoriteType read from the fragment arguments. initViews injects and attaches the
 * presenter, then picks the adapter and starts a load. The loaded set fills that adapter, and the
 * presenter then fetches a selection set that marks its favorites. Adapter callbacks turn likes
 * and removals into presenter calls carrying a 1 or 0 flag, the item code and its list position.
 * The presenter answers through the show…Added/Removed methods, which show a snack bar and refresh
 * that one row, while navigation, progress and errors go to the hosting FavoriteActivity.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.favorite.favoritelist;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import by.evmeza.shopping.fashion.goodstyle_pro.R;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.ListedProduct;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.ProductItem;
import by.evmeza.shopping.fashion.goodstyle_pro.base.BaseFragment;
import by.evmeza.shopping.fashion.goodstyle_pro.styles.StyleSelection;
import by.evmeza.shopping.fashion.goodstyle_pro.styles.types.FavoriteType;
import by.evmeza.shopping.fashion.goodstyle_pro.styles.types.StyleType;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.favorite.FavoriteActivity;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.favorite.favoritelist.adapter.FavoriteReadyLookListAdapter;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.favorite.favoritelist.adapter.FavoriteWearListAdapter;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.widget.SnackBar;

import java.util.Objects;
import java.util.Set;

public class FavoriteListFragment extends BaseFragment
    implements FavoriteListView, FavoriteWearListAdapter.WearListener,
        FavoriteReadyLookListAdapter.ReadyLookListener {
  public static final String TAG = FavoriteListFragment.class.getName();
  /**
   * Which of the two lists is on screen; null until restoreFavoriteType reads the arguments, and
   * changed afterwards only by showWears and showReadyLooks.
   */
  private FavoriteType favoriteType;
  private FavoriteWearListAdapter wearAdapter;
  private FavoriteReadyLookListAdapter readyLookAdapter;
  /**
   * Left package-private so FavoriteListFragmentMembersInjector can assign it during initViews; it
   * must be set before attach is called.
   */
  FavoriteListPresenter presenter;
  @BindView(R.id.rvFavorites) RecyclerView rvFavorites;
  @BindView(R.id.lnEmptyWearList) LinearLayout lnEmptyWearList;

  /**
   * Parameters for opening the ready-look screen from a wear: the style slot carries the product's
   * gender.
   */
  private StyleSelection buildReadyLookParams(ListedProduct wear) {
    StyleSelection.StyleSelectionBuilder builder =
        new StyleSelection.StyleSelectionBuilder();
    builder.setType(StyleType.READY_LOOKS_TYPE);
    builder.setStyle(wear.getProduct().getGender());
    return builder.build();
  }

  /**
   * Parameters for the style picker from a ready look: the style slot carries its details' filter
   * criteria.
   */
  private StyleSelection buildSelectStyleParams(ProductItem readyLook) {
    StyleSelection.StyleSelectionBuilder builder = new StyleSelection.StyleSelectionBuilder();
    builder.setType(StyleType.SELECT_STYLE_TYPE);
    builder.setStyle(readyLook.getDetails().getFilterCriteria());
    return builder.build();
  }

  private void setupRecyclerView() {
    // Both adapters are built once here and kept, so switching tabs only swaps which one the
    // shared grid shows.
    rvFavorites.setLayoutManager(new GridLayoutManager(getContext(), 2));
    wearAdapter = new FavoriteWearListAdapter(getContext(), this);
    readyLookAdapter = new FavoriteReadyLookListAdapter(getContext(), this);
  }

  /**
   * Serves the ready-look tab: it runs the presenter's wear query, whose result returns through
   * onWearsLoaded and fills readyLookAdapter.
   */
  private void loadReadyLooks() {
    this.presenter.loadWears();
  }

  /**
   * Serves the wear tab: it runs the presenter's ready-look query, whose result returns through
   * onReadyLooksLoaded and fills wearAdapter.
   */
  private void loadWears() {
    this.presenter.loadReadyLooks();
  }

  /**
   * Undo re-adds the item by sending the same add request as onAddFavorite, with the position
   * captured when it was removed; the clicked view is not used.
   */
  private void onUndoWearRemove(ListedProduct wear, int position, View v) {
    onAddFavorite(wear, position);
  }

  /**
   * Undo for a ready look sends a like for the captured item and position; the view argument is
   * not used.
   */
  private void onUndoReadyLookRemove(ProductItem readyLook, int position, View v) {
    onLike(readyLook, position);
  }

  /**
   * The type is stored under the same key that restoreFavoriteType reads, so both strings must
   * stay identical.
   */
  public static FavoriteListFragment newInstance(FavoriteType type) {
    FavoriteListFragment fragment = new FavoriteListFragment();
    Bundle params = new Bundle();
    params.putSerializable("biz.yourstyle.constants.PARAMETER_FAVORITE_TYPE", type);
    fragment.setArguments(params);
    return fragment;
  }

  private void restoreFavoriteType(Bundle params) {
    // Without arguments the field stays null.
    if (params != null) {
      this.favoriteType =
          (FavoriteType) params.getSerializable("biz.yourstyle.constants.PARAMETER_FAVORITE_TYPE");
    }
  }

  /**
   * The type must be non-null, because a switch on a null enum throws NullPointerException; the
   * adapter is set before the load so the list is in place when results arrive.
   */
  private void applyFavoriteType(FavoriteType type) {
    switch (type) {
      case WEAR_FAVORITE:
        this.rvFavorites.setAdapter(this.wearAdapter);
        loadWears();
        break;
      case READY_LOOK_FAVORITE:
        this.rvFavorites.setAdapter(this.readyLookAdapter);
        loadReadyLooks();
        break;
    }
  }

  @Override
  public void onFullClick(ListedProduct wear) {
    // requireNonNull throws if the fragment has no activity, and the cast requires the host to be
    // a FavoriteActivity.
    StyleSelection style = buildReadyLookParams(wear);
    ((FavoriteActivity) Objects.requireNonNull(getActivity())).openReadyStyleScreen(style, wear);
  }

  @Override
  public void showWearRemoved(ListedProduct wear, int position) {
    // Skipped entirely without an activity, so neither the snack bar nor the item state changes.
    if (getActivity() != null) {
      SnackBar snackBar = ((FavoriteActivity) getActivity()).createSnackBar();
      snackBar.setTitle(wear.getTitle());
      snackBar.setMessage(getResources().getString(R.string.del_from_favorites));
      // The undo action captures this wear and position and sends an add request for them.
      snackBar.setAction(
          getResources().getString(R.string.back_snack_bar),
          (v) -> onUndoWearRemove(wear, position, v));
      snackBar.show();

      // The wear is marked unavailable and its code dropped from readyLookAdapter's favorites, the
      // adapter that onWearsLoaded fills with ListedProduct items; updateItem then redraws just
      // that position.
      wear.setAvailable(false);
      this.readyLookAdapter.removeFavorite(wear.getCode());
      this.readyLookAdapter.updateItem(position, wear);
    }
  }

  @Override
  public void showWearAdded(ListedProduct wear, int position) {
    if (getActivity() != null) {
      SnackBar snackBar = ((FavoriteActivity) getActivity()).createSnackBar();
      snackBar.setTitle(wear.getTitle());
      snackBar.setMessage(getResources().getString(R.string.add_to_favorites));
      snackBar.show();

      // Same as showWearRemoved but without an undo action: mark available, add the code and
      // redraw the row.
      wear.setAvailable(true);
      this.readyLookAdapter.addFavorite(wear.getCode());
      this.readyLookAdapter.updateItem(position, wear);
    }
  }

  @Override
  public void updateReadyLookSelection(Set<Integer> selection) {
    // Passes the selection set on to readyLookAdapter, after onWearsLoaded has set its items.
    this.readyLookAdapter.addFavorites(selection);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Detaching disposes every pending presenter request, so no result reaches this fragment after
    // its view is destroyed.
    this.presenter.detach();
  }

  @Override
  public void onAddFavorite(ListedProduct wear, int position) {
    // Flag 1 asks the presenter to add; a true result comes back through showWearAdded.
    this.presenter.changeWearFavorite(1, wear.getCode(), position, wear);
  }

  @Override
  public void onReadyLooksLoaded(Set<ProductItem> readyLooks) {
    // An empty set shows the empty-list placeholder: size 0 gives VISIBLE, size 3 gives GONE.
    int visibility = readyLooks.size() == 0 ? View.VISIBLE : View.GONE;
    this.lnEmptyWearList.setVisibility(visibility);
    this.wearAdapter.setItems(readyLooks);

    // The selection load starts only after the items are set, so the favorites it marks apply to
    // the current list.
    this.presenter.loadWearSelection();
  }

  @Override
  public void onRemoveFavorite(ListedProduct wear, int position) {
    // Flag 0 asks for removal; a true result comes back through showWearRemoved.
    this.presenter.changeWearFavorite(0, wear.getCode(), position, wear);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_favorite_list;
  }

  @Override
  protected void initViews() {
    // Order matters: injection sets presenter, attach gives it this view, and only then may
    // applyFavoriteType start a load that calls back; the adapters must exist before the type is
    // applied.
    getAppComponent().initFavoriteInjector();
    getAppComponent().getFavoriteInjector().injectFavoriteListFragment(this);
    this.presenter.attach(this);
    restoreFavoriteType(getArguments());
    setupRecyclerView();
    applyFavoriteType(this.favoriteType);
  }

  @Override
  public void showReadyLookRemoved(ProductItem readyLook, int position) {
    if (getActivity() != null) {
      SnackBar snackBar = ((FavoriteActivity) getActivity()).createSnackBar();
      snackBar.setTitle(readyLook.getModel());
      snackBar.setMessage(getResources().getString(R.string.del_from_favorites));
      snackBar.setAction(
          getResources().getString(R.string.back_snack_bar),
          (v) -> onUndoReadyLookRemove(readyLook, position, v));
      snackBar.show();

      readyLook.setAvailable(false);
      this.wearAdapter.removeFavorite(readyLook.getCode());
      // Redraws the row in wearAdapter, which onReadyLooksLoaded fills with ProductItem items.
      this.wearAdapter.updateItem(position, readyLook);
    }
  }

  @Override
  public void onStart() {
    super.onStart();
  }

  public void showReadyLooks() {
    // Returns early when this tab is already shown, so selecting it again does not reload.
    if (this.favoriteType == FavoriteType.READY_LOOK_FAVORITE) {
      return;
    }

    // The type is updated before loading, so a repeat call is ignored while the load runs.
    this.favoriteType = FavoriteType.READY_LOOK_FAVORITE;
    this.rvFavorites.setAdapter(this.readyLookAdapter);
    loadReadyLooks();
  }

  public void showWears() {
    if (this.favoriteType == FavoriteType.WEAR_FAVORITE) {
      return;
    }

    this.favoriteType = FavoriteType.WEAR_FAVORITE;
    this.rvFavorites.setAdapter(this.wearAdapter);
    loadWears();
  }

  @Override
  public void onError(Throwable error) {
    // Errors from every presenter request end here; nothing is shown without an activity.
    if (getActivity() != null) {
      ((FavoriteActivity) getActivity()).startErrorActivity(error, false);
    }
  }

  @Override
  public void showLoading() {
    // instanceof is also false for a null activity.
    if ((getActivity() instanceof FavoriteActivity)) {
      ((FavoriteActivity) getActivity()).showProgress();
    }
  }

  @Override
  public void updateWearSelection(Set<Integer> selection) {
    this.wearAdapter.addFavorites(selection);
  }

  @Override
  public void hideLoading() {
    if (getActivity() instanceof FavoriteActivity) {
      ((FavoriteActivity) getActivity()).hideProgress();
    }
  }

  @Override
  public void onUnlike(ProductItem readyLook, int position) {
    // Flag 0 removes; a true result comes back through showReadyLookRemoved.
    this.presenter.changeReadyLookFavorite(0, readyLook.getCode(), position, readyLook);
  }

  @Override
  public void onLike(ProductItem readyLook, int position) {
    this.presenter.changeReadyLookFavorite(1, readyLook.getCode(), position, readyLook);
  }

  @Override
  public void onBuy(ProductItem readyLook) {
    // The brand string is passed to openWebLink; an empty one skips both tracking and navigation.
    if (!readyLook.getBrand().isEmpty()) {
      getFirebase().trackCheckout(readyLook, "Favorite");
      ((FavoriteActivity) Objects.requireNonNull(getActivity())).openWebLink(readyLook.getBrand());
    }
  }

  @Override
  public void showReadyLookAdded(ProductItem readyLook, int position) {
    if (getActivity() != null) {
      SnackBar snackBar = ((FavoriteActivity) getActivity()).createSnackBar();
      snackBar.setTitle(readyLook.getModel());
      snackBar.setMessage(getResources().getString(R.string.add_to_favorites));
      snackBar.show();

      readyLook.setAvailable(true);
      this.wearAdapter.addFavorite(readyLook.getCode());
      this.wearAdapter.updateItem(position, readyLook);
    }
  }

  @Override
  public void onWearsLoaded(Set<ListedProduct> wears) {
    // Same placeholder rule as onReadyLooksLoaded, on the same LinearLayout.
    int visibility = wears.size() == 0 ? View.VISIBLE : View.GONE;
    this.lnEmptyWearList.setVisibility(visibility);
    this.readyLookAdapter.setItems(wears);
    // The selection load again follows setItems, so marks land on the loaded items.
    this.presenter.loadReadyLookSelection();
  }

  @Override
  public void onWardrobe(ProductItem readyLook) {
    ((FavoriteActivity) Objects.requireNonNull(getActivity())).loadBoxes(readyLook);
  }

  @Override
  public void onTry(ProductItem readyLook) {
    StyleSelection style = buildSelectStyleParams(readyLook);
    ((FavoriteActivity) Objects.requireNonNull(getActivity())).openSelectStyle(style, readyLook);
  }
}
