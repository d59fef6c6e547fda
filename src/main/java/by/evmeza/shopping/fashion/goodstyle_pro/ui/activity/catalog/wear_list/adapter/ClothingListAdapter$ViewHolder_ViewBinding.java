/*
 * Connects each of the sixteen view fields of a ClothingListAdapter.ViewHolder to the view with
 * the matching id in a row. unbind later sets the same sixteen fields to null. The ids and field
 * names here must stay the same as the @BindView annotations on the holder.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.catalog.wear_list.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import by.evmeza.shopping.fashion.goodstyle_pro.R;

public class ClothingListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind. Null means the bindings were already cleared.
   */
  private ClothingListAdapter.ViewHolder target;

  public ClothingListAdapter$ViewHolder_ViewBinding(ClothingListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception if the id is missing from source or the view is not of
    // the given class. The quoted field name only feeds that error message.
    target.btnBuy = Utils.findRequiredViewAsType(source, R.id.ndBtnBuy, "field 'btnBuy'", Button.class);
    target.btnTryIt = Utils.findRequiredViewAsType(source, R.id.ndBtnTryIt, "field 'btnTryIt'", Button.class);
    target.addWardrobe = Utils.findRequiredViewAsType(source, R.id.addWardrobe, "field 'addWardrobe'", LinearLayout.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ndivImage, "field 'ivImage'", ImageView.class);
    target.ivLike = Utils.findRequiredViewAsType(source, R.id.ndivLike, "field 'ivLike'", ImageView.class);
    target.ndivWardrobe = Utils.findRequiredViewAsType(source, R.id.ndivWardrobe, "field 'ndivWardrobe'", ImageView.class);
    target.tvCategory = Utils.findRequiredViewAsType(source, R.id.ndtvCategory, "field 'tvCategory'", TextView.class);
    target.ndTvNewPrice = Utils.findRequiredViewAsType(source, R.id.ndTvNewPrice, "field 'ndTvNewPrice'", TextView.class);
    target.ndtvPrice = Utils.findRequiredViewAsType(source, R.id.ndtvPrice, "field 'ndtvPrice'", TextView.class);
    target.ndtvOldPrice = Utils.findRequiredViewAsType(source, R.id.ndtvOldPrice, "field 'ndtvOldPrice'", TextView.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.ndtvDiscount, "field 'tvDiscount'", TextView.class);
    target.tvBrand = Utils.findRequiredViewAsType(source, R.id.ndtvBrand, "field 'tvBrand'", TextView.class);
    // These three are bound as plain View, so no type check is made.
    target.vLikeClick = Utils.findRequiredView(source, R.id.vLikeClick, "field 'vLikeClick'");
    target.vFullClick = Utils.findRequiredView(source, R.id.vFullClick, "field 'vFullClick'");
    target.ll_group_full = Utils.findRequiredViewAsType(source, R.id.ll_group_full, "field 'll_group_full'", LinearLayout.class);
    target.vRightBorder = Utils.findRequiredView(source, R.id.vRightBorder, "field 'vRightBorder'");
  }

  @Override
  public void unbind() {
    ClothingListAdapter.ViewHolder target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared first so this binding no longer keeps the holder.
    this.target = null;

    // Nulling every field drops the holder's references to the row's views.
    target.btnBuy = null;
    target.btnTryIt = null;
    target.addWardrobe = null;
    target.ivImage = null;
    target.ivLike = null;
    target.ndivWardrobe = null;
    target.tvCategory = null;
    target.ndTvNewPrice = null;
    target.ndtvPrice = null;
    target.ndtvOldPrice = null;
    target.tvDiscount = null;
    target.tvBrand = null;
    target.vLikeClick = null;
    target.vFullClick = null;
    target.ll_group_full = null;
    target.vRightBorder = null;
  }
}
