/*
 * Binds ErrorActivity's message text and toolbar fields from source and sends clicks on the
 * ll_refresh view to refresh() through a debouncing listener. A missing id or wrong type throws
 * while binding.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.error;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import by.evmeza.shopping.fashion.goodstyle_pro.R;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.widget.CVToolbar;

public class ErrorActivity_ViewBinding implements Unbinder {
  private ErrorActivity target;

  private View refreshView;

  public ErrorActivity_ViewBinding(final ErrorActivity target, View source) {
    this.target = target;

    View view;
    target.tvErrorMessage = Utils.findRequiredViewAsType(source, R.id.tvErrorMessage, "field 'tvErrorMessage'", TextView.class);
    target.cvtoolbar_error = Utils.findRequiredViewAsType(source, R.id.cvtoolbar_error, "field 'cvtoolbar_error'", CVToolbar.class);
    // Only the click is bound here, not a field, so the raw view is kept so that unbind can remove
    // its listener.
    view = Utils.findRequiredView(source, R.id.ll_refresh, "method 'refresh'");
    refreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.refresh();
      }
    });
  }

  @Override
  public void unbind() {
    ErrorActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call before anything else is
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvErrorMessage = null;
    target.cvtoolbar_error = null;

    refreshView.setOnClickListener(null);
    refreshView = null;
  }
}
