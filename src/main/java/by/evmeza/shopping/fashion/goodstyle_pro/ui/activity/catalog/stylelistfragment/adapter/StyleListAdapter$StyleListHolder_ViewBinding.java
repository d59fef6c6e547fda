/*
 * Connects a StyleListAdapter row holder to its three row views. The constructor looks up each
 * required view by id in the inflated row and stores it, typed, in the holder's fields. unbind
 * later sets those fields back to null. The holder's constructor reaches this class through
 * ButterKnife.bind.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.catalog.stylelistfragment.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import by.evmeza.shopping.fashion.goodstyle_pro.R;

public class StyleListAdapter$StyleListHolder_ViewBinding implements Unbinder {
    private StyleListAdapter.StyleListHolder target;

    public StyleListAdapter$StyleListHolder_ViewBinding(StyleListAdapter.StyleListHolder target,
                                                        View source) {
        this.target = target;
        target.tvItemStyleListText = Utils.findRequiredViewAsType(source, R.id.tvItemStyleListText, "field 'tvItemStyleListText'",
                TextView.class);
        target.ivItemStyleList = Utils.findRequiredViewAsType(source, R.id.ivItemStyleList, "field 'ivItemStyleList'",
                ImageView.class);
        target.ivArrow = Utils.findRequiredViewAsType(source, R.id.ivArrow, "field 'ivArrow'", ImageView.class);
    }

    @Override
    public void unbind() {
        StyleListAdapter.StyleListHolder target = this.target;
        // A second unbind call finds target already null and throws, so each binding can be
        // cleared only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvItemStyleListText = null;
        target.ivItemStyleList = null;
        target.ivArrow = null;
    }
}
