/*
 * Binds the views of one clothing row to the fields of FavoriteWearListAdapter.ViewHolder and
 * forwards taps on four of them to the holder's click methods. The constructor looks up each view
 * by id and stores the four clickable ones in fields. It gives each of them a debouncing listener
 * that calls onClickTry, onClickBuy, onClickLike or onClickFull on the holder. unbind() must run
 * at most once: it nulls the holder's view fields, detaches the four listeners and drops the
 * stored views.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.favorite.favoritelist.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import by.evmeza.shopping.fashion.goodstyle_pro.R;

public class FavoriteWearListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FavoriteWearListAdapter.ViewHolder target;

  /**
   * The clickable views are kept here so that unbind can remove their listeners; the holder has no
   * fields for them.
   */
  private View tryItView;

  private View buyView;

  private View likeClickView;

  private View fullClickView;

  /**
   * A missing id, or a view of the wrong type, makes the lookup fail with the quoted field or
   * method name in its message.
   */
  public FavoriteWearListAdapter$ViewHolder_ViewBinding(final FavoriteWearListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ndivImage, "field 'ivImage'", ImageView.class);
    target.tvCategory = Utils.findRequiredViewAsType(source, R.id.ndtvCategory, "field 'tvCategory'", TextView.class);
    target.ndTvNewPrice = Utils.findRequiredViewAsType(source, R.id.ndTvNewPrice, "field 'ndTvNewPrice'", TextView.class);
    target.ndtvPrice = Utils.findRequiredViewAsType(source, R.id.ndtvPrice, "field 'ndtvPrice'", TextView.class);
    target.ndtvOldPrice = Utils.findRequiredViewAsType(source, R.id.ndtvOldPrice, "field 'ndtvOldPrice'", TextView.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.ndtvDiscount, "field 'tvDiscount'", TextView.class);
    target.tvBrand = Utils.findRequiredViewAsType(source, R.id.ndtvBrand, "field 'tvBrand'", TextView.class);
    target.ivLike = Utils.findRequiredViewAsType(source, R.id.ndivLike, "field 'ivLike'", ImageView.class);
    target.ll_group_full = Utils.findRequiredViewAsType(source, R.id.ll_group_full, "field 'll_group_full'", LinearLayout.class);
    target.ndivWardrobe = Utils.findRequiredViewAsType(source, R.id.ndivWardrobe, "field 'ndivWardrobe'", ImageView.class);
    target.vRightBorder = Utils.findRequiredView(source, R.id.vRightBorder, "field 'vRightBorder'");
    target.addWardrobe = Utils.findRequiredViewAsType(source, R.id.addWardrobe, "field 'addWardrobe'", LinearLayout.class);
    tryItView = Utils.findRequiredView(source, R.id.ndBtnTryIt, "method 'onClickTry'");
    // DebouncingOnClickListener filters out rapid repeated clicks before it calls doClick.
    tryItView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickTry();
      }
    });
    buyView = Utils.findRequiredView(source, R.id.ndBtnBuy, "method 'onClickBuy'");
    buyView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBuy();
      }
    });
    likeClickView = Utils.findRequiredView(source, R.id.vLikeClick, "method 'onClickLike'");
    likeClickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickLike();
      }
    });
    fullClickView = Utils.findRequiredView(source, R.id.vFullClick, "method 'onClickFull'");
    fullClickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickFull();
      }
    });
  }

  @Override
  public void unbind() {
    FavoriteWearListAdapter.ViewHolder target = this.target;
    // A second call finds target already null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
    target.tvCategory = null;
    target.ndTvNewPrice = null;
    target.ndtvPrice = null;
    target.ndtvOldPrice = null;
    target.tvDiscount = null;
    target.tvBrand = null;
    target.ivLike = null;
    target.ll_group_full = null;
    target.ndivWardrobe = null;
    target.vRightBorder = null;
    target.addWardrobe = null;

    // Clearing the listeners matters because each anonymous listener holds the holder as target.
    // Without this step the views would keep the holder reachable after unbind.
    tryItView.setOnClickListener(null);
    tryItView = null;
    buyView.setOnClickListener(null);
    buyView = null;
    likeClickView.setOnClickListener(null);
    likeClickView = null;
    fullClickView.setOnClickListener(null);
    fullClickView = null;
  }
}
