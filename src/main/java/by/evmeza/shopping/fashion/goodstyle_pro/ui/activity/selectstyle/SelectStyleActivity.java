/*
 * Runs the outfit builder screen where the user dresses an avatar. The left list shows style
 * categories, the menu or saved looks, and the right list pages through the wears of the chosen
 * category. Tapping or swiping a wear asks the injected SelectStylePresenter to load its image,
 * which comes back through showWearItem and is drawn by CustomStyleBuilderView. The presenter
 * answers asynchronously through the SelectStyleView callbacks (showStyleOptions,
 * showCategoryWears, showLooks, showPhotoUri and others). One toolbarAction field holds the
 * current mode, and back handling, adapters and button visibility all switch on it. Permission and
 * child-activity results are matched by request code, and pendingAction, pendingShareUri and
 * pendingPhotoFile carry state from each request to its result.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.selectstyle;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.SparseIntArray;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import by.evmeza.shopping.fashion.goodstyle_pro.GoodStyleApplication;
import by.evmeza.shopping.fashion.goodstyle_pro.R;
import by.evmeza.shopping.fashion.goodstyle_pro.base.BaseActivity;
import by.evmeza.shopping.fashion.goodstyle_pro.dialog.addbox.AddBoxDialog;
import by.evmeza.shopping.fashion.goodstyle_pro.dialog.exit.ExitDialog;
import by.evmeza.shopping.fashion.goodstyle_pro.dialog.notice.NoticeDialog;
import by.evmeza.shopping.fashion.goodstyle_pro.dialog.photo.PhotoChooseDialog;
import by.evmeza.shopping.fashion.goodstyle_pro.styles.StyleOption;
import by.evmeza.shopping.fashion.goodstyle_pro.styles.StyleSelection;
import by.evmeza.shopping.fashion.goodstyle_pro.styles.types.BackgroundType;
import by.evmeza.shopping.fashion.goodstyle_pro.styles.types.EditorAction;
import by.evmeza.shopping.fashion.goodstyle_pro.styles.types.ExportAction;
import by.evmeza.shopping.fashion.goodstyle_pro.styles.types.NavigationTarget;
import by.evmeza.shopping.fashion.goodstyle_pro.styles.types.ToolbarAction;
import by.evmeza.shopping.fashion.goodstyle_pro.scroll.EndlessScrollListener;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.SharedFilterValues;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.Flags;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.Product;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.ProductItem;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.model.types.Size;
import by.evmeza.shopping.fashion.goodstyle_pro.model.params.ItemInfo;
import by.evmeza.shopping.fashion.goodstyle_pro.model.Look;
import by.evmeza.shopping.fashion.goodstyle_pro.sizing.GarmentClassifier;
import by.evmeza.shopping.fashion.goodstyle_pro.util2.IndexFinder;
import by.evmeza.shopping.fashion.goodstyle_pro.util2.MenuFactory;
import by.evmeza.shopping.fashion.goodstyle_pro.util2.ReadyStyleController;
import by.evmeza.shopping.fashion.goodstyle_pro.util2.StyleBuilderProvider;
import by.evmeza.shopping.fashion.goodstyle_pro.util2.TooltipFactory;
import by.evmeza.shopping.fashion.goodstyle_pro.util2.mapping.RequestFactory;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.auth.AuthActivity;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.catalog.CatalogActivity;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.editor.EditorActivity;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.favorite.FavoriteActivity;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.filter.FilterActivity;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.profile.ProfileActivity;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.profile.themedialog.ThemeDialog;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.selectstyle.adapter.ListBoxWardrobeAdapter;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.selectstyle.adapter.MenuAdapter;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.selectstyle.adapter.WearByCategoryAdapter;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.selectstyle.adapter.WearCategoryAdapter;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.selectstyle.adapter.WearLayerAdapter;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.selectstyle.cartdialog.CartDialog;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.snapshot.SnapshotActivity;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.tooltip.TooltipActivity;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.video.VideoActivity;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.wardrobe.wardrobe_activity.WardrobeActivity;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.dialog.chooser_background.BackgroundListChooserDialog;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.dialog.chooser_box_dialog.BoxListChooserDialog;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.dialog.help_permission.DialogHelpPermission;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.widget.CVBottomBar;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.widget.CVButton;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.widget.CVColorPicker;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.widget.GyroscopeObserver;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.widget.PanoramaImageView;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.widget.style_builder.CustomStyleBuilderView;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.widget.style_builder.StyleListener;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.widget.style_builder.sizing.SizeStrategy;

import com.getkeepsafe.taptargetview.TapTargetView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

/**
 * Implements the presenter's view contract together with the builder view's listeners and the
 * swipe-to-refresh listener, so every UI callback arrives on this one object.
 */
public class SelectStyleActivity extends BaseActivity implements SelectStyleView, StyleListener, CustomStyleBuilderView.TouchControllerListener, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.btn_back)
    CVButton btnBack;

    @BindView(R.id.btn_menu)
    CVButton btnMenu;

    @BindView(R.id.btn_filter)
    CVButton btnFilter;

    @BindView(R.id.btn_my_favorite)
    CVButton btnMyFavorite;

    @BindView(R.id.btn_my_wardrobe)
    CVButton btnMyWardrobe;

    @BindView(R.id.rv_products)
    RecyclerView rvLeft;

    @BindView(R.id.rv_products2)
    RecyclerView rvRight;

    @BindView(R.id.btn_photo)
    CVButton btnPhoto;

    @BindView(R.id.btn_dressed)
    View btnDressed;

    @BindView(R.id.btn_add_to_wardrobe)
    CVButton btnAddToWardrobe;

    @BindView(R.id.pgr_update)
    ProgressBar cpdProgress;

    @BindView(R.id.nd_CVBottomBar)
    CVBottomBar nd_CVBottomBar;

    @BindView(R.id.cp_CVColorPicker)
    CVColorPicker cvColorPicker;

    @BindView(R.id.panoramaImageView)
    PanoramaImageView panoramaImageView;

    @BindView(R.id.sb_on_model)
    SwitchCompat scOnModel;

    @BindView(R.id.sb_swap)
    SwitchCompat scSwap;

    @BindView(R.id.vStyleBuilder)
    CustomStyleBuilderView vStyleBuilder;

    @BindView(R.id.srf_refresh)
    SwipeRefreshLayout swipeRefresh;

    @BindView(R.id.btn_save)
    CVButton btnSave;

    @BindView(R.id.v_swap_switcher)
    View vSwapSwitcher;

    @BindView(R.id.v_roSot)
    View vRoot;

    @BindView(R.id.v_on_model_switcher)
    View vOnModelSwitcher;

    @BindView(R.id.vPreviewPhoto)
    View vPreviewPhoto;

    @BindView(R.id.tv_size_elements)
    TextView tv_size_elements;

    @BindView(R.id.ln_empty_wear_list)
    LinearLayout lnEmptyWearList;

    /**
     * Adapter for the right list in normal mode; showColorPicker swaps layerAdapter in, and
     * resetEditorState and showWearList put this one back.
     */
    private WearByCategoryAdapter wearAdapter;

    private WearCategoryAdapter categoryAdapter;

    /**
     * Shown in rvLeft in place of categoryAdapter while the menu is open.
     */
    private MenuAdapter menuAdapter;

    /**
     * Toggled by onMenuClick and by the first-run tooltips; closeMenu always sets it back to
     * false.
     */
    private boolean menuOpen = false;

    /**
     * Accumulated pages of category wears: showCategoryWears appends, showWears replaces the list
     * and clearWears installs a fresh empty one. It starts non-null so that size checks work
     * before the first response.
     */
    private List<ProductItem> wears = new ArrayList<>();

    /**
     * Last list received in showLooks; showBoxes and showBoxChooser read it.
     */
    private List<Look> looks;

    /**
     * Code of the current category. Zero means no category is chosen yet, in which case
     * showStyleOptions picks the first sorted option. The filter result and an incoming wear extra
     * also set it.
     */
    private int categoryId;

    /**
     * Last avatar size reported by showItemInfo. A different size on a selected item triggers a
     * full reload, and onReady loads no placeholder while this is still null.
     */
    private Size avatarSize;

    /**
     * Label of the active item from showItemInfo, read in onPhotoLoaded to choose between a URL
     * image and the default image.
     */
    private String imageUrl;

    private List<StyleOption> styleOptions;

    /**
     * Style selection received in the intent and passed on to every child screen.
     * showAddBoxDialog, openTooltip and loadWearsByGender call getStyle on it without a null
     * check.
     */
    private StyleSelection mainConfig;

    /**
     * Wear most recently chosen by tap, swipe, layer pick, cart selection or intent extra.
     * onWearClicked compares it by reference.
     */
    private ProductItem selectedWear;

    private int selectedColor;

    private WearLayerAdapter layerAdapter;

    /**
     * Maps wear code to chosen color for the paint session. SparseIntArray.get returns 0 for a
     * missing key, so a wear with no saved color reads as 0, the same value used outside paint
     * mode.
     */
    private final SparseIntArray layerColors = new SparseIntArray();

    /**
     * Records which feature asked for a permission, so onRequestPermissionsResult can resume it
     * and the help dialog can explain it.
     */
    private EditorAction pendingAction = EditorAction.NONE;

    /**
     * Set before asking the presenter for looks to add a wear to; showSelectedId only acts while
     * it is set and clears it afterwards.
     */
    private boolean addToWardrobeRequested = false;

    private boolean photoEnabled = true;

    /**
     * Becomes true after the first non-empty page, and onSwipe ignores swipes until then.
     */
    private boolean wearsLoaded = false;

    /**
     * Index of the selected wear in the right list. Swipes move it, and moveWear clamps it into
     * the adapter's range.
     */
    private int wearPosition;

    /**
     * Marks that updateOnModelSwitch checked the on-model switch itself for shoes, so it can
     * uncheck it when another category is shown.
     */
    private boolean onModelAutoEnabled = false;

    /**
     * Marks that hideOnModelSwitch unchecked the switch for the wardrobe, so updateOnModelSwitch
     * can check it again later.
     */
    private boolean onModelRestore = false;

    private int themeIndex;

    /**
     * Starts true; once an auth check or auth result sets it false, the favorite button reloads
     * filtered wears instead of asking the presenter to toggle.
     */
    private boolean favoritesEnabled = true;

    private boolean loadingMore = false;

    /**
     * Passed to presenter.loadWearsByCategory. A category click sets it true and a filter result
     * sets it false.
     */
    private boolean resetWears = true;

    /**
     * Limits presenter.loadWears in onStart to the first start, so returning from a child screen
     * keeps the loaded list.
     */
    private boolean firstStart = true;

    private int categoryPosition;

    /**
     * Built for the style's gender in applyStyleConfig, so it stays null without mainConfig.
     * showItemInfo uses it only when mainConfig is present.
     */
    private SizeStrategy sizeStrategy;

    /**
     * Created lazily in updateGyroscope and stopped in onPause, so sensor updates run only while
     * the screen is in front and app data is loaded.
     */
    private GyroscopeObserver gyroscopeObserver;

    /**
     * Current screen mode. NONE is the plain category view; MENU, WARDROBE, PAINT, HELP, TONING
     * and SELECT_BODY change what back does and which lists are shown.
     */
    private ToolbarAction toolbarAction = ToolbarAction.NONE;

    /**
     * URI handed to the share chooser, kept so that its result (code 4) can submit the same image.
     */
    private Uri pendingShareUri;

    /**
     * Camera output file from the presenter, kept so the camera (code 12) and gallery (code 13)
     * results can fall back to it.
     */
    private File pendingPhotoFile;

    /**
     * Filled by the injector in setupPresenter; it must be set before bindButterKnife, which calls
     * presenter.attach.
     */
    SelectStylePresenter presenter;

    ReadyStyleController readyStyleController;

    StyleBuilderProvider styleBuilderProvider;

    RequestFactory requestFactory;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window feature has to be requested before setContentView, or Android rejects it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        setContentView(R.layout.activity_selectstyle);
        // The injection must come first: bindButterKnife attaches the presenter it provides.
        setupPresenter();
        bindButterKnife();
        setupBottomBar();
        setupColorPicker();
        // wearAdapter is still null at this point, so rvRight gets its real adapter only in
        // setupLists.
        resetEditorState();
        setupMenu();
        setupLists();
        // Runs after setupLists because a wear extra highlights its item through wearAdapter, and
        // before applyStyleConfig, which needs mainConfig.
        readIntentExtras();
        vStyleBuilder.setOnSizeChangeListener(this);
        vStyleBuilder.setTouchControllerListener(this);
        // Triggers the category request whose answer arrives in showStyleOptions.
        applyStyleConfig();
    }

    private void setupPresenter() {
        // The injector has to be created before it can be fetched to inject this activity.
        getAppComponent().initSelectStyleInjector();
        getAppComponent().getSelectStyleInjector().inject(this);
    }

    @Override
    protected void bindButterKnife() {
        super.bindButterKnife();
        // Attaching after the views are bound lets presenter callbacks touch the views straight
        // away.
        presenter.attach(this);
        // Kept hidden until updateCodeVisibility finds a shirt category.
        vSwapSwitcher.setVisibility(View.GONE);
    }

    @Override
    protected void unbindViews() {
        super.unbindViews();
        // Detaching stops presenter callbacks from reaching views that are no longer bound.
        presenter.detach();
        // The null check covers the case where the builder view is not bound.
        if (vStyleBuilder != null) vStyleBuilder.clearLayers();
    }

    private void setupBottomBar() {
        nd_CVBottomBar.setModeBottom(CVBottomBar.BottomBarMode.STYLESCREEN);
        nd_CVBottomBar.setListenerClick(this::onBottomBarClick);
    }

    private void setupColorPicker() {
        cvColorPicker.setOnChangeColorListener(this::onColorChanged);
    }

    private void setupMenu() {
        menuAdapter = new MenuAdapter(this, this::onToolbarAction);
        // Menu entries come from MenuFactory for this screen and are tinted with the stored theme
        // index; a picked entry goes to onToolbarAction.
        menuAdapter.setItems(new MenuFactory(this).getMenuItems(MenuFactory.MenuScreen.SELECTSTYLE));
        menuAdapter.setTint(getThemeIndex());
    }

    private void setupLists() {
        // Tapping a category calls onCategoryClicked with the category and its list position.
        categoryAdapter = new WearCategoryAdapter(this, this::onCategoryClicked);
        rvLeft.setLayoutManager(new LinearLayoutManager(this));
        rvLeft.setAdapter(categoryAdapter);

        // Tapping a wear calls onWearClicked with the wear and its adapter position.
        wearAdapter = new WearByCategoryAdapter(this, this::onWearClicked);
        LinearLayoutManager llm = new LinearLayoutManager(this);

        swipeRefresh.setOnRefreshListener(this);

        rvRight.setHasFixedSize(true);
        rvRight.setLayoutManager(llm);
        rvRight.setAdapter(wearAdapter);
        // loadingMore is set before the page number is bumped. It is cleared in showCategoryWears and
        // onWardrobeWears. While it is set, isLastPage reports true.
        rvRight.addOnScrollListener(new EndlessScrollListener(llm) {
            @Override
            public void hideLoading() {
                hideProgress();
            }
            @Override
            public boolean isLoading() {
                return presenter.isEndReached();
            }

            @Override
            public void loadNextPage() {
                showProgress();
            }

            @Override
            public boolean isLastPage() {
                return loadingMore;
            }

            @Override
            protected void onLoadMore() {
                loadingMore = true;
                // Paging moves one page at a time, for example page 2 to 3; onRefresh and the
                // filter result set the page back to 0.
                presenter.setPage(presenter.getPage() + 1);
                loadCategoryWears(categoryId);
            }});

        vOnModelSwitcher.setVisibility(View.VISIBLE);
        // Created here but not attached; showColorPicker puts it into rvRight for paint mode.
        layerAdapter = new WearLayerAdapter(this, this::onLayerSelected);
    }

    private void loadCategoryWears(int categoryId) {
        // Always passes the current resetWears flag, so a load that follows a filter result keeps
        // the false value until a category click sets it back to true.
        presenter.loadWearsByCategory(categoryId, resetWears);
    }

    private void onCategoryClicked(Product category, int position) {
        // Tapping the category already shown does nothing. With categoryId 5, tapping code 5 is
        // ignored, while tapping code 7 shows progress, updates the switches for that title and
        // loads code 7.
        if (categoryId != category.getCode()) {
            resetWears = true;
            showProgress();
            categoryId = category.getCode();
            categoryPosition = position;
            updateCodeVisibility(category.getDisplayTitle());
            loadCategoryWears(categoryId);
            GoodStyleApplication.getInstance().getFirebaseManager().trackCategoryClick(category.getDisplayTitle());
        }
    }

    @OnClick(R.id.btn_save)
    void onSaveClick() {
        // Leaves paint mode without calling clearWearColors, unlike leavePaintMode, so colors
        // already written onto wears stay while the color map is emptied.
        resetEditorState();
        toolbarAction = ToolbarAction.NONE;
    }

    @OnClick(R.id.btn_add_to_wardrobe)
    void onAddToWardrobeClick() {
        // The flag is read and cleared in showSelectedId, and selectedWear should be set before
        // the box is chosen.
        addToWardrobeRequested = true;
        loadWearsByGender(true);
    }

    @OnCheckedChanged(R.id.sb_on_model)
    void onIsOnModelChecked() {
        // Toggles instead of reading the state, so programmatic setChecked calls in
        // updateOnModelSwitch and hideOnModelSwitch flip the monochrome mode as well.
        wearAdapter.toggleMonochrome();
        GoodStyleApplication.getInstance().getFirebaseManager().trackEvent("CP_SeeOnModel_button");
    }

    @OnCheckedChanged(R.id.sb_swap)
    void OnSwapCheckedChanged(boolean checked) {
        // Turning the switch off is refused while the containers have pending work. The
        // setChecked(true) re-enters this handler with checked true, which changes nothing while
        // work is still pending.
        if (!vStyleBuilder.getContainers().hasPending()) {
            vStyleBuilder.getContainers().setEnabledState(checked);
            vStyleBuilder.resetContainers();
        } else if (!checked) {
            scSwap.setChecked(true);
        }
        GoodStyleApplication.getInstance().getFirebaseManager().trackEvent("CP_Tuckin_button");
    }

    @OnClick(R.id.btn_photo)
    void btnPhotoClick() {
        // pendingAction is set first so that a camera permission grant in
        // onRequestPermissionsResult can continue to openSnapshot.
        pendingAction = EditorAction.CLICKCAMERA;
        startPhotoCapture();
        GoodStyleApplication.getInstance().getFirebaseManager().trackEvent("CP_Photo_button");
    }

    @OnClick(R.id.btn_my_wardrobe)
    void onMyWardrobeClick() {
        // While the first-click key is stored, the click only shows the wardrobe tooltip and
        // clears the key. Later clicks toggle wardrobe mode: entering sets WARDROBE and asks for
        // looks, and a second click closes it.
        if (presenter.isSelectionStored("biz.yourstyle.ui.activity.selectstyle.KEY_FIRST_WARDROBE_BUTTON_CLICK")) {
            showWardrobeTooltip();
            presenter.saveSelection("biz.yourstyle.ui.activity.selectstyle.KEY_FIRST_WARDROBE_BUTTON_CLICK", false);
        } else {
            if (toolbarAction != ToolbarAction.WARDROBE) {
                toolbarAction = ToolbarAction.WARDROBE;
                loadWearsByGender(false);
            } else {
                closeWardrobe();
            }
        }
        GoodStyleApplication.getInstance().getFirebaseManager().trackEvent("CP_\u0421onfig_Wardrobe_button");
    }

    @OnClick(R.id.btn_dressed)
    void onDressedClick() {
        showCartDialog();
    }

    @OnClick(R.id.btn_menu)
    void onMenuClick() {
        // Leaving the wardrobe first means the menu always opens from the category list.
        if (toolbarAction == ToolbarAction.WARDROBE) closeWardrobe();
        menuOpen = !menuOpen;
        if (menuOpen) {
            showMenu();
        } else {
            closeMenu();
        }
        GoodStyleApplication.getInstance().getFirebaseManager().trackEvent("CP_\u0421onfig_button");
    }

    @OnClick(R.id.btn_filter)
    void onFilterClick() {
        // openFilter reads the first wear, so the filter opens only when at least one wear is
        // loaded.
        if (wears != null && wears.size() > 0) openFilter();
        GoodStyleApplication.getInstance().getFirebaseManager().trackEvent("CP_Settings_button");
    }

    @OnClick(R.id.btn_my_favorite)
    void onFavoriteCategoryClick() {
        if (toolbarAction == ToolbarAction.WARDROBE) closeWardrobe();
        // The first click only shows a tooltip. Later clicks ask the presenter to toggle
        // navigation while favoritesEnabled is true, and reload filtered wears once it has been
        // set false.
        if (presenter.isSelectionStored("biz.yourstyle.ui.activity.selectstyle.KEY_FIRST_FAVORITE_BUTTON_CLICK")) {
            showFavoriteTooltip();
            presenter.saveSelection("biz.yourstyle.ui.activity.selectstyle.KEY_FIRST_FAVORITE_BUTTON_CLICK", false);
        } else {
            if (favoritesEnabled) {
                observeNavigation(NavigationTarget.SELECTSTYLE);
            } else {
                reloadFilteredWears();
            }
        }
    }

    @OnClick(R.id.btn_back)
    void onBackClick() {
        GoodStyleApplication.getInstance().getFirebaseManager().trackEvent("CP_Back_button");
        handleBack();
    }

    @Override
    public void onBackPressed() {
        handleBack();
    }

    private void handleBack() {
        // Back undoes the current mode. Paint mode restores colors, menu and wardrobe close, and
        // TONING (set while first-run tooltips show) and SELECT_BODY perform the system back and
        // leave MENU as the mode; any other mode gets the plain system back.
        if (toolbarAction == ToolbarAction.PAINT) {
            leavePaintMode();
        } else if (toolbarAction == ToolbarAction.TONING) {
            super.onBackPressed();
            toolbarAction = ToolbarAction.MENU;
        } else if (toolbarAction == ToolbarAction.MENU) {
            closeMenu();
        } else if (toolbarAction == ToolbarAction.WARDROBE) {
            closeWardrobe();
        } else if (toolbarAction == ToolbarAction.SELECT_BODY) {
            goBackToMenu();
        } else {
            super.onBackPressed();
        }
    }

    private void onToolbarAction(ToolbarAction action) {
        switch (action) {
            // EDITOR goes through the presenter's profile load, and its answer arrives in
            // onEditorRequested.
            case EDITOR:
                GoodStyleApplication.getInstance().getFirebaseManager().trackEvent("CP_\u0421onfig_Editor_button");
                loadProfile();
                break;
            case SCREENSHOT:
                GoodStyleApplication.getInstance().getFirebaseManager().trackEvent("CP_\u0421onfig_Screen_button");
                // Set before the permission check so that a storage grant in
                // onRequestPermissionsResult resumes the screenshot export.
                pendingAction = EditorAction.SCREENSHOT;
                if (hasStoragePermission()) {
                    exportPhoto(ExportAction.SCREEN_SHOOT);
                } else {
                    requestStoragePermission();
                }
                break;
            case BACKGROUND:
                showBackgroundChooser();
                GoodStyleApplication.getInstance().getFirebaseManager().trackEvent("CP_\u0421onfig_Background_button");
                break;
            case UNDO:
                // The presenter decides whether undo applies; the favorites reload runs only when
                // it reports the category as not full.
                if (presenter.isCategoryNotFull()) {
                    presenter.reloadFavoriteWears();
                }
                break;
            case REDO:
                presenter.reloadSelectedWears();
                break;
            case PAINT:
                GoodStyleApplication.getInstance().getFirebaseManager().trackEvent("CP_\u0421onfig_Color_button");
                showColorPicker();
                break;
            case THEME:
                GoodStyleApplication.getInstance().getFirebaseManager().trackEvent("CP_\u0421onfig_Theme_button");
                showThemeDialog();
                break;
            case HELP:
                GoodStyleApplication.getInstance().getFirebaseManager().trackEvent("CP_\u0421onfig_Help_button");
                // The mode is set before TooltipActivity starts; a successful result (code 14)
                // switches it to MENU.
                toolbarAction = ToolbarAction.HELP;
                openTooltip();
                break;
            case RESET:
                GoodStyleApplication.getInstance().getFirebaseManager().trackEvent("CP_\u0421onfig_Reset_button");
                resetStyle();
                break;
        }
    }

    private void exportPhoto(ExportAction action) {
        // For a screenshot the builder is faded and a toast shown before the capture.
        if (action == ExportAction.SCREEN_SHOOT) {
            readyStyleController.fadeOut(vStyleBuilder);
            Toast.makeText(this, getResources().getString(R.string.screenshot_add), Toast.LENGTH_SHORT).show();
        }
        // A stored value of -1 means no background was chosen, so the capture uses background_20,
        // the same default updatePanoramaBackground shows.
        int backgroundResId = getStoredBackground() == -1 ? R.drawable.background_20 : getStoredBackground();
        float scale = panoramaImageView.getScale();
        Bitmap bitmap = readyStyleController.captureWithBackground(vStyleBuilder, vRoot, backgroundResId, scale);
        // The presenter's result comes back through showPhotoUri with the same action.
        presenter.uploadPhoto(bitmap, action);
    }


    @Override
    protected void onStart() {
        super.onStart();
        if (firstStart) presenter.loadWears();
        firstStart = false;
        // setChecked fires OnSwapCheckedChanged when the state differs, so the containers are
        // reconciled with their global flag on every start.
        scSwap.setChecked(vStyleBuilder.getContainers().isGlobalEnabled());
        // May start the first-run tooltip chain, which puts the screen into TONING mode.
        checkFirstRun();
    }

    @Override
    protected void onResume() {
        super.onResume();
        vStyleBuilder.invalidate();
        // Also restarts the gyroscope that onPause stopped, when app data is loaded.
        updatePanoramaBackground();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (gyroscopeObserver != null && gyroscopeObserver.isRunning()) gyroscopeObserver.stop();
    }

    @Override
    public void onRelease() {
    }

    @Override
    public void onReady() {
        // Waits for showItemInfo to supply a size, since the placeholder depends on it.
        if (avatarSize != null) presenter.loadPlaceholderImage(avatarSize);
    }

    @Override
    public void onPhotoReady(Bitmap photo) {
        vStyleBuilder.setPhotoBitmap(photo);
        vStyleBuilder.invalidate();
    }

    @Override
    public void showThumbnail(Bitmap body) {
        vStyleBuilder.setPhotoPreviewBitmap(body);
    }

    @Override
    public void onCleared() {
        vStyleBuilder.removeWearLayers();
    }

    @Override
    public void onRefresh() {
        // loadingMore stays set until showCategoryWears or onWardrobeWears clears it, so the
        // scroll listener requests no further pages while the refresh is running.
        loadingMore = true;
        clearWears();
        presenter.setPage(0);
        loadCategoryWears(categoryId);
    }

    private void resetStyle() {
        selectedWear = null;
        // Drops the selection both in the field and in the list highlight so the next swipe or tap
        // starts fresh.
        wearAdapter.clearSelection();
        vStyleBuilder.getContainers().setEnabledState(false);
        // Fires OnSwapCheckedChanged with false when the switch was checked.
        scSwap.setChecked(false);
        vStyleBuilder.removeWearLayers();
        // Recommendations reload only when the builder reports that the reset took effect.
        if (vStyleBuilder.reset(true)) presenter.loadRecommendedWears();
    }

    @Override
    public void onReset() {
        // Hides a spinner left over from a load that the reset cut short.
        if (cpdProgress.getVisibility() == View.VISIBLE) hideProgress();
    }

    @Override
    public void showSaved() {
        presenter.showSavedWears();
    }

    @Override
    public void onSwipe(int direction) {
        if (wearsLoaded) {
            // 3 and 4 step through the wear list, 1 and 2 are not handled
            if (direction == 3 || direction == 4) {
                moveWear(direction);
            } else if (direction == 1 || direction == 2) {
                ignoreNavigation(direction);
            }
        }
    }

    private void moveWear(int direction) {
        // Direction 3 moves forward and 4 back, then the value is clamped. With 5 items at index
        // 4, direction 3 gives 5, clamped to 4; at index 0, direction 4 gives -1, clamped to 0.
        wearPosition = direction == 3 ? wearPosition + 1 : wearPosition - 1;
        if (wearPosition > wearAdapter.getItemCount() - 1) {
            wearPosition = wearAdapter.getItemCount() - 1;
        } else if (wearPosition < 0) {
            wearPosition = 0;
        }
        // Stops on an empty adapter, where clamping has left the index at 0.
        if (wearAdapter.getItems().size() == 0 || wearAdapter.getItems().size() < wearPosition) return;
        ProductItem wear = wearAdapter.getItems().get(wearPosition);
        // A sized garment needs tucking, so the swap switch is turned on before the image loads.
        if (GarmentClassifier.isSizedGarment(wear.getDetails().getDisplayTitle()) && !scSwap.isChecked()) {
            scSwap.setChecked(true);
        }
        selectedWear = wear;
        // The image arrives later in showWearItem, which also highlights the wear.
        presenter.loadWearImage(wear, true);
        wearAdapter.setSelectedPosition(wear.getCode());
        if (wearPosition >= 0) rvRight.scrollToPosition(wearPosition);
    }

    private void ignoreNavigation(int direction) {
    }

    @Override
    public void showItemInfo(ItemInfo item, boolean isSelected) {
        // Cleared on every call, so an inactive item or a null item leaves onPhotoLoaded on the
        // default image.
        imageUrl = null;
        vStyleBuilder.setBodyFaceConfig(item);
        if (item != null) {
            if (item.isActive()) imageUrl = item.getLabel();
            if (item.getSize() != null) {
                // Example: avatar at size M, selected item at size L. The wear list is cleared,
                // paging restarts at 0, wears reload and the style is reset, then avatarSize
                // becomes L. An unselected item with a new size only updates avatarSize.
                if (avatarSize != item.getSize()) {
                    if (isSelected) {
                        clearWears();
                        presenter.setPage(0);
                        presenter.loadWears();
                        resetStyle();
                    }
                }
                avatarSize = item.getSize();
            }
        }
        // The builder gets the size-specific avatar only when both the style config and a size
        // exist.
        if (mainConfig != null && avatarSize != null) {
            sizeStrategy.setSize(avatarSize);
            vStyleBuilder.setCurrentAvatar(sizeStrategy);
        }
    }

    public void startAuth(int requestCode) {
        // The caller's request code decides what follows a successful login in onActivityResult: 8
        // opens favorites, 9 opens the profile and 10 disables favoritesEnabled.
        startActivityForResult(new Intent(this, AuthActivity.class), requestCode);
    }

    public void openFavorites(StyleSelection mainConfig) {
        Intent intent = new Intent(this, FavoriteActivity.class);
        intent.putExtra("by.evmeza.shopping.fashion.goodstyle.constants.EXTRA_MAIN_CONFIG", mainConfig);
        startActivity(intent);
    }

    @Override
    public void onProfileRequested(boolean needAuth) {
        if (needAuth) {
            startAuth(9);
        } else {
            openProfile(mainConfig);
        }
    }

    @Override
    public void onAuthChecked(Boolean needAuth) {
        // A logged-in user gets filtered wears at once; otherwise login runs and favoritesEnabled
        // is set false only on a successful result.
        if (needAuth) {
            startAuth(10);
        } else {
            favoritesEnabled = false;
            reloadFilteredWears();
        }
    }

    private void reloadFilteredWears() {
        presenter.loadFilteredWears(mainConfig);
    }

    @Override
    public void onFavoritesRequested(boolean needAuth) {
        if (needAuth) {
            startAuth(8);
        } else {
            openFavorites(mainConfig);
        }
    }

    @Override
    public void onEditorRequested(Flags flags) {
        // A new editor user first sees the intro video in Russian or English, chosen by the lang
        // string. Its successful result (code 16) records the video as seen and then opens the
        // editor.
        if (flags.isNew()) {
            openVideo(getString(R.string.lang).equals("ru") ? R.raw.editor_ru : R.raw.editor_en);
        } else {
            openEditor();
        }
    }

    @Override
    public void onWearTap() {
        showCartDialog();
    }

    @Override
    public void onPhotoTap() {
        pendingAction = EditorAction.CLICKCAMERA;
        // The pending action is recorded even when the capture is not started.
        if (photoEnabled) {
            startPhotoCapture();
        }
        GoodStyleApplication.getInstance().getFirebaseManager().trackEvent("CP_Photo_button");
    }

    @Override
    public void showWears(List<ProductItem> items) {
        wears = items;
        // The empty-state view shows only for an empty list.
        int visibility = wears.size() == 0 ? View.VISIBLE : View.GONE;
        lnEmptyWearList.setVisibility(visibility);
        wearAdapter.setItems(wears);
        if (selectedWear != null) {
            // Keeps the previously selected wear in view after the list is replaced.
            wearPosition = IndexFinder.indexOfId(wears, selectedWear.getCode());
            rvRight.scrollToPosition(wearPosition);
        }
    }

    @Override
    public void showCategoryWears(Set<ProductItem> items) {
        // Pages that arrive in wardrobe mode are dropped so they don't mix with wardrobe items.
        if (toolbarAction != ToolbarAction.WARDROBE) {
            hideProgress();
            loadingMore = false;
            swipeRefresh.setRefreshing(false);
            if (items.size() != 0) {
                lnEmptyWearList.setVisibility(View.GONE);
                List<ProductItem> list = new ArrayList<>(items);
                // Only the first page into an empty list updates the swap and on-model switches,
                // using the first item's category title.
                if (wears.size() == 0 && list.get(0) != null) {
                    if (list.get(0).getDetails() != null) {
                        updateCodeVisibility(list.get(0).getDetails().getDisplayTitle());
                    }
                }
                wears.addAll(list);
                wearAdapter.setItems(wears);
                if (selectedWear != null) {
                    wearPosition = IndexFinder.indexOfId(wears, selectedWear.getCode());
                }
                wearsLoaded = true;
            } else if (wears.size() == 0) {
                lnEmptyWearList.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void showLooks(List<Look> looks, boolean loadBox) {
        this.looks = looks;
        int boxCount = looks.size();
        // loadBox true comes from the add-to-wardrobe path and opens the box chooser dialog; false
        // comes from the wardrobe button and lists boxes in the left column. With no looks, both
        // paths offer to create one.
        if (loadBox) {
            if (boxCount != 0) {
                showBoxChooser();
            } else {
                showAddBoxDialog();
            }
        } else {
            if (boxCount != 0) {
                showBoxes();
            } else {
                showAddBoxDialog();
            }
        }
    }

    @Override
    public void showPhotoFile(File boxFile) {
        openCatalogWithBox(boxFile);
    }

    @Override
    public void onWardrobeWears(List<ProductItem> wears) {
        // Runs first so that the on-model switch is off and hidden before wardrobe items appear.
        hideOnModelSwitch();
        hideProgress();
        loadingMore = false;
        swipeRefresh.setRefreshing(false);
        if (wears.size() != 0) {
            lnEmptyWearList.setVisibility(View.GONE);
            // Only the adapter receives wardrobe items; the wears field keeps the category pages,
            // which closeWardrobe then clears.
            wearAdapter.setItems(wears);
            wearsLoaded = true;
        } else {
            lnEmptyWearList.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void clearWears() {
        // The field and the adapter are emptied together so that appended pages start from zero.
        wears = new ArrayList<>();
        wearAdapter.clearItems();
    }

    @Override
    public void showStyleOptions(Set<StyleOption> options) {
        styleOptions = new ArrayList<>(options);
        // Sorted ascending by the style's upper price: priceTo values 30 and 10 put the 10 option
        // first. The int subtraction serves as the comparator.
        Collections.sort(styleOptions, (o1, o2) -> o1.getStyle().getPriceTo() - o2.getStyle().getPriceTo());
        if (styleOptions != null && styleOptions.size() > 0) {
            // A category already set by an intent wear or a filter result is kept; otherwise the
            // cheapest option is used.
            if (categoryId == 0) categoryId = styleOptions.get(0).getCode();
            loadCategoryWears(categoryId);
            categoryPosition = IndexFinder.indexOfId(styleOptions, categoryId);
            categoryAdapter.setCategories(styleOptions, categoryPosition);
            rvLeft.scrollToPosition(categoryPosition);
        }
    }

    @Override
    public void showWearItem(ProductItem wear, Bitmap bitmap, boolean isBlack) {
        wearAdapter.setSelectedPosition(wear.getCode());
        // A wear whose priceFrom is -1 is highlighted in the list but not drawn on the builder.
        if (wear.getDetails().getPriceFrom() != -1) {
            vStyleBuilder.applyWear(wear, bitmap, isBlack);
        }
    }

    @Override
    public void showError(Throwable error) {
        startErrorActivity(error, false);
    }

    @Override
    public void showProgress() {
        if (cpdProgress != null) cpdProgress.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        if (cpdProgress != null) cpdProgress.setVisibility(View.GONE);
    }

    private void onWearClicked(ProductItem wear, int position) {
        if (GarmentClassifier.isSizedGarment(wear.getDetails().getDisplayTitle()) && !scSwap.isChecked()) {
            scSwap.setChecked(true);
        }
        // Compared by reference, so tapping the same item again does not reload it. In wardrobe
        // mode the adapter holds wardrobe items rather than wears, so wearPosition is left
        // unchanged.
        if (selectedWear != wear) {
            selectedWear = wear;
            if (toolbarAction != ToolbarAction.WARDROBE) {
                wearPosition = position;
            }
            presenter.loadWearImage(wear, true);
        }
    }

    private void saveLayerColor(int layerId, int color) {
        layerColors.put(layerId, color);
    }

    private void onLayerSelected(ProductItem wear) {
        // In paint mode this decides which layer onColorChanged recolors.
        vStyleBuilder.setActiveIndexByWear(wear);
        vStyleBuilder.setSelectedWear(wear);
        selectedWear = wear;
    }

    private void onColorChanged(int color) {
        // The color is kept per wear code in layerColors, for restoring in leavePaintMode and for
        // showSelectedId. It is also written onto the wear through setRating. Nothing happens when no
        // layer is active.
        if (vStyleBuilder.getActiveLayer() != null) {
            selectedColor = color;
            saveLayerColor(vStyleBuilder.getActiveLayer().getWear().getCode(), selectedColor);
            vStyleBuilder.getActiveLayer().getWear().setRating(color);
            vStyleBuilder.invalidate();
        }
    }

    @Override
    public void showSelectedId(Long boxId) {
        if (addToWardrobeRequested) {
            // In paint mode the wear is saved with its chosen color, otherwise with 0; a wear with
            // no entry in layerColors also yields 0.
            if (toolbarAction == ToolbarAction.PAINT) {
                presenter.addWearToStyle(selectedWear, layerColors.get(selectedWear.getCode()), boxId);
            } else {
                presenter.addWearToStyle(selectedWear, 0, boxId);
            }
            addToWardrobeRequested = false;
        }
    }

    @Override
    public void showPhotoUri(Uri uri, ExportAction action) {
        if (action == ExportAction.SHARE_FILE) {
            // Sharing is skipped when the URI or its path is null. The URI is kept so that the
            // chooser's result (code 4) can submit it.
            if (uri != null && uri.getPath() != null) {
                pendingShareUri = uri;
                shareImage(uri);
            }
        } else if (action == ExportAction.SCREEN_SHOOT) {
            presenter.processPhotoUri(uri);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 1 is the one openSnapshot uses; a successful snapshot skips the chain below and
        // falls to openEditor. Every other code returns inside the chain, except a successful 16.
        if (requestCode != 1) {
            if (requestCode == 6) {
                if (resultCode == RESULT_OK) {
                    // Code 6 is the editor's result; on success categories reload with true.
                    presenter.loadCategories(true);
                }
                return;
            }
            if (requestCode == 4) {
                // The share chooser's result code is ignored; any kept URI is submitted.
                if (pendingShareUri != null) {
                    presenter.submitPhoto(pendingShareUri);
                }
                return;
            }
            if (requestCode == 2) {
                if (resultCode == RESULT_OK) {
                    openSnapshot();
                }
                return;
            }
            if (requestCode == 9) {
                if (resultCode == RESULT_OK) {
                    openProfile(mainConfig);
                }
                return;
            }
            if (requestCode == 8) {
                if (resultCode == RESULT_OK) {
                    openFavorites(mainConfig);
                }
                return;
            }
            if (requestCode == 10) {
                if (resultCode == RESULT_OK) {
                    favoritesEnabled = false;
                }
                return;
            }
            if (requestCode == 7) {
                // Code 7 is the filter result. A returned config sets the new category, restarts
                // paging at 0 with resetWears false, and clears the list before reloading.
                if (resultCode == RESULT_OK && data.getSerializableExtra("biz.yourstyle.constants.EXTRA_FILTER_CONFIG") != null) {
                    categoryId = ((SharedFilterValues) data.getSerializableExtra("biz.yourstyle.constants.EXTRA_FILTER_CONFIG")).getWearCategoryId();
                    loadingMore = true;
                    resetWears = false;
                    clearWears();
                    presenter.setPage(0);
                    presenter.loadWears();
                }
                return;
            }
            if (requestCode == 13) {
                // Code 13 is the gallery. A successful pick is decoded through the content
                // resolver; otherwise a camera file left from an earlier capture is submitted if
                // it still exists.
                if (resultCode == RESULT_OK) {
                    if (data != null) {
                        Bitmap bitmap = null;
                        try {
                            // If getBitmap throws, nothing is passed to savePhotoBitmap.
                            bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), data.getData());
                            presenter.savePhotoBitmap(bitmap);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    return;
                }
                if (pendingPhotoFile == null || !pendingPhotoFile.exists()) {
                    return;
                }
                presenter.submitPhoto(getPhotoUri(pendingPhotoFile));
                return;
            }
            if (requestCode == 12) {
                File file = pendingPhotoFile;
                // Code 12 is the camera. On success the captured file opens the catalog; otherwise
                // an existing output file is still submitted.
                if (resultCode == RESULT_OK) {
                    openCatalogWithBox(file);
                    return;
                }
                if (file == null || !file.exists()) {
                    return;
                }
                presenter.submitPhoto(getPhotoUri(pendingPhotoFile));
                return;
            }
            if (requestCode == 14) {
                if (resultCode == RESULT_OK) {
                    toolbarAction = ToolbarAction.MENU;
                }
                return;
            }
            // Any remaining code other than a successful 16 ends here. A successful 16 records
            // that the editor video was seen, then falls through to openEditor.
            if (requestCode != 16 || resultCode != RESULT_OK) {
                return;
            }
            presenter.updateName("biz.yourstyle.data.repository.preferencesrepository.KEY_EDITOR_VIDEO_FIRST_RUN");
        } else if (resultCode != RESULT_OK) {
            return;
        }
        // a finished snapshot or the editor intro video leads to the editor
        openEditor();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 2 is the camera request from requestCameraPermission. A grant resumes photo search
        // or the snapshot according to pendingAction. A denial for either action shows the help
        // dialog, and other actions are ignored.
        if (requestCode == 2) {
            for (int i = 0; i < permissions.length; i++) {
                String permission = permissions[i];
                int result = grantResults[i];
                if (permission.equals(Manifest.permission.CAMERA)) {
                    if (pendingAction == EditorAction.SEARCHONPHOTO) {
                        if (result == PackageManager.PERMISSION_GRANTED) {
                            openCameraForPhoto();
                            continue;
                        }
                    } else {
                        if (pendingAction != EditorAction.CLICKCAMERA) {
                            continue;
                        }
                        if (result == PackageManager.PERMISSION_GRANTED) {
                            openSnapshot();
                            continue;
                        }
                    }
                    showPermissionHelp();
                }
            }
        } else if (requestCode == 3) {
            // Code 3 is the storage request from requestStoragePermission, handled the same way
            // for share and screenshot exports.
            for (int i = 0; i < permissions.length; i++) {
                String permission = permissions[i];
                int result = grantResults[i];
                if (permission.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    if (pendingAction == EditorAction.SHAREFILE) {
                        if (result == PackageManager.PERMISSION_GRANTED) {
                            exportPhoto(ExportAction.SHARE_FILE);
                            continue;
                        }
                    } else {
                        if (pendingAction != EditorAction.SCREENSHOT) {
                            continue;
                        }
                        if (result == PackageManager.PERMISSION_GRANTED) {
                            exportPhoto(ExportAction.SCREEN_SHOOT);
                            continue;
                        }
                    }
                    showPermissionHelp();
                }
            }
        }
    }

    private boolean hasStoragePermission() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    private void openVideo(int resId) {
        Intent intent = new Intent(this, VideoActivity.class);
        intent.putExtra("biz.yourstyle.constants.EXTRA_VIDEO_PATH", resId);
        // The result arrives with code 16 in onActivityResult.
        startActivityForResult(intent, 16);
    }

    private void openEditor() {
        Intent intent = new Intent(this, EditorActivity.class);
        intent.putExtra("by.evmeza.shopping.fashion.goodstyle.constants.EXTRA_MAIN_CONFIG", mainConfig);
        // The editor's result arrives with code 6 and reloads categories when successful.
        intent.putExtra("by.evmeza.shopping.fashion.goodstyle.constants.EXTRA_EDITOR_FULL_MODE", true);
        startActivityForResult(intent, 6);
    }

    private void openAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // Opens this app's system details page, where the user can grant a permission that was
        // refused.
        intent.setData(Uri.parse("package:" + getPackageName()));
        startActivity(intent);
    }

    private void showAddBoxDialog() {
        AddBoxDialog addBoxDialog = new AddBoxDialog();
        addBoxDialog.create(this);
        // Reads the style from mainConfig, and a created look is saved through
        // presenter.saveStyle.
        addBoxDialog.setGender(false, mainConfig.getStyle());
        addBoxDialog.setListener(this::onLookSelected);
        addBoxDialog.show();
    }

    private void showPermissionHelp() {
        DialogHelpPermission dialogHelpPermission = new DialogHelpPermission();
        dialogHelpPermission.create(this);
        // The dialog's text depends on which feature asked for the permission.
        dialogHelpPermission.setPermissionReason(pendingAction);
        dialogHelpPermission.setOpenSettingsListener(this::openAppSettings);
        dialogHelpPermission.displayMessage();
    }

    private void shareImage(Uri file) {
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_TITLE, getString(R.string.share_title));
        shareIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_text, getPackageName()));
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.share_subject));
        shareIntent.putExtra(Intent.EXTRA_STREAM, file);
        shareIntent.setType("image/*");
        // The read grant lets the receiving app open the content URI produced for the image.
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivityForResult(Intent.createChooser(shareIntent, getString(R.string.share_title)), 4);
    }

    public void openProfile(StyleSelection styleSelection) {
        Intent intent = new Intent(this, ProfileActivity.class);
        intent.putExtra("by.evmeza.shopping.fashion.goodstyle.constants.EXTRA_MAIN_CONFIG", styleSelection);
        startActivity(intent);
    }

    private void loadProfile() {
        presenter.loadProfile();
    }

    private void showBackgroundChooser() {
        BackgroundListChooserDialog fragment = new BackgroundListChooserDialog();
        fragment.setListener(new BackgroundListChooserDialog.BackgroundChooserListener() {
            @Override
            public void onDialogExit() {
                updatePanoramaBackground();
            }

            @Override
            public void onBackgroundSelected(BackgroundType type) {
                // The enum name is stored, and both closing and choosing refresh the panorama.
                saveBackground(type.name());
                updatePanoramaBackground();
            }
        });
        fragment.show(getSupportFragmentManager(), BackgroundListChooserDialog.TAG);
    }

    private void updatePanoramaBackground() {
        updateGyroscope();
        // -1 means no stored background, so background_20 is shown.
        if (getStoredBackground() != -1) {
            panoramaImageView.setImageDrawable(getResources().getDrawable(getStoredBackground()));
        } else {
            panoramaImageView.setImageDrawable(getResources().getDrawable(R.drawable.background_20));
        }
    }

    private void updateGyroscope() {
        // The gyroscope runs only once app data is loaded, and stops otherwise. It is created
        // once, limited to a rotation of π/2, and attached to the panorama.
        if (GoodStyleApplication.getInstance().isDataLoaded()) {
            if (gyroscopeObserver == null) {
                gyroscopeObserver = new GyroscopeObserver();
                gyroscopeObserver.setMaxRotateRadian(Math.PI / 2);
                panoramaImageView.setGyroscopeObserver(gyroscopeObserver);
            }
            if (!gyroscopeObserver.isRunning()) gyroscopeObserver.start(this);
        } else {
            if (gyroscopeObserver != null && gyroscopeObserver.isRunning()) gyroscopeObserver.stop();
        }
    }

    private void requestStoragePermission() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 3);
    }

    private void checkFirstRun() {
        // Shows the tooltip chain once, then stores false under the same key so later starts skip
        // it.
        if (presenter.isFavoriteStored("biz.yourstyle.ui.activity.selectstyle.KEY_FIRST_RUN_STYLE_ACTIVITY")) {
            showMenuFirstTooltip();
            presenter.saveSelectionState("biz.yourstyle.ui.activity.selectstyle.KEY_FIRST_RUN_STYLE_ACTIVITY", false);
        }
    }

    private void observeNavigation(NavigationTarget target) {
        presenter.observeToggle(target);
    }

    private void openFilter() {
        Intent intent = new Intent(this, FilterActivity.class);
        intent.putExtra("by.evmeza.shopping.fashion.goodstyle.constants.EXTRA_MAIN_CONFIG", mainConfig);
        intent.putExtra("biz.yourstyle.constants.EXTRA_DRESSABLE", true);
        // The brand filter is enabled when the first wear's size group has a non-empty display
        // name. The result arrives with code 7.
        intent.putExtra("biz.yourstyle.constants.EXTRA_BRAND_ENABLE", !wears.get(0).getSizeGroup().getDisplayName().equals(""));
        startActivityForResult(intent, 7);
    }

    private void showCartDialog() {
        CartDialog dialog = new CartDialog();
        dialog.setItems(vStyleBuilder.getWearLayers());
        dialog.setCallback(new CartDialog.Callback() {
            @Override
            public void onEdit(ProductItem wear) {
                // Editing removes the wear from the canvas and from the list highlight, and clears
                // the selection.
                wearAdapter.clearSelectionIfMatches(wear.getCode());
                selectedWear = null;
                vStyleBuilder.removeWearOfItem(wear.getCode());
                vStyleBuilder.invalidate();
            }
            @Override
            public void onSelect(ProductItem wear) {
                // Choosing a wear in the cart starts the add-to-wardrobe flow for that wear.
                selectedWear = wear;
                addToWardrobeRequested = true;
                loadWearsByGender(true);
            }
            @Override
            public void onHelp() {
            }
            @Override
            public void onModelName(String model) {
                showNoticeDialog(model);
            }
        });
        dialog.show(getSupportFragmentManager(), CartDialog.TAG);
        GoodStyleApplication.getInstance().getFirebaseManager().trackEvent("CP_Buy_button");
    }

    private void showNoticeDialog(String model) {
        NoticeDialog dialog = new NoticeDialog();
        dialog.create(this);
        dialog.setText(model);
        dialog.setCallback(this::openUrl);
        dialog.show();
    }

    private void updateOnModelSwitch(String categoryName) {
        // Shoe categories force the on-model view and hide its switch. Example: the switch is off
        // and the user opens shoes, so it is checked and marked automatic; moving to shirts then
        // unchecks it again.
        if (GarmentClassifier.isShoes(categoryName)) {
            if (!scOnModel.isChecked()) {
                scOnModel.setChecked(true);
                onModelAutoEnabled = true;
            }
            vOnModelSwitcher.setVisibility(View.GONE);
        } else {
            if (onModelAutoEnabled) {
                scOnModel.setChecked(false);
                onModelAutoEnabled = false;
            } else if (onModelRestore) {
                scOnModel.setChecked(true);
                onModelRestore = false;
            }
            vOnModelSwitcher.setVisibility(View.VISIBLE);
        }
    }

    private void openUrl(String url) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public void onExitRequested() {
        showExitDialog();
    }

    private void showExitDialog() {
        ExitDialog exitDialog = new ExitDialog();
        exitDialog.create(this);
        exitDialog.setMode(ExitDialog.Mode.DONTEXIT);
        exitDialog.setListener(new ExitDialog.OnExitListener() {
            @Override
            public void onConfirm() {
                // Confirming opens login with code 10, and a successful result disables
                // favoritesEnabled.
                startAuth(10);
            }
        });
        exitDialog.show();
    }

    private void openCatalog() {
        Intent intent = new Intent(this, CatalogActivity.class);
        intent.putExtra("by.evmeza.shopping.fashion.goodstyle.constants.EXTRA_MAIN_CONFIG", mainConfig);
        startActivity(intent);
    }

    private void openCatalogWithBox(File boxFile) {
        Intent intent = new Intent(this, CatalogActivity.class);
        intent.putExtra("by.evmeza.shopping.fashion.goodstyle.constants.EXTRA_MAIN_CONFIG", mainConfig);
        intent.putExtra("biz.yourstyle.constants.BOX_NAVIGATION", boxFile);
        startActivity(intent);
    }

    private void onBottomBarClick(CVButton.ButtonType buttonType) {
        switch (buttonType) {
            case CATALOG:
                openCatalog();
                GoodStyleApplication.getInstance().getFirebaseManager().trackEvent("CP_Catalog_button");
                break;
            case FAVORITE:
                observeNavigation(NavigationTarget.FAVORITE);
                GoodStyleApplication.getInstance().getFirebaseManager().trackEvent("CP_Favorites_button");
                break;
            case WARDROBE:
                openWardrobe();
                GoodStyleApplication.getInstance().getFirebaseManager().trackEvent("CP_Wardrobel_button");
                break;
            case SEARCHPHOTO:
                GoodStyleApplication.getInstance().getFirebaseManager().trackEvent("CP_PhotoSearch_button");
                // The mode is recorded before the dialog so that a camera grant resumes photo
                // search.
                pendingAction = EditorAction.SEARCHONPHOTO;
                showPhotoSearchDialog();
                break;
            case SHARE:
                GoodStyleApplication.getInstance().getFirebaseManager().trackEvent("CP_Share_button");
                // Recorded before the permission check so that a storage grant resumes the share
                // export.
                pendingAction = EditorAction.SHAREFILE;
                if (hasStoragePermission()) {
                    exportPhoto(ExportAction.SHARE_FILE);
                } else {
                    requestStoragePermission();
                }
                break;
        }
    }

    private void openWardrobe() {
        Intent intent = new Intent(this, WardrobeActivity.class);
        startActivity(intent);
    }

    private void showPhotoSearchDialog() {
        PhotoChooseDialog dialog = new PhotoChooseDialog();
        dialog.create(this);
        dialog.setupViews(PhotoChooseDialog.ChooseMode.WITHSCREENSHOT);
        dialog.setListener(new PhotoChooseDialog.ScreenshotListener() {
            @Override
            public void onGallery() {
                // The gallery result arrives with code 13.
                openGalleryPicker();
            }

            @Override
            public void onCamera() {
                pendingAction = EditorAction.SEARCHONPHOTO;
                if (hasCameraPermission()) {
                    openCameraForPhoto();
                } else {
                    requestCameraPermission();
                }
            }

            @Override
            public void onScreenshot() {
                // The screenshot path captures the builder with a logo and saves it without any
                // storage permission check.
                Bitmap bitmap = readyStyleController.captureWithLogo(vStyleBuilder, vRoot);
                savePhoto(bitmap);
            }
        });
        dialog.setupCloseButton();
        dialog.show();
    }

    private boolean hasCameraPermission() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }

    private void startPhotoCapture() {
        if (hasCameraPermission()) {
            // A granted camera opens the snapshot screen at once; otherwise the result comes back
            // under code 2.
            openSnapshot();
        } else {
            requestCameraPermission();
        }
    }

    private void requestCameraPermission() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 2);
    }

    private void openSnapshot() {
        Intent intentCapture = new Intent(this, SnapshotActivity.class);
        intentCapture.putExtra("by.evmeza.shopping.fashion.goodstyle.constants.EXTRA_MAIN_CONFIG", mainConfig);
        startActivityForResult(intentCapture, 1);
    }

    private void openCameraForPhoto() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The file is kept so that the camera's result (code 12) can find the image.
        pendingPhotoFile = presenter.getPhotoFile();
        intent.putExtra(MediaStore.EXTRA_OUTPUT, getPhotoUri(pendingPhotoFile));
        startActivityForResult(intent, 12);
    }

    private Uri getPhotoUri(File file) {
        Uri photoUri;
        if (Build.VERSION.SDK_INT < 24) {
            photoUri = Uri.fromFile(file);
        } else {
            photoUri = FileProvider.getUriForFile(this, "by.evmeza.shopping.fashion.goodstyle_pro.provider", file);
        }
        return photoUri;
    }

    private void openGalleryPicker() {
        startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 13);
    }

    private void savePhoto(Bitmap bitmap) {
        presenter.savePhotoBitmap(bitmap);
    }

    @Override
    public void onPhotoLoaded(Bitmap bitmap) {
        // The avatar is set before the wear is reloaded so that the wear is drawn over the new
        // body.
        vStyleBuilder.setAvatarBitmap(bitmap);
        reloadCurrentWear();
        // imageUrl is set in showItemInfo only for an active item. Without it, any layer
        // under key -2 is removed before the default image loads.
        if (imageUrl != null && !imageUrl.isEmpty()) {
            presenter.loadImageFromUrl(imageUrl);
        } else {
            if (vStyleBuilder.findLayerByType(-2) != null) vStyleBuilder.removeLayersOfType(-2);
            presenter.loadDefaultImage();
        }
    }

    private void reloadCurrentWear() {
        // Recommendations reload each time, and the selected wear's image reloads when there is
        // one.
        presenter.loadRecommendedWears();
        if (selectedWear != null) {
            presenter.loadWearImage(selectedWear, true);
        }
    }

    private void goBackToMenu() {
        toolbarAction = ToolbarAction.MENU;
        // The mode is set before the system back.
        super.onBackPressed();
    }

    private void readIntentExtras() {
        if (getIntent() != null) {
            // The extra is read only when present, so a screen started without it keeps mainConfig
            // null.
            if (getIntent().getSerializableExtra("by.evmeza.shopping.fashion.goodstyle.constants.EXTRA_MAIN_CONFIG") != null) {
                mainConfig = (StyleSelection) getIntent().getSerializableExtra("by.evmeza.shopping.fashion.goodstyle.constants.EXTRA_MAIN_CONFIG");
            }
            // instanceof also rejects a missing extra. An incoming wear selects its own category,
            // so showStyleOptions keeps that category instead of the first option.
            if (getIntent().getSerializableExtra("biz.yourstyle.constants.EXTRA_WEAR") instanceof ProductItem) {
                ProductItem productItem = (ProductItem) getIntent().getSerializableExtra("biz.yourstyle.constants.EXTRA_WEAR");
                selectedWear = productItem;
                categoryId = productItem.getDetails().getCode();
                wearAdapter.setSelectedPosition(selectedWear.getCode());
            }
        }
    }

    private void resetEditorState() {
        // Returns the screen to normal list mode. Paint-mode controls are hidden, the wear list is
        // back and the photo and dressed buttons are shown.
        if (layerColors != null) layerColors.clear();
        cvColorPicker.setVisibility(View.GONE);
        rvRight.setAdapter(wearAdapter);
        vOnModelSwitcher.setVisibility(View.VISIBLE);
        btnSave.setVisibility(View.GONE);
        btnAddToWardrobe.setVisibility(View.GONE);
        btnPhoto.setVisibility(View.VISIBLE);
        btnDressed.setVisibility(View.VISIBLE);
        if (selectedWear != null) updateCodeVisibility(selectedWear.getDetails().getDisplayTitle());
    }

    private void applyStyleConfig() {
        if (mainConfig != null) {
            // The gender is pushed to the builder and the presenter, and a matching size strategy
            // is built.
            vStyleBuilder.setGender(mainConfig.getStyle(), false);
            presenter.setGender(mainConfig.getStyle());
            sizeStrategy = styleBuilderProvider.builderFor(mainConfig.getStyle());
        }
        // Categories load whether or not a config exists; they arrive in showStyleOptions.
        presenter.loadCategories(false);
    }

    private void leavePaintMode() {
        // Restores the wears' colors from the saved map before resetEditorState empties it.
        vStyleBuilder.clearWearColors(layerColors);
        resetEditorState();
        toolbarAction = ToolbarAction.MENU;
    }

    private void onThemeSelected(int theme) {
        // Reselecting the current theme does nothing; a new one is saved and a restart is offered.
        if (themeIndex != theme) {
            themeIndex = theme;
            saveTheme(theme);
            showRestartDialog();
        }
    }

    private void showThemeDialog() {
        themeIndex = getThemeIndex();
        ThemeDialog dialog = new ThemeDialog();
        dialog.setSelectedTheme(themeIndex);
        dialog.setThemeListener(this::onThemeSelected);
        dialog.show(getSupportFragmentManager(), ThemeDialog.TAG);
    }

    private void showRestartDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.theme_attention);
        builder.setMessage(R.string.theme_restart);
        builder.setPositiveButton(R.string.choose, this::restartApp);
        builder.setNegativeButton(R.string.cancel, null);
        builder.show();
    }

    private void restartApp(DialogInterface dialogInterface, int position) {
        Intent mStartActivity = getBaseContext().getPackageManager().getLaunchIntentForPackage(getBaseContext().getPackageName());
        if (mStartActivity != null) {
            // The flags clear the existing task and start the launch activity in a fresh one.
            mStartActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(mStartActivity);
        }
    }

    private void closeWardrobe() {
        // closeMenu sets the mode to NONE, so showCategoryWears accepts pages again before the
        // reload.
        closeMenu();
        showWearList();
        clearWears();
        categoryAdapter.selectPosition(categoryId);
        loadCategoryWears(categoryId);
    }

    private void closeMenu() {
        // Puts the category list back and turns the button into the menu icon.
        rvLeft.setAdapter(categoryAdapter);
        btnMenu.setType(CVButton.ButtonType.MENU);
        toolbarAction = ToolbarAction.NONE;
        menuOpen = false;
    }

    private void showMenu() {
        rvLeft.setAdapter(menuAdapter);
        btnMenu.setType(CVButton.ButtonType.ROLLUP);
        toolbarAction = ToolbarAction.MENU;
    }

    private void registerLayers() {
        for (CustomStyleBuilderView.StyleLayer layer : vStyleBuilder.getWearLayers()) {
            // Each layer starts the paint session at color 0.
            layerColors.put(layer.getWear().getCode(), 0);
        }
    }

    private void showColorPicker() {
        // Paint mode opens only when the builder has at least one wear layer.
        if (vStyleBuilder.getWearLayers().size() > 0) {
            toolbarAction = ToolbarAction.PAINT;
            registerLayers();
            cvColorPicker.setVisibility(View.VISIBLE);
            lnEmptyWearList.setVisibility(View.GONE);
            rvRight.setAdapter(layerAdapter);
            vOnModelSwitcher.setVisibility(View.GONE);
            layerAdapter.setSelectedLayer(vStyleBuilder.getSelectedWear());
            layerAdapter.setLayers(vStyleBuilder.getWearLayers());
            btnSave.setVisibility(View.VISIBLE);
            btnPhoto.setVisibility(View.INVISIBLE);
            btnDressed.setVisibility(View.INVISIBLE);
            btnAddToWardrobe.setVisibility(View.VISIBLE);
            if (vSwapSwitcher.getVisibility() == View.VISIBLE) vSwapSwitcher.setVisibility(View.GONE);
        }
    }

    private void updateCodeVisibility(String categoryName) {
        // The swap switch shows only for shirt categories that are not bodysuits.
        vSwapSwitcher.setVisibility(GarmentClassifier.isShirt(categoryName)
                && !GarmentClassifier.isBodysuit(categoryName)
                ? View.VISIBLE : View.GONE);
        updateOnModelSwitch(categoryName);
    }

    private void loadWearsByGender(boolean addToWardrobe) {
        // Reads the style from mainConfig; the answer is expected in showLooks with the flag given
        // here.
        presenter.loadWearsByGender(mainConfig.getStyle(), addToWardrobe);
    }

    private void showWearList() {
        rvRight.setAdapter(wearAdapter);
        vOnModelSwitcher.setVisibility(View.VISIBLE);
    }

    private void showBoxes() {
        vOnModelSwitcher.setVisibility(View.GONE);
        // Selecting a box loads that look's wears through presenter.loadWearsByIds.
        ListBoxWardrobeAdapter adapter = new ListBoxWardrobeAdapter(this, this::onBoxSelected);
        rvLeft.setAdapter(adapter);
        if (looks != null) {
            adapter.setLooks(looks);
        }
    }

    private void onBoxSelected(long lookId) {
        presenter.loadWearsByIds(lookId);
    }

    private void hideOnModelSwitch() {
        // Only wardrobe mode hides the switch, remembering whether it was on so that
        // updateOnModelSwitch can restore it.
        if (toolbarAction == ToolbarAction.WARDROBE) {
            if (scOnModel.isChecked()) {
                scOnModel.setChecked(false);
                onModelRestore = true;
            }
            vOnModelSwitcher.setVisibility(View.GONE);
        }
    }

    private void showBoxChooser() {
        BoxListChooserDialog dialog = new BoxListChooserDialog();
        dialog.setBoxes(looks);
        dialog.setListener(new BoxListChooserDialog.OnBoxChosenListener() {
            @Override
            public void onBoxChosen(long boxId) {
                ProductItem wear;
                int color;
                // Both branches use selectedWear; only paint mode sends the wear's saved color,
                // otherwise 0.
                if (toolbarAction == ToolbarAction.PAINT) {
                    wear = selectedWear;
                    color = layerColors.get(selectedWear.getCode());
                } else {
                    wear = selectedWear;
                    color = 0;
                }
                presenter.addWearToStyle(wear, color, boxId);
            }

            @Override
            public void onAddBoxRequested() {
                showAddBoxDialog();
            }
        });
        dialog.show(getSupportFragmentManager(), BoxListChooserDialog.TAG);
    }

    private void onLookSelected(Look look) {
        presenter.saveStyle(look);
    }

    private void showMenuFirstTooltip() {
        // TONING lets back work while the tooltip shows. Clicking the target opens the menu and
        // moves on to the second tooltip.
        toolbarAction = ToolbarAction.TONING;
        TapTargetView.showFor(this, TooltipFactory.createCaptionBuilder(btnMenu, getString(R.string.tooltip_selectstyle_menu_first_click), this), new TapTargetView.Listener() {
            @Override
            public void onOuterCircleClick(TapTargetView tooltip) {
            }

            @Override
            public void onTargetCancel(TapTargetView tooltip) {
                tooltip.dismiss(true);
            }

            @Override
            public void onTargetClick(TapTargetView tooltip) {
                super.onTargetClick(tooltip);
                tooltip.dismiss(true);
                menuOpen = !menuOpen;
                toolbarAction = ToolbarAction.MENU;
                showMenu();
                showMenuSecondTooltip();
            }
        });
    }

    private void showMenuSecondTooltip() {
        // Clicking closes the menu and moves on to the camera tooltip; cancelling keeps the menu
        // open and returns to MENU mode.
        toolbarAction = ToolbarAction.TONING;
        TapTargetView.showFor(this, TooltipFactory.createCaptionBuilder(btnMenu, getString(R.string.tooltip_selectstyle_menu_second_click), this), new TapTargetView.Listener() {
            @Override
            public void onOuterCircleClick(TapTargetView tooltip) {
            }

            @Override
            public void onTargetCancel(TapTargetView tooltip) {
                tooltip.dismiss(true);
                menuOpen = !menuOpen;
                toolbarAction = ToolbarAction.MENU;
            }

            @Override
            public void onTargetClick(TapTargetView tooltip) {
                super.onTargetClick(tooltip);
                tooltip.dismiss(true);
                closeMenu();
                showCameraTooltip(btnPhoto);
            }
        });
    }

    private void showCameraTooltip(View targetView) {
        // Tapping outside moves on to the dressed-button tooltip, the last in the chain.
        TapTargetView.showFor(this, TooltipFactory.createPlainBuilder(targetView, getString(R.string.tooltip_camera_selectstyle), this), new TapTargetView.Listener() {
            @Override
            public void onOuterCircleClick(TapTargetView tooltip) {
                tooltip.dismiss(true);
                showDressedTooltip(btnDressed);
            }
        });
    }

    private void showDressedTooltip(View targetView) {
        TapTargetView.showFor(this, TooltipFactory.createPlainBuilder(targetView, getString(R.string.tooltip_dressed_button_selectstyle), this), new TapTargetView.Listener() {
            @Override
            public void onOuterCircleClick(TapTargetView tooltip) {
                tooltip.dismiss(true);
            }
        });
    }


    private void showFavoriteTooltip() {
        // Shown once on the first favorite click; both tapping outside and cancelling dismiss it.
        TapTargetView.showFor(this, TooltipFactory.createPlainBuilder(btnMyFavorite, getString(R.string.tooltip_selectstyle_favorite_first_click), this),
                new TapTargetView.Listener() {
                    @Override
                    public void onOuterCircleClick(TapTargetView tooltip) {
                        tooltip.dismiss(true);
                    }

                    @Override
                    public void onTargetCancel(TapTargetView tooltip) {
                        tooltip.dismiss(true);
                    }
                });
    }

    private void showWardrobeTooltip() {
        // Shown once on the first wardrobe click; it is dismissed the same way.
        TapTargetView.showFor(this, TooltipFactory.createPlainBuilder(btnMyWardrobe, getString(R.string.tooltip_selectstyle_wardrobe_first_click), this),
                new TapTargetView.Listener() {
                    @Override
                    public void onOuterCircleClick(TapTargetView tooltip) {
                        tooltip.dismiss(true);
                    }

                    @Override
                    public void onTargetCancel(TapTargetView tooltip) {
                        tooltip.dismiss(true);
                    }
                });
    }

    private void openTooltip() {
        Intent intent = new Intent(this, TooltipActivity.class);
        // TooltipActivity receives a config holding only the style and a wear whose own code and
        // product code are both 0. Its result arrives with code 14.
        StyleSelection.StyleSelectionBuilder styleSelectionBuilder = new StyleSelection.StyleSelectionBuilder();
        styleSelectionBuilder.setStyle(mainConfig.getStyle());
        intent.putExtra("by.evmeza.shopping.fashion.goodstyle.constants.EXTRA_MAIN_CONFIG", styleSelectionBuilder.build());
        ProductItem.ProductItemBuilder wearItemBuilder = new ProductItem.ProductItemBuilder();
        wearItemBuilder.withCode(0);
        Product.ProductBuilder productBuilder = new Product.ProductBuilder();
        productBuilder.setCode(0);
        wearItemBuilder.withDetails(productBuilder.build());
        intent.putExtra("biz.yourstyle.constants.EXTRA_WEAR", wearItemBuilder.build());
        startActivityForResult(intent, 14);
    }
}
