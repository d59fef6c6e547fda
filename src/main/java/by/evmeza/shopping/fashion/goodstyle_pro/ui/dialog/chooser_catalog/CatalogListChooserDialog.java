/*
 * Shows a full-screen dialog with a two-column grid of product items for one catalog, loaded page
 * by page through CatalogListChooserPresenter, and reports the outcome through
 * CatalogChooserListener. Callers set it up with setParams and setListener before it is shown.
 * onCreateDialog builds the window; onCreateView binds the views, injects and attaches the
 * presenter and asks for the first set; onStart tints the close button and may show a one-time
 * tooltip. The presenter answers through showItems, which appends to the shared items list, and
 * through onEntityLoaded, which fires onConfirmed once a tapped item has become an entity.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.dialog.chooser_catalog;

import android.app.Dialog;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.getkeepsafe.taptargetview.TapTargetView;

import by.evmeza.shopping.fashion.goodstyle_pro.R;
import by.evmeza.shopping.fashion.goodstyle_pro.base.BaseAppFragment;
import by.evmeza.shopping.fashion.goodstyle_pro.scroll.EndlessScrollListener;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.ProductItem;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.model.types.Gender;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.dialog.chooser_catalog.adapter.CatalogListChooserAdapter;
import by.evmeza.shopping.fashion.goodstyle_pro.util2.ThemeAttrResolver;
import by.evmeza.shopping.fashion.goodstyle_pro.util2.TooltipFactory;
import by.evmeza.shopping.fashion.goodstyle_pro.util2.mapping.RequestFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Set;

public class CatalogListChooserDialog extends BaseAppFragment
    implements CatalogListChooserView, CatalogListChooserAdapter.OnItemClickListener {
  public static final String TAG = CatalogListChooserDialog.class.getName();
  /**
   * ButterKnife.bind fills these in onCreateView, and unbind in onDestroy sets them back to null,
   * so they are usable only between those two calls.
   */
  @BindView(R.id.rw_catalog_list) RecyclerView rw_catalog_list;
  @BindView(R.id.tvTitleDialogCatalog) TextView tvTitleDialogCatalog;
  @BindView(R.id.cvCatalogProgress) View cvCatalogProgress;
  @BindView(R.id.bt_close_dialog) Button bt_close_dialog;

  /**
   * presenter and requestFactory are package-private so the members injector can assign them. Both
   * are null until setupPresenter runs the injector.
   */
  RequestFactory requestFactory;
  CatalogListChooserPresenter presenter;

  private Dialog dialog;
  private Unbinder unbinder;
  private CatalogListChooserAdapter adapter;
  private CatalogChooserListener listener;
  /**
   * Values come from setParams. catalogId goes with each tapped item to the presenter, and
   * sizeCode and gender are passed on every loadItems call.
   */
  private long catalogId;
  /**
   * Set to true when the scroll listener asks for another page, and back to false when showItems
   * delivers a set.
   */
  private boolean loadingMore = false;
  private String title;
  private Gender gender;
  private int sizeCode;
  /**
   * Grows with each delivered set and is handed whole to the adapter, so pages pile up instead of
   * replacing each other.
   */
  private List<ProductItem> items = new ArrayList<>();

  /**
   * Both progress helpers null-check the view, because the binding leaves cvCatalogProgress null
   * before bind and after unbind.
   */
  private void showProgress() {
    if (cvCatalogProgress != null) {
      cvCatalogProgress.setVisibility(View.VISIBLE);
    }
  }

  private void hideProgress() {
    if (cvCatalogProgress != null) {
      cvCatalogProgress.setVisibility(View.GONE);
    }
  }

  /**
   * The tooltip shows at most once. The presenter's flag defaults to true, and markFirstRunDone
   * stores false right after the tooltip is requested.
   */
  private void checkFirstRun() {
    if (presenter.isFirstRun()) {
      showFirstRunTooltip();
      presenter.markFirstRunDone();
    }
  }

  private void setupList() {
    adapter = new CatalogListChooserAdapter(getContext(), this);
    GridLayoutManager mLayoutManager = new GridLayoutManager(getContext(), 2);
    rw_catalog_list.setLayoutManager(mLayoutManager);
    rw_catalog_list.setAdapter(adapter);
    rw_catalog_list.addOnScrollListener(
        new EndlessScrollListener(mLayoutManager) {
          @Override
          protected void onLoadMore() {
            // Marks a request as in flight; showItems clears it when the set arrives.
            loadingMore = true;
            // The page advances before the request, for example from 0 to 1, because the presenter
            // reads page when it builds the filter params.
            presenter.setPage(presenter.getPage() + 1);
            loadItems();
          }

          @Override
          public boolean isLoading() {
            return presenter.isLastPage();
          }

          @Override
          public boolean isLastPage() {
            return loadingMore;
          }

          @Override
          public void hideLoading() {
            hideProgress();
          }

          @Override
          public void loadNextPage() {
            showProgress();
          }
        });
  }

  private void showTitle() {
    // A null title leaves whatever text the layout gives the title view.
    if (title != null) tvTitleDialogCatalog.setText(title);
  }

  /**
   * Injection must come first. attach, the scroll listener and loadItems all call presenter, which
   * stays null until the injector sets it, and initDialogInjector must run before
   * getDialogInjector.
   */
  private void setupPresenter() {
    getAppComponent().initDialogInjector();
    getAppComponent().getDialogInjector().injectCatalogListChooserDialog(this);
    presenter.attach(this);

    setupList();
  }

  /**
   * Looks the button up through the dialog's own view tree rather than the bound field, and adds
   * the theme colour to its background with PorterDuff ADD.
   */
  private void tintCloseButton() {
    dialog
        .findViewById(R.id.bt_close_dialog)
        .getBackground()
        .setColorFilter(
            ThemeAttrResolver.themeColor(dialog.getContext()), PorterDuff.Mode.ADD);
  }

  /**
   * Anchors the tooltip on the title view in the dialog window. Each of the three handled events
   * dismisses it.
   */
  private void showFirstRunTooltip() {
    TapTargetView.showFor(
        dialog,
        TooltipFactory.createPlainBuilder(
            tvTitleDialogCatalog,
            dialog
                .getContext()
                .getString(
                          R.string
                              .tooltip_wardrobe_box_fragment_first_catalog_list_chooser_dialog),
                    dialog.getContext()),
            new TapTargetView.Listener() {
              @Override
              public void onOuterCircleClick(TapTargetView tooltip) {
                tooltip.dismiss(true);
              }

              @Override
              public void onTargetCancel(TapTargetView tooltip) {
                tooltip.dismiss(true);
              }

              @Override
              public void onTargetClick(TapTargetView tooltip) {
                super.onTargetClick(tooltip);
                tooltip.dismiss(true);
              }
            });
  }

  @Override
  public View onCreateView(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    super.onCreateView(inflater, container, savedInstanceState);
    // Inflates the same layout that onCreateDialog set as the dialog content.
    View view = inflater.inflate(R.layout.dialog_chooser_catalog, container);
    unbinder = ButterKnife.bind(this, view);
    setupPresenter();

    showTitle();
    // Results are delivered on the main thread after this method returns, so showProgress runs
    // before showItems can hide the progress view.
    loadItems();
    showProgress();
    return view;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // detach clears the presenter's subscriptions before the views are unbound, so pending loads
    // stop calling back into this fragment.
    presenter.detach();
    unbinder.unbind();
  }

  @Override
  public void onResume() {
    super.onResume();
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    super.onCreateDialog(savedInstanceState);
    // If getActivity() returns null, this fails here with a NullPointerException.
    dialog = new Dialog(Objects.requireNonNull(getActivity()));
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    if (dialog.getWindow() != null)
      dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
              WindowManager.LayoutParams.FLAG_FULLSCREEN);
    dialog.setContentView(R.layout.dialog_chooser_catalog);
    if (dialog.getWindow() != null) {
      dialog.getWindow()
          .setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
      dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }
    return dialog;
  }

  @Override
  public void onStart() {
    super.onStart();
    // The tint and the tooltip both need the dialog built in onCreateDialog, and onStart runs
    // after it.
    tintCloseButton();
    checkFirstRun();
  }

  @Override
    public void onItemClick(ProductItem item) {
        // Null items are ignored. Otherwise the presenter turns the item into an entity under
        // catalogId, and success comes back through onEntityLoaded.
        if (item != null) {
            presenter.loadEntity(item, catalogId);
        }
    }

  /**
   * The generated view binding wires this through a debouncing click listener. The listener is
   * optional, but the dialog is always dismissed.
   */
  @OnClick(R.id.bt_close_dialog)
  void exitOnDialog() {
    if (listener != null) {
      listener.onCancelled();
    }

    dialog.dismiss();
  }

  /**
   * Always passes the stored sizeCode and gender; the paging state lives in the presenter.
   */
  public void loadItems() {
    presenter.loadSet(sizeCode, gender);
  }

  /**
   * Returns this so the call can be chained with setParams before the dialog is shown.
   */
  public CatalogListChooserDialog setListener(CatalogChooserListener listener) {
    this.listener = listener;
    return this;
  }

  /**
   * Must be called before the view is created, because onCreateView shows the title and loads with
   * these values. Without it they stay at 0 and null.
   */
  public CatalogListChooserDialog setParams(
      long catalogId, String title, int sizeCode, Gender gender) {
    this.catalogId = catalogId;
    this.sizeCode = sizeCode;
    this.title = title;
    this.gender = gender;
    return this;
  }

  @Override
    public void showItems(Set<ProductItem> items) {
        hideProgress();
        loadingMore = false;
        this.items.addAll(items);
        adapter.setItems(this.items);
    }

  @Override
  public void onEntityLoaded() {
    if (listener != null) {
      listener.onConfirmed();
    }
  }

  /**
   * onConfirmed fires after a tapped item's entity has loaded; onCancelled fires when the close
   * button is pressed.
   */
  public interface CatalogChooserListener {
    void onConfirmed();

    void onCancelled();
  }
}
