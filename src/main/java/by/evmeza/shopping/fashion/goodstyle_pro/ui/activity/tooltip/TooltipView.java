/*
 * Callbacks that TooltipPresenter uses to hand loaded bitmaps and style-loading errors back to the
 * screen, one per step of its loading chain.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.tooltip;

import android.graphics.Bitmap;

import by.evmeza.shopping.fashion.goodstyle_pro.base.MvpView;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.ProductItem;

public interface TooltipView extends MvpView {

    void showPreview(Bitmap bitmap);

    void showLayer(ProductItem style, Bitmap bitmap, boolean changeFlag);

    void showAvatar(Bitmap bitmap);

    void showError(Throwable error);
}
