/*
 * Generated ButterKnife binding that finds the row's image, full-size click area and right border
 * views in the inflated row and stores them on the view holder. unbind releases those references.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.dialog.chooser_catalog.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import by.evmeza.shopping.fashion.goodstyle_pro.R;

public class CatalogListChooserAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CatalogListChooserAdapter.ViewHolder target;

  public CatalogListChooserAdapter$ViewHolder_ViewBinding(CatalogListChooserAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
    target.vFullClick = Utils.findRequiredView(source, R.id.vFullClick, "field 'vFullClick'");
    target.vRightBorder = Utils.findRequiredView(source, R.id.vRightBorder, "field 'vRightBorder'");
  }

  @Override
  public void unbind() {
    CatalogListChooserAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
    target.vFullClick = null;
    target.vRightBorder = null;
  }
}
