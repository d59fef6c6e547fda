/*
 * Connects the background dialog's grid, title and switch to its fields. It routes switch changes
 * to OnSwapCheckedChanged and close clicks to exitOnDialog, and undoes all of this in unbind. The
 * constructor throws if any of the four ids is missing or a view has the wrong type. unbind clears
 * the target first, so a second call throws IllegalStateException.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.dialog.chooser_background;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import by.evmeza.shopping.fashion.goodstyle_pro.R;

public class BackgroundListChooserDialog_ViewBinding implements Unbinder {
  private BackgroundListChooserDialog target;

  private View swapView;

  private View closeView;

  public BackgroundListChooserDialog_ViewBinding(final BackgroundListChooserDialog target,
      View source) {
    this.target = target;

    View view;
    target.rw_catalog_list = Utils.findRequiredViewAsType(source, R.id.rw_catalog_list, "field 'rw_catalog_list'", RecyclerView.class);
    target.tvTitleDialogCatalog = Utils.findRequiredViewAsType(source, R.id.tvTitleDialogCatalog, "field 'tvTitleDialogCatalog'", TextView.class);
    // One lookup serves both the switch field and its listener, so the view is fetched once and
    // then cast.
    view = Utils.findRequiredView(source, R.id.scSwap, "field 'scSwap' and method 'OnSwapCheckedChanged'");
    target.scSwap = Utils.castView(view, R.id.scSwap, "field 'scSwap'", SwitchCompat.class);
    swapView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      // Called on every change of the checked state, including setChecked calls from code.
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.OnSwapCheckedChanged(isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_close_dialog, "method 'exitOnDialog'");
    closeView = view;
    // Debouncing drops a click that follows another too quickly, so a burst of taps runs
    // exitOnDialog once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.exitOnDialog();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BackgroundListChooserDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled and both listeners removed, so the released views no longer call into
    // the dialog.
    target.rw_catalog_list = null;
    target.tvTitleDialogCatalog = null;
    target.scSwap = null;

    ((CompoundButton) swapView).setOnCheckedChangeListener(null);
    swapView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
