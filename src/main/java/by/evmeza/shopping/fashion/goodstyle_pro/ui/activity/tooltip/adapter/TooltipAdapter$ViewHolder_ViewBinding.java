/*
 * Connects a TooltipAdapter.ViewHolder to the views of one inflated row. The constructor finds the
 * container layout, the icon and the label by id and stores them in the holder's fields, and
 * unbind clears those fields again. Each lookup throws an exception naming the field if the id is
 * missing or the view has another type.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.tooltip.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import by.evmeza.shopping.fashion.goodstyle_pro.R;

public class TooltipAdapter$ViewHolder_ViewBinding implements Unbinder {
    private TooltipAdapter.ViewHolder target;

    public TooltipAdapter$ViewHolder_ViewBinding(TooltipAdapter.ViewHolder target, View source) {
        this.target = target;

        target.mLayout = Utils.findRequiredViewAsType(source, R.id.parent_item_reform, "field 'mLayout'", ConstraintLayout.class);
        target.ivMenuItem = Utils.findRequiredViewAsType(source, R.id.ivMenuItem, "field 'ivMenuItem'", ImageView.class);
        target.tvMenuItem = Utils.findRequiredViewAsType(source, R.id.tvMenuItem, "field 'tvMenuItem'", TextView.class);
    }

    @Override
    public void unbind() {
        TooltipAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target here means a second unbind call fails the check above and throws instead
        // of clearing twice.
        this.target = null;

        target.mLayout = null;
        target.ivMenuItem = null;
        target.tvMenuItem = null;
    }
}
