/*
 * Binds CVBottomBar's five CVButton slots and their click handlers. For each slot the constructor
 * finds the required view by id, casts it into the matching CVButton field and keeps the raw view
 * for cleanup. It then sets a debounced listener that calls the matching onClick method. unbind
 * reverses this: it nulls the five fields, removes each listener, and refuses to run a second
 * time.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.widget;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import by.evmeza.shopping.fashion.goodstyle_pro.R;

public class CVBottomBar_ViewBinding implements Unbinder {
  /**
   * The bar being bound; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private CVBottomBar target;

  /**
   * Raw views are kept apart from the target's fields so unbind can still remove listeners after
   * those fields are nulled.
   */
  private View firstView;

  private View secondView;

  private View thirdView;

  private View fourthView;

  private View fiveView;

  public CVBottomBar_ViewBinding(final CVBottomBar target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing and castView throws if the view is not a
    // CVButton, so the layout must supply all five slots as CVButtons.
    view = Utils.findRequiredView(source, R.id.nd_cbFirst, "field 'nd_cbFirst' and method 'onClickFirst'");
    target.nd_cbFirst = Utils.castView(view, R.id.nd_cbFirst, "field 'nd_cbFirst'", CVButton.class);
    firstView = view;
    // Rapid repeated taps are collapsed into one onClickFirst call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickFirst();
      }
    });
    view = Utils.findRequiredView(source, R.id.nd_cbSecond, "field 'nd_cbSecond' and method 'onClickSecond'");
    target.nd_cbSecond = Utils.castView(view, R.id.nd_cbSecond, "field 'nd_cbSecond'", CVButton.class);
    secondView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSecond();
      }
    });
    view = Utils.findRequiredView(source, R.id.nd_cbThird, "field 'nd_cbThird' and method 'onClickThird'");
    target.nd_cbThird = Utils.castView(view, R.id.nd_cbThird, "field 'nd_cbThird'", CVButton.class);
    thirdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickThird();
      }
    });
    view = Utils.findRequiredView(source, R.id.nd_cbFourth, "field 'nd_cbFourth' and method 'onClickFourth'");
    target.nd_cbFourth = Utils.castView(view, R.id.nd_cbFourth, "field 'nd_cbFourth'", CVButton.class);
    fourthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickFourth();
      }
    });
    // Bound even though some modes hide this slot with GONE; a hidden view is still in the layout,
    // so the lookup succeeds.
    view = Utils.findRequiredView(source, R.id.nd_cbFive, "field 'nd_cbFive' and method 'onClickFive'");
    target.nd_cbFive = Utils.castView(view, R.id.nd_cbFive, "field 'nd_cbFive'", CVButton.class);
    fiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickFive();
      }
    });
  }

  @Override
  public void unbind() {
    CVBottomBar target = this.target;
    // A second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the bar's five button fields are null, so its click and mode methods cannot run
    // without binding again.
    target.nd_cbFirst = null;
    target.nd_cbSecond = null;
    target.nd_cbThird = null;
    target.nd_cbFourth = null;
    target.nd_cbFive = null;

    // Listeners are removed through the saved views because the target's fields were just cleared.
    firstView.setOnClickListener(null);
    firstView = null;
    secondView.setOnClickListener(null);
    secondView = null;
    thirdView.setOnClickListener(null);
    thirdView = null;
    fourthView.setOnClickListener(null);
    fourthView = null;
    fiveView.setOnClickListener(null);
    fiveView = null;
  }
}
