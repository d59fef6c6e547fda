/*
 * Connects a cart row's views to the fields of CartAdapter.ViewHolder and sends their clicks to
 * its handler methods. The constructor looks up each view by id in the row's source view and
 * stores it in the holder. For the five clickable views it also keeps a reference here and
 * attaches a debouncing click listener. unbind reverses all of this: it nulls every holder field,
 * detaches the listeners and drops the references, and it may run only once per binding.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.selectstyle.cartdialog.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import by.evmeza.shopping.fashion.goodstyle_pro.R;

public class CartAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Receives the views and the click calls; unbind sets it to null, which is how a second unbind
   * is detected.
   */
  private CartAdapter.ViewHolder target;

  /**
   * These clickable views are kept only so unbind can remove their listeners; the holder fields
   * cannot serve for this, because the delete button has no holder field.
   */
  private View previewView;
  private View likeView;
  private View wardrobeView;
  private View descriptionView;
  private View dellView;

  public CartAdapter$ViewHolder_ViewBinding(CartAdapter.ViewHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the row layout, and the quoted text names
    // the field and method in the message, so a layout mismatch fails when the row is bound rather
    // than as a later null.
    view = Utils.findRequiredView(source, R.id.ivPreviewBucket, "field 'ivPreviewBucket' and method 'onClickPreview'");
    target.ivPreviewBucket = Utils.castView(view, R.id.ivPreviewBucket, "field 'ivPreviewBucket'", ImageView.class);
    previewView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a double tap does not run onClickPreview twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickPreview();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivLikeBucket, "field 'ivLikeBucket' and method 'onClickLike'");
    target.ivLikeBucket = Utils.castView(view, R.id.ivLikeBucket, "field 'ivLikeBucket'", ImageView.class);
    likeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickLike();
      }
    });
    target.tvCategoryBucket = Utils.findRequiredViewAsType(source, R.id.tvCategoryBucket, "field 'tvCategoryBucket'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvBrandBucket = Utils.findRequiredViewAsType(source, R.id.tvBrandBucket, "field 'tvBrandBucket'", TextView.class);
    target.tvDiscountBucket = Utils.findRequiredViewAsType(source, R.id.tvDiscountBucket, "field 'tvDiscountBucket'", TextView.class);
    target.tvBucketPrice = Utils.findRequiredViewAsType(source, R.id.tvBucketPrice, "field 'tvBucketPrice'", TextView.class);
    target.tvBucketOldPrice = Utils.findRequiredViewAsType(source, R.id.tvBucketOldPrice, "field 'tvBucketOldPrice'", TextView.class);
    target.tvBucketNewPrice = Utils.findRequiredViewAsType(source, R.id.tvBucketNewPrice, "field 'tvBucketNewPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_toWardrobe, "field 'bt_toWardrobe' and method 'onClickToWardrobe'");
    target.bt_toWardrobe = Utils.castView(view, R.id.bt_toWardrobe, "field 'bt_toWardrobe'", LinearLayout.class);
    wardrobeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickToWardrobe();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_description, "field 'bt_description' and method 'onClickBuy'");
    target.bt_description = Utils.castView(view, R.id.bt_description, "field 'bt_description'", LinearLayout.class);
    descriptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBuy();
      }
    });
    target.ivPromoKod = Utils.findRequiredViewAsType(source, R.id.ivPromoKod, "field 'ivPromoKod'", ImageView.class);
    // The delete button is wired only to onClickDell; the holder keeps no field for it.
    view = Utils.findRequiredView(source, R.id.dellWear, "method 'onClickDell'");
    dellView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickDell();
      }
    });
  }

  @Override
  public void unbind() {
    CartAdapter.ViewHolder target = this.target;
    // A second call fails here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPreviewBucket = null;
    target.ivLikeBucket = null;
    target.tvCategoryBucket = null;
    target.tvPrice = null;
    target.tvBrandBucket = null;
    target.tvDiscountBucket = null;
    target.tvBucketPrice = null;
    target.tvBucketOldPrice = null;
    target.tvBucketNewPrice = null;
    target.bt_toWardrobe = null;
    target.bt_description = null;
    target.ivPromoKod = null;

    // The listeners are removed because the anonymous classes capture target; left in place, they
    // would keep the holder reachable from its views.
    previewView.setOnClickListener(null);
    previewView = null;
    likeView.setOnClickListener(null);
    likeView = null;
    wardrobeView.setOnClickListener(null);
    wardrobeView = null;
    descriptionView.setOnClickListener(null);
    descriptionView = null;
    dellView.setOnClickListener(null);
    dellView = null;
  }
}
