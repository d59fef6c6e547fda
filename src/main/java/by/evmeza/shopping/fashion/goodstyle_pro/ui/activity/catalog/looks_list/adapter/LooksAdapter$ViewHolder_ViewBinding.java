/*
 * Wires the seven view fields of a LooksAdapter.ViewHolder to views found by id under the given
 * root, and nulls them again on unbind. The constructor fills every field at once. Unbind clears
 * the stored target first, so a second unbind throws IllegalStateException.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.catalog.looks_list.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import by.evmeza.shopping.fashion.goodstyle_pro.R;

public class LooksAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LooksAdapter.ViewHolder target;

  public LooksAdapter$ViewHolder_ViewBinding(LooksAdapter.ViewHolder target, View source) {
    this.target = target;

    // The quoted text names the field in the error Butter Knife raises when the id is absent or
    // the view has another type.
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ndivLooksImage, "field 'ivImage'", ImageView.class);
    target.tvCategory = Utils.findRequiredViewAsType(source, R.id.ndtvLooksCategory, "field 'tvCategory'", TextView.class);
    target.ivLike = Utils.findRequiredViewAsType(source, R.id.ndivLooksLike, "field 'ivLike'", ImageView.class);
    target.vLikeClick = Utils.findRequiredView(source, R.id.vLikeClick, "field 'vLikeClick'");
    target.vRightBorder = Utils.findRequiredView(source, R.id.vRightBorder, "field 'vRightBorder'");
    target.vFullClick = Utils.findRequiredView(source, R.id.vFullClick, "field 'vFullClick'");
    target.ndivWardrobe = Utils.findRequiredViewAsType(source, R.id.ndivLooksWardrobe, "field 'ndivWardrobe'", ImageView.class);
  }

  @Override
  public void unbind() {
    LooksAdapter.ViewHolder target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
    target.tvCategory = null;
    target.ivLike = null;
    target.vLikeClick = null;
    target.vRightBorder = null;
    target.vFullClick = null;
    target.ndivWardrobe = null;
  }
}
