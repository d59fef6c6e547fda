/*
 * Defines the screen callbacks WardrobePresenter uses: the results of its loaders, loaded bitmaps,
 * errors and saved files. All of them are called on the main thread.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.wardrobe.wardrobe_style;

import android.graphics.Bitmap;
import android.net.Uri;

import by.evmeza.shopping.fashion.goodstyle_pro.model.DetailedLook;
import by.evmeza.shopping.fashion.goodstyle_pro.model.base.TimedEntity;
import by.evmeza.shopping.fashion.goodstyle_pro.model.params.ItemInfo;
import by.evmeza.shopping.fashion.goodstyle_pro.base.MvpView;
import by.evmeza.shopping.fashion.goodstyle_pro.styles.StyleOption;
import by.evmeza.shopping.fashion.goodstyle_pro.styles.types.ExportAction;

import java.io.File;
import java.util.List;
import java.util.Set;

public interface WardrobeView extends MvpView {

    void showItem(ItemInfo info);

    void showPhoto(Bitmap bitmap);

    void showPreview(Bitmap bitmap);

    void showAvatar(Bitmap bitmap);

    /**
     * Receives the list after filterByStyle has been applied for the current size.
     */
    void showEntities(List<TimedEntity> list);

    /**
     * Called once for each look whose image has loaded, with the bitmap already tinted when the
     * look's temperature is nonzero.
     */
    void addLayer(DetailedLook look, Bitmap bitmap);

    void showError(Throwable error);

    void showStyleOptions(Set<StyleOption> styleOptions);

    void onImageSaved(Uri uri, ExportAction action);

    void clearEntities();

    /**
     * Called when the stored-entries load in saveWear completes.
     */
    void finishLoading();

    void showFile(File file);

    void displayEntity(TimedEntity entity);
}
