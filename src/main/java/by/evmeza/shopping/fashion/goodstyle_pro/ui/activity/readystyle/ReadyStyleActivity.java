/*
 * Shows ready-made looks: a left list of look categories, which swaps with a settings menu, and a
 * right list of looks that pages on scroll and reloads on pull-to-refresh, with the selected look
 * drawn in a style builder over a gyroscope-driven panorama background. Data flows one way: user
 * actions call the injected presenter, and the presenter answers through the ReadyStyleView
 * callbacks (showStyleSet, showStyleTypes, showStyleImage and the like), which update shared
 * fields such as selectedLook, selectedCategory, lookList and favoriteIds. The pendingAction field
 * remembers which feature asked for a camera or storage permission, so the permission callback can
 * resume that feature. onCreate must inject before binding views, because binding attaches the
 * presenter, and onStart then starts loading.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.readystyle;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.OnClick;

import by.evmeza.shopping.fashion.goodstyle_pro.GoodStyleApplication;
import by.evmeza.shopping.fashion.goodstyle_pro.R;
import by.evmeza.shopping.fashion.goodstyle_pro.base.BaseActivity;
import by.evmeza.shopping.fashion.goodstyle_pro.dialog.photo.PhotoChooseDialog;
import by.evmeza.shopping.fashion.goodstyle_pro.scroll.EndlessScrollListener;
import by.evmeza.shopping.fashion.goodstyle_pro.styles.StyleSelection;
import by.evmeza.shopping.fashion.goodstyle_pro.styles.types.BackgroundType;
import by.evmeza.shopping.fashion.goodstyle_pro.styles.types.EditorAction;
import by.evmeza.shopping.fashion.goodstyle_pro.styles.types.ExportAction;
import by.evmeza.shopping.fashion.goodstyle_pro.styles.types.NavigationTarget;
import by.evmeza.shopping.fashion.goodstyle_pro.styles.types.StyleType;
import by.evmeza.shopping.fashion.goodstyle_pro.styles.types.ToolbarAction;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.ListedProduct;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.Product;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.ProductItem;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.ProductSummary;
import by.evmeza.shopping.fashion.goodstyle_pro.model.params.ItemInfo;
import by.evmeza.shopping.fashion.goodstyle_pro.util2.IndexFinder;
import by.evmeza.shopping.fashion.goodstyle_pro.util2.MenuFactory;
import by.evmeza.shopping.fashion.goodstyle_pro.util2.ReadyStyleController;
import by.evmeza.shopping.fashion.goodstyle_pro.util2.StyleBuilderProvider;
import by.evmeza.shopping.fashion.goodstyle_pro.util2.TooltipFactory;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.auth.AuthActivity;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.catalog.CatalogActivity;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.editor.EditorActivity;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.favorite.FavoriteActivity;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.profile.ProfileActivity;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.profile.themedialog.ThemeDialog;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.readystyle.adapter.ReadyByCategoryAdapter;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.readystyle.adapter.ReadyCategoryAdapter;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.readystyle.adapter.ReadyStyleMenuAdapter;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.snapshot.SnapshotActivity;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.tooltip.TooltipActivity;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.wardrobe.wardrobe_activity.WardrobeActivity;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.dialog.chooser_background.BackgroundListChooserDialog;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.dialog.debug.dialog_help_on_model_rl.HelpDialogOnModelRL;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.dialog.help_permission.DialogHelpPermission;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.widget.CVBottomBar;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.widget.CVButton;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.widget.GyroscopeObserver;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.widget.PanoramaImageView;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.widget.SnackBar;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.widget.style_builder.CustomStyleBuilderView;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.widget.style_builder.StyleListener;

import com.getkeepsafe.taptargetview.TapTargetView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Besides the presenter's view callbacks, it receives style-builder events (reset, release,
 * swipes, photo and wear taps) and SwipeRefreshLayout refresh events.
 */
public class ReadyStyleActivity extends BaseActivity implements ReadyStyleView, StyleListener,
        CustomStyleBuilderView.TouchControllerListener, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.nd_rv_right)
    RecyclerView rvRight;
    /**
     * Shows either the category list or the settings menu; expandMenu and collapseMenu swap its
     * adapter.
     */
    @BindView(R.id.nd_rv_left)
    RecyclerView nd_rvLeft;
    @BindView(R.id.nd_bottom_bar)
    CVBottomBar nd_CVBottomBar;
    @BindView(R.id.nd_swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    /**
     * Made visible by showStyleTypes only when the accumulated look list is empty.
     */
    @BindView(R.id.ln_empty_wearlist)
    LinearLayout lnEmptyWearList;

    /**
     * Attached in bindButterKnife and detached in unbindViews, so any presenter call must happen
     * after binding.
     */
    @Inject
    ReadyStylePresenter presenter;

    private ReadyCategoryAdapter categoryAdapter;
    private ReadyByCategoryAdapter lookAdapter;
    private ReadyStyleMenuAdapter menuAdapter;

    @BindView(R.id.nd_ib_menu) CVButton nd_buttonMenu;
    @BindView(R.id.nd_ib_photo) CVButton nd_buttonPhoto;
    @BindView(R.id.help_on_model_rl) ImageView help_on_model_rl;
    @BindView(R.id.nd_style_builder)
    CustomStyleBuilderView vStyleBuilder;
    @BindView(R.id.btn_ready_look_like)
    CVButton btnReadyLookLike;
    @BindView(R.id.nd_cv_progress)
    ProgressBar nd_cvProgress;
    @BindView(R.id.activity_sta_root_id)
    View vRoot;
    @BindView(R.id.photo_preview_view)
    View vPreviewPhoto;
    @BindView(R.id.situation_image_view_panorama)
    PanoramaImageView panoramaImageView;
    @BindView(R.id.tv_activity_ready_size_elements)
    TextView tv_size_elements;

    @Inject
    ReadyStyleController styleController;
    @Inject
    StyleBuilderProvider styleBuilderProvider;
    /**
     * Comes from the launching intent and is passed on to every screen this one opens; it stays
     * null when the extra is missing or has another type.
     */
    private StyleSelection mainConfig;
    /**
     * A look whose code is 0 is treated as "nothing chosen yet": showStyleSet then picks the first
     * category and showStyleTypes picks the first loaded look.
     */
    private ListedProduct selectedLook;
    private ProductSummary selectedCategory;
    /**
     * Collects every loaded page. showStyleTypes appends to it, and showLoading replaces it with a
     * new empty list before a refresh.
     */
    private List<ListedProduct> lookList = new ArrayList<>();
    private List<ProductSummary> categories;
    /**
     * Codes of liked looks. showSelectedIds replaces the whole set, and showLiked and showUnliked
     * add or remove the current look's code.
     */
    private Set<Integer> favoriteIds = new HashSet<>();
    private int categoryIndex;
    private int lookIndex;
    private int themeIndex;

    /**
     * Kept only so the share chooser's result (request 4) can pass the same URI back to the
     * presenter.
     */
    private Uri shareUri;
    /**
     * The camera output file. It is saved in the instance state under "photoFile" so it survives
     * recreation while the camera app is in front.
     */
    private File photoFile;
    /**
     * Label of the last active ItemInfo that had a non-empty label; null otherwise. It is reset on
     * each showStyleAdded call.
     */
    private String pendingImage;
    private GyroscopeObserver gyroscopeObserver;

    private boolean menuOpen = false;
    /**
     * MENU means the left list shows the menu; TONING is set while an onboarding tooltip is
     * showing. handleBackPress reads this state.
     */
    private ToolbarAction toolbarAction = ToolbarAction.NONE;
    private boolean firstFavoriteClick = true;
    /**
     * Records which feature asked for a permission (camera, photo search, share or screenshot), so
     * onRequestPermissionsResult knows what to resume and the help dialog knows what reason to
     * show.
     */
    private EditorAction pendingAction = EditorAction.NONE;

    /**
     * Becomes true after the first showStyleTypes; until then onSwipe ignores swipes.
     */
    private boolean dataLoaded = false;
    /**
     * Set when a page or refresh is requested and cleared when looks arrive; the scroll listener
     * reports it as isLastPage, which holds back further page requests.
     */
    private boolean loadingMore = false;
    /**
     * Set after the editor returns OK, so the next showStyleAdded reloads the pending image once.
     */
    private boolean reloadImage = false;
    private boolean initialLoad = true;
    /**
     * Lets onStart apply mainConfig's style filter only on the first start, not when returning
     * from other screens.
     */
    private boolean firstStart = true;

    //region Actions

    private void applyConfigStyle(StyleSelection config) {
        // Runs only from onStart on the first start, with the style taken from mainConfig.
        presenter.loadStyleByFilter(config.getStyle());
    }

    private void refreshFavorites() {
        presenter.loadFavorites();
    }

    private void setSortType(int type) {
        // The category code passed here selects which looks the presenter loads next; page paging
        // and refresh both call it after changing the page.
        presenter.setSortType(type);
    }

    private void saveBitmapAsJpeg(Bitmap bitmap) {
        presenter.saveBitmapAsJpeg(bitmap);
    }

    /**
     * Request codes 8, 9 and 10 are used for favorites, profile and the ready-style like;
     * onActivityResult continues the matching action when sign-in returns OK.
     */
    private void startAuthForResult(int requestCode) {
        Intent intent = new Intent(this, AuthActivity.class);
        startActivityForResult(intent, requestCode);
    }

    private void openCatalog() {
        Intent wearlistIntent = new Intent(this, CatalogActivity.class);
        wearlistIntent.putExtra("by.evmeza.shopping.fashion.goodstyle.constants.EXTRA_MAIN_CONFIG", mainConfig);
        startActivity(wearlistIntent);
    }

    /**
     * Sends the catalog a new config built from mainConfig's style but with SELECT_STYLE_TYPE, and
     * the image file under the box-navigation key; mainConfig must be non-null here.
     */
    private void openCatalogWithBox(File filepath) {
        Intent wearlistIntent = new Intent(this, CatalogActivity.class);
        StyleSelection.StyleSelectionBuilder builder = new StyleSelection.StyleSelectionBuilder();
        builder.setStyle(mainConfig.getStyle());
        builder.setType(StyleType.SELECT_STYLE_TYPE);
        wearlistIntent.putExtra("by.evmeza.shopping.fashion.goodstyle.constants.EXTRA_MAIN_CONFIG", builder.build());
        wearlistIntent.putExtra("biz.yourstyle.constants.BOX_NAVIGATION", filepath);
        startActivity(wearlistIntent);
    }

    private void openEditor() {
        Intent editorIntent = new Intent(this, EditorActivity.class);
        editorIntent.putExtra("by.evmeza.shopping.fashion.goodstyle.constants.EXTRA_MAIN_CONFIG", mainConfig);
        editorIntent.putExtra("by.evmeza.shopping.fashion.goodstyle.constants.EXTRA_EDITOR_FULL_MODE", false);
        // Opened for result under request 6; an OK result reloads the ready styles and the image.
        startActivityForResult(editorIntent, 6);
    }

    private void openFavorites() {
        Intent favoriteIntent = new Intent(this, FavoriteActivity.class);
        favoriteIntent.putExtra("by.evmeza.shopping.fashion.goodstyle.constants.EXTRA_MAIN_CONFIG", mainConfig);
        startActivity(favoriteIntent);
    }

    private void openProfile() {
        Intent profileIntent = new Intent(this, ProfileActivity.class);
        profileIntent.putExtra("by.evmeza.shopping.fashion.goodstyle.constants.EXTRA_MAIN_CONFIG", mainConfig);
        startActivity(profileIntent);
    }

    private void shareImage(Uri uri) {
        Intent share = new Intent();
        share.setAction(Intent.ACTION_SEND);
        share.putExtra(Intent.EXTRA_TITLE, getString(R.string.share_title));
        share.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_text, getPackageName()));
        share.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.share_subject));
        // The read-grant flag lets the chosen app read a content URI that this app's FileProvider
        // produced.
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        share.putExtra(Intent.EXTRA_STREAM, uri);
        share.setType("image/*");
        // Request code 4; when the chooser returns OK, onActivityResult hands shareUri to
        // presenter.saveImage.
        startActivityForResult(Intent.createChooser(share, getString(R.string.share_title)), 4);
    }

    private void openSnapshot() {
        Intent shootIntent = new Intent(this, SnapshotActivity.class);
        shootIntent.putExtra("by.evmeza.shopping.fashion.goodstyle.constants.EXTRA_MAIN_CONFIG", mainConfig);
        // Request 1; a successful snapshot goes straight on to the editor.
        startActivityForResult(shootIntent, 1);
    }

    /**
     * The help screen gets a config holding only the current style, and a product item whose code
     * and nested product code are both 0.
     */
    private void openHelp() {
        Intent helpIntent = new Intent(this, TooltipActivity.class);
        StyleSelection.StyleSelectionBuilder builder = new StyleSelection.StyleSelectionBuilder();
        builder.setStyle(mainConfig.getStyle());
        helpIntent.putExtra("by.evmeza.shopping.fashion.goodstyle.constants.EXTRA_MAIN_CONFIG", builder.build());
        ProductItem.ProductItemBuilder wearBuilder = new ProductItem.ProductItemBuilder();
        wearBuilder.withCode(0);
        Product.ProductBuilder productBuilder = new Product.ProductBuilder();
        productBuilder.setCode(0);
        wearBuilder.withDetails(productBuilder.build());
        helpIntent.putExtra("biz.yourstyle.constants.EXTRA_WEAR", wearBuilder.build());
        startActivity(helpIntent);
    }

    private void openWardrobe() {
        Intent intent = new Intent(this, WardrobeActivity.class);
        startActivity(intent);
    }

    private void openFavoritesScreen() {
        Intent favoriteIntent = new Intent(this, FavoriteActivity.class);
        favoriteIntent.putExtra("by.evmeza.shopping.fashion.goodstyle.constants.EXTRA_MAIN_CONFIG", mainConfig);
        startActivity(favoriteIntent);
    }

    /**
     * Back first closes an open menu without leaving. During the tooltip state it restores this
     * activity as the builder's touch listener and sets the MENU state, then still performs the
     * default back.
     */
    private void handleBackPress() {
        if (toolbarAction == ToolbarAction.MENU) {
            collapseMenu();
        } else {
            if (toolbarAction == ToolbarAction.TONING) {
                vStyleBuilder.setTouchControllerListener(this);
                toolbarAction = ToolbarAction.MENU;
            }
            super.onBackPressed();
        }
    }

    /**
     * For a screenshot the builder fades out first and a toast is shown. Both actions then capture
     * the builder and root over the stored background, or background_20 when none is stored (-1),
     * at the panorama's scale. The presenter saves the bitmap and reports back through
     * showImageUri.
     */
    private void exportImage(ExportAction action) {
        String isScreenShot;
        if (action == ExportAction.SCREEN_SHOOT) {
            styleController.fadeOut(vStyleBuilder);
            isScreenShot = getResources().getString(R.string.screenshot_add);
            Toast.makeText(this, isScreenShot, Toast.LENGTH_SHORT).show();
        }

        int drawable = getStoredBackground() == -1 ? R.drawable.background_20 : getStoredBackground();
        Bitmap bitmap = styleController.captureWithBackground(vStyleBuilder, vRoot, drawable, panoramaImageView.getScale());
        presenter.saveBitmap(bitmap, action);
    }

    private void showBackgroundChooser() {
        BackgroundListChooserDialog dialog = new BackgroundListChooserDialog();
        // Choosing a background stores the type's name and redraws; closing the dialog also
        // redraws, so the panorama is back in its state either way.
        dialog.setListener(new BackgroundListChooserDialog.BackgroundChooserListener() {
            @Override
            public void onBackgroundSelected(BackgroundType type) {
                saveBackground(type.name());
                applyBackground();
            }

            @Override
            public void onDialogExit() {
                applyBackground();
            }
        });
        dialog.show(getSupportFragmentManager(), BackgroundListChooserDialog.TAG);
    }

    private void applyBackground() {
        // Runs first so the gyroscope is running or stopped to match the data-loaded state before
        // the drawable changes; onResume calls this, which restarts what onPause stopped.
        updatePanorama();

        if (getStoredBackground() != -1) {
            panoramaImageView.setImageDrawable(getResources().getDrawable(getStoredBackground()));
        } else {
            panoramaImageView.setImageDrawable(getResources().getDrawable(R.drawable.background_20));
        }
    }

    private void openAppSettings() {
        // Opens the system details page for this package, so the user can grant a permission that
        // was refused.
        Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.parse("package:" + getPackageName());
        intent.setData(uri);
        startActivity(intent);
    }

    private boolean hasCameraPermission() {
        int access = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        return access == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * The instanceof check is false for null, so a field is only assigned when the extra has the
     * expected type. The selected category starts as the product of the look passed in.
     */
    private void readIntentExtras() {
        if (getIntent() != null) {
            if (getIntent().getSerializableExtra("by.evmeza.shopping.fashion.goodstyle.constants.EXTRA_MAIN_CONFIG") != null
                    && getIntent().getSerializableExtra("by.evmeza.shopping.fashion.goodstyle.constants.EXTRA_MAIN_CONFIG") instanceof StyleSelection) {
                mainConfig = (StyleSelection) getIntent().getSerializableExtra("by.evmeza.shopping.fashion.goodstyle.constants.EXTRA_MAIN_CONFIG");
            }
            if (getIntent().getSerializableExtra("by.evmeza.shopping.fashion.goodstyle.constants.EXTRA_READY_LOOK") != null
                    && getIntent().getSerializableExtra("by.evmeza.shopping.fashion.goodstyle.constants.EXTRA_READY_LOOK") instanceof ListedProduct) {
                selectedLook = (ListedProduct) getIntent().getSerializableExtra("by.evmeza.shopping.fashion.goodstyle.constants.EXTRA_READY_LOOK");
                if (selectedLook != null) {
                    selectedCategory = selectedLook.getProduct();
                }
            }
        }
    }

    private void startCamera() {
        // With permission the snapshot screen opens at once; otherwise the request result (code 2)
        // opens it later if pendingAction is CLICKCAMERA.
        if (hasCameraPermission()) {
            openSnapshot();
        } else {
            requestCameraPermission();
        }
    }

    private void requestCameraPermission() {
        // Request code 2 is handled by the camera branch of onRequestPermissionsResult.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 2);
    }

    private boolean hasStoragePermission() {
        int access = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return access == PackageManager.PERMISSION_GRANTED;
    }

    private void requestStoragePermission() {
        // Request code 3 is handled by the storage branch, which resumes either share or
        // screenshot export.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 3);
    }

    private int getSelectedFlag(int styleId) {
        // The presenter works out the flag from the look code and the current favoriteIds;
        // updateLikeButton treats 1 as liked.
        return presenter.selectedFlag(styleId, favoriteIds);
    }

    private void openCameraIntent() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The presenter creates the target file; keeping it in photoFile lets request 12's result,
        // or a cancelled pick, find it afterwards.
        photoFile = presenter.createImageFile();
        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri(photoFile));
        startActivityForResult(takePictureIntent, 12);
    }

    private void checkFirstRun() {
        // The first-run key is cleared right after the tooltip starts, so the onboarding chain
        // shows only while the stored flag is true, not on every onStart.
        if (presenter.isStyleFavorite("biz.yourstyle.ui.activity.selectstyle.KEY_FIRST_RUN_STYLE_ACTIVITY")) {
            showMenuTooltip();
            presenter.setFavoriteSaved("biz.yourstyle.ui.activity.selectstyle.KEY_FIRST_RUN_STYLE_ACTIVITY", false);
        }
    }

    private void pickFromGallery() {
        // Request code 13; the picked image is decoded and sent to presenter.saveBitmapAsJpeg.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, 13);
    }

    private void openTab(NavigationTarget target) {
        presenter.loadTab(target);
    }

    private void updateLikeButton(ListedProduct readyWear) {
        int selectedFlag = getSelectedFlag(readyWear.getCode());
        // Flag 1 gives the dark display mode plus a redraw; any other value gives the plain mode.
        if (selectedFlag == 1) {
            btnReadyLookLike.setDisplayMode(CVButton.DisplayMode.DARKMODE);
            btnReadyLookLike.invalidate();
        } else {
            btnReadyLookLike.setDisplayMode(CVButton.DisplayMode.NOFILTER);
        }
    }

    /**
     * First step of the onboarding chain: menu tooltip, then the open menu with a second tooltip,
     * then the camera tooltip, then the like tooltip. Each step starts the next from its click
     * handler.
     */
    private void showMenuTooltip() {
        toolbarAction = ToolbarAction.TONING;
        TapTargetView.showFor(this, TooltipFactory.createCaptionBuilder(nd_buttonMenu,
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
                // Toggling keeps menuOpen in step with the expanded menu, so the next menu-button
                // click collapses it.
                menuOpen = !menuOpen;
                toolbarAction = ToolbarAction.MENU;
                expandMenu();
                showMenuTooltipSecond();
            }
        });
    }

    /**
     * Puts the category adapter back and resets both the toolbar state and menuOpen, so back
     * presses and menu clicks start from closed.
     */
    private void collapseMenu() {
        nd_rvLeft.setAdapter(categoryAdapter);
        nd_buttonMenu.setType(CVButton.ButtonType.MENU);
        toolbarAction = ToolbarAction.NONE;
        menuOpen = false;
    }

    private void showMenuTooltipSecond() {
        toolbarAction = ToolbarAction.TONING;
        TapTargetView.showFor(this, TooltipFactory.createCaptionBuilder(nd_buttonMenu,
                getString(R.string.tooltip_selectstyle_menu_second_click), this), new TapTargetView.Listener() {
            @Override
            public void onOuterCircleClick(TapTargetView view) {
            }

            // Cancelling here leaves the menu expanded, so the flag and toolbar state are switched
            // to match the open menu.
            @Override
            public void onTargetCancel(TapTargetView view) {
                view.dismiss(true);
                menuOpen = !menuOpen;
                toolbarAction = ToolbarAction.MENU;
            }

            @Override
            public void onTargetClick(TapTargetView view) {
                super.onTargetClick(view);
                view.dismiss(true);
                collapseMenu();
                showCameraSelectTooltip(nd_buttonPhoto);
            }
        });
    }

    /**
     * Does not change menuOpen; callers toggle it themselves before calling.
     */
    private void expandMenu() {
        nd_rvLeft.setAdapter(menuAdapter);
        nd_buttonMenu.setType(CVButton.ButtonType.ROLLUP);
        toolbarAction = ToolbarAction.MENU;
    }

    private SnackBar createSnackBar() {
        return SnackBar.make(nd_CVBottomBar, 4000);
    }

    private void applyMainConfigToBuilder() {
        // Sets the builder's gender and the presenter filter from the style in mainConfig; without
        // a config both stay at their defaults.
        if (mainConfig != null) {
            vStyleBuilder.setGender(mainConfig.getStyle(), true);
            presenter.setFilter(mainConfig.getStyle());
        }
    }

    private Uri fileUri(File photoFile) {
        Uri imageUri;
        // From Android N a plain file URI given to another app raises FileUriExposedException, so
        // a FileProvider content URI is used there instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            imageUri = Uri.fromFile(photoFile);
        } else {
            imageUri = FileProvider.getUriForFile(this,
                    "by.evmeza.shopping.fashion.goodstyle_pro.provider",
                    photoFile);
        }
        return imageUri;
    }

    private void showRestartDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.theme_attention);
        builder.setMessage(R.string.theme_restart);
        // Only the positive button restarts; cancel just closes, leaving the saved theme for the
        // next launch.
        builder.setPositiveButton(R.string.choose, (dialog, which) -> restartApp(dialog, which));
        builder.setNegativeButton(R.string.cancel, null);
        builder.show();
    }

    //endregion

    //region Views

    private void setupViews() {
        // Starts with the category adapter in the left list; clicks go to onCategorySelected.
        categoryAdapter = new ReadyCategoryAdapter(this, this::onCategorySelected);
        nd_rvLeft.setAdapter(categoryAdapter);
        nd_rvLeft.setLayoutManager(new LinearLayoutManager(this));

        lookAdapter = new ReadyByCategoryAdapter(this, this::onLookSelected);
        swipeRefresh.setOnRefreshListener(this);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        rvRight.setAdapter(lookAdapter);
        rvRight.setHasFixedSize(true);
        rvRight.setLayoutManager(mLayoutManager);
        // Paging hooks: the presenter's isEmpty answers isLoading, and loadingMore answers
        // isLastPage, so no new page is asked for until showStyleTypes clears it.
        rvRight.addOnScrollListener(new EndlessScrollListener(mLayoutManager) {
            @Override
            public void hideLoading() {
                ReadyStyleActivity.this.hideProgress();
            }

            @Override
            public boolean isLoading() {
                return presenter.isEmpty();
            }

            @Override
            public void loadNextPage() {
                ReadyStyleActivity.this.showProgress();
            }

            @Override
            public boolean isLastPage() {
                return loadingMore;
            }

            @Override
            protected void onLoadMore() {
                loadingMore = true;
                presenter.setPage(presenter.getPage() + 1);
                // The category is compared by reference. If it is the same object as the look's
                // product and the look has a real code, the look's product code is used. Example:
                // look 15 in product 3, category is that product, so the sort type is 3; otherwise
                // it is the category's own code.
                if (selectedLook != null && selectedCategory != null) {
                    int sortType = selectedCategory == selectedLook.getProduct() && selectedLook.getCode() != 0 ? selectedLook
                            .getProduct().getCode() : selectedCategory.getCode();
                    setSortType(sortType);
                }
            }
        });
    }

    private void setupBottomBar() {
        nd_CVBottomBar.setModeBottom(CVBottomBar.BottomBarMode.STYLESCREEN);
        nd_CVBottomBar.setListenerClick(this::onBottomBarClick);
    }

    private void openPhotoSearch() {
        // The dialog offers three ways to search: capture the current builder with logo, pick from
        // the gallery, or take a photo. The camera path sets SEARCHONPHOTO so a later permission
        // grant opens the camera intent.
        PhotoChooseDialog dialog = new PhotoChooseDialog();
        dialog.create(this);
        dialog.setupViews(PhotoChooseDialog.ChooseMode.WITHSCREENSHOT);
        dialog.setListener(new PhotoChooseDialog.ScreenshotListener() {
            @Override
            public void onScreenshot() {
                saveBitmapAsJpeg(styleController.captureWithLogo(vStyleBuilder, vRoot));
            }

            @Override
            public void onGallery() {
                pickFromGallery();
            }

            @Override
            public void onCamera() {
                pendingAction = EditorAction.SEARCHONPHOTO;
                if (hasCameraPermission()) {
                    openCameraIntent();
                } else {
                    requestCameraPermission();
                }
            }
        });
        dialog.setupCloseButton();
        dialog.show();
    }

    private void updatePanorama() {
        // The gyroscope runs only once the application reports its data loaded. It is created once
        // with a maximum tilt of π/2 and reused, and it is stopped when data is not loaded.
        if (GoodStyleApplication.getInstance().isDataLoaded()) {
            if (gyroscopeObserver == null) {
                gyroscopeObserver = new GyroscopeObserver();
                gyroscopeObserver.setMaxRotateRadian(Math.PI / 2);
                panoramaImageView.setGyroscopeObserver(gyroscopeObserver);
            }
            if (!gyroscopeObserver.isRunning()) {
                gyroscopeObserver.start(this);
            }
        } else {
            if (gyroscopeObserver != null && gyroscopeObserver.isRunning()) {
                gyroscopeObserver.stop();
            }
        }
    }

    private void showThemeDialog() {
        // Read fresh each time, so onThemeSelected can tell whether the user actually picked a
        // different theme.
        themeIndex = getThemeIndex();

        ThemeDialog dialog = new ThemeDialog();
        dialog.setSelectedTheme(themeIndex);
        dialog.setThemeListener(position -> onThemeSelected(position));
        dialog.show(getSupportFragmentManager(), ThemeDialog.TAG);
    }

    private void setupMenu() {
        menuAdapter = new ReadyStyleMenuAdapter(this, this::onMenuItemClick);
        MenuFactory factory = new MenuFactory(this);
        // The menu items come from MenuFactory for the ready-style screen; clicks go to
        // onMenuItemClick.
        menuAdapter.setItems(factory.getMenuItems(MenuFactory.MenuScreen.READYSTYLE));
    }

    private void stepLook(int index) {

        // Direction 3 moves to the next look, and any other value (the caller only passes 4) moves
        // to the previous one.
        if (index == 3)
            {lookIndex++;}
        else
            {lookIndex--;}

        // Clamps to the adapter's range, so swiping past either end reloads the end look. Example:
        // 5 looks at index 4, swipe 3 gives 5, which clamps back to 4.
        if (lookIndex > lookAdapter.getItemCount() - 1) {
            lookIndex = lookAdapter.getItemCount() - 1;
        } else if (lookIndex < 0) {
            lookIndex = 0;
        }

        ListedProduct readyLook = lookAdapter.getCategories().get(lookIndex);
        selectedLook = readyLook;
        // Loads the look with both flags true, unlike list taps which pass false for the second
        // flag.
        presenter.loadStyle(selectedLook, true, true);
        lookAdapter.setSelectedCategory(selectedLook);
        rvRight.scrollToPosition(lookIndex);
    }

    //endregion

    //region Lifecycle

    private void injectDependencies() {
        // Must run before bindButterKnife, because that override attaches the injected presenter.
        getAppComponent().initReadyStyleInjector();
        getAppComponent().getReadyStyleInjector().inject(this);
    }

    @OnClick void onBackClick() {
        GoodStyleApplication.getInstance().getFirebaseManager().trackEvent("Back_button_ReadyMadeLooks");
        handleBackPress();
    }

    @Override
    public void onBackPressed() {
        handleBackPress();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("photoFile", photoFile);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the camera file, so a photo taken while the activity was destroyed can still be
        // found in onActivityResult.
        if (savedInstanceState != null) {
            photoFile = (File) savedInstanceState.getSerializable("photoFile");
        }
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_ready_style);

        injectDependencies();
        // Binding also attaches the presenter; the setup calls that follow need the bound views.
        bindButterKnife();

        setupMenu();
        setupBottomBar();
        setupViews();

        // Reads the extras after the adapters exist and before the builder gets the config, since
        // applyMainConfigToBuilder depends on mainConfig.
        readIntentExtras();
        applyMainConfigToBuilder();

        vStyleBuilder.setOnSizeChangeListener(this);
        vStyleBuilder.setTouchControllerListener(this);
    }

    @Override
    protected void bindButterKnife() {
        super.bindButterKnife();
        presenter.attach(this);
    }

    @Override
    protected void unbindViews() {
        super.unbindViews();
        presenter.detach();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Looks are requested on every start. The style filter from mainConfig is applied only on
        // the first start, and the first-run tooltip check runs each time.
        presenter.loadReadyStyles();
        StyleSelection config = mainConfig;
        if (config != null && firstStart) {
            applyConfigStyle(config);
        }
        checkFirstRun();
        firstStart = false;
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reapplies the background, which also restarts the gyroscope that onPause stopped.
        applyBackground();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops sensor updates while the screen is not in front.
        if (gyroscopeObserver != null && gyroscopeObserver.isRunning()) {
            gyroscopeObserver.stop();
        }
    }

    //endregion

    //region Listeners

    @OnClick void onDressedClick() {

    }

    private void onSwipeStep(int direction) {

    }

    @OnClick void onFavoriteClick() {
        // Until a ready-style result clears firstFavoriteClick, the click goes through the
        // presenter's READYSTYLE tab load; after that it updates the like directly.
        if (firstFavoriteClick) {
            openTab(NavigationTarget.READYSTYLE);
        } else {
            updateLookSize(selectedLook);
        }
    }

    @OnClick void onHelpDialogClick() {
        // Does nothing without a selected look. The dialog's send action shares the look as plain
        // text with request code 99.
        if (selectedLook != null) {
            HelpDialogOnModelRL help = new HelpDialogOnModelRL();
            help.build(this);
            help.setOnSendListener(this::shareText);
            help.setProduct(this.selectedLook);
            help.show();
        }
    }

    private void onGoToFavoritesClick(View view) {
        openFavoritesScreen();
    }

    @OnClick void onPhotoClick() {
        pendingAction = EditorAction.CLICKCAMERA;
        // On the first photo click the tooltip is shown and its outer-circle click starts the
        // camera; the stored key is cleared so later clicks start the camera at once.
        if (presenter.isStyleSaved("biz.yourstyle.ui.activity.selectstyle.KEY_FIRST_PHOTO_CLICK")) {
            showPhotoTooltip(nd_buttonPhoto, false);
            presenter.setStyleSaved("biz.yourstyle.ui.activity.selectstyle.KEY_FIRST_PHOTO_CLICK", false);
        } else {
            startCamera();
        }
        GoodStyleApplication.getInstance().getFirebaseManager().trackEvent("CP_Photo_button");
    }

    private void onBottomBarClick(CVButton.ButtonType type) {
        switch (type) {
            case CATALOG:
                openCatalog();
                break;
            case WARDROBE:
                openWardrobe();
                GoodStyleApplication.getInstance().getFirebaseManager().trackEvent("CP_Wardrobel_button");
                break;
            case FAVORITE:
                openTab(NavigationTarget.FAVORITE);
                GoodStyleApplication.getInstance().getFirebaseManager().trackEvent("CP_Favorites_button");
                break;
            case SEARCHPHOTO:
                // pendingAction is set before the dialog so that a camera permission result inside
                // photo search resumes the right action.
                pendingAction = EditorAction.SEARCHONPHOTO;
                openPhotoSearch();
                GoodStyleApplication.getInstance().getFirebaseManager().trackEvent("CP_PhotoSearch_button");
                break;
            case SHARE:
                GoodStyleApplication.getInstance().getFirebaseManager().trackEvent("CP_Share_button");
                // Set before the permission check so that a later grant under request 3 resumes
                // sharing rather than a screenshot.
                pendingAction = EditorAction.SHAREFILE;
                if (hasStoragePermission()) {
                    exportImage(ExportAction.SHARE_FILE);
                } else {
                    requestStoragePermission();
                }
                break;
        }
    }

    private void onMenuItemClick(ToolbarAction id) {
        switch (id) {
            case HELP:
                GoodStyleApplication.getInstance().getFirebaseManager().trackEvent("CP_Сonfig_Help_button");
                openHelp();
                break;
            case EDITOR:
                GoodStyleApplication.getInstance().getFirebaseManager().trackEvent("CP_Сonfig_Editor_button");
                openEditor();
                break;
            case SCREENSHOT:
                GoodStyleApplication.getInstance().getFirebaseManager().trackEvent("CP_Сonfig_Screen_button");
                // Marks the screenshot as pending so a storage grant exports with SCREEN_SHOOT.
                pendingAction = EditorAction.SCREENSHOT;
                if (hasStoragePermission()) {
                    exportImage(ExportAction.SCREEN_SHOOT);
                } else {
                    requestStoragePermission();
                }
                break;
            case UNDO:
                presenter.loadNextPage();
                break;
            case REDO:
                presenter.loadPrevPage();
                break;
            case BACKGROUND:
                GoodStyleApplication.getInstance().getFirebaseManager().trackEvent("CP_Сonfig_Background_button");
                showBackgroundChooser();
                break;
            case THEME:
                GoodStyleApplication.getInstance().getFirebaseManager().trackEvent("CP_Сonfig_Theme_button");
                showThemeDialog();
                break;
        }
    }

    @OnClick void onMenuClick() {
        // Toggles first, so the flag already describes the new state when choosing expand or
        // collapse.
        menuOpen = !menuOpen;
        if (menuOpen) {
            expandMenu();
        } else {
            collapseMenu();
        }
        GoodStyleApplication.getInstance().getFirebaseManager().trackEvent("CP_Сonfig_button");
    }

    private void onBackSnackClick(View view) {
        updateLookSize(selectedLook);
    }

    //endregion

    //region Helpers

    private void restartApp(DialogInterface dialog, int which) {
        // Launches the package's launcher activity with clear-task flags, so the app starts over
        // and the saved theme takes effect. Nothing happens if the package has no launch intent.
        Context context = getBaseContext();

        Intent mStartActivity = context.getPackageManager()
                .getLaunchIntentForPackage(context.getPackageName());
        if (mStartActivity != null) {
            mStartActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(mStartActivity);
        }
    }

    private void showCameraSelectTooltip(View anchor) {
        TapTargetView.showFor(this, TooltipFactory.createPlainBuilder(anchor,
                getString(R.string.tooltip_camera_selectstyle), this), new TapTargetView.Listener() {
            @Override
            public void onOuterCircleClick(TapTargetView view) {
                // Only the outer-circle click moves the onboarding on, to the like-button tooltip.
                view.dismiss(true);
                showLikeTooltip(btnReadyLookLike);
            }
        });
    }

    private void showLikeTooltip(View anchor) {
        TapTargetView.showFor(this, TooltipFactory.createPlainBuilder(anchor,
                getString(R.string.tooltip_readystyle_button_like_first_click), this), new TapTargetView.Listener() {
            @Override
            public void onOuterCircleClick(TapTargetView view) {
                view.dismiss(true);
            }
        });
    }

    private void onThemeSelected(int id) {
        // Saving and the restart prompt happen only when the chosen index differs from the one
        // read when the dialog opened.
        if (themeIndex != id) {
            themeIndex = id;
            saveTheme(themeIndex);
            showRestartDialog();
        }
    }

    private void showPhotoTooltip(final View anchor, final boolean moveToWearList) {
        TapTargetView.showFor(this, TooltipFactory.createPlainBuilder(anchor,
                getString(R.string.tooltip_camera), this), new TapTargetView.Listener() {
            @Override
            public void onOuterCircleClick(TapTargetView view) {
                view.dismiss(true);
                // Hides the tooltip view when asked; the shown caller passes false.
                if (moveToWearList) {
                    view.setVisibility(View.GONE);
                }
                startCamera();
            }
        });
    }

    private void updateLookSize(ListedProduct selectedLook) {
        // Sends the current like flag with the look code, so the presenter can act on the look's
        // favorite state; it needs a non-null selected look.
        int selected = getSelectedFlag(selectedLook.getCode());
        presenter.updateSize(selected, selectedLook.getCode());
    }

    private void onLookSelected(ListedProduct selectedLook) {
        if (selectedLook == null) {
            return;
        }
        ListedProduct newLook = selectedLook;
        // Compared by reference, so a tap on the already selected look object does not reload it.
        if (this.selectedLook != selectedLook) {
            this.selectedLook = newLook;
            // The index is looked up by code in the loaded list, so later swipes step from the
            // tapped look.
            lookIndex = IndexFinder.indexOfId(lookList, newLook.getCode());
            presenter.loadStyle(newLook, true, false);
            updateLikeButton(this.selectedLook);
        }
    }

    private void onCategorySelected(ProductSummary selectedCategory) {
        // Only a different category object changes the sort type; this reloads looks for that
        // category's code and records the click by name.
        if (this.selectedCategory != selectedCategory) {
            this.selectedCategory = selectedCategory;
            categoryIndex = IndexFinder.indexOfId(categories, selectedCategory.getCode());
            setSortType(selectedCategory.getCode());
            GoodStyleApplication.getInstance().getFirebaseManager().trackCategoryClick(selectedCategory.getName());
        }
    }

    void shareText(String product) {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        sendIntent.putExtra(Intent.EXTRA_TEXT, product);
        sendIntent.setType("text/plain");
        // Request code 99 is not handled in onActivityResult.
        startActivityForResult(sendIntent, 99);
    }

    //endregion

    //region Activity callbacks

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Each request code matches an activity started above: 1 snapshot, 6 editor, 4 share
        // chooser, 8, 9 and 10 sign-in, 13 gallery pick, 12 camera capture.
        switch (requestCode) {
            case 1: {
                if (resultCode == RESULT_OK) {
                    openEditor();
                }
            }
            break;
            case 6: {
                if (resultCode == RESULT_OK) {
                    // Both flags are raised so the next showStyleAdded reloads the pending image
                    // and the next showStyleImage reloads image or preview.
                    initialLoad = true;
                    reloadImage = true;
                    presenter.loadReadyStyles();
                }
            }
            break;
            case 4: {
                if (resultCode == RESULT_OK && shareUri != null) {
                    presenter.saveImage(shareUri);
                }
            }
            break;
            case 10: {
                if (resultCode == RESULT_OK) {
                    firstFavoriteClick = false;
                    updateLookSize(selectedLook);
                }
            }
            break;
            case 8: {
                if (resultCode == RESULT_OK) {
                    openFavorites();
                }
            }
            break;
            case 9: {
                if (resultCode == RESULT_OK) {
                    openProfile();
                }
            }
            break;
            case 13:
                if (resultCode == RESULT_OK) {
                    if (data != null) {
                        Bitmap bitmap = null;
                        try {
                            // Decodes the chosen image from its content URI; on IOException the
                            // trace is printed and nothing is saved.
                            bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), data.getData());
                            saveBitmapAsJpeg(bitmap);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                } else if (photoFile == null || !photoFile.exists()) {
                    break;
                }
                // a cancelled pick with an existing photo file falls through to save it
            case 12:
                if (resultCode == RESULT_OK) {
                    // A successful capture goes to the catalog with the file written by the camera
                    // app.
                    openCatalogWithBox(photoFile);
                    break;
                } else if (photoFile == null || !photoFile.exists()) {
                    break;
                }
                // A cancelled capture with a file still present is saved through its provider URI
                // rather than searched.
                presenter.saveImage(fileUri(photoFile));
                break;
        }
    }

    //endregion

    //region Permission

    private void showPermissionHelp() {
        DialogHelpPermission dialog = new DialogHelpPermission();
        dialog.create(this);
        // The help text depends on pendingAction, so it must already be set by the feature that
        // asked for the permission.
        dialog.setPermissionReason(pendingAction);
        dialog.setOpenSettingsListener(() -> openAppSettings());
        dialog.displayMessage();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == 2) {
            // permissions and grantResults are parallel arrays; only the CAMERA entry is acted on,
            // and any pendingAction other than SEARCHONPHOTO or CLICKCAMERA leaves it unhandled.
            for (int index = 0; index < permissions.length; index++) {
                String permissionName = permissions[index];
                int permissionResult = grantResults[index];
                if (permissionName.equals(Manifest.permission.CAMERA)) {
                    if (pendingAction == EditorAction.SEARCHONPHOTO) {
                        if (permissionResult == PackageManager.PERMISSION_GRANTED) {
                            openCameraIntent();
                        } else {
                            showPermissionHelp();
                        }
                    } else if (pendingAction == EditorAction.CLICKCAMERA) {
                        if (permissionResult == PackageManager.PERMISSION_GRANTED) {
                            openSnapshot();
                        } else {
                            showPermissionHelp();
                        }
                    }
                }
            }
        } else if (requestCode == 3) {
            // Same pattern for storage: SHAREFILE resumes sharing and SCREENSHOT resumes the
            // screenshot; a refusal in either case shows the settings help.
            for (int index = 0; index < permissions.length; index++) {
                String permissionName = permissions[index];
                int permissionResult = grantResults[index];
                if (permissionName.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    if (pendingAction == EditorAction.SHAREFILE) {
                        if (permissionResult == PackageManager.PERMISSION_GRANTED) {
                            exportImage(ExportAction.SHARE_FILE);
                        } else {
                            showPermissionHelp();
                        }
                    } else if (pendingAction == EditorAction.SCREENSHOT) {
                        if (permissionResult == PackageManager.PERMISSION_GRANTED) {
                            exportImage(ExportAction.SCREEN_SHOOT);
                        } else {
                            showPermissionHelp();
                        }
                    }
                }
            }
        }
    }

    //endregion

    //region View

    @Override
    public void showStyleSet(Set<ProductSummary> styles) {
        categories = new ArrayList<>(styles);
        // Categories are shown sorted by name, and the index of the look's product is found in
        // that sorted order.
        Collections.sort(categories, (first, second) -> first.getName().compareTo(second.getName()));
        categoryIndex = IndexFinder.indexOfId(categories, selectedLook.getProduct().getCode());
        // A look coded 0 means none was chosen, so the first sorted category is selected. Example:
        // Casual, Evening, Sport gives Casual at index 0.
        if (selectedLook != null && selectedLook.getCode() == 0 && categories.size() != 0) {
            selectedCategory = categories.get(0);
            categoryIndex = 0;
        }
        categoryAdapter.setCategories(categories, categoryIndex);
        if (selectedLook != null) {
            // With a real look the look's product code picks the sort; with code 0 the chosen
            // category's code does.
            int sortType = selectedLook.getCode() == 0 ? selectedCategory.getCode() : selectedLook.getProduct()
                    .getCode();
            setSortType(sortType);
        }
    }

    @Override
    public void showStyleTypes(Set<ListedProduct> readyStyles) {
        // New looks arrived, so paging may resume and the refresh spinner stops.
        this.loadingMore = false;
        swipeRefresh.setRefreshing(false);
        // Appends rather than replaces; only showLoading starts a fresh list.
        lookList.addAll(readyStyles);
        lookAdapter.setCategories(lookList);
        lnEmptyWearList.setVisibility(lookList.size() == 0 ? View.VISIBLE : View.GONE);

        // On the first page of a code-0 look, the first loaded look becomes the selection and is
        // loaded into the builder.
        if (selectedLook != null && selectedLook.getCode() == 0) {
            if (lookList.size() != 0) {
                selectedLook = lookList.get(0);
                lookAdapter.setSelectedCategory(selectedLook);
                categoryIndex = 0;
                presenter.loadStyle(selectedLook, true, false);
            }
        }
        refreshFavorites();
        // Finds the selected look's position in the grown list, so swipes continue from it.
        lookIndex = IndexFinder.indexOfId(lookList, selectedLook.getCode());
        dataLoaded = true;
    }

    @Override
    public void showProgress() {
        nd_cvProgress.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        nd_cvProgress.setVisibility(View.GONE);
    }

    @Override
    public void showError(Throwable error) {
        startErrorActivity(error, false);

    }

    @Override
    public void showLoading() {
        // A new list, not a cleared one, so the adapter's previous list object is left as it was
        // until showStyleTypes passes the new one.
        lookList = new ArrayList<>();
    }

    @Override
    public void onPhotoTap() {
        pendingAction = EditorAction.CLICKCAMERA;
        // CLICKCAMERA is set first so a permission grant opens the snapshot screen.
        startCamera();
        GoodStyleApplication.getInstance().getFirebaseManager().trackEvent("CP_Photo_button");
    }

    @Override
    public void onWearTap() {
        pendingAction = EditorAction.SEARCHONPHOTO;
        // Captures the builder with its logo for photo search; the presenter's result arrives in
        // showImageFile, which opens the catalog.
        saveBitmapAsJpeg(styleController.captureWithLogo(vStyleBuilder, vRoot));
    }

    @Override
    public void showImageFile(File filepath) {
        openCatalogWithBox(filepath);
    }

    @Override
    public void showSelectedIds(Set<Integer> styles) {
        // Replaces the whole set, then redraws the like button for the current look.
        favoriteIds = styles;
        updateLikeButton(selectedLook);
    }

    @Override
    public void showLiked() {
        // Updates the local set at once so the button reflects the like; the snackbar action opens
        // the favorites screen.
        favoriteIds.add(selectedLook.getCode());
        updateLikeButton(selectedLook);
        SnackBar snackBar = createSnackBar();
        snackBar.setImage(selectedLook.getMaterial());
        snackBar.setText(getResources().getString(R.string.add_to_favorites));
        snackBar.setAction(getResources().getString(R.string.go_to), this::onGoToFavoritesClick);
        snackBar.show();

    }

    @Override
    public void showUnliked() {
        // The snackbar's back action calls updateLookSize again, which hands the now-unliked state
        // to the presenter.
        favoriteIds.remove(selectedLook.getCode());
        updateLikeButton(selectedLook);
        SnackBar snackBar = createSnackBar();
        snackBar.setImage(selectedLook.getMaterial());
        snackBar.setText(getResources().getString(R.string.del_from_favorites));
        snackBar.setAction(getResources().getString(R.string.back_snack_bar), this::onBackSnackClick);
        snackBar.show();
    }

    @Override
    public void showImageUri(Uri uri, ExportAction action) {
        if (action == ExportAction.SHARE_FILE) {
            // A share needs a URI with a path; otherwise the share is dropped. A screenshot URI is
            // only handed back to the presenter.
            if (uri == null || uri.getPath() == null) {
                return;
            }
            shareUri = uri;
            shareImage(uri);
        } else if (action == ExportAction.SCREEN_SHOOT) {
            presenter.setPhotoUri(uri);
        }
    }

    @Override
    public void showBitmap(Bitmap bitmap) {
        vStyleBuilder.setPhotoBitmap(bitmap);
        vStyleBuilder.invalidate();
    }

    @Override
    public void showPreview(Bitmap bitmap) {
        vStyleBuilder.setPhotoPreviewBitmap(bitmap);
    }

    @Override
    public void showFavorite(Boolean needAuth) {
        // Request 8 resumes favorites after sign-in; without the need to sign in, favorites open
        // at once.
        if (needAuth) {
            startAuthForResult(8);
        } else {
            openFavorites();
        }
    }

    @Override
    public void showProfile(Boolean needAuth) {
        if (needAuth) {
            startAuthForResult(9);
        } else {
            openProfile();
        }
    }

    @Override
    public void showEmpty() {
        vStyleBuilder.reset(false);
    }

    @Override
    public void showStyleAdded(ItemInfo config) {
        // Cleared on every call, so a config without an active non-empty label leaves no stale
        // image to load.
        pendingImage = null;
        vStyleBuilder.setBodyFaceConfig(config);
        if (config != null) {
            if (config.getLabel() != null && !config.getLabel().isEmpty() && config.isActive()) {
                pendingImage = config.getLabel();
                initialLoad = true;
            }
            // reloadImage is consumed here once, after the editor returned OK, to load the new
            // image.
            if (reloadImage && pendingImage != null && !pendingImage.isEmpty()) {
                presenter.loadImage(pendingImage);
                reloadImage = false;
            }
            // initialLoad then makes the following showStyleImage load the image or the preview.
            if (initialLoad && selectedLook != null) {
                presenter.loadStyle(selectedLook, false, false);
            }
        }
    }

    @Override
    public void showTabLoading() {
        vStyleBuilder.reset(false);
    }

    @Override
    public void showReadyStyle(Boolean needAuth) {
        if (needAuth) {
            // Request 10; an OK result clears firstFavoriteClick and updates the like.
            startAuthForResult(10);
        } else {
            firstFavoriteClick = false;
            updateLookSize(selectedLook);
        }
    }

    @Override
    public void onReady() {

        // Reloads the selected look into the builder once it is ready, only when both the config
        // and a look exist.
        if (mainConfig != null && selectedLook != null) {
            presenter.loadStyle(selectedLook, true, false);
        }
    }

    @Override
    public void showStyleImage(ProductItem selectedStyle, Bitmap background, boolean loadImage, boolean loadFromLocal) {
        // The presenter must pass a ListedProduct here, since the item is cast to it to highlight
        // the list row.
        lookAdapter.setSelectedCategory((ListedProduct) selectedStyle);
        vStyleBuilder.applyWear(selectedStyle, background, loadImage);
        // On the first image after a load, the pending image is loaded if one is set, otherwise
        // the preview; the flag is then cleared.
        if (initialLoad) {
            if (pendingImage != null) {
                presenter.loadImage(pendingImage);
            } else {
                presenter.loadPreview();
            }
            initialLoad = false;
        }
    }

    //endregion

    //region StyleBuilder

    @Override
    public void onReset() {
        // After the builder resets, any pending image is loaded again and the paging spinner is
        // hidden.
        if (pendingImage != null) {
            presenter.loadImage(pendingImage);
        }
        hideProgress();
    }

    @Override
    public void onRelease() {
        // NOP
    }

    @Override
    public void onRefresh() {
        // Blocks paging during the refresh, starts a new list, goes back to page 0, and reloads
        // with the same category-or-look sort rule as onLoadMore.
        loadingMore = true;
        showLoading();
        presenter.setPage(0);
        if (selectedLook != null && selectedCategory != null) {
            int sortType = selectedCategory == selectedLook.getProduct() && selectedLook.getCode() != 0 ? selectedLook
                    .getProduct()
                    .getCode() : selectedCategory.getCode();
            setSortType(sortType);
        }
    }

    @Override
    public void onSwipe(int direction) {

        // Swipes before the first page of looks arrives are ignored, because stepLook indexes into
        // the adapter.
        if (!dataLoaded) {
            return;
        }

        switch (direction) {
            // Directions 3 and 4 step through the looks; 1 and 2 go to onSwipeStep.
            case 3:
            case 4:
                stepLook(direction);
                break;
            case 1:
            case 2:
                onSwipeStep(direction);
                break;
        }
    }

    //endregion
}
