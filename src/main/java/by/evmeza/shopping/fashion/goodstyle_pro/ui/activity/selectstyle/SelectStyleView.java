/*
 * Declares the callbacks a presenter uses to drive the select-style screen: product item lists and
 * sets, looks, bitmaps, photo files and URIs, item info, style options, the selected id, progress
 * and error display, and navigation requests that carry an auth flag.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.selectstyle;

import android.graphics.Bitmap;
import android.net.Uri;

import by.evmeza.shopping.fashion.goodstyle_pro.filter.Flags;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.ProductItem;
import by.evmeza.shopping.fashion.goodstyle_pro.model.Look;
import by.evmeza.shopping.fashion.goodstyle_pro.model.params.ItemInfo;
import by.evmeza.shopping.fashion.goodstyle_pro.base.MvpView;
import by.evmeza.shopping.fashion.goodstyle_pro.styles.StyleOption;
import by.evmeza.shopping.fashion.goodstyle_pro.styles.types.ExportAction;

import java.io.File;
import java.util.List;
import java.util.Set;

/**
 * View contract driven by the presenter, extending MvpView. onAuthChecked and showSelectedId take
 * boxed types, so implementations can receive null. Loading state travels as a flag in
 * showItemInfo and showWearItem rather than as separate calls.
 */
public interface SelectStyleView extends MvpView {
    void onProfileRequested(boolean needAuth);

    void clearWears();

    void onCleared();

    void onEditorRequested(Flags flags);

    void onWardrobeWears(List<ProductItem> productItems);

    /**
     * Takes a Set, unlike showWears and onWardrobeWears, so callers pass items without a
     * guaranteed order and with duplicates already collapsed by ProductItem equality.
     */
    void showCategoryWears(Set<ProductItem> list);

    void showError(Throwable throwable);

    void showProgress();

    void hideProgress();

    void onAuthChecked(Boolean needAuth);

    void onFavoritesRequested(boolean needAuth);

    void onPhotoReady(Bitmap bitmap);

    void showThumbnail(Bitmap bitmap);

    void showItemInfo(ItemInfo data, boolean loading);

    void showPhotoFile(File file);

    /**
     * Pairs the URI with an ExportAction so one method covers every export action, leaving the
     * choice of what to do with the URI to the view.
     */
    void showPhotoUri(Uri uri, ExportAction action);

    void showWears(List<ProductItem> items);

    void showStyleOptions(Set<StyleOption> options);

    void onPhotoLoaded(Bitmap bitmap);

    void showSelectedId(Long id);

    void showSaved();

    void showLooks(List<Look> looks, boolean withOffset);

    void showWearItem(ProductItem item, Bitmap bitmap, boolean loading);
}
