/*
 * Connects a SelectStyleActivity to the views of its inflated layout and routes their click and
 * checked-change events to the activity's handler methods. The constructor finds each view under
 * source by id and stores it in the matching activity field. For each interactive view it also
 * keeps its own reference and installs a listener that calls back into the activity. unbind undoes
 * this once: it nulls every activity field, then uses the kept references to remove the listeners.
 * A second call to unbind throws.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.selectstyle;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import by.evmeza.shopping.fashion.goodstyle_pro.R;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.widget.CVBottomBar;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.widget.CVButton;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.widget.CVColorPicker;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.widget.PanoramaImageView;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.widget.style_builder.CustomStyleBuilderView;

public class SelectStyleActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets this to null, which is how a repeated unbind
   * is detected.
   */
  private SelectStyleActivity target;

  /**
   * Own reference to the back button, kept so unbind can still remove its listener after the
   * activity's field has been nulled; the other view fields below serve the same purpose for their
   * views.
   */
  private View btnBackView;

  private View btnFilterView;

  private View btnMenuView;

  private View btnPhotoView;

  private View btnSaveView;

  private View btnAddToWardrobeView;

  private View btnMyWardrobeView;

  private View btnMyFavoriteView;

  private View btnDressedView;

  private View scSwapView;

  private View scOnModelView;

  public SelectStyleActivity_ViewBinding(final SelectStyleActivity target, View source) {
    this.target = target;

    // Reused for each view that gets a listener: it is first found as a plain View, then cast for
    // the activity field, then given the listener.
    View view;
    // findRequiredView throws if the id is missing under source, and the quoted text names the
    // field in the error message, so the layout must contain every id bound here.
    target.vRoot = Utils.findRequiredView(source, R.id.vRoot, "field 'vRoot'");
    target.vStyleBuilder = Utils.findRequiredViewAsType(source, R.id.vStyleBuilder, "field 'vStyleBuilder'", CustomStyleBuilderView.class);
    target.vPreviewPhoto = Utils.findRequiredView(source, R.id.vPreviewPhoto, "field 'vPreviewPhoto'");
    target.rvLeft = Utils.findRequiredViewAsType(source, R.id.rvLeft, "field 'rvLeft'", RecyclerView.class);
    target.rvRight = Utils.findRequiredViewAsType(source, R.id.rvRight, "field 'rvRight'", RecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'onBackClick'");
    target.btnBack = Utils.castView(view, R.id.btnBack, "field 'btnBack'", CVButton.class);
    btnBackView = view;
    // ButterKnife's debouncing listener ignores further clicks, on this or any other debounced
    // button, until a re-enable task posted to the view's message queue has run, so a fast double
    // tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The listener captures the final constructor parameter target, not this.target, so it
        // keeps calling the activity even after unbind nulls the field; only removing the listener
        // in unbind stops it.
        target.onBackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnFilter, "field 'btnFilter' and method 'onFilterClick'");
    target.btnFilter = Utils.castView(view, R.id.btnFilter, "field 'btnFilter'", CVButton.class);
    btnFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFilterClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnMenu, "field 'btnMenu' and method 'onMenuClick'");
    target.btnMenu = Utils.castView(view, R.id.btnMenu, "field 'btnMenu'", CVButton.class);
    btnMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMenuClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnPhoto, "field 'btnPhoto' and method 'btnPhotoClick'");
    target.btnPhoto = Utils.castView(view, R.id.btnPhoto, "field 'btnPhoto'", CVButton.class);
    btnPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnPhotoClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSave, "field 'btnSave' and method 'onSaveClick'");
    target.btnSave = Utils.castView(view, R.id.btnSave, "field 'btnSave'", CVButton.class);
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSaveClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnAddToWardrobe, "field 'btnAddToWardrobe' and method 'onAddToWardrobeClick'");
    target.btnAddToWardrobe = Utils.castView(view, R.id.btnAddToWardrobe, "field 'btnAddToWardrobe'", CVButton.class);
    btnAddToWardrobeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAddToWardrobeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnMyWardrobe, "field 'btnMyWardrobe' and method 'onMyWardrobeClick'");
    target.btnMyWardrobe = Utils.castView(view, R.id.btnMyWardrobe, "field 'btnMyWardrobe'", CVButton.class);
    btnMyWardrobeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMyWardrobeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnMyFavorite, "field 'btnMyFavorite' and method 'onFavoriteCategoryClick'");
    target.btnMyFavorite = Utils.castView(view, R.id.btnMyFavorite, "field 'btnMyFavorite'", CVButton.class);
    btnMyFavoriteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFavoriteCategoryClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnDressed, "field 'btnDressed' and method 'onDressedClick'");
    // Unlike the other buttons, btnDressed is stored as a plain View without a cast, so any view
    // type under this id is accepted.
    target.btnDressed = view;
    btnDressedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDressedClick();
      }
    });
    // The cpdProgress field is bound to the view whose id is cvMainProgress; here the field name
    // and the id name differ.
    target.cpdProgress = Utils.findRequiredViewAsType(source, R.id.cvMainProgress, "field 'cpdProgress'", ProgressBar.class);
    target.lnEmptyWearList = Utils.findRequiredViewAsType(source, R.id.lnEmptyWearList, "field 'lnEmptyWearList'", LinearLayout.class);
    target.cvColorPicker = Utils.findRequiredViewAsType(source, R.id.cvColorPicker, "field 'cvColorPicker'", CVColorPicker.class);
    target.nd_CVBottomBar = Utils.findRequiredViewAsType(source, R.id.nd_CVBottomBar, "field 'nd_CVBottomBar'", CVBottomBar.class);
    target.vOnModelSwitcher = Utils.findRequiredView(source, R.id.vOnModelSwitcher, "field 'vOnModelSwitcher'");
    target.vSwapSwitcher = Utils.findRequiredView(source, R.id.vSwapSwitcher, "field 'vSwapSwitcher'");
    view = Utils.findRequiredView(source, R.id.scSwap, "field 'scSwap' and method 'OnSwapCheckedChanged'");
    target.scSwap = Utils.castView(view, R.id.scSwap, "field 'scSwap'", SwitchCompat.class);
    scSwapView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The new checked state is passed to the handler.
        target.OnSwapCheckedChanged(isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.scOnModel, "field 'scOnModel' and method 'onIsOnModelChecked'");
    target.scOnModel = Utils.castView(view, R.id.scOnModel, "field 'scOnModel'", SwitchCompat.class);
    scOnModelView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Unlike the swap switch, this handler receives no argument; isChecked is dropped.
        target.onIsOnModelChecked();
      }
    });
    target.panoramaImageView = Utils.findRequiredViewAsType(source, R.id.panorama_image_view, "field 'panoramaImageView'", PanoramaImageView.class);
    target.tv_size_elements = Utils.findRequiredViewAsType(source, R.id.tv_size_elements, "field 'tv_size_elements'", TextView.class);
  }

  @Override
  public void unbind() {
    SelectStyleActivity target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the binding itself no longer refers to the activity.
    this.target = null;

    // Drops every reference the activity holds to the bound views.
    target.vRoot = null;
    target.vStyleBuilder = null;
    target.vPreviewPhoto = null;
    target.rvLeft = null;
    target.rvRight = null;
    target.swipeRefresh = null;
    target.btnBack = null;
    target.btnFilter = null;
    target.btnMenu = null;
    target.btnPhoto = null;
    target.btnSave = null;
    target.btnAddToWardrobe = null;
    target.btnMyWardrobe = null;
    target.btnMyFavorite = null;
    target.btnDressed = null;
    target.cpdProgress = null;
    target.lnEmptyWearList = null;
    target.cvColorPicker = null;
    target.nd_CVBottomBar = null;
    target.vOnModelSwitcher = null;
    target.vSwapSwitcher = null;
    target.scSwap = null;
    target.scOnModel = null;
    target.panoramaImageView = null;
    target.tv_size_elements = null;

    // Listeners are removed through the binding's own view references, since the activity's fields
    // were nulled just above; otherwise the views would keep the listeners and, through their
    // captured target, the activity.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnFilterView.setOnClickListener(null);
    btnFilterView = null;
    btnMenuView.setOnClickListener(null);
    btnMenuView = null;
    btnPhotoView.setOnClickListener(null);
    btnPhotoView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
    btnAddToWardrobeView.setOnClickListener(null);
    btnAddToWardrobeView = null;
    btnMyWardrobeView.setOnClickListener(null);
    btnMyWardrobeView = null;
    btnMyFavoriteView.setOnClickListener(null);
    btnMyFavoriteView = null;
    btnDressedView.setOnClickListener(null);
    btnDressedView = null;
    ((CompoundButton) scSwapView).setOnCheckedChangeListener(null);
    scSwapView = null;
    ((CompoundButton) scOnModelView).setOnCheckedChangeListener(null);
    scOnModelView = null;
  }
}
