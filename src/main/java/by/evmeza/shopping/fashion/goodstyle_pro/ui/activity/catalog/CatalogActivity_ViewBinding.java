/*
 * Binds six layout views into CatalogActivity's fields and clears them again on unbind.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.catalog;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import by.evmeza.shopping.fashion.goodstyle_pro.R;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.widget.CVBottomBar;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.widget.CVToolbar;

public class CatalogActivity_ViewBinding implements Unbinder {
  private CatalogActivity target;

  /**
   * Each lookup fails through Utils if the view id is missing from source or has the wrong type,
   * so a layout without one of these views cannot bind.
   */
  public CatalogActivity_ViewBinding(CatalogActivity target, View source) {
    this.target = target;

    target.bnvBottomBar = Utils.findRequiredViewAsType(source, R.id.bottomBar, "field 'bnvBottomBar'", CVBottomBar.class);
    target.ndCvChooserToolbar = Utils.findRequiredViewAsType(source, R.id.ndCvChooserToolbar, "field 'ndCvChooserToolbar'", CVToolbar.class);
    target.cvChooserProgress = Utils.findRequiredViewAsType(source, R.id.cvChooserProgress, "field 'cvChooserProgress'", ProgressBar.class);
    target.vOyperLoading = Utils.findRequiredView(source, R.id.vOyperLoading, "field 'vOyperLoading'");
    target.rCats = Utils.findRequiredViewAsType(source, R.id.rCats, "field 'rCats'", RecyclerView.class);
    target.vDivCat = Utils.findRequiredView(source, R.id.vDivCat, "field 'vDivCat'");
  }

  @Override
  public void unbind() {
    CatalogActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views after unbinding.
    target.bnvBottomBar = null;
    target.ndCvChooserToolbar = null;
    target.cvChooserProgress = null;
    target.vOyperLoading = null;
    target.rCats = null;
    target.vDivCat = null;
  }
}
