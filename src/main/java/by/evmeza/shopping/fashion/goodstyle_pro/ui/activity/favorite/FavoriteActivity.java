/*
 * Shows the favorites screen. Two tab buttons switch one FavoriteListFragment between wear items
 * and ready looks, and a FavoritePresenter saves a product into a look. onCreate has to run in a
 * set order: inject the presenter, read the StyleSelection extra to pick the starting tab, bind
 * views and attach the presenter, then highlight the tab and add the list fragment. Saving starts
 * at loadBoxes. The presenter answers through onBoxesLoaded, which opens AddBoxDialog when there
 * are no looks and BoxListChooserDialog when there are, and either path ends in presenter calls
 * that report success through showAddedToWardrobe. The open* methods start other screens, passing
 * the config and product as intent extras.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.favorite;

import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import by.evmeza.shopping.fashion.goodstyle_pro.R;
import by.evmeza.shopping.fashion.goodstyle_pro.base.BaseActivity;
import by.evmeza.shopping.fashion.goodstyle_pro.dialog.addbox.AddBoxDialog;
import by.evmeza.shopping.fashion.goodstyle_pro.dialog.notice.NoticeDialog;
import by.evmeza.shopping.fashion.goodstyle_pro.styles.StyleSelection;
import by.evmeza.shopping.fashion.goodstyle_pro.styles.types.FavoriteType;
import by.evmeza.shopping.fashion.goodstyle_pro.styles.types.StyleType;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.ListedProduct;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.ProductItem;
import by.evmeza.shopping.fashion.goodstyle_pro.model.Look;
import by.evmeza.shopping.fashion.goodstyle_pro.util2.ThemeAttrResolver;
import by.evmeza.shopping.fashion.goodstyle_pro.util2.mapping.RequestFactory;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.favorite.favoritelist.FavoriteListFragment;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.readystyle.ReadyStyleActivity;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.selectstyle.SelectStyleActivity;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.dialog.chooser_box_dialog.BoxListChooserDialog;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.widget.CVButton;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.widget.CVToolbar;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.widget.SnackBar;

import java.util.List;
import java.util.Objects;

public class FavoriteActivity extends BaseActivity implements FavoriteView {
    /**
     * Holds the selected tab. It stays WEAR_FAVORITE when the intent carries no StyleSelection,
     * and it decides both the tab highlight and which list the fragment shows first.
     */
    public FavoriteType favoriteType = FavoriteType.WEAR_FAVORITE;

    @BindView(R.id.flSnackBarContainer) FrameLayout flSnackBarContainer;
    @BindView(R.id.cvFavoriteToolbar) CVToolbar cvFavoriteToolbar;
    @BindView(R.id.btnFavoriteWear) Button btnFavoriteWear;
    @BindView(R.id.btnFavoriteReadyLook) Button btnFavoriteReadyLook;
    @BindView(R.id.cvFavoriteProgress) ProgressBar cvFavoriteProgress;
    RequestFactory router;
    /**
     * Filled during initPresenter by the injector. It is attached in bindButterKnife and detached
     * in unbindViews.
     */
    FavoritePresenter presenter;
    /**
     * StyleSelection read from the launch intent; it is null when the extra is absent.
     */
    private StyleSelection mainConfig;

    /**
     * Must run before bindButterKnife, because bindButterKnife calls presenter.attach. The
     * favorite injector is created first and then used to fill this activity's injected fields.
     */
    private void initPresenter() {
        getAppComponent().initFavoriteInjector();
        getAppComponent().getFavoriteInjector().injectFavoriteActivity(this);
    }

    /**
     * Only BACK is handled; any other button type the toolbar reports is ignored.
     */
    private void onToolbarClick(CVButton.ButtonType pItemType) {
        switch (pItemType) {
            case BACK:
                onBackPressed();
                break;
        }
    }

    /**
     * Called by AddBoxDialog with the newly entered look. The presenter saves the look and then
     * adds pOriginal to it.
     */
    private void addToFavorite(final ProductItem pOriginal, final Look pLook) {
        presenter.addFavorite(pLook, pOriginal);
    }

    private void openUrl(String pUrl) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(pUrl));
        startActivity(intent);
    }

    /**
     * Leaves favoriteType at its default when there is no intent or the extra is missing.
     * Otherwise the tab follows the config's StyleType.
     */
    private void readIntentConfig() {
        if (getIntent() != null) {
            mainConfig = (StyleSelection) getIntent().getSerializableExtra("by.evmeza.shopping.fashion.goodstyle.constants.EXTRA_MAIN_CONFIG");
            if (mainConfig != null) {
                favoriteType = resolveFavoriteType(mainConfig);
            }
        }
    }

    /**
     * Offers the existing looks. Picking one adds the product to that look by its id, while asking
     * for a new look falls through to the same AddBoxDialog used when no looks exist.
     */
    private void showBoxChooser(final ProductItem pOriginal, List<Look> pLooks) {
        BoxListChooserDialog dialog = new BoxListChooserDialog();
        dialog.setBoxes(pLooks);
        dialog.setListener(new BoxListChooserDialog.OnBoxChosenListener() {
            @Override
            public void onBoxChosen(long pId) {
                presenter.addToBox(pOriginal, pId);
            }

            @Override
            public void onAddBoxRequested() {
                showWearDialog(pOriginal);
            }
        });
        dialog.show(getSupportFragmentManager(), BoxListChooserDialog.TAG);
    }

    /**
     * The new-look dialog is set up with the product's filter criteria. When the user confirms,
     * the look is saved and the product is added to it.
     */
    private void showWearDialog(final ProductItem pOriginal) {
        AddBoxDialog dialog = new AddBoxDialog();
        dialog.create(this);
        dialog.setGender(false, pOriginal.getDetails().getFilterCriteria());
        dialog.setListener((look) -> addToFavorite(pOriginal, look));
        dialog.show();
    }

    /**
     * SELECT_STYLE_TYPE maps to WEAR_FAVORITE; every other StyleType, null included, maps to
     * READY_LOOK_FAVORITE.
     */
    private FavoriteType resolveFavoriteType(StyleSelection pStyleSelection) {
        if (pStyleSelection.getType() == StyleType.SELECT_STYLE_TYPE) {
            return FavoriteType.WEAR_FAVORITE;
        }
        return FavoriteType.READY_LOOK_FAVORITE;
    }


    /**
     * A null favoriteType leaves both buttons as they were.
     */
    private void updateTabs() {
        if (favoriteType != null) {
            switch (favoriteType) {
                case READY_LOOK_FAVORITE:
                    highlightReadyLookTab();
                    break;
                case WEAR_FAVORITE:
                    highlightWearTab();
                    break;
            }
        }
    }

    /**
     * The inactive tab gets grey regular text and the active tab gets the theme color in bold;
     * highlightWearTab does the same the other way round.
     */
    private void highlightReadyLookTab() {
        btnFavoriteWear.setTextColor(getResources().getColor(R.color.grey_600));
        btnFavoriteWear.setTypeface(Typeface.DEFAULT);
        btnFavoriteReadyLook.setTextColor(ThemeAttrResolver.themeColor(this));
        btnFavoriteReadyLook.setTypeface(Typeface.DEFAULT_BOLD);
    }

    /**
     * Sets a back button and the favorites title. Toolbar clicks go through onToolbarClick, so the
     * back button behaves like the system back key.
     */
    private void setupToolbar() {
        cvFavoriteToolbar.setToolbarState(CVButton.ButtonType.BACK,
                                          getResources().getString(R.string.favorites),
                                          false, null);
        cvFavoriteToolbar.setListener(type -> onToolbarClick(type));

    }

    private void highlightWearTab() {
        btnFavoriteReadyLook.setTextColor(getResources().getColor(R.color.grey_600));
        btnFavoriteReadyLook.setTypeface(Typeface.DEFAULT);
        btnFavoriteWear.setTextColor(ThemeAttrResolver.themeColor(this));
        btnFavoriteWear.setTypeface(Typeface.DEFAULT_BOLD);
    }

    @Override
    public void showAddedToWardrobe() {
        Toast.makeText(this, getResources().getString(R.string.wear_add_in_wardrobe),
                       Toast.LENGTH_SHORT).show();
    }

    /**
     * Replaces whatever is in flFragmentContainer and tags the new fragment, so the tab click
     * handlers can look it up again.
     */
    public void showFavoriteList(FavoriteType pType) {
        replaceFragment(R.id.flFragmentContainer, FavoriteListFragment.newInstance(pType),
                        FavoriteListFragment.TAG, null);
    }

    /**
     * The link is not opened straight away. It is shown in a NoticeDialog and opened only when the
     * dialog's callback hands it back.
     */
    public void openWebLink(String pLink) {
        NoticeDialog noticeDialog = new NoticeDialog();
        noticeDialog.create(this);
        noticeDialog.setText(pLink);
        noticeDialog.setCallback((link) -> openUrl(link));
        noticeDialog.show();
    }

    /**
     * The config goes under the same extra key that readIntentConfig reads.
     */
    public void openReadyStyleScreen(StyleSelection pConfig,
                                     ListedProduct pProduct) {
        Intent intent = new Intent(this, ReadyStyleActivity.class);
        intent.putExtra("by.evmeza.shopping.fashion.goodstyle.constants.EXTRA_MAIN_CONFIG", pConfig);
        intent.putExtra("by.evmeza.shopping.fashion.goodstyle.constants.EXTRA_READY_LOOK", pProduct);
        startActivity(intent);
    }

    public void openSelectStyle(StyleSelection pConfig,
                                ProductItem pProduct) {
        Intent intent = new Intent(this, SelectStyleActivity.class);
        intent.putExtra("by.evmeza.shopping.fashion.goodstyle.constants.EXTRA_MAIN_CONFIG", pConfig);
        intent.putExtra("biz.yourstyle.constants.EXTRA_WEAR", pProduct);
        startActivity(intent);
    }

    /**
     * Entry point of the save flow. It asks the presenter for looks matching the product's filter
     * criteria, and the answer arrives in onBoxesLoaded.
     */
    public void loadBoxes(ProductItem pOriginal) {
        presenter.loadBoxes(pOriginal.getDetails().getFilterCriteria(), pOriginal);
    }

    /**
     * Updates the field and the tab highlight but not the list; callers switch the fragment
     * contents themselves.
     */
    public void setFavoriteType(FavoriteType pType) {
        this.favoriteType = pType;
        updateTabs();
    }

    public void showProgress() {
        cvFavoriteProgress.setVisibility(View.VISIBLE);
    }

    public void hideProgress() {
        cvFavoriteProgress.setVisibility(View.GONE);
    }

    @Override
    protected void bindButterKnife() {
        super.bindButterKnife();
        presenter.attach(this);
        setupToolbar();
    }

    @Override
    protected void unbindViews() {
        super.unbindViews();
        presenter.detach();
    }

    /**
     * With exactly one back-stack entry, that entry is popped first. In every case
     * super.onBackPressed still runs afterwards.
     */
    @Override
    public void onBackPressed() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
                getSupportFragmentManager().getBackStackEntryAt(
                        getSupportFragmentManager().getBackStackEntryCount() - 1);
            } else {
                getSupportFragmentManager().popBackStack();
            }
        }
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window feature and fullscreen flags are set before setContentView, because Android
        // requires requestWindowFeature to come before content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                             WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_favorite);
        // Order matters here. The presenter must exist before bindButterKnife attaches it, and
        // favoriteType must be read before updateTabs and showFavoriteList use it.
        initPresenter();
        readIntentConfig();
        bindButterKnife();
        updateTabs();
        showFavoriteList(favoriteType);
    }

    /**
     * A click on the tab that is already active does nothing. Otherwise the tab switches and, if
     * the list fragment is present, it is told to show ready looks.
     */
    @OnClick(R.id.btnFavoriteReadyLook) void onFavoriteReadyLookClick() {
        if (favoriteType == FavoriteType.READY_LOOK_FAVORITE) {
            return;
        } else {
            setFavoriteType(FavoriteType.READY_LOOK_FAVORITE);
        }
        if (getSupportFragmentManager().findFragmentByTag(
                FavoriteListFragment.TAG) != null) {
            ((FavoriteListFragment) Objects.requireNonNull(
                    getSupportFragmentManager().findFragmentByTag(
                            FavoriteListFragment.TAG))).showReadyLooks();
        }
    }

    /**
     * Works like onFavoriteReadyLookClick, but for the wear tab and showWears.
     */
    @OnClick(R.id.btnFavoriteWear) void onFavoriteWearClick() {
        if (favoriteType == FavoriteType.WEAR_FAVORITE) {
            return;
        } else {
            setFavoriteType(FavoriteType.WEAR_FAVORITE);
        }
        if (getSupportFragmentManager().findFragmentByTag(
                FavoriteListFragment.TAG) != null) {
            ((FavoriteListFragment) Objects.requireNonNull(
                    getSupportFragmentManager().findFragmentByTag(
                            FavoriteListFragment.TAG))).showWears();
        }
    }

    @Override protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();


    }

    @Override
    public void onBoxesLoaded(List<Look> looks, ProductItem pOriginal) {
        if (looks.size() == 0) {
            showWearDialog(pOriginal);
        } else {
            showBoxChooser(pOriginal, looks);
        }
    }
    /**
     * Snack bars made here are hosted in flSnackBarContainer.
     */
    public SnackBar createSnackBar() {
        return SnackBar.make(flSnackBarContainer, 4000);
    }
}
