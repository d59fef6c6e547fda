/*
 * Lists the screen updates the presenter makes. Results, errors, progress, images, saved files and
 * tab states each have their own method. A mock implementation can be used to test the presenter
 * without a real screen.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.readystyle;

import android.graphics.Bitmap;
import android.net.Uri;

import by.evmeza.shopping.fashion.goodstyle_pro.base.MvpView;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.ListedProduct;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.ProductItem;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.ProductSummary;
import by.evmeza.shopping.fashion.goodstyle_pro.model.params.ItemInfo;
import by.evmeza.shopping.fashion.goodstyle_pro.styles.types.ExportAction;

import java.io.File;
import java.util.Set;

public interface ReadyStyleView extends MvpView {

    void showStyleTypes(Set<ListedProduct> items);

    void showEmpty();

    /**
     * Called only when the size check returns true for id 1.
     */
    void showLiked();

    /**
     * isLiked receives the saved flag that loadStyle passes in.
     */
    void showStyleImage(ProductItem item, Bitmap bitmap, boolean isLiked, boolean isFavorite);

    void showImageUri(Uri pUri, ExportAction pAction);

    void showPreview(Bitmap bitmap);

    void showBitmap(Bitmap bitmap);

    /**
     * Receives errors from every subscription that reports to the view.
     */
    void showError(Throwable Error);

    void showLoading();

    void showSelectedIds(Set<Integer> ids);

    /**
     * Paired with hideProgress, which paging and favorites call when their request ends.
     */
    void showProgress();

    void showProfile(Boolean oBoolean);

    void showStyleAdded(ItemInfo info);

    /**
     * Called when the size check returns true for any id other than 1.
     */
    void showUnliked();

    void hideProgress();

    void showImageFile(File pActFile);

    void showTabLoading();

    void showFavorite(Boolean oBoolean);

    /**
     * These tab methods each get the boolean from the shared tab request.
     */
    void showReadyStyle(Boolean oBoolean);

    void showStyleSet(Set<ProductSummary> set);
}
