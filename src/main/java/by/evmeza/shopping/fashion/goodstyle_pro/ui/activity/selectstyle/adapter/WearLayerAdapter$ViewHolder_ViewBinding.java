/*
 * Looks up the four views of a WearLayerAdapter.ViewHolder in the inflated layer row and assigns
 * them to the holder's fields. No click handling is bound here, because the adapter sets its own
 * row listener. unbind nulls the fields once and throws if called again.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.selectstyle.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import by.evmeza.shopping.fashion.goodstyle_pro.R;

public class WearLayerAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, so a null value means the bindings were already cleared.
   */
  private WearLayerAdapter.ViewHolder target;

  public WearLayerAdapter$ViewHolder_ViewBinding(WearLayerAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivWearLayerImage = Utils.findRequiredViewAsType(source, R.id.ivWearLayerImage, "field 'ivWearLayerImage'", ImageView.class);
    target.ivSelector = Utils.findRequiredViewAsType(source, R.id.ivSelector, "field 'ivSelector'", ImageView.class);
    target.clLayerChooser = Utils.findRequiredViewAsType(source, R.id.clLayerChooser, "field 'clLayerChooser'", ConstraintLayout.class);
    target.tvWearLayerDescription = Utils.findRequiredViewAsType(source, R.id.tvWearLayerDescription, "field 'tvWearLayerDescription'", TextView.class);
  }

  @Override
  public void unbind() {
    WearLayerAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivWearLayerImage = null;
    target.ivSelector = null;
    target.clLayerChooser = null;
    target.tvWearLayerDescription = null;
  }
}
