/*
 * Binds the views of one ready-look row to the fields of FavoriteReadyLookListAdapter.ViewHolder,
 * and later clears them. The constructor looks up each view by id in the row's root view and
 * writes it into the holder. unbind() must run at most once; it nulls every field it set, so the
 * holder stops referencing the row's views.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.favorite.favoritelist.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import by.evmeza.shopping.fashion.goodstyle_pro.R;

public class FavoriteReadyLookListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private FavoriteReadyLookListAdapter.ViewHolder target;

    /**
     * Each lookup is required. A missing id, or a view of the wrong type, makes the call fail with
     * the quoted field name in its message, so layout ids and holder fields must stay in step.
     */
    public FavoriteReadyLookListAdapter$ViewHolder_ViewBinding(FavoriteReadyLookListAdapter.ViewHolder target, View source) {
        this.target = target;

        target.ivImage = Utils.findRequiredViewAsType(source, R.id.ndivLooksImage, "field 'ivImage'", ImageView.class);
        target.tvCategory = Utils.findRequiredViewAsType(source, R.id.ndtvLooksCategory, "field 'tvCategory'", TextView.class);
        target.ivLike = Utils.findRequiredViewAsType(source, R.id.ndivLooksLike, "field 'ivLike'", ImageView.class);
        target.vLikeClick = Utils.findRequiredView(source, R.id.vLikeClick, "field 'vLikeClick'");
        target.vRightBorder = Utils.findRequiredView(source, R.id.vRightBorder, "field 'vRightBorder'");
        target.vFullClick = Utils.findRequiredView(source, R.id.vFullClick, "field 'vFullClick'");
        target.ndivWardrobe = Utils.findRequiredViewAsType(source, R.id.ndivLooksWardrobe, "field 'ndivWardrobe'", ImageView.class);
    }

    @Override
    public void unbind() {
        FavoriteReadyLookListAdapter.ViewHolder target = this.target;
        // A second call finds target already null and throws rather than clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivImage = null;
        target.tvCategory = null;
        target.ivLike = null;
        target.vLikeClick = null;
        target.vRightBorder = null;
        target.vFullClick = null;
        target.ndivWardrobe = null;
    }
}
