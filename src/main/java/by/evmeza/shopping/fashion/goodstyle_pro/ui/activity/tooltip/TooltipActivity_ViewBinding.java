/*
 * Binds TooltipActivity's five view fields from a source view and wires the dressed and back
 * buttons to onDressedClick and onBackClick through debouncing click listeners. unbind may run
 * only once: it nulls the fields, removes both listeners, and throws IllegalStateException on a
 * second call.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.tooltip;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import by.evmeza.shopping.fashion.goodstyle_pro.R;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.widget.style_builder.CustomStyleBuilderView;

public class TooltipActivity_ViewBinding implements Unbinder {
  private TooltipActivity target;

  /**
   * Kept only so unbind can remove the click listener; the back button has no field on the
   * activity.
   */
  private View viewBack;

  private View viewDressed;

  public TooltipActivity_ViewBinding(final TooltipActivity target, View source) {
    this.target = target;

    View view;
    target.vTooltipStyleBuilder = Utils.findRequiredViewAsType(source, R.id.vTooltipStyleBuilder, "field 'vTooltipStyleBuilder'", CustomStyleBuilderView.class);
    target.vPreviewPhoto = Utils.findRequiredView(source, R.id.vPreviewPhoto, "field 'vPreviewPhoto'");
    // Looked up once and then cast, so the same view serves both as the field and as the click
    // source.
    view = Utils.findRequiredView(source, R.id.btnDressed, "field 'btnTooltipDressed' and method 'onDressedClick'");
    target.btnTooltipDressed = Utils.castView(view, R.id.btnDressed, "field 'btnTooltipDressed'", TextView.class);
    viewDressed = view;
    // The debouncing listener ignores a click that arrives before the listener's posted re-enable
    // has run, so a rapid double tap calls onDressedClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDressedClick();
      }
    });
    target.rvHelpTools = Utils.findRequiredViewAsType(source, R.id.rvHelpTools, "field 'rvHelpTools'", RecyclerView.class);
    target.tvHelper = Utils.findRequiredViewAsType(source, R.id.tvHelper, "field 'tvHelper'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnTooltipBack, "method 'onBackClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClick();
      }
    });
  }

  @Override
  public void unbind() {
    TooltipActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vTooltipStyleBuilder = null;
    target.vPreviewPhoto = null;
    target.btnTooltipDressed = null;
    target.rvHelpTools = null;
    target.tvHelper = null;

    // Removing the listeners means the buttons no longer call into the activity after unbinding.
    viewDressed.setOnClickListener(null);
    viewDressed = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
