/*
 * Finds each paywall view in the given root, stores the typed views into the activity's @BindView
 * fields and attaches a debouncing click listener that forwards to the activity's handler. Seven
 * views select plans: three go to onClickYear and two each to onClickWeak and onClickMouth. Three
 * more go to the top, next and rules handlers. Each view with a listener is also held here so that
 * unbind can remove its listener, while rv_group_benefits is only assigned and gets no listener.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.subscription;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import by.evmeza.shopping.fashion.goodstyle_pro.R;

/**
 * Binds the paywall views and click handlers. unbind() undoes all of it and may run only once.
 */
public class SubscriptionActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is what makes a second unbind throw.
   */
  private SubscriptionActivity target;

  private View llWeekView;

  private View tvWeekView;

  private View tvYearView;

  private View llMouthView;

  private View tvMouthView;

  private View llYearView;

  private View tvTrialView;

  private View topView;

  private View nextButtonView;

  private View rulesView;

  public SubscriptionActivity_ViewBinding(SubscriptionActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, and the description string goes into that error message.
    target.rv_group_benefits = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rv_group_benefits, "field 'rv_group_benefits'", RecyclerView.class);
    View view;
    view = butterknife.internal.Utils.findRequiredView(source, R.id.ll_week, "field 'll_week' and method 'onClickWeak'");
    target.ll_week = butterknife.internal.Utils.castView(view, R.id.ll_week, "field 'll_week'", LinearLayout.class);
    llWeekView = view;
    // The debouncing listener drops a click that arrives while an earlier debounced click is still
    // pending, so a quick double tap runs the handler once.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickWeak();
      }
    });
    // The label and its container both call the same handler, so a tap anywhere on the option
    // selects it.
    view = butterknife.internal.Utils.findRequiredView(source, R.id.tv_week, "field 'tv_week' and method 'onClickWeak'");
    target.tv_week = butterknife.internal.Utils.castView(view, R.id.tv_week, "field 'tv_week'", TextView.class);
    tvWeekView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickWeak();
      }
    });
    view = butterknife.internal.Utils.findRequiredView(source, R.id.tv_year, "field 'tv_year' and method 'onClickYear'");
    target.tv_year = butterknife.internal.Utils.castView(view, R.id.tv_year, "field 'tv_year'", TextView.class);
    tvYearView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickYear();
      }
    });
    view = butterknife.internal.Utils.findRequiredView(source, R.id.ll_mouth, "field 'll_mouth' and method 'onClickMouth'");
    target.ll_mouth = butterknife.internal.Utils.castView(view, R.id.ll_mouth, "field 'll_mouth'", LinearLayout.class);
    llMouthView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickMouth();
      }
    });
    view = butterknife.internal.Utils.findRequiredView(source, R.id.tv_mouth, "field 'tv_mouth' and method 'onClickMouth'");
    target.tv_mouth = butterknife.internal.Utils.castView(view, R.id.tv_mouth, "field 'tv_mouth'", TextView.class);
    tvMouthView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickMouth();
      }
    });
    view = butterknife.internal.Utils.findRequiredView(source, R.id.ll_year, "field 'll_year' and method 'onClickYear'");
    target.ll_year = butterknife.internal.Utils.castView(view, R.id.ll_year, "field 'll_year'", LinearLayout.class);
    llYearView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickYear();
      }
    });
    // tv_trial also selects YEAR, matching the way selectPlan highlights it with the year option.
    view = butterknife.internal.Utils.findRequiredView(source, R.id.tv_trial, "field 'tv_trial' and method 'onClickYear'");
    target.tv_trial = butterknife.internal.Utils.castView(view, R.id.tv_trial, "field 'tv_trial'", TextView.class);
    tvTrialView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickYear();
      }
    });
    // Views without a field are kept only so that unbind() can clear their listeners.
    view = butterknife.internal.Utils.findRequiredView(source, R.id.iv_top, "method 'onClickTop'");
    topView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickTop();
      }
    });
    view = butterknife.internal.Utils.findRequiredView(source, R.id.ll_next_subscription, "method 'onClickNext'");
    nextButtonView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickNext();
      }
    });
    view = butterknife.internal.Utils.findRequiredView(source, R.id.tv_subscription_rules, "method 'onClickRules'");
    rulesView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickRules();
      }
    });
  }

  @Override
  public void unbind() {
    SubscriptionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else so that any later call fails at the check above.
    this.target = null;

    // After this the activity's view fields are null, so code that touches them, such as
    // selectPlan or updatePrices, must not run after unbind.
    target.rv_group_benefits = null;
    target.ll_week = null;
    target.tv_week = null;
    target.tv_year = null;
    target.ll_mouth = null;
    target.tv_mouth = null;
    target.ll_year = null;
    target.tv_trial = null;

    // Removing the listeners stops the views from calling back into the released activity.
    llWeekView.setOnClickListener(null);
    llWeekView = null;
    tvWeekView.setOnClickListener(null);
    tvWeekView = null;
    tvYearView.setOnClickListener(null);
    tvYearView = null;
    llMouthView.setOnClickListener(null);
    llMouthView = null;
    tvMouthView.setOnClickListener(null);
    tvMouthView = null;
    llYearView.setOnClickListener(null);
    llYearView = null;
    tvTrialView.setOnClickListener(null);
    tvTrialView = null;
    topView.setOnClickListener(null);
    topView = null;
    nextButtonView.setOnClickListener(null);
    nextButtonView = null;
    rulesView.setOnClickListener(null);
    rulesView = null;
  }
}
