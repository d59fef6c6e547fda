/*
 * Looks up the benefit row's rounded image and text views inside a row view and stores them on a
 * ViewHolder. unbind clears both fields again and may run only once; a second call throws
 * IllegalStateException.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.subscription.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import by.evmeza.shopping.fashion.goodstyle_pro.R;

import com.makeramen.roundedimageview.RoundedImageView;

public class AdapterBenefits$ViewHolder_ViewBinding implements Unbinder {
  private AdapterBenefits.ViewHolder target;

  public AdapterBenefits$ViewHolder_ViewBinding(AdapterBenefits.ViewHolder target, View source) {
    this.target = target;

    // Throws if the row layout lacks this id or the view found there is not a RoundedImageView.
    target.rounder_benefits = Utils.findRequiredViewAsType(source, R.id.rounder_benefits, "field 'rounder_benefits'", RoundedImageView.class);
    target.tv_benefits = Utils.findRequiredViewAsType(source, R.id.tv_benefits, "field 'tv_benefits'", TextView.class);
  }

  @Override
  public void unbind() {
    AdapterBenefits.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rounder_benefits = null;
    target.tv_benefits = null;
  }
}
