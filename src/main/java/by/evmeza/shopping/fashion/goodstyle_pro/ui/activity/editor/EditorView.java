package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.editor;

import android.graphics.Bitmap;

import by.evmeza.shopping.fashion.goodstyle_pro.base.MvpView;
import by.evmeza.shopping.fashion.goodstyle_pro.model.params.ItemInfo;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.editor.model.history.entry.EditState;

/**
 * Callbacks that EditorPresenter calls. Calls from image loads are skipped when no view is
 * attached.
 */
public interface EditorView extends MvpView {


    /**
     * Gets the bitmap loaded by name through loadImage.
     */
    void showEditedImage(Bitmap bitmap);

    /**
     * Show the given edit state.
     *
     * @param edit      {@link EditState} to show
     * */
    void showSelection(EditState edit);

    /**
     * Set image in output view.
     *
     * @param img image bitmap
     */
    void showImageAt(Bitmap img, int bgColor);

    /**
     * Show the uri of the saved image.
     *
     * @param uri uri of the saved image
     */
    void showSavedUri(String uri);


    /**
     * Called after styles load, and after the outfit request only when it reports true.
     */
    void hideLoading();

    /**
     * Gets the record loaded by changeGender.
     */
    void showStyle(ItemInfo item);
}
