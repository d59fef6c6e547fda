/*
 * Connects a ReadyStyleActivity to its layout. The constructor looks up each view by id and stores
 * most of them in the activity's fields. It attaches debounced click listeners that call the
 * activity's handlers for photo, menu, favourite, help, back and dressed. Back and dressed are
 * bound only for clicks and get no field. unbind reverses all of it, nulling the fields and
 * removing the six listeners, and may run once per binding.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.readystyle;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import by.evmeza.shopping.fashion.goodstyle_pro.R;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.widget.CVBottomBar;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.widget.CVButton;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.widget.PanoramaImageView;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.widget.style_builder.CustomStyleBuilderView;

public class ReadyStyleActivity_ViewBinding implements Unbinder {
  private ReadyStyleActivity target;

  /**
   * Each clickable view is kept here so unbind can detach its listener after the activity's fields
   * are cleared.
   */
  private View photoButtonView;
  private View menuButtonView;
  private View favoriteButtonView;
  private View helpView;
  private View backButtonView;
  private View dressedButtonView;

  public ReadyStyleActivity_ViewBinding(final ReadyStyleActivity target, View source) {
    this.target = target;

    // Every lookup throws IllegalStateException when the id is missing from source or the view is
    // not of the requested class, so the activity's layout must contain all of these ids.
    target.nd_rvLeft = Utils.findRequiredViewAsType(source, R.id.nd_rvLeft, "field 'nd_rvLeft'", RecyclerView.class);
    // Field and id names differ here: rvRight is filled from nd_rvRight, and vStyleBuilder below
    // from nd_vReadyLookStyleBuilder.
    target.rvRight = Utils.findRequiredViewAsType(source, R.id.nd_rvRight, "field 'rvRight'", RecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.lnEmptyWearList = Utils.findRequiredViewAsType(source, R.id.lnEmptyWearList, "field 'lnEmptyWearList'", LinearLayout.class);
    target.vStyleBuilder = Utils.findRequiredViewAsType(source, R.id.nd_vReadyLookStyleBuilder, "field 'vStyleBuilder'", CustomStyleBuilderView.class);
    // Bound as a plain View, so no type check is made; vPreviewPhoto below is handled the same
    // way.
    target.vRoot = Utils.findRequiredView(source, R.id.vReadyRoot, "field 'vRoot'");
    target.nd_CVBottomBar = Utils.findRequiredViewAsType(source, R.id.nd_CVBottomBar, "field 'nd_CVBottomBar'", CVBottomBar.class);
    target.nd_cvProgress = Utils.findRequiredViewAsType(source, R.id.nd_cvProgress, "field 'nd_cvProgress'", ProgressBar.class);
    View view;
    // Looked up once as a View for the listener, then cast into the activity's CVButton field.
    // castView throws if the view is of another type.
    view = Utils.findRequiredView(source, R.id.nd_buttonPhoto, "field 'nd_buttonPhoto' and method 'onPhotoClick'");
    target.nd_buttonPhoto = Utils.castView(view, R.id.nd_buttonPhoto, "field 'nd_buttonPhoto'", CVButton.class);
    photoButtonView = view;
      // Taps that follow a debounced click too soon are dropped, so a fast double tap runs
      // onPhotoClick only once.
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
              target.onPhotoClick();
          }
      });
    view = Utils.findRequiredView(source, R.id.nd_buttonMenu, "field 'nd_buttonMenu' and method 'onMenuClick'");
    target.nd_buttonMenu = Utils.castView(view, R.id.nd_buttonMenu, "field 'nd_buttonMenu'", CVButton.class);
    menuButtonView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
              target.onMenuClick();
          }
      });
    view = Utils.findRequiredView(source, R.id.btnReadyLookLike, "field 'btnReadyLookLike' and method 'onFavoriteClick'");
    target.btnReadyLookLike = Utils.castView(view, R.id.btnReadyLookLike, "field 'btnReadyLookLike'", CVButton.class);
    favoriteButtonView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
              target.onFavoriteClick();
          }
      });
    target.panoramaImageView = Utils.findRequiredViewAsType(source, R.id.panorama_image_view, "field 'panoramaImageView'", PanoramaImageView.class);
    target.vPreviewPhoto = Utils.findRequiredView(source, R.id.vPreviewPhoto, "field 'vPreviewPhoto'");
    // The help view is cast to ImageView, unlike the CVButton fields above.
    view = Utils.findRequiredView(source, R.id.help_on_model_rl, "field 'help_on_model_rl' and method 'onHelpDialogClick'");
    target.help_on_model_rl = Utils.castView(view, R.id.help_on_model_rl, "field 'help_on_model_rl'", ImageView.class);
    helpView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
              target.onHelpDialogClick();
          }
      });
    target.tv_size_elements = Utils.findRequiredViewAsType(source, R.id.tv_size_elements, "field 'tv_size_elements'", TextView.class);
    // Only the click is wired. The activity has no field for this view, which is held only by
    // backButtonView.
    view = Utils.findRequiredView(source, R.id.nd_buttonBack, "method 'onBackClick'");
    backButtonView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
              target.onBackClick();
          }
      });
    view = Utils.findRequiredView(source, R.id.btnDressed, "method 'onDressedClick'");
    dressedButtonView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
              target.onDressedClick();
          }
      });
  }

  @Override
  public void unbind() {
    ReadyStyleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind throw instead of clearing again.
    this.target = null;

    target.nd_rvLeft = null;
    target.rvRight = null;
    target.swipeRefresh = null;
    target.lnEmptyWearList = null;
    target.vStyleBuilder = null;
    target.vRoot = null;
    target.nd_CVBottomBar = null;
    target.nd_cvProgress = null;
    target.nd_buttonPhoto = null;
    target.nd_buttonMenu = null;
    target.btnReadyLookLike = null;
    target.panoramaImageView = null;
    target.vPreviewPhoto = null;
    target.help_on_model_rl = null;
    target.tv_size_elements = null;

    // The anonymous listeners capture target, so removing them drops the views' hold on the
    // activity.
    photoButtonView.setOnClickListener(null);
    photoButtonView = null;
    menuButtonView.setOnClickListener(null);
    menuButtonView = null;
    favoriteButtonView.setOnClickListener(null);
    favoriteButtonView = null;
    helpView.setOnClickListener(null);
    helpView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
    dressedButtonView.setOnClickListener(null);
    dressedButtonView = null;
  }
}
