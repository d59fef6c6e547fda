/*
 * Runs the screen where the user dresses an avatar with items from one wardrobe box. Categories
 * fill the left list, the chosen category's items fill the right list, and the picked items are
 * drawn as layers in the builder view. onCreate reads the box and an optional starting selection
 * from the intent, builds the adapters and asks the presenter for data. The presenter answers
 * through the view callbacks (showStyleOptions, showEntities, showItem, showPhoto, addLayer,
 * onImageSaved), which update the shared selectedWear, wearIndex and shareUri. editorMode decides
 * what back does, and pendingAction lets a permission result resume the action that asked for it.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.wardrobe.wardrobe_style;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.SparseIntArray;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.getkeepsafe.taptargetview.TapTargetView;

import by.evmeza.shopping.fashion.goodstyle_pro.GoodStyleApplication;
import by.evmeza.shopping.fashion.goodstyle_pro.R;
import by.evmeza.shopping.fashion.goodstyle_pro.base.BaseActivity;
import by.evmeza.shopping.fashion.goodstyle_pro.dialog.photo.PhotoChooseDialog;
import by.evmeza.shopping.fashion.goodstyle_pro.styles.StyleOption;
import by.evmeza.shopping.fashion.goodstyle_pro.styles.StyleSelection;
import by.evmeza.shopping.fashion.goodstyle_pro.styles.types.BackgroundType;
import by.evmeza.shopping.fashion.goodstyle_pro.styles.types.EditorAction;
import by.evmeza.shopping.fashion.goodstyle_pro.styles.types.ExportAction;
import by.evmeza.shopping.fashion.goodstyle_pro.styles.types.ToolbarAction;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.Product;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.ProductItem;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.SharedFilterValues;
import by.evmeza.shopping.fashion.goodstyle_pro.model.params.ItemInfo;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.model.types.Gender;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.model.types.Size;
import by.evmeza.shopping.fashion.goodstyle_pro.model.DetailedLook;
import by.evmeza.shopping.fashion.goodstyle_pro.model.Look;
import by.evmeza.shopping.fashion.goodstyle_pro.model.base.TimedEntity;
import by.evmeza.shopping.fashion.goodstyle_pro.model.list.ListedEntity;
import by.evmeza.shopping.fashion.goodstyle_pro.sizing.GarmentClassifier;
import by.evmeza.shopping.fashion.goodstyle_pro.util2.IndexFinder;
import by.evmeza.shopping.fashion.goodstyle_pro.util2.MenuFactory;
import by.evmeza.shopping.fashion.goodstyle_pro.util2.ReadyStyleController;
import by.evmeza.shopping.fashion.goodstyle_pro.util2.StyleBuilderProvider;
import by.evmeza.shopping.fashion.goodstyle_pro.util2.ThemeAttrResolver;
import by.evmeza.shopping.fashion.goodstyle_pro.util2.TooltipFactory;
import by.evmeza.shopping.fashion.goodstyle_pro.util2.mapping.RequestFactory;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.catalog.CatalogActivity;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.editor.EditorActivity;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.profile.themedialog.ThemeDialog;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.selectstyle.adapter.MenuAdapter;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.snapshot.SnapshotActivity;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.stylelookmenu.StyleLookMenuActivity;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.tooltip.TooltipActivity;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.wardrobe.adapter.WardrobeCategoryAdapter;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.wardrobe.wardrobe_activity.WardrobeActivity;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.wardrobe.wardrobe_style.adapter.WardrobeLayerAdapter;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.wardrobe.wardrobe_style.adapter.WardrobeWearByCategoryAdapter;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.wardrobe.wardrobe_style.cartdialog.CartWardrobeDialog;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.dialog.chooser_background.BackgroundListChooserDialog;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.dialog.chooser_catalog.CatalogListChooserDialog;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.widget.CVBottomBar;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.widget.CVButton;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.widget.CVColorPicker;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.widget.PanoramaImageView;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.widget.GyroscopeObserver;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.widget.style_builder.CustomStyleBuilderView;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.widget.style_builder.StyleListener;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.widget.style_builder.WardrobeStyleBuilderView;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.widget.style_builder.sizing.SizeStrategy;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Set;

/**
 * onCreate registers this activity with the builder view through both setOnSizeChangeListener and
 * setTouchControllerListener, so the builder's ready, swipe, tap and reset events come back here.
 */
public class WardrobeStyleActivity extends BaseActivity implements WardrobeView,
        StyleListener, CustomStyleBuilderView.TouchControllerListener {

    /**
     * Turns a selection into a presenter request: a single look by its entry, or a saved set by
     * the ids of its related items. Any other TimedEntity subtype is ignored.
     */
    private void applyWear(TimedEntity item) {
        if (item instanceof DetailedLook) {
            presenter.loadEntry((DetailedLook) item);
        } else if (item instanceof ListedEntity) {
            presenter.loadIds(((ListedEntity) item).getRelatedIds());
        }
    }

    /**
     * Asks the presenter for one category page of the current box; the items come back through
     * showEntities. It reads wardrobeBox's id, so it depends on readIntentExtras having set the
     * box.
     */
    private void applyWearIndex(int wearIndex) {
        // -97 marks a saved set rather than a single wear category
        ll_grop_plus.setVisibility(wearIndex == -97 ? View.GONE : View.VISIBLE);
        presenter.loadPage(wearIndex, wardrobeBox.getId());
    }

    /**
     * Called from showPhoto once the avatar bitmap is in place. A single look from the intent is
     * stored as the box's worn item. The category page is reloaded only when wearIndex has moved
     * off its default of 0.
     */
    private void restoreSelection() {
        if (selectedWear != null && selectedWear instanceof DetailedLook) {
            presenter.saveWear(wardrobeBox.getId(), (DetailedLook) selectedWear);
        }
        if (wearIndex != 0) {
            applyWearIndex(wearIndex);
        }
    }

    /**
     * Last step of onCreate, and it only runs when the intent carried a selection. The gender goes
     * to the presenter first. For a single look, its tag becomes wearId, which the catalog chooser
     * later receives. Unlike restoreSelection, this loads the page even when wearIndex is 0.
     */
    private void restoreState() {
        if (selectedWear != null) {
            presenter.setGender(styleConfig.getStyle());
            if (selectedWear instanceof DetailedLook) {
                wearId = ((DetailedLook) selectedWear).getTag();
            }
            applyWearIndex(wearIndex);
        }
    }

    private void applyPhoto(Bitmap bitmap) {
        presenter.setPhoto(bitmap);
    }

    /**
     * Averages each RGB channel with integer division and drops alpha, because Color.rgb returns
     * an opaque colour. For example, red 0xFF0000 and blue 0x0000FF give (127, 0, 127).
     */
    private int blendColors(int colorA, int colorB) {
        int color = Color.rgb((Color.red(colorA) + Color.red(colorB)) / 2,
                (Color.green(colorA) + Color.green(colorB)) / 2,
                (Color.blue(colorA) + Color.blue(colorB)) / 2);
        return color;
    }

    /**
     * The photo file goes under the same extra key that readIntentExtras uses to read the box.
     */
    private void openCatalog(File photo) {
        Intent intent = new Intent(this, CatalogActivity.class);
        intent.putExtra("by.evmeza.shopping.fashion.goodstyle.constants.EXTRA_MAIN_CONFIG", styleConfig);
        intent.putExtra("biz.yourstyle.constants.BOX_NAVIGATION", photo);
        startActivity(intent);
    }

    /**
     * Uses request code 1; on RESULT_OK, onActivityResult opens the editor.
     */
    private void openSnapshot() {
        Intent intent = new Intent(this, SnapshotActivity.class);
        intent.putExtra("by.evmeza.shopping.fashion.goodstyle.constants.EXTRA_MAIN_CONFIG", styleConfig);
        startActivityForResult(intent, 1);
    }

    /**
     * Shares the image at shareUri, which onImageSaved sets just before calling this. The read-URI
     * grant lets the receiving app open the stream. The chooser uses request code 4, and on return
     * onActivityResult hands shareUri to the presenter whatever the result code.
     */
    private void shareImage() {
        String shareSubject = getString(R.string.share_subject);
        String shareText = getString(R.string.share_text, getPackageName());
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TITLE, getString(R.string.share_title));
        intent.putExtra(Intent.EXTRA_TEXT, shareText);
        intent.putExtra(Intent.EXTRA_SUBJECT, shareSubject);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra(Intent.EXTRA_STREAM, shareUri);
        intent.setType("image/*");
        startActivityForResult(Intent.createChooser(intent, getString(R.string.share_title)),
                4);
    }

    /**
     * First link of the first-run tooltip chain: add button, then menu, then the second menu tip,
     * then camera, then dressed. Outer-circle tap, cancel and target tap all dismiss this tip and
     * pass on to maybeShowFirstRunTooltip.
     */
    private void showAddTooltip() {
        TapTargetView.showFor(this, TooltipFactory.createCaptionBuilder(btn_createRL,
                getString(R.string.tooltip_wardrobe_style_button_add_click), this), new TapTargetView.Listener() {
            @Override
            public void onOuterCircleClick(TapTargetView view) {
                view.dismiss(true);
                maybeShowFirstRunTooltip();
            }

            @Override
            public void onTargetCancel(TapTargetView view) {
                view.dismiss(true);
                maybeShowFirstRunTooltip();
            }

            @Override
            public void onTargetClick(TapTargetView view) {
                super.onTargetClick(view);
                view.dismiss(true);
                maybeShowFirstRunTooltip();
            }
        });
    }

    /**
     * Back depends on editorMode. PAINT returns to normal editing and keeps the screen open.
     * TONING, set while a menu tooltip is showing, runs the default back and then switches to
     * MENU. MENU closes the menu. SELECT_BODY goes back to MENU through goBackToMenu. Every other
     * mode, including NONE and HELP, takes the default back.
     */
    private void handleBack() {
        if (editorMode == ToolbarAction.PAINT) {
            resetToNone();
        } else if (editorMode == ToolbarAction.TONING) {
            super.onBackPressed();
            editorMode = ToolbarAction.MENU;
        } else if (editorMode == ToolbarAction.MENU) {
            closeMenu();
        } else if (editorMode == ToolbarAction.SELECT_BODY) {
            goBackToMenu();
        } else {
            super.onBackPressed();
        }
    }

    private void openWardrobe() {
        startActivity(new Intent(this, WardrobeActivity.class));
    }

    /**
     * Both closing the dialog and choosing a background refresh the panorama. Choosing a
     * background first stores the enum name, so refreshPanorama can read it back through
     * getStoredBackground.
     */
    private void openBackgroundChooser() {
        BackgroundListChooserDialog dialog = new BackgroundListChooserDialog();
        dialog.setListener(new BackgroundListChooserDialog.BackgroundChooserListener() {
            @Override
            public void onDialogExit() {
                refreshPanorama();
            }

            @Override
            public void onBackgroundSelected(BackgroundType type) {
                saveBackground(type.name());
                refreshPanorama();
            }
        });
        dialog.show(getSupportFragmentManager(), BackgroundListChooserDialog.TAG);
    }

    /**
     * Full-mode editor with request code 6; on RESULT_OK the presenter reloads the wardrobe.
     */
    private void openEditor() {
        Intent intent = new Intent(this, EditorActivity.class);
        intent.putExtra("by.evmeza.shopping.fashion.goodstyle.constants.EXTRA_MAIN_CONFIG", styleConfig);
        intent.putExtra("by.evmeza.shopping.fashion.goodstyle.constants.EXTRA_EDITOR_FULL_MODE", true);
        startActivityForResult(intent, 6);
    }

    /**
     * Starts or stops the gyroscope first, then draws the stored background, or background_20 when
     * getStoredBackground returns -1. Runs from onResume and after the background chooser.
     */
    private void refreshPanorama() {
        updatePanorama();
        if (getStoredBackground() != -1) {
            panoramaImageView.setImageDrawable(getResources().getDrawable(getStoredBackground()));
        } else {
            panoramaImageView.setImageDrawable(getResources().getDrawable(R.drawable.background_20));
        }
    }

    /**
     * Sends the tooltip screen a style selection that holds only the current gender, plus a
     * product item whose own code and product code are both 0. It uses request code 14, and
     * onActivityResult takes no action for that code.
     */
    private void openTooltip() {
        Intent intent = new Intent(this, TooltipActivity.class);
        StyleSelection.StyleSelectionBuilder builder = new StyleSelection.StyleSelectionBuilder();
        builder.setStyle(styleConfig.getStyle());
        StyleSelection config = builder.build();
        intent.putExtra("by.evmeza.shopping.fashion.goodstyle.constants.EXTRA_MAIN_CONFIG", config);
        ProductItem.ProductItemBuilder productBuilder = new ProductItem.ProductItemBuilder();
        productBuilder.withCode(0);
        Product.ProductBuilder wearBuilder = new Product.ProductBuilder();
        wearBuilder.setCode(0);
        productBuilder.withDetails(wearBuilder.build());
        intent.putExtra("biz.yourstyle.constants.EXTRA_WEAR", productBuilder.build());
        startActivityForResult(intent, 14);
    }

    /**
     * 0 is PackageManager.PERMISSION_GRANTED; it pairs with requestCameraPermission, which uses
     * request code 2.
     */
    private boolean hasCameraPermission() {
        return ContextCompat.checkSelfPermission(this,
                "android.permission.CAMERA") == 0;
    }

    /**
     * A screenshot first fades out the builder and shows a toast. The background is background_def
     * for an icon; otherwise it is the stored background, or background_20 when none is stored
     * (-1). The capture uses the panorama's current scale. The presenter saves the bitmap and
     * calls onImageSaved, which handles only SHARE_FILE and CREATE_ICON.
     */
    private void exportImage(ExportAction action) {
        if (action == ExportAction.SCREEN_SHOOT) {
            styleRenderer.fadeOut(vStyleBuilder);
            Toast.makeText(this, getResources().getString(R.string.screenshot_add), Toast.LENGTH_SHORT).show();
        }
        int background = (action == ExportAction.CREATE_ICON) ?
                R.drawable.background_def : (getStoredBackground() == -1) ?
                R.drawable.background_20 : getStoredBackground();
        Bitmap bitmap = styleRenderer.captureWithBackground(vStyleBuilder, vRoot, background,
                panoramaImageView.getScale());
        presenter.exportImage(bitmap, action);
    }

    /**
     * Without the permission, the request goes out with code 2, and onRequestPermissionsResult
     * opens the snapshot screen after a grant when pendingAction is CLICKCAMERA.
     */
    private void takePhoto() {
        if (hasCameraPermission()) {
            openSnapshot();
        } else {
            requestCameraPermission();
        }
    }

    /**
     * wearIndex comes from the category (priority) of a DetailedLook, or is the -97 saved-set marker for a
     * ListedEntity. styleConfig is only replaced when the box colour maps to a Gender.
     */
    private void readIntentExtras() {
        if (getIntent() != null) {
            if (getIntent().getSerializableExtra("biz.yourstyle.constants.BOX_NAVIGATION") != null) {
                wardrobeBox = (Look) getIntent().getSerializableExtra("biz.yourstyle.constants.BOX_NAVIGATION");
            }
            if (getIntent().getSerializableExtra("biz.yourstyle.constants.WEAR_TO_BOX") != null) {
                selectedWear = (TimedEntity) getIntent().getSerializableExtra("biz.yourstyle.constants.WEAR_TO_BOX");
                if (selectedWear instanceof DetailedLook) {
                    wearIndex = ((DetailedLook) selectedWear).getPriority();
                } else if (selectedWear instanceof ListedEntity) {
                    wearIndex = -97;
                }
            }
            if (Gender.fromValue(wardrobeBox.getColor()) != null) {
                styleConfig = wearFactory.buildStyleSelection(Gender.fromValue(wardrobeBox.getColor()));
            }
        }
    }

    /**
     * Pairs with requestStoragePermission, which uses request code 3.
     */
    private boolean hasStoragePermission() {
        return ContextCompat.checkSelfPermission(this,
                "android.permission.WRITE_EXTERNAL_STORAGE") == 0;
    }

    /**
     * Reached from a request code 7 result. It only reloads the catalog chooser when a fragment
     * with that dialog's tag is attached.
     */
    private void applyFilter(SharedFilterValues filterValues) {
        if (getSupportFragmentManager().findFragmentByTag(CatalogListChooserDialog.TAG) != null) {
            CatalogListChooserDialog chooserDialog = (CatalogListChooserDialog) (getSupportFragmentManager()
                    .findFragmentByTag(CatalogListChooserDialog.TAG));
            Objects.requireNonNull(chooserDialog).loadItems();
        }
    }

    /**
     * Runs on each onStart, but the flag is cleared as soon as the tooltip is shown, so this tip
     * appears once per stored flag.
     */
    private void checkFirstRun() {
        if (presenter.isFirstRun("biz.yourstyle.ui.activity.selectstyle.KEY_FIRST_RUN_WARDROBE_STYLE_ACTIVITY")) {
            showAddTooltip();
            presenter.setFirstRun("biz.yourstyle.ui.activity.selectstyle.KEY_FIRST_RUN_WARDROBE_STYLE_ACTIVITY", false);
        }
    }

    private void requestCameraPermission() {
        ActivityCompat.requestPermissions(this,
                new String[]{"android.permission.CAMERA"},
                2);
    }

    /**
     * Uses its own first-run key, separate from the one in checkFirstRun, and starts the menu
     * tooltips after the add tooltip is dismissed.
     */
    private void maybeShowFirstRunTooltip() {
        if (presenter.isFirstRun("biz.yourstyle.ui.activity.selectstyle.KEY_FIRST_RUN_STYLE_ACTIVITY")) {
            showMenuTooltip();
            presenter.setFirstRun("biz.yourstyle.ui.activity.selectstyle.KEY_FIRST_RUN_STYLE_ACTIVITY", false);
        }
    }

    private void requestStoragePermission() {
        ActivityCompat.requestPermissions(this,
                new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"},
                3);
    }

    /**
     * The photo dialog needs both permissions. Camera is requested first when missing; storage
     * only when the camera is already granted. Example with both missing: camera request (code 2),
     * grant, storage missing, storage request (code 3), grant, dialog. That chain depends on
     * pendingAction being SEARCHONPHOTO, which onBottomBarClick sets before calling here.
     */
    private void searchOnPhoto() {
        boolean cameraPermission = hasCameraPermission();
        boolean storagePermission = hasStoragePermission();
        if (storagePermission && cameraPermission) {
            showPhotoSourceDialog();
        } else if (!cameraPermission) {
            requestCameraPermission();
        } else {
            requestStoragePermission();
        }
    }

    /**
     * Leaves paint mode. Filters are cleared from the builder, resetBuilder restores the right
     * list and the buttons, editorMode becomes NONE, and the current category and selection are
     * loaded again.
     */
    private void resetToNone() {
        btn_createRL.setVisibility(View.VISIBLE);
        btnAddToWardrobe.setVisibility(View.GONE);
        presenter.clearFilters(vStyleBuilder);
        resetBuilder();
        editorMode = ToolbarAction.NONE;
        applyWearIndex(wearIndex);
        if (selectedWear != null) {
            applyWear(selectedWear);
            wearByCategoryAdapter.setSelectedId(selectedWear.getStartTime());
        }
    }

    /**
     * Puts the category list back on the left and sets menuOpen to false, so the next onMenuClick
     * opens the menu.
     */
    private void closeMenu() {
        rvLeft.setAdapter(categoryAdapter);
        btnMenu.setType(CVButton.ButtonType.MENU);
        editorMode = ToolbarAction.NONE;
        menuOpen = false;
    }

    /**
     * Removes every wardrobe layer and stores null as the box's worn item, then clears the
     * selection in both lists.
     */
    private void resetStyle() {
        vStyleBuilder.clearWardrobeLayers();
        presenter.saveWear(wardrobeBox.getId(), null);
        wearByCategoryAdapter.clearSelection();
        categoryAdapter.clearSelection();
    }

    /**
     * editorMode is set to MENU before the default back runs.
     */
    private void goBackToMenu() {
        editorMode = ToolbarAction.MENU;
        super.onBackPressed();
    }

    /**
     * The target file comes from the presenter and is kept in photoFile. onSaveInstanceState saves
     * it, so it survives the activity being recreated while the camera is open. "output" is the
     * MediaStore.EXTRA_OUTPUT key. On RESULT_OK for code 12, onActivityResult opens the catalog
     * with this file.
     */
    private void capturePhoto() {
        Intent cImageIntent = new Intent("android.media.action.IMAGE_CAPTURE");
        this.photoFile = presenter.prepareFile();
        cImageIntent.putExtra("output", uriForFile(photoFile));
        startActivityForResult(cImageIntent, 12);
    }

    /**
     * Seeds colour 0 for each layer's sequence. SparseIntArray.get also returns 0 for a missing
     * key, so unpainted layers read as 0 in onAddToWardrobeClick.
     */
    private void fillWearColors() {
        for (CustomStyleBuilderView.StyleLayer layer : vStyleBuilder.getWearLayers()) {
            wearColors.put(layer.getDetailedLook().getSequence(), 0);
        }
    }

    /**
     * Result arrives under request code 13.
     */
    private void pickPhoto() {
        Intent intent = new Intent("android.intent.action.PICK",
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, 13);
    }

    /**
     * Builds a saved set from the current layers. Each layer's start time becomes a related id.
     * The end time carries the box id, and the rank is the same -97 marker that applyWearIndex
     * checks. The label is the export URI, so this runs only after onImageSaved has set shareUri.
     */
    private void createIcon() {
        List<Long> relatedIds = new ArrayList<>();
        for (CustomStyleBuilderView.StyleLayer layer : vStyleBuilder.getWearLayers()) {
            relatedIds.add(layer.getDetailedLook().getStartTime());
        }
        ListedEntity.Builder builder = new ListedEntity.Builder();
        TimedEntity.Builder baseBuilder = new TimedEntity.Builder();
        baseBuilder.withEndTime(wardrobeBox.getId());
        builder.withBase(baseBuilder.build());
        builder.withRank(-97);
        builder.withLabel(shareUri.toString());
        builder.withRelatedIds(relatedIds);
        presenter.addToWardrobe(builder.build());
    }

    /**
     * Runs from onResume so the plus icon follows the current theme colour.
     */
    private void applyIconTint() {
        iv_plus.setColorFilter(ThemeAttrResolver.themeColor(this));
    }

    /**
     * editorMode is TONING while this tip is visible, so back behaves as handleBack describes. An
     * outer-circle tap does nothing and the tip stays. Cancel only dismisses it, leaving
     * editorMode at TONING.
     */
    private void showMenuTooltip() {
        editorMode = ToolbarAction.TONING;
        TapTargetView.showFor(this, TooltipFactory.createCaptionBuilder(btnMenu,
                getString(R.string.tooltip_selectstyle_menu_first_click), this), new TapTargetView.Listener() {
            @Override
            public void onOuterCircleClick(TapTargetView view) {
            }

            @Override
            public void onTargetCancel(TapTargetView view) {
                view.dismiss(true);
            }

            @Override
            public void onTargetClick(TapTargetView view) {
                super.onTargetClick(view);
                view.dismiss(true);
                // menuOpen is flipped here because openMenu does not change it, and onMenuClick
                // relies on it to toggle.
                menuOpen = !menuOpen;
                editorMode = ToolbarAction.MENU;
                openMenu();
                showSecondTooltip();
            }
        });
    }

    /**
     * Puts the menu on the left list. menuOpen is left alone; callers keep it in step.
     */
    private void openMenu() {
        rvLeft.setAdapter(menuAdapter);
        btnMenu.setType(CVButton.ButtonType.ROLLUP);
        editorMode = ToolbarAction.MENU;
    }

    /**
     * A target tap closes the menu and moves on to the camera tip. Cancel only dismisses, flips
     * menuOpen and sets editorMode back to MENU.
     */
    private void showSecondTooltip() {
        editorMode = ToolbarAction.TONING;
        TapTargetView.showFor(this, TooltipFactory.createCaptionBuilder(btnMenu,
                getString(R.string.tooltip_selectstyle_menu_second_click), this), new TapTargetView.Listener() {
            @Override
            public void onOuterCircleClick(TapTargetView view) {
            }

            @Override
            public void onTargetCancel(TapTargetView view) {
                view.dismiss(true);
                menuOpen = !menuOpen;
                editorMode = ToolbarAction.MENU;
            }

            @Override
            public void onTargetClick(TapTargetView view) {
                super.onTargetClick(view);
                view.dismiss(true);
                closeMenu();
                showCameraTooltip(btnPhoto);
            }
        });
    }

    private void putWearColor(int index, int color) {
        wearColors.put(index, color);
    }

    /**
     * Before Android N (API 24) a plain file URI is used. From N on, a FileProvider content URI
     * with this authority is used, because file URIs given to other apps throw
     * FileUriExposedException there.
     */
    private Uri uriForFile(File photoFile) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.N ?
                Uri.fromFile(photoFile) :
                FileProvider.getUriForFile(this, "by.evmeza.shopping.fashion.goodstyle_pro.provider", photoFile);
    }

    /**
     * The loaded styles come back through showStyleOptions.
     */
    private void refreshStyleBuilder() {
        vStyleBuilder.setGender(styleConfig.getStyle(), false);
        presenter.loadStyles(styleConfig.getStyle());
    }

    /**
     * In onCreate this runs before initAdapters, so rvRight first gets a null adapter, and
     * initAdapters then sets the real one. Later it undoes what enterPaintMode changed. For a
     * single-look selection, the swap switch is also re-checked against the look's tag.
     */
    private void resetBuilder() {
        if (wearColors != null) {
            wearColors.clear();
        }
        cvColorPicker.setVisibility(View.GONE);
        rvRight.setAdapter(wearByCategoryAdapter);
        btnAddToWardrobe.setVisibility(View.GONE);
        btn_createRL.setVisibility(View.VISIBLE);
        btnPhoto.setVisibility(View.VISIBLE);
        if (selectedWear != null && selectedWear instanceof DetailedLook) {
            updateSwapVisibility(((DetailedLook) selectedWear).getTag());
        }
    }

    /**
     * Choosing the positive button relaunches the app through restartApp. Cancel keeps the new
     * theme stored without restarting.
     */
    private void showRestartDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.theme_attention);
        builder.setMessage(R.string.theme_restart);
        builder.setPositiveButton(R.string.choose, (dialog, which) -> restartApp(dialog, which));
        builder.setNegativeButton(R.string.cancel, null);
        builder.show();
    }

    /**
     * Left list in normal mode; a category tap goes to onWearSelected.
     */
    private WardrobeCategoryAdapter categoryAdapter;
    /**
     * Right list of the current category's items. A tap goes to onWearLayerSelected, and swipes
     * walk it through moveWearSelection.
     */
    private WardrobeWearByCategoryAdapter wearByCategoryAdapter;
    /**
     * Replaces the right list in paint mode, so a layer can be chosen for painting.
     */
    private WardrobeLayerAdapter layerAdapter;
    /**
     * Replaces the category list on the left while the menu is open.
     */
    private MenuAdapter menuAdapter;

    /**
     * wearIndex, the starting category code, is passed as the category adapter's selected
     * position. In the right list, a single look is marked selected and a saved set is
     * highlighted, both by start time. The layer adapter is only attached in paint mode.
     */
    private void initAdapters() {
        categoryAdapter = new WardrobeCategoryAdapter(this,
                item -> onWearSelected(item));
        categoryAdapter.setSelectedPosition(wearIndex);
        rvLeft.setLayoutManager(new LinearLayoutManager(this));
        rvLeft.setAdapter(categoryAdapter);
        wearByCategoryAdapter = new WardrobeWearByCategoryAdapter(this,
                (item, position) -> onWearLayerSelected(item, position));
        if (selectedWear != null) {
            if (selectedWear instanceof DetailedLook) {
                wearByCategoryAdapter.setSelectedId(selectedWear.getStartTime());
            }
            if (selectedWear instanceof ListedEntity) {
                wearByCategoryAdapter.setHighlightedId(selectedWear.getStartTime());
            }
        }
        rvRight.setLayoutManager(new LinearLayoutManager(this));
        rvRight.setAdapter(wearByCategoryAdapter);
        layerAdapter = new WardrobeLayerAdapter(this, item -> onLayerSelected(item));
    }

    /**
     * Nothing is shown when the box colour maps to no Gender. catalogIndex is the raw category
     * code from onWearSelected, not the size code stored in wearIndex. Confirming shows a toast;
     * cancelling reloads the current category page.
     */
    private void openCatalogChooser() {
        CatalogListChooserDialog dialog = new CatalogListChooserDialog();
        if (Gender.fromValue(wardrobeBox.getColor()) != null) {
            dialog.setParams(wardrobeBox.getId(),
                    wearId,
                    catalogIndex,
                    Gender.fromValue(wardrobeBox.getColor()));
            dialog.setListener(new CatalogListChooserDialog.CatalogChooserListener() {
                @Override
                public void onConfirmed() {
                    showAddedToast();
                }

                @Override
                public void onCancelled() {
                    applyWearIndex(wearIndex);
                }
            });
            dialog.show(getSupportFragmentManager(), CatalogListChooserDialog.TAG);
        }
    }

    private void initBottomBar() {
        nd_CVBottomBar.setModeBottom(CVBottomBar.BottomBarMode.WARDROBE);
        nd_CVBottomBar.setListenerClick(item -> onBottomBarClick(item));
    }

    /**
     * Gallery and camera go through activity results (codes 13 and 12). The screenshot option
     * captures the builder with a logo and hands it straight to the presenter, with no result
     * round trip.
     */
    private void showPhotoSourceDialog() {
        PhotoChooseDialog photoDialog = new PhotoChooseDialog();
        photoDialog.create(this);
        photoDialog.setupViews(PhotoChooseDialog.ChooseMode.WITHSCREENSHOT);
        photoDialog.setListener(new PhotoChooseDialog.ScreenshotListener() {
            @Override
            public void onGallery() {
                pickPhoto();
            }

            @Override
            public void onCamera() {
                capturePhoto();
            }

            @Override
            public void onScreenshot() {
                applyPhoto(styleRenderer.captureWithLogo(vStyleBuilder, vRoot));
            }
        });
        photoDialog.setupCloseButton();
        photoDialog.show();
    }

    private void initColorPicker() {
        cvColorPicker.setOnChangeColorListener(color -> onColorChanged(color));
    }

    /**
     * The cart lists the layers worn now; removing one calls onCartChanged.
     */
    private void openCartDialog() {
        CartWardrobeDialog dialog = new CartWardrobeDialog();
        dialog.setItems(vStyleBuilder.getWearLayers());
        dialog.setListener(item -> onCartChanged(item));
        dialog.show(getSupportFragmentManager(), CartWardrobeDialog.TAG);
    }

    /**
     * The gyroscope is created once with a PI/2 maximum tilt. It runs only while
     * application data is loaded and is stopped otherwise. onPause stops it as well.
     */
    private void updatePanorama() {
        if (GoodStyleApplication.getInstance().isDataLoaded()) {
            if (gyroscope == null) {
                gyroscope = new GyroscopeObserver();
                gyroscope.setMaxRotateRadian(Math.PI * 0.5);
                panoramaImageView.setGyroscopeObserver(gyroscope);
            }
            if (!gyroscope.isRunning()) {
                gyroscope.start(this);
            }
        } else {
            if (gyroscope != null && gyroscope.isRunning()) {
                gyroscope.stop();
            }
        }
    }

    /**
     * The swap switch shows only for a shirt while no bodysuit is worn.
     */
    private void updateSwapVisibility(String stylePath) {
        if (GarmentClassifier.isShirt(stylePath)
                && !vStyleBuilder.getContainers().hasPending()) {
            vSwapSwitcher.setVisibility(View.VISIBLE);
        } else {
            vSwapSwitcher.setVisibility(View.GONE);
        }
    }

    /**
     * The items are those for the wardrobe-style screen, tinted with the current theme index.
     */
    private void initMenu() {
        menuAdapter = new MenuAdapter(this,
                item -> onMenuItemClick(item));
        menuAdapter.setItems(new MenuFactory(this)
                .getMenuItems(MenuFactory.MenuScreen.WARDROBESTYLE));
        menuAdapter.setTint(getThemeIndex());
    }

    /**
     * themeId is read before the dialog opens, so onThemeChanged can tell whether a different
     * theme was picked.
     */
    private void openThemeDialog() {
        themeId = getThemeIndex();
        ThemeDialog themeDialog = new ThemeDialog();
        themeDialog.setSelectedTheme(themeId);
        themeDialog.setThemeListener(index -> onThemeChanged(index));
        themeDialog.show(getSupportFragmentManager(), ThemeDialog.TAG);
    }

    /**
     * presenter is first used by bindButterKnife, which calls attach, so onCreate runs this before
     * binding.
     */
    private void initPresenter() {
        getAppComponent().initWardrobeStyleInjector();
        getAppComponent().getWardrobeStyleInjector().inject(this);
    }

    private void showAddedToast() {
        Toast.makeText(this, getResources().getString(R.string.wear_add_in_wardrobe),
                Toast.LENGTH_SHORT).show();
    }

    /**
     * Size from the last showItem; onReady passes it to loadDefaultImage.
     */
    private Size pendingFace;
    /**
     * Label of an active ItemInfo from showItem. showPhoto loads a preview from it, or loads the
     * avatar when it is null or empty.
     */
    private String pendingBackground;
    /**
     * Camera target file, restored from the saved state in onCreate.
     */
    private File photoFile;
    /**
     * URI of the last exported image, set in onImageSaved.
     */
    private Uri shareUri;
    /**
     * Gender-based style selection, replaced in readIntentExtras when the box colour maps to a
     * Gender.
     */
    private StyleSelection styleConfig;
    /**
     * Current item: a DetailedLook for a single look or a ListedEntity for a saved set.
     */
    private TimedEntity selectedWear;
    private boolean menuOpen = false;
    private int paintColor;
    private int themeId;
    /**
     * Category code. It is -97 for a saved set, and onWearSelected replaces it with a size code.
     */
    private int wearIndex;
    /**
     * Index in the right list that swipes move from; set by showEntities and moveWearSelection.
     */
    private int wearPosition;
    /**
     * Raw category code of the last category tap, passed to the catalog chooser.
     */
    private int catalogIndex;
    /**
     * Drives handleBack; the menu, paint, tooltip and help flows each set it.
     */
    private ToolbarAction editorMode = ToolbarAction.NONE;
    /**
     * True until finishLoading; onReady treats the selection differently while it is true.
     */
    private boolean autoUpdate = true;
    /**
     * Paint colour per layer, keyed by the layer look's sequence.
     */
    private final SparseIntArray wearColors = new SparseIntArray();
    /**
     * Title of the tapped category, or the tag of a single look from the intent.
     */
    private String wearId;
    private Look wardrobeBox;
    /**
     * Which action was waiting when a permission request went out, so onRequestPermissionsResult
     * can resume it.
     */
    private EditorAction pendingAction = EditorAction.NONE;
    /**
     * Swipes are ignored until the first showEntities sets this.
     */
    private boolean listLoaded = false;
    /**
     * These fields are null until bindButterKnife runs in onCreate, so every step that touches
     * them follows that call.
     */
    @BindView(R.id.vRoot)
    View vRoot;
    @BindView(R.id.vStyleBuilder)
    WardrobeStyleBuilderView vStyleBuilder;
    @BindView(R.id.btnMenu)
    CVButton btnMenu;
    @BindView(R.id.btnBack)
    CVButton btnBack;
    @BindView(R.id.btn_createRL)
    CVButton btn_createRL;
    @BindView(R.id.cpdProgress)
    ProgressBar cpdProgress;
    @BindView(R.id.rvLeft)
    RecyclerView rvLeft;
    @BindView(R.id.cvColorPicker)
    CVColorPicker cvColorPicker;
    @BindView(R.id.nd_CVBottomBar)
    CVBottomBar nd_CVBottomBar;
    @BindView(R.id.btnPhoto)
    CVButton btnPhoto;
    @BindView(R.id.rvRight)
    RecyclerView rvRight;
    @BindView(R.id.panoramaImageView)
    PanoramaImageView panoramaImageView;
    @BindView(R.id.vPreviewPhoto)
    View vPreviewPhoto;
    @BindView(R.id.btnDressed)
    TextView btnDressed;
    @BindView(R.id.ll_grop_plus)
    LinearLayout ll_grop_plus;
    @BindView(R.id.iv_plus)
    ImageView iv_plus;
    @BindView(R.id.btnAddToWardrobe)
    CVButton btnAddToWardrobe;
    @BindView(R.id.scSwap)
    SwitchCompat scSwap;
    @BindView(R.id.vSwapSwitcher)
    View vSwapSwitcher;
    @BindView(R.id.lnEmptyWearList)
    LinearLayout lnEmptyWearList;

    /**
     * Nothing in this class assigns these four. initPresenter runs the injector, and presenter is
     * used right after it.
     */
    WardrobePresenter presenter;
    RequestFactory wearFactory;
    ReadyStyleController styleRenderer;
    StyleBuilderProvider avatarFactory;
    /**
     * Sizing strategy built for the current gender in showItem and handed to the builder.
     */
    private SizeStrategy currentAvatar;
    /**
     * Created lazily in updatePanorama and kept for the life of the activity.
     */
    private GyroscopeObserver gyroscope;

    /**
     * With a bodysuit on, the switch cannot be left off: unchecking is reverted to checked. That
     * setChecked call re-enters this handler with true, which changes nothing further. The event
     * is logged on every change, including programmatic ones such as those from onStart and the
     * bodysuit checks.
     */
    @OnCheckedChanged(R.id.scSwap)
    void OnSwapCheckedChanged(boolean checked) {
        if (!vStyleBuilder.getContainers().hasPending()) {
            vStyleBuilder.getContainers().setEnabledState(checked);
            vStyleBuilder.resetContainers();
        } else if (!checked) {
            scSwap.setChecked(true);
        }
        GoodStyleApplication.getInstance()
                .getFirebaseManager()
                .trackEvent("CP_Tuckin_button");
    }

    /**
     * Category tap. wearId takes the category title and catalogIndex keeps the raw code. For any
     * code other than -97, when the box has a gender, wearIndex becomes the size code that
     * GarmentClassifier derives from the title and that gender. For -97, wearIndex stays -97 and
     * applyWearIndex hides the plus group.
     */
    private void onWearSelected(StyleOption style) {
        wearId = style.getStyle()
                .getTitle();
        updateSwapVisibility(style.getStyle()
                .getTitle());
        wearIndex = style.getCode();
        catalogIndex = style.getCode();
        if (style.getCode() != -97
                && Gender.fromValue(wardrobeBox.getColor()) != null) {
            wearIndex = GarmentClassifier.getSizeCode(wearId,
                    Gender.fromValue(wardrobeBox.getColor()));
        }
        applyWearIndex(wearIndex);
        GoodStyleApplication.getInstance()
                .getFirebaseManager()
                .trackCategoryClick(style.getStyle()
                        .getTitle());
    }

    /**
     * Does nothing when no item is worn. Otherwise every layer is seeded with colour 0 and the
     * right list switches to the layers with the current one selected. The add button replaces the
     * create and photo buttons, and the swap switch is hidden.
     */
    private void enterPaintMode() {
        if (vStyleBuilder.getWearLayers().size() > 0) {
            editorMode = ToolbarAction.PAINT;
            fillWearColors();
            cvColorPicker.setVisibility(View.VISIBLE);
            lnEmptyWearList.setVisibility(View.GONE);
            rvRight.setAdapter(layerAdapter);
            layerAdapter.setSelectedLayer(vStyleBuilder.getSelectedWearWardrobe());
            layerAdapter.setLayers(vStyleBuilder.getWearLayers());
            btnAddToWardrobe.setVisibility(View.VISIBLE);
            btn_createRL.setVisibility(View.GONE);
            btnPhoto.setVisibility(View.INVISIBLE);
            if (vSwapSwitcher.getVisibility() == View.VISIBLE) {
                vSwapSwitcher.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Direction 3 steps forward and any other value (onSwipe passes only 4) steps back. With 5
     * items, position 4 plus one gives 5, which wraps to 0; position 0 minus one gives -1, which
     * wraps to 4. A bodysuit forces the swap switch on, which runs OnSwapCheckedChanged before the
     * item is applied.
     */
    private void moveWearSelection(int direction) {
        if (wearByCategoryAdapter.getItemCount() == 0) {
            return;
        }
        if (direction == 3) {
            wearPosition++;
        } else {
            wearPosition--;
        }
        // Wrap around at both ends of the list
        if (wearPosition > wearByCategoryAdapter.getItemCount() - 1) {
            wearPosition = 0;
        } else if (wearPosition < 0) {
            wearPosition = wearByCategoryAdapter.getItemCount() - 1;
        }
        TimedEntity item = wearByCategoryAdapter.getItems()
                .get(wearPosition);
        if (item instanceof DetailedLook) {
            if (GarmentClassifier.isBodysuit(((DetailedLook) item).getTag())
                    && !scSwap.isChecked()) {
                scSwap.setChecked(true);
            }
        }
        selectedWear = item;
        applyWear(selectedWear);
        wearByCategoryAdapter.setSelectedId(selectedWear.getStartTime());
        wearByCategoryAdapter.setSelectedPosition(wearPosition);
        rvRight.scrollToPosition(wearPosition);
    }

    /**
     * Same bodysuit rule as moveWearSelection. The tapped position goes only to the adapter, so
     * wearPosition, and with it the start point of the next swipe, is unchanged.
     */
    private void onWearLayerSelected(TimedEntity item, int position) {
        if (item instanceof DetailedLook) {
            if (GarmentClassifier.isBodysuit(((DetailedLook) item).getTag())
                    && !scSwap.isChecked()) {
                scSwap.setChecked(true);
            }
        }
        selectedWear = item;
        applyWear(selectedWear);
        wearByCategoryAdapter.setSelectedPosition(position);
    }

    /**
     * Outer-circle tap continues the chain with the dressed-button tip; no other way out is
     * handled here.
     */
    private void showCameraTooltip(View target) {
        TapTargetView.showFor(this, TooltipFactory.createPlainBuilder(target,
                getString(R.string.tooltip_camera_selectstyle), this), new TapTargetView.Listener() {
            @Override
            public void onOuterCircleClick(TapTargetView view) {
                view.dismiss(true);
                showDressedTooltip(btnDressed);
            }
        });
    }

    private void showDressedTooltip(View target) {
        TapTargetView.showFor(this, TooltipFactory.createPlainBuilder(target,
                getString(R.string.tooltip_dressed_button_selectstyle), this), new TapTargetView.Listener() {
            @Override
            public void onOuterCircleClick(TapTargetView view) {
                view.dismiss(true);
            }
        });
    }

    /**
     * Paint-mode layer pick. Making the layer active is what lets onColorChanged paint it, and
     * selectedWear is what onAddToWardrobeClick adds.
     */
    private void onLayerSelected(DetailedLook item) {
        selectedWear = item;
        vStyleBuilder.setActiveIndexByWardrobe(item);
        vStyleBuilder.setSelectedWearWardrobe(item);
    }

    /**
     * SHARE and SEARCHPHOTO set pendingAction before any permission check, so a later grant
     * resumes the right action. HOME also finishes this activity.
     */
    private void onBottomBarClick(CVButton.ButtonType type) {
        switch (type) {
            case HOME:
                openStyleLookMenu();
                break;
            case MYWARDROBE:
                openWardrobe();
                break;
            case SHARE:
                GoodStyleApplication.getInstance()
                        .getFirebaseManager()
                        .trackEvent("CP_Share_button");
                pendingAction = EditorAction.SHAREFILE;
                if (hasStoragePermission()) {
                    exportImage(ExportAction.SHARE_FILE);
                } else {
                    requestStoragePermission();
                }
                break;
            case SEARCHPHOTO:
                GoodStyleApplication.getInstance()
                        .getFirebaseManager()
                        .trackEvent("CP_PhotoSearch_button");
                pendingAction = EditorAction.SEARCHONPHOTO;
                searchOnPhoto();
                break;
            default:
                break;
        }
    }

    /**
     * Ignored when no layer is active. The stored colour is the pick itself, or its average with
     * the layer's nonzero temperature. For example, temperature 0xFF0000 and pick 0x0000FF store
     * (127, 0, 127), while the builder is filtered with the raw pick.
     */
    private void onColorChanged(int color) {
        if (vStyleBuilder.getActiveLayer() != null) {
            paintColor = color;
            presenter.applyColorFilter(color, vStyleBuilder);
            int resultColor = vStyleBuilder.getActiveLayer()
                    .getDetailedLook()
                    .getTemperature() != 0 ?
                    blendColors(vStyleBuilder.getActiveLayer()
                            .getDetailedLook()
                            .getTemperature(), paintColor) :
                    color;
            putWearColor(vStyleBuilder.getActiveLayer()
                    .getDetailedLook()
                    .getSequence(), resultColor);
        }
    }

    /**
     * Each case logs its event first. SCREENSHOT sets pendingAction before the permission check,
     * as SHARE does. HELP sets editorMode to HELP, which handleBack treats with the default back.
     */
    private void onMenuItemClick(ToolbarAction item) {
        switch (item) {
            case SCREENSHOT:
                GoodStyleApplication.getInstance()
                        .getFirebaseManager()
                        .trackEvent("CP_\u0421onfig_Screen_button");
                pendingAction = EditorAction.SCREENSHOT;
                if (hasStoragePermission()) {
                    exportImage(ExportAction.SCREEN_SHOOT);
                } else {
                    requestStoragePermission();
                }
                break;
            case RESET:
                GoodStyleApplication.getInstance()
                        .getFirebaseManager()
                        .trackEvent("CP_\u0421onfig_Reset_button");
                resetStyle();
                break;
            case PAINT:
                GoodStyleApplication.getInstance()
                        .getFirebaseManager()
                        .trackEvent("CP_\u0421onfig_Color_button");
                enterPaintMode();
                break;
            case BACKGROUND:
                GoodStyleApplication.getInstance()
                        .getFirebaseManager()
                        .trackEvent("CP_\u0421onfig_Background_button");
                openBackgroundChooser();
                break;
            case THEME:
                GoodStyleApplication.getInstance()
                        .getFirebaseManager()
                        .trackEvent("CP_\u0421onfig_Theme_button");
                openThemeDialog();
                break;
            case HELP:
                GoodStyleApplication.getInstance()
                        .getFirebaseManager()
                        .trackEvent("CP_\u0421onfig_Help_button");
                editorMode = ToolbarAction.HELP;
                openTooltip();
                break;
            case EDITOR:
                GoodStyleApplication.getInstance()
                        .getFirebaseManager()
                        .trackEvent("CP_\u0421onfig_Editor_button");
                openEditor();
                break;
            default:
                break;
        }
    }

    /**
     * Relaunches the launcher activity in a new, cleared task, so the new theme is applied from
     * scratch. Nothing happens when the package has no launch intent.
     */
    private void restartApp(DialogInterface dialogInterface, int i) {
        Intent mStartActivity = getBaseContext().getPackageManager()
                .getLaunchIntentForPackage(getBaseContext().getPackageName());
        if (mStartActivity != null) {
            mStartActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(mStartActivity);
        }
    }

    /**
     * Removes every layer with the item's sequence and unmarks it in the right list by start time.
     */
    private void onCartChanged(DetailedLook item) {
        vStyleBuilder.removeLayersOfWardrobe(item.getSequence());
        wearByCategoryAdapter.deselectId(item.getStartTime());
        vStyleBuilder.invalidate();
    }

    /**
     * Picking the current theme again does nothing; a new one is saved before the restart prompt.
     */
    private void onThemeChanged(int id) {
        if (themeId != id) {
            themeId = id;
            saveTheme(id);
            showRestartDialog();
        }
    }

    /**
     * finish removes this screen, so back from the menu does not return here.
     */
    public void openStyleLookMenu() {
        startActivity(new Intent(this, StyleLookMenuActivity.class));
        finish();
    }

    /**
     * selectedWear is always updated, but a layer is added only when the look's tag index is not
     * -1.
     */
    @Override
    public void addLayer(DetailedLook wear, Bitmap bitmap) {
        selectedWear = wear;
        if (wear.getTagIndex() != -1) {
            vStyleBuilder.addWardrobeLayer(wear, bitmap);
        }
        vStyleBuilder.invalidate();
    }

    @Override
    public void onWearTap() {
        openCartDialog();
    }

    /**
     * Same path as the photo button: pendingAction is set before takePhoto, so a camera grant can
     * open the snapshot screen.
     */
    @Override
    public void onPhotoTap() {
        pendingAction = EditorAction.CLICKCAMERA;
        takePhoto();
        GoodStyleApplication.getInstance()
                .getFirebaseManager()
                .trackEvent("CP_Photo_button");
    }

    /**
     * Runs once the builder is ready. A pending size from showItem is applied first. Until
     * finishLoading clears autoUpdate, a DetailedLook is only saved to the box, a ListedEntity
     * falls through to applyWear, and any other type is dropped. After the first draw, every
     * non-null selection goes to applyWear.
     */
    @Override
    public void onReady() {
        if (pendingFace != null) {
            presenter.loadDefaultImage(pendingFace);
        }
        if (selectedWear == null) {
            return;
        }
        if (autoUpdate) {
            if (selectedWear instanceof DetailedLook) {
                presenter.saveWear(wardrobeBox.getId(), (DetailedLook) selectedWear);
                return;
            }
            if (!(selectedWear instanceof ListedEntity)) {
                return;
            }
        }
        applyWear(selectedWear);
    }

    /**
     * The presenter reports a newly added item, which becomes the current selection.
     */
    @Override
    public void displayEntity(TimedEntity item) {
        selectedWear = item;
        showAddedToast();
    }

    @Override
    public void showError(Throwable e) {
        startErrorActivity(e, false);
    }

    @OnClick(R.id.btnPhoto)
    void btnPhotoClick() {
        pendingAction = EditorAction.CLICKCAMERA;
        takePhoto();
        GoodStyleApplication.getInstance()
                .getFirebaseManager()
                .trackEvent("CP_Photo_button");
    }

    public void hideProgress() {
        cpdProgress.setVisibility(View.GONE);
    }

    /**
     * Values other than 3 and 4 are ignored, as are all swipes before the item list has loaded.
     */
    @Override
    public void onSwipe(int direction) {
        if (!listLoaded) {
            return;
        }
        if (direction == 3 || direction == 4) {
            moveWearSelection(direction);
        }
    }

    @Override
    public void onReset() {
        hideProgress();
    }

    /**
     * attach runs after the views are bound, so presenter callbacks find them.
     */
    @Override
    protected void bindButterKnife() {
        super.bindButterKnife();
        presenter.attach(this);
    }

    @Override
    public void showAvatar(Bitmap body) {
        vStyleBuilder.setPhotoPreviewBitmap(body);
    }

    @Override
    public void onRelease() {
    }

    @Override
    public void showPreview(Bitmap layer) {
        vStyleBuilder.setPhotoBitmap(layer);
        vStyleBuilder.invalidate();
    }

    /**
     * Ends the loading phase in which onReady only stores a single look instead of applying it.
     */
    @Override
    public void finishLoading() {
        autoUpdate = false;
    }

    /**
     * The presenter is detached before the layers are cleared, so it does not call back into a
     * view being torn down.
     */
    @Override
    protected void unbindViews() {
        super.unbindViews();
        presenter.detach();
        if (vStyleBuilder != null) {
            vStyleBuilder.clearLayers();
        }
    }

    @Override
    public void showFile(File photo) {
        openCatalog(photo);
    }

    @Override
    public void clearEntities() {
        vStyleBuilder.clearWardrobeLayers();
        vStyleBuilder.invalidate();
    }

    /**
     * pendingBackground is reset on every call, so an inactive or empty label leaves none. The
     * avatar strategy is rebuilt only when styleConfig is set. info may be null; it is passed to
     * the builder as is.
     */
    @Override
    public void showItem(ItemInfo info) {
        pendingBackground = null;
        if (styleConfig != null) {
            currentAvatar = avatarFactory.builderFor(styleConfig.getStyle());
            vStyleBuilder.setCurrentAvatar(currentAvatar);
        }
        vStyleBuilder.setBodyFaceConfig(info);
        if (info != null) {
            if (info.getLabel() != null && !info.getLabel()
                    .isEmpty()
                    && info.isActive()) {
                pendingBackground = info.getLabel();
            }
            if (info.getSize() != null) {
                pendingFace = info.getSize();
            }
        }
    }

    /**
     * shareUri is stored for every action. SCREEN_SHOOT has no case, so a screenshot only updates
     * shareUri.
     */
    @Override
    public void onImageSaved(Uri uri, ExportAction action) {
        shareUri = uri;
        switch (action) {
            case SHARE_FILE:
                shareImage();
                break;
            case CREATE_ICON:
                createIcon();
                break;
        }
    }

    /**
     * Categories are sorted by ascending style code. The last argument is true only for MALE or
     * BOY.
     */
    @Override
    public void showStyleOptions(Set<StyleOption> wears) {
        List<StyleOption> categories = new ArrayList<>(wears);
        Collections.sort(categories,
                (left, right) -> (left.getStyle()
                        .getCode() - right.getStyle()
                        .getCode()));
        categoryAdapter.setCategories(categories,
                true,
                styleConfig.getStyle() == Gender.MALE ||
                        styleConfig.getStyle() == Gender.BOY);
    }

    /**
     * Request codes: 1 snapshot, 6 editor, 4 share chooser, 13 gallery, 12 camera, 7 filter. The
     * share result is processed whatever the result code.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                openEditor();
            }
        } else if (requestCode == 6) {
            if (resultCode == RESULT_OK) {
                presenter.loadWardrobe();
            }
        } else if (requestCode == 4) {
            if (shareUri != null) {
                presenter.processPhoto(shareUri);
            }
        } else if (requestCode == 13) {
            // If the bitmap cannot be read, the IOException is only printed and setPhoto is not
            // called. If the pick was not OK, a photo file left by an earlier capture is processed
            // instead, when it exists.
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    Bitmap photo = null;
                    try {
                        photo = MediaStore.Images.Media.getBitmap(getContentResolver(), data.getData());
                        presenter.setPhoto(photo);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                return;
            } else if (photoFile == null || !photoFile.exists()) {
                return;
            }
            // Reached only when the pick was not OK and an earlier capture file still exists.
            presenter.processPhoto(uriForFile(photoFile));
        } else if (requestCode == 12) {
            File photo = photoFile;
            // On RESULT_OK the captured file opens the catalog; otherwise an existing file is
            // handed to the presenter.
            if (resultCode == RESULT_OK) {
                openCatalog(photo);
                return;
            } else if (!photo.exists()) {
                return;
            }
            presenter.processPhoto(uriForFile(photoFile));
        } else if (requestCode == 7) {
            if (resultCode == RESULT_OK) {
                if (data != null && data.getSerializableExtra("biz.yourstyle.constants.EXTRA_FILTER_CONFIG") != null) {
                    applyFilter((SharedFilterValues) data.getSerializableExtra("biz.yourstyle.constants.EXTRA_FILTER_CONFIG"));
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        handleBack();
    }

    /**
     * Keeps the camera target file across recreation, so a capture result still finds it.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("photoFile", photoFile);
    }

    /**
     * Order matters: injection before binding (attach uses presenter), binding before any view
     * access, and intent extras before the adapters, which read wearIndex and selectedWear.
     * restoreState runs last, once the lists exist.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            photoFile = (File) savedInstanceState.getSerializable("photoFile");
        }
        // Window features must be requested before setContentView, or Android throws an
        // AndroidRuntimeException.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        setContentView(R.layout.activity_wardrobe_style);
        initPresenter();
        bindButterKnife();
        readIntentExtras();
        initBottomBar();
        initColorPicker();
        resetBuilder();
        initMenu();
        initAdapters();
        refreshStyleBuilder();
        vStyleBuilder.setOnSizeChangeListener(this);
        vStyleBuilder.setTouchControllerListener(this);
        restoreState();
    }

    /**
     * Visible only in paint mode, where selectedWear comes from onLayerSelected or addLayer, and
     * the cast assumes a DetailedLook. The colour is 0 when the layer was never painted.
     */
    @OnClick(R.id.btnAddToWardrobe)
    void onAddToWardrobeClick() {
        showAddedToast();
        presenter.addToWardrobe(wearFactory.buildOrderItem((DetailedLook) selectedWear,
                wearColors.get(((DetailedLook) selectedWear).getSequence()),
                wardrobeBox.getId()));
    }

    @OnClick(R.id.btnBack)
    void onBackClick() {
        handleBack();
    }

    /**
     * Exports with the default background; onImageSaved then builds the saved set in createIcon.
     */
    @OnClick(R.id.btn_createRL)
    void onCreateRl() {
        exportImage(ExportAction.CREATE_ICON);
    }

    @OnClick(R.id.btnDressed)
    void onDressedClick() {
        openCartDialog();
    }

    /**
     * Each tap flips menuOpen and shows or hides the menu to match.
     */
    @OnClick(R.id.btnMenu)
    void onMenuClick() {
        GoodStyleApplication.getInstance()
                .getFirebaseManager()
                .trackEvent("CP_\u0421onfig_button");
        menuOpen = !menuOpen;
        if (menuOpen) {
            openMenu();
        } else {
            closeMenu();
        }
    }

    /**
     * Stops the gyroscope; refreshPanorama restarts it in onResume when data is loaded.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (gyroscope != null && gyroscope.isRunning()) {
            gyroscope.stop();
        }
    }

    /**
     * This group is hidden for saved sets, so the chooser opens only for a category.
     */
    @OnClick(R.id.ll_grop_plus)
    void onPlusClick() {
        openCatalogChooser();
    }

    /**
     * 0 is PERMISSION_GRANTED, and only granted entries act. A camera grant either continues
     * search-by-photo or opens the snapshot screen. A storage grant continues search-by-photo,
     * sharing or the screenshot. A storage grant with pendingAction CLICKCAMERA does nothing here.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        int i;
        if (requestCode == 2) {
            for (i = 0; i < permissions.length; i++) {
                String permission = permissions[i];
                int grantResult = grantResults[i];
                if (permission.equals("android.permission.CAMERA")
                        && grantResult == 0) {
                    if (pendingAction == EditorAction.SEARCHONPHOTO) {
                        if (hasStoragePermission()) {
                            showPhotoSourceDialog();
                        } else {
                            requestStoragePermission();
                        }
                    } else if (pendingAction == EditorAction.CLICKCAMERA) {
                        openSnapshot();
                    }
                }
            }
        } else if (requestCode == 3) {
            for (i = 0; i < permissions.length; i++) {
                String permission = permissions[i];
                int grantResult = grantResults[i];
                if (permission.equals("android.permission.WRITE_EXTERNAL_STORAGE")
                        && grantResult == 0) {
                    if (pendingAction == EditorAction.SEARCHONPHOTO) {
                        if (hasCameraPermission()) {
                            showPhotoSourceDialog();
                        } else {
                            requestCameraPermission();
                        }
                    } else if (pendingAction == EditorAction.SHAREFILE) {
                        exportImage(ExportAction.SHARE_FILE);
                    } else if (pendingAction == EditorAction.SCREENSHOT) {
                        exportImage(ExportAction.SCREEN_SHOOT);
                    }
                }
            }
        }
    }

    /**
     * Restores the panorama, gyroscope and plus-icon tint each time the screen returns.
     */
    @Override
    protected void onResume() {
        super.onResume();
        refreshPanorama();
        applyIconTint();
    }

    /**
     * Reloads the wardrobe on every start and syncs the swap switch with the builder's global
     * state before the first-run check.
     */
    @Override
    protected void onStart() {
        super.onStart();
        presenter.loadWardrobe();
        scSwap.setChecked(vStyleBuilder.getContainers()
                .isGlobalEnabled());
        checkFirstRun();
    }

    /**
     * The avatar is set before restoreSelection, so a stored look is applied on top of it. Then a
     * labelled preview or the default avatar is loaded.
     */
    @Override
    public void showPhoto(Bitmap bitmap) {
        vStyleBuilder.setAvatarBitmap(bitmap);
        restoreSelection();
        if (pendingBackground != null && !pendingBackground.isEmpty()) {
            presenter.loadPreview(pendingBackground);
        } else {
            presenter.loadAvatar();
        }
    }

    /**
     * The empty-list view shows only for zero items. For a single-look selection, wearPosition is
     * set to its index, found by code, so swipes and scrolling start there.
     */
    @Override
    public void showEntities(List<TimedEntity> items) {
        lnEmptyWearList.setVisibility(items.size() == 0 ?
                View.VISIBLE : View.GONE);
        wearByCategoryAdapter.setItems(items);
        if (selectedWear instanceof DetailedLook) {
            wearPosition = IndexFinder.indexOfId(items, selectedWear.getCode());
        }
        rvRight.scrollToPosition(wearPosition);
        listLoaded = true;
    }
}
