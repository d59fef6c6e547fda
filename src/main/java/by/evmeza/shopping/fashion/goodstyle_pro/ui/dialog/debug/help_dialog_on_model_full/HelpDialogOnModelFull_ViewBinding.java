/*
 * Connects a HelpDialogOnModelFull to an inflated view tree. The constructor looks up the recycler
 * view and two text views by id, casting each one to its field type. It also hooks the close
 * button to closeDialog through a debouncing listener. unbind nulls those fields and detaches the
 * listener so the views can be released.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.dialog.debug.help_dialog_on_model_full;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import by.evmeza.shopping.fashion.goodstyle_pro.R;

public class HelpDialogOnModelFull_ViewBinding implements Unbinder {
  private HelpDialogOnModelFull target;

  private View closeView;

  public HelpDialogOnModelFull_ViewBinding(final HelpDialogOnModelFull target, View source) {
    this.target = target;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_help_dialog_on_model, "field 'mRecyclerView'", RecyclerView.class);
    target.help_tv_size_model = Utils.findRequiredViewAsType(source, R.id.help_tv_size_model, "field 'help_tv_size_model'", TextView.class);
    target.help_tv_priority_line = Utils.findRequiredViewAsType(source, R.id.help_tv_priority_line, "field 'help_tv_priority_line'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.closedBucket, "method 'closeDialog'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.closeDialog();
      }
    });
  }

  @Override
  public void unbind() {
    HelpDialogOnModelFull target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.help_tv_size_model = null;
    target.help_tv_priority_line = null;

    // The listener is removed before closeView is dropped, so the button stops holding the
    // anonymous listener, which references the target.
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
