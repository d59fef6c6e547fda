/*
 * Assigns and clears the three child-view fields of a CVButton: the constructor looks each one up
 * by id in the source view, and unbind sets them back to null.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import by.evmeza.shopping.fashion.goodstyle_pro.R;

public class CVButton_ViewBinding implements Unbinder {
    private CVButton target;

    public CVButton_ViewBinding(CVButton target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing or has another view type; the
        // quoted field name goes into that error message.
        target.parentCustom_button = Utils.findRequiredViewAsType(source, R.id.nparentCustom_button, "field 'parentCustom_button'", LinearLayout.class);
        target.ivItem = Utils.findRequiredViewAsType(source, R.id.ivnItem, "field 'ivItem'", ImageView.class);
        target.tvItem = Utils.findRequiredViewAsType(source, R.id.tvnItem, "field 'tvItem'", TextView.class);
    }

    @Override
    public void unbind() {
        CVButton target = this.target;
        // Clearing target before the fields makes a second unbind throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.parentCustom_button = null;
        target.ivItem = null;
        target.tvItem = null;

    }
}
