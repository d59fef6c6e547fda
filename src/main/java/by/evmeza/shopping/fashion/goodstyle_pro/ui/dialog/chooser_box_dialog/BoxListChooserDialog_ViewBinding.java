/*
 * Connects BoxListChooserDialog to its layout. The constructor finds the RecyclerView and sets it
 * on the dialog, then attaches debounced listeners that call exitOnDialog and addBoxDialog. unbind
 * may run only once. It clears the RecyclerView field and removes both listeners, and keeps its
 * own references to the two buttons because the dialog has no fields for them.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.dialog.chooser_box_dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import by.evmeza.shopping.fashion.goodstyle_pro.R;

public class BoxListChooserDialog_ViewBinding implements Unbinder {
  private BoxListChooserDialog target;

  private View btExitView;

  private View addBoxView;

  public BoxListChooserDialog_ViewBinding(final BoxListChooserDialog target, View source) {
    this.target = target;

    target.rw_list_box = Utils.findRequiredViewAsType(source, R.id.rw_list_box, "field 'rw_list_box'", RecyclerView.class);
    View view;
    // The lookup throws if btExit is missing from source, and names exitOnDialog in the error
    // message.
    view = Utils.findRequiredView(source, R.id.btExit, "method 'exitOnDialog'");
    btExitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.exitOnDialog();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_addBoxDialog, "method 'addBoxDialog'");
    addBoxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addBoxDialog();
      }
    });
  }

  @Override
  public void unbind() {
    BoxListChooserDialog target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rw_list_box = null;

    btExitView.setOnClickListener(null);
    btExitView = null;
    addBoxView.setOnClickListener(null);
    addBoxView = null;
  }
}
