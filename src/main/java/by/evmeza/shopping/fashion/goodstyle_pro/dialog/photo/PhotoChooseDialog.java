/*
 * Presents full-screen photo-source options (gallery, camera and an optional third option for a
 * catalog or a screenshot), sends each tap to the matching listener, then closes. Call
 * create(activity) first, which builds the Dialog and opens its expandable container. Then
 * setupViews(mode) finds the option views and binds clicks for that mode, and setupCloseButton
 * wires the close button. Handlers read the listener fields only at tap time, so setListener may
 * be called any time before the user taps. showPhotoTooltip can chain a second hint on the third
 * option, and closing that hint also closes the dialog.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.dialog.photo;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import by.evmeza.shopping.fashion.goodstyle_pro.R;
import by.evmeza.shopping.fashion.goodstyle_pro.util2.TooltipFactory;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.widget.ExpandableLayout;

import com.getkeepsafe.taptargetview.TapTargetView;

public class PhotoChooseDialog {

    private Dialog dialog;
    private TextView galleryView;
    private TextView titleView;
    private TextView catalogView;
    private TextView cameraView;

    private ChooserListener chooserListener;
    private CatalogListener catalogListener;
    private ScreenshotListener screenshotListener;

    /**
     * The mode decides which listener field receives gallery and camera taps: DEFAULT uses
     * chooserListener, WITHCATALOG uses catalogListener and WITHSCREENSHOT uses
     * screenshotListener. setListener must therefore be given a listener of the type that matches
     * the mode.
     */
    public enum ChooseMode {
        DEFAULT, WITHCATALOG, WITHSCREENSHOT
    }

    // Shows the hint on the catalog option; the dialog closes when the hint is done
    private void showCatalogTooltip() {

        // The hint is anchored to catalogView, so setupViews must have run first. All three ways
        // the hint can end close both the hint and the dialog.
        TapTargetView.showFor(dialog, TooltipFactory.createCaptionBuilder(catalogView, dialog.getContext().getString(R.string.tooltip_wardrobe_box_fragment_first_catalog_list_chooser_dialog), dialog.getContext()), new TapTargetView.Listener() {

            @Override
            public void onOuterCircleClick(TapTargetView caption) {
                caption.dismiss(true);
                PhotoChooseDialog.this.dismiss();
            }

            @Override
            public void onTargetCancel(TapTargetView caption) {
                caption.dismiss(true);
                PhotoChooseDialog.this.dismiss();
            }

            @Override
            public void onTargetClick(TapTargetView caption) {
                super.onTargetClick(caption);
                caption.dismiss(true);
                PhotoChooseDialog.this.dismiss();
            }
        });
    }

    /**
     * DEFAULT hides the third option. The other two modes show the same view with their own label
     * and handler, so one layout serves all three modes.
     */
    private void setupOptions(ChooseMode mode) {

        switch (mode) {

            case DEFAULT:

                catalogView.setVisibility(View.GONE);

                galleryView.setOnClickListener(view -> onGalleryClick(view));
                cameraView.setOnClickListener(view -> onCameraClick(view));

                break;

            case WITHCATALOG:
                catalogView.setVisibility(View.VISIBLE);
                catalogView.setText(dialog.getContext().getResources().getString(R.string.choser_item_catalog));

                catalogView.setOnClickListener(view -> onCatalogClick(view));

                galleryView.setOnClickListener(view -> onCatalogChooseClick(view));
                cameraView.setOnClickListener(view -> onCatalogCameraClick(view));

                break;

            case WITHSCREENSHOT:
                catalogView.setVisibility(View.VISIBLE);
                catalogView.setText(dialog.getContext().getResources().getString(R.string.choser_item_screenshot));

                catalogView.setOnClickListener(view -> onScreenshotClick(view));

                galleryView.setOnClickListener(view -> onScreenshotChooseClick(view));
                cameraView.setOnClickListener(view -> onScreenshotCameraClick(view));

                break;
        }
    }

    private void dismiss() {
        dialog.dismiss();
    }

    private void onCloseClick(View v) {
        dismiss();
    }

    private void onGalleryClick(View v) {
        chooserListener.onGallery();
        dismiss();
    }

    private void onCameraClick(View v) {
        chooserListener.onCamera();
        dismiss();
    }

    private void onCatalogClick(View v) {

        // The third option notifies its listener only when one is set, and it closes the dialog
        // either way.
        if (catalogListener != null)
            catalogListener.onCatalog();

        dismiss();
    }

    private void onCatalogChooseClick(View v) {
        catalogListener.onGallery();
        dismiss();
    }

    private void onCatalogCameraClick(View v) {
        catalogListener.onCamera();
        dismiss();
    }

    private void onScreenshotClick(View v) {

        if (screenshotListener != null)
            screenshotListener.onScreenshot();

        dismiss();
    }

    private void onScreenshotChooseClick(View v) {

        if (screenshotListener != null)
            screenshotListener.onGallery();

        dismiss();
    }

    private void onScreenshotCameraClick(View v) {

        if (screenshotListener != null)
            screenshotListener.onCamera();

        dismiss();
    }

    /**
     * Returns quietly if create has not run. The hint is anchored to the title view. When
     * showCatalog is true, each way of ending this hint (outer circle, cancel or target tap)
     * starts the catalog hint next.
     */
    public void showPhotoTooltip(boolean showCatalog) {

        if (dialog == null)
            return;

        TapTargetView.showFor(dialog, TooltipFactory.createPlainBuilder(titleView, dialog.getContext().getString(R.string.tooltip_wardrobe_box_fragment_first_photo_chooser_dialog), dialog.getContext()), new TapTargetView.Listener() {

            @Override
            public void onOuterCircleClick(TapTargetView caption) {
                caption.dismiss(true);

                if (showCatalog)
                    PhotoChooseDialog.this.showCatalogTooltip();
            }

            @Override
            public void onTargetCancel(TapTargetView caption) {
                caption.dismiss(true);

                if (showCatalog)
                    PhotoChooseDialog.this.showCatalogTooltip();
            }

            @Override
            public void onTargetClick(TapTargetView caption) {
                super.onTargetClick(caption);
                caption.dismiss(true);

                if (showCatalog)
                    PhotoChooseDialog.this.showCatalogTooltip();
            }
        });
    }

    public PhotoChooseDialog create(Activity activity) {

        dialog = new Dialog(activity);
        dialog.setContentView(R.layout.custom_photo_choose_dialog);

        ExpandableLayout expListView = dialog.findViewById(R.id.expPhotoChoose);
        // Expands the container at creation so the options are already open when the dialog
        // appears.
        expListView.expand();

        if (dialog.getWindow() != null) {
            dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }

        return this;
    }

    /**
     * Must follow create, because it searches the dialog's inflated content.
     */
    public PhotoChooseDialog setupViews(ChooseMode mode) {

        galleryView = dialog.findViewById(R.id.tvGalleryPhotoChoose);
        cameraView = dialog.findViewById(R.id.tvCameraPhotoChoose);
        catalogView = dialog.findViewById(R.id.tvCatalogChoose);
        titleView = dialog.findViewById(R.id.tvTitlePhotoChoose);

        setupOptions(mode);

        return this;
    }

    /**
     * Picks a field by the listener's runtime type and tests the two subtypes first, because both
     * extend ChooserListener. For example, a CatalogListener is stored only in catalogListener and
     * leaves chooserListener unset. A later call with a different type leaves the earlier field as
     * it was.
     */
    public PhotoChooseDialog setListener(ChooserListener listener) {

        if (listener instanceof CatalogListener)
            this.catalogListener = (CatalogListener) listener;
        else if (listener instanceof ScreenshotListener)
            this.screenshotListener = (ScreenshotListener) listener;
        else
            this.chooserListener = listener;

        return this;
    }

    public PhotoChooseDialog setupCloseButton() {

        Button btClose = dialog.findViewById(R.id.btnPhotoChooseClose);
        btClose.setOnClickListener(view -> onCloseClick(view));

        return this;
    }

    public void show() {
        dialog.show();
    }

    /**
     * Serves DEFAULT mode directly. The two subtypes add the callback for the third option.
     */
    public interface ChooserListener {
        void onGallery();

        void onCamera();
    }

    public interface CatalogListener extends ChooserListener {
        void onCatalog();
    }

    public interface ScreenshotListener extends ChooserListener {
        void onScreenshot();
    }
}
