/*
 * Fills a cart row holder's preview image, category text and delete area from the row view, and
 * clears them in unbind. Each lookup is required and type-checked, so a missing id or a view of
 * another class makes the constructor throw. unbind nulls the target first, so a second call
 * throws IllegalStateException instead of clearing twice.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.wardrobe.wardrobe_style.cartdialog.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import by.evmeza.shopping.fashion.goodstyle_pro.R;

public class CartWardrobeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CartWardrobeAdapter.ViewHolder target;

  public CartWardrobeAdapter$ViewHolder_ViewBinding(CartWardrobeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivPreviewBucket = Utils.findRequiredViewAsType(source, R.id.ivPreviewBucket, "field 'ivPreviewBucket'", ImageView.class);
    target.tvCategoryBucket = Utils.findRequiredViewAsType(source, R.id.tvCategoryBucket, "field 'tvCategoryBucket'", TextView.class);
    target.dellWear = Utils.findRequiredViewAsType(source, R.id.dellWear, "field 'dellWear'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CartWardrobeAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPreviewBucket = null;
    target.tvCategoryBucket = null;
    target.dellWear = null;
  }
}
