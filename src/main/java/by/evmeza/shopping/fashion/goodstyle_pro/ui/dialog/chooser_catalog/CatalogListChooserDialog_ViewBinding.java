/*
 * Connects a CatalogListChooserDialog to the views of an inflated layout by looking each one up by
 * id and checking its type, and sends close-button clicks to exitOnDialog. The constructor and
 * unbind work as a pair: the close view is kept so that unbind can remove its click listener
 * later.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.dialog.chooser_catalog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import by.evmeza.shopping.fashion.goodstyle_pro.R;

/**
 * Binds the dialog's four views and the close-button click. unbind() undoes this, and it can run only
 * once.
 */
public class CatalogListChooserDialog_ViewBinding implements Unbinder {
  /**
   * A null target marks the bindings as cleared, and unbind checks it to reject a second call.
   */
  private CatalogListChooserDialog target;

  private View closeView;

  public CatalogListChooserDialog_ViewBinding(final CatalogListChooserDialog target, View source) {
    this.target = target;

    // Each required lookup throws when the id is missing from source, naming the field in the
    // message.
    target.rw_catalog_list = Utils.findRequiredViewAsType(source, R.id.rw_catalog_list, "field 'rw_catalog_list'", RecyclerView.class);
    target.tvTitleDialogCatalog = Utils.findRequiredViewAsType(source, R.id.tvTitleDialogCatalog, "field 'tvTitleDialogCatalog'", TextView.class);
    target.cvCatalogProgress = Utils.findRequiredView(source, R.id.cvCatalogProgress, "field 'cvCatalogProgress'");
    View view = Utils.findRequiredView(source, R.id.bt_close_dialog, "field 'bt_close_dialog' and method 'exitOnDialog'");
    target.bt_close_dialog = Utils.castView(view, R.id.bt_close_dialog, "field 'bt_close_dialog'", Button.class);
    closeView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // calls exitOnDialog once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.exitOnDialog();
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target into a local and nulls the field first, so the dialog's fields can still be
    // cleared through the local.
    final CatalogListChooserDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rw_catalog_list = null;
    target.tvTitleDialogCatalog = null;
    target.cvCatalogProgress = null;
    target.bt_close_dialog = null;

    closeView.setOnClickListener(null);
    closeView = null;
  }
}
