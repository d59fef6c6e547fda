/*
 * Wires a background-chooser row holder to the views in its row. The constructor looks up the
 * image view and the right-border view, stores them on the holder, and sends debounced image taps
 * to the holder's onCheckBackground. unbind undoes this and may run only once.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.dialog.chooser_background.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import by.evmeza.shopping.fashion.goodstyle_pro.R;

public class BackgroundListChooserAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BackgroundListChooserAdapter.ViewHolder target;

  private View ivImageView;

  public BackgroundListChooserAdapter$ViewHolder_ViewBinding(final BackgroundListChooserAdapter.ViewHolder target,
      View view) {
    this.target = target;

    View view2;
    // The description names both the field and the click method, so a missing ivImage view reports
    // both uses in the lookup error.
    view2 = Utils.findRequiredView(view, R.id.ivImage, "field 'ivImage' and method 'onCheckBackground'");
    target.ivImage = Utils.castView(view2, R.id.ivImage, "field 'ivImage'", ImageView.class);
    // Kept here so unbind can remove the click listener after the holder's own field has been
    // cleared.
    ivImageView = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCheckBackground();
      }
    });
    target.vRightBorder = Utils.findRequiredView(view, R.id.vRightBorder, "field 'vRightBorder'");
  }

  @Override
  public void unbind() {
    BackgroundListChooserAdapter.ViewHolder target = this.target;
    // The first unbind sets target to null, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
    target.vRightBorder = null;

    ivImageView.setOnClickListener(null);
    ivImageView = null;
  }
}
