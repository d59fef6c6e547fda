/*
 * Connects a CategoryHorizontalAdapter.ViewHolder to its layout: the constructor looks up three
 * views by id in source and stores them in the holder, and unbind clears them again.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.catalog.category_chooser;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import by.evmeza.shopping.fashion.goodstyle_pro.R;

public class CategoryHorizontalAdapter$ViewHolder_ViewBinding implements Unbinder {
    private CategoryHorizontalAdapter.ViewHolder target;

    public CategoryHorizontalAdapter$ViewHolder_ViewBinding(CategoryHorizontalAdapter.ViewHolder target, View source) {
        this.target = target;

        // The required lookups throw when an id is missing from source or the view has another
        // type, and the message names the field.
        target.vRoot = Utils.findRequiredView(source, R.id.vRoot, "field 'vRoot'");
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
        target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
    }

    @Override
    public void unbind() {
        CategoryHorizontalAdapter.ViewHolder target = this.target;
        // Each binding can be unbound once; a second call fails because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vRoot = null;
        target.tvName = null;
        target.ivImage = null;
    }
}
