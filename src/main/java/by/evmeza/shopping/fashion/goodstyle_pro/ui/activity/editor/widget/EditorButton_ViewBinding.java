/*
 * Assigns EditorButton's ivItem from the inflated view with id ivnItem, which must exist and be an
 * ImageView. unbind clears that field and throws if it is called a second time.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.editor.widget;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import by.evmeza.shopping.fashion.goodstyle_pro.R;

public class EditorButton_ViewBinding implements Unbinder
{
    private EditorButton target;

    public EditorButton_ViewBinding( EditorButton target, View source )
    {
        this.target = target;

        target.ivItem = Utils.findRequiredViewAsType(source, R.id.ivnItem, "field 'ivItem'", ImageView.class);
    }

    @Override
    public void unbind()
    {
        EditorButton target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivItem = null;
    }
}
