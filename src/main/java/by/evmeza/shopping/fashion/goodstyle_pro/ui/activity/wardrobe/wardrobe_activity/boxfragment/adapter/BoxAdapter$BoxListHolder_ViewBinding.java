/*
 * Connects the eleven view fields of BoxAdapter.BoxListHolder to the views of an inflated cell,
 * and disconnects them again. The constructor looks up each view by id and stores it on the
 * holder. unbind nulls the same fields, so the holder's fields are only usable between the two
 * calls.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.wardrobe.wardrobe_activity.boxfragment.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import by.evmeza.shopping.fashion.goodstyle_pro.R;

public class BoxAdapter$BoxListHolder_ViewBinding implements Unbinder {
    private BoxAdapter.BoxListHolder target;

    public BoxAdapter$BoxListHolder_ViewBinding(BoxAdapter.BoxListHolder target, View view) {
        this.target = target;
        // Each lookup is required. If the layout lacks the id or the view has another type,
        // binding fails with an exception naming the field from the quoted text.
        target.iv_wearfoto = Utils.findRequiredViewAsType(view, R.id.iv_wearfoto, "field 'iv_wearfoto'", ImageView.class);
        target.ndivWardrobe = Utils.findRequiredViewAsType(view, R.id.ndivWardrobe, "field 'ndivWardrobe'", ImageView.class);
        // Bound as a plain View, since the adapter only changes its visibility.
        target.vRightBorder = Utils.findRequiredView(view, R.id.vRightBorder, "field 'vRightBorder'");
        target.ll_group_item = Utils.findRequiredViewAsType(view, R.id.ll_group_item, "field 'll_group_item'", RelativeLayout.class);
        target.ll_grop_plus = Utils.findRequiredViewAsType(view, R.id.ll_grop_plus, "field 'll_grop_plus'", LinearLayout.class);
        target.vFullClick = Utils.findRequiredView(view, R.id.vFullClick, "field 'vFullClick'");
        target.ll_group_full = Utils.findRequiredViewAsType(view, R.id.ll_group_full, "field 'll_group_full'", LinearLayout.class);
        target.ndBtnTryIt = Utils.findRequiredViewAsType(view, R.id.ndBtnTryIt, "field 'ndBtnTryIt'", Button.class);
        target.btn_dell = Utils.findRequiredViewAsType(view, R.id.btn_dell, "field 'btn_dell'", Button.class);
        target.ndBtnLookIt = Utils.findRequiredViewAsType(view, R.id.ndBtnLookIt, "field 'ndBtnLookIt'", Button.class);
        target.iv_plus = Utils.findRequiredViewAsType(view, R.id.iv_plus, "field 'iv_plus'", ImageView.class);
    }

    @Override
    public void unbind() {
        BoxAdapter.BoxListHolder target = this.target;
        // A second unbind finds target already null and throws, so each binding can be released
        // only once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Clearing target first marks this binding as released before the holder's fields are
            // nulled.
            this.target = null;
            target.iv_wearfoto = null;
            target.ndivWardrobe = null;
            target.vRightBorder = null;
            target.ll_group_item = null;
            target.ll_grop_plus = null;
            target.vFullClick = null;
            target.ll_group_full = null;
            target.ndBtnTryIt = null;
            target.btn_dell = null;
            target.ndBtnLookIt = null;
            target.iv_plus = null;
        }
    }
}
