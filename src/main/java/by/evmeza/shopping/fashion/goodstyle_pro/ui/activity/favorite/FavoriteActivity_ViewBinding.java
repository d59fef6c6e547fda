/*
 * Connects FavoriteActivity's fields to views found under a source view, and wires the two tab
 * buttons to their click handlers. The constructor looks up each required view and fails if one is
 * missing or has the wrong type. It keeps the two button views so that unbind can remove their
 * listeners. unbind clears every bound field and listener one time; a second call throws
 * IllegalStateException.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.favorite;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import by.evmeza.shopping.fashion.goodstyle_pro.R;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.widget.CVToolbar;

public class FavoriteActivity_ViewBinding implements Unbinder {
  private FavoriteActivity target;

  /**
   * Kept only so unbind can remove this button's click listener.
   */
  private View viewFavoriteWear;

  private View viewFavoriteReadyLook;

  public FavoriteActivity_ViewBinding(final FavoriteActivity target, View source) {
    this.target = target;

    View view;
    target.cvFavoriteToolbar = Utils.findRequiredViewAsType(source, R.id.cvFavoriteToolbar, "field 'cvFavoriteToolbar'", CVToolbar.class);
    view = Utils.findRequiredView(source, R.id.btnFavoriteWear, "field 'btnFavoriteWear' and method 'onFavoriteWearClick'");
    target.btnFavoriteWear = Utils.castView(view, R.id.btnFavoriteWear, "field 'btnFavoriteWear'", Button.class);
    viewFavoriteWear = view;
    // DebouncingOnClickListener ignores further clicks that come in quick succession, so a rapid
    // double tap triggers the tab switch once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFavoriteWearClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnFavoriteReadyLook, "field 'btnFavoriteReadyLook' and method 'onFavoriteReadyLookClick'");
    target.btnFavoriteReadyLook = Utils.castView(view, R.id.btnFavoriteReadyLook, "field 'btnFavoriteReadyLook'", Button.class);
    viewFavoriteReadyLook = view;
    // Same debounced wiring, here for the ready-look tab.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFavoriteReadyLookClick();
      }
    });
    target.flSnackBarContainer = Utils.findRequiredViewAsType(source, R.id.flSnackBarContainer, "field 'flSnackBarContainer'", FrameLayout.class);
    target.cvFavoriteProgress = Utils.findRequiredViewAsType(source, R.id.cvFavoriteProgress, "field 'cvFavoriteProgress'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    FavoriteActivity target = this.target;
    // Bindings can be cleared only once. target is set to null right after this check, so any
    // repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cvFavoriteToolbar = null;
    target.btnFavoriteWear = null;
    target.btnFavoriteReadyLook = null;
    target.flSnackBarContainer = null;
    target.cvFavoriteProgress = null;

    // Listeners are removed from the kept views because the target's fields have already been set
    // to null.
    viewFavoriteWear.setOnClickListener(null);
    viewFavoriteWear = null;
    viewFavoriteReadyLook.setOnClickListener(null);
    viewFavoriteReadyLook = null;
  }
}
