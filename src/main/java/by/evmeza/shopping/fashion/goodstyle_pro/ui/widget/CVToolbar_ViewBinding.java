/*
 * Binds CVToolbar's four views from its inflated layout and hooks up the two button click
 * handlers. The constructor looks up each view by id, casts it and stores it in the target's
 * fields, then sets debounced listeners that call onClickLeft and onClickRight. unbind reverses
 * all of this once.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import by.evmeza.shopping.fashion.goodstyle_pro.R;

public class CVToolbar_ViewBinding implements Unbinder {
  private CVToolbar target;

  private View leftButtonView;

  private View rightButtonView;

  public CVToolbar_ViewBinding(final CVToolbar target, View source) {
    this.target = target;

    View view;
    // The description strings name the field and method, for the error raised when a required view
    // is missing or has the wrong type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivToolbarIcon = Utils.findRequiredViewAsType(source, R.id.ivToolbarIcon, "field 'ivToolbarIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ndCbtLeft, "field 'cbtLeft' and method 'onClickLeft'");
    target.cbtLeft = Utils.castView(view, R.id.ndCbtLeft, "field 'cbtLeft'", CVButton.class);
    leftButtonView = view;
    // The debouncing listener drops rapid repeat clicks before calling the target's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLeft();
      }
    });
    view = Utils.findRequiredView(source, R.id.ndCbtRight, "field 'cbtRight' and method 'onClickRight'");
    target.cbtRight = Utils.castView(view, R.id.ndCbtRight, "field 'cbtRight'", CVButton.class);
    rightButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRight();
      }
    });
  }

  @Override
  public void unbind() {
    CVToolbar target = this.target;
    // Nulling target marks the binding as spent, so a second unbind throws here instead of
    // touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivToolbarIcon = null;
    target.cbtLeft = null;
    target.cbtRight = null;

    // The listeners are removed so the button views no longer hold references back to the toolbar.
    leftButtonView.setOnClickListener(null);
    leftButtonView = null;
    rightButtonView.setOnClickListener(null);
    rightButtonView = null;
  }
}
