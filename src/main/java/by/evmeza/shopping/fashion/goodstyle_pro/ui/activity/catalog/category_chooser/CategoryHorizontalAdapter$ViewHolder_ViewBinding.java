package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.catalog.category_chooser;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.c.c_2;

import by.evmeza.shopping.fashion.goodstyle_pro.R;

public class CategoryHorizontalAdapter$ViewHolder_ViewBinding implements Unbinder {
    private CategoryHorizontalAdapter.ViewHolder target;

    public CategoryHorizontalAdapter$ViewHolder_ViewBinding(CategoryHorizontalAdapter.ViewHolder target, View source) {
        this.target = target;

        target.vRoot = c_2.b(source, R.id.vRoot, "field 'vRoot'");
        target.tvName = c_2.c(source, R.id.tvName, "field 'tvName'", TextView.class);
        target.ivImage = c_2.c(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
    }

    /**
     * A second unbind throws. Nulling the fields stops the holder from keeping its views alive.
     */
    @Override
    public void unbind() {
        CategoryHorizontalAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vRoot = null;
        target.tvName = null;
        target.ivImage = null;
    }
}
