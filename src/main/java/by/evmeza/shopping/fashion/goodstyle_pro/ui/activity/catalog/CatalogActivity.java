/*
 * Runs the catalog screen. At start it reads a StyleSelection and an optional photo file from the
 * launch intent, shows the clothing list or the style list fragment, and wires up the category
 * strip, toolbar and bottom bar. User actions go to the injected CatalogPresenter. The presenter
 * answers through the CatalogView callbacks, which update the fragments or start other activities.
 * Photo search turns a camera or gallery bitmap into a PNG in the cache directory and passes it
 * with mainConfig's style to presenter.exportFile. mainConfig is the shared state that most
 * navigation reads.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.catalog;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import javax.inject.Inject;

import by.evmeza.shopping.fashion.goodstyle_pro.R;
import by.evmeza.shopping.fashion.goodstyle_pro.base.BaseActivity;
import by.evmeza.shopping.fashion.goodstyle_pro.dialog.addbox.AddBoxDialog;
import by.evmeza.shopping.fashion.goodstyle_pro.dialog.notice.NoticeDialog;
import by.evmeza.shopping.fashion.goodstyle_pro.dialog.photo.PhotoChooseDialog;
import by.evmeza.shopping.fashion.goodstyle_pro.dialog.search.SearchDialog;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.ListedProduct;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.Product;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.ProductItem;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.model.types.Gender;
import by.evmeza.shopping.fashion.goodstyle_pro.model.Look;
import by.evmeza.shopping.fashion.goodstyle_pro.styles.StyleSelection;
import by.evmeza.shopping.fashion.goodstyle_pro.styles.types.EditorAction;
import by.evmeza.shopping.fashion.goodstyle_pro.styles.types.NavigationTarget;
import by.evmeza.shopping.fashion.goodstyle_pro.styles.types.StyleType;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.auth.AuthActivity;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.catalog.category_chooser.CategoryHorizontalAdapter;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.catalog.looks_list.LookListFragment;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.catalog.stylelistfragment.StyleListFragment;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.catalog.wear_list.ClothingListFragment;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.favorite.FavoriteActivity;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.filter.FilterActivity;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.profile.ProfileActivity;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.readystyle.ReadyStyleActivity;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.selectstyle.SelectStyleActivity;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.dialog.chooser_box_dialog.BoxListChooserDialog;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.dialog.help_permission.DialogHelpPermission;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.widget.CVBottomBar;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.widget.CVButton;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.widget.CVToolbar;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.widget.SnackBar;
import by.evmeza.shopping.fashion.goodstyle_pro.util2.mapping.RequestFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class CatalogActivity extends BaseActivity implements CatalogView {

    @BindView(R.id.bottomBar)
    CVBottomBar bnvBottomBar;
    @BindView(R.id.ndCvChooserToolbar)
    CVToolbar ndCvChooserToolbar;
    @BindView(R.id.cvChooserProgress)
    ProgressBar cvChooserProgress;
    @BindView(R.id.vOyperLoading)
    View vOyperLoading;
    @BindView(R.id.rCats)
    RecyclerView rCats;
    @BindView(R.id.vDivCat)
    View vDivCat;

    /**
     * Holds the latest SearchDialog so that back press and onStop can dismiss it. It is assigned
     * only in openSearch, so it stays null until search is first opened.
     */
    private SearchDialog boxChooserPresenter;

    /**
     * Injected by the catalog injector in initPresenter, or assigned through
     * CatalogActivityFieldSetter.
     */
    @Inject
    RequestFactory router;
    @Inject
    CatalogPresenter presenter;

    private CategoryHorizontalAdapter categoryAdapter;
    private PhotoChooseDialog photoSourceDialog;

    /**
     * Read from the launch intent, and null if that extra is absent. It is passed on to the
     * fragments, the filter, favorites and profile screens, and its style drives photo search.
     */
    private StyleSelection mainConfig;
    /**
     * Photo file from the launch intent. When it is present, onCreate starts a photo search with
     * it as soon as the views are set up.
     */
    private File boxNavigationFile;



    /**
     * Encodes the whole bitmap to PNG in memory, then writes it to one fixed name in the cache
     * dir, so each call overwrites the previous photo. The stream is closed in finally even if the
     * write fails, and any IOException goes to the caller.
     */
    private File saveTempBitmap(Bitmap bitmap) throws IOException {
        File fFile = new File(getCacheDir(), "oyper_tmp.png");
        // Returns false if the file already exists, which is harmless because FileOutputStream
        // truncates it before writing.
        fFile.createNewFile();
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 0, bos); // YOU can also save it in JPEG
        byte[] bitmapdata = bos.toByteArray();
        FileOutputStream fos = new FileOutputStream(fFile);
        try {
            fos.write(bitmapdata);
            fos.flush();
        } finally {
            fos.close();
        }
        return fFile;
    }

    private boolean hasCameraPermission() {
        return ContextCompat.checkSelfPermission(this,
                android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Hands the chosen target to the presenter, which decides what happens next.
     */
    private void openNavigationItem(NavigationTarget target) {
        presenter.loadProfile(target);
    }

    /**
     * With a null mainConfig no fragment is shown. READY_LOOKS_TYPE shows the style list.
     * SELECT_STYLE_TYPE or a null type shows the clothing list. Any other type leaves the
     * container empty.
     */
    private void showInitialFragment() {

        if (mainConfig == null)
            return;

        if (mainConfig.getType() != null) {
            switch (mainConfig.getType()) {

                case READY_LOOKS_TYPE:
                    showStyleFragment();
                    break;

                case SELECT_STYLE_TYPE:
                    showClothingFragment();
                    break;

                default:
                    break;
            }
        }
        else {
            showClothingFragment();
        }
    }

    /**
     * Gallery opens at once. Camera opens only with permission; otherwise permission is requested,
     * and onRequestPermissionsResult opens the camera once it is granted.
     */
    private void showPhotoSourceChooser() {
        photoSourceDialog = new PhotoChooseDialog();
        photoSourceDialog.create(this);
        photoSourceDialog.setupViews(PhotoChooseDialog.ChooseMode.DEFAULT);
        photoSourceDialog.setListener(new PhotoChooseDialog.ChooserListener() {

            @Override
            public void onGallery() {
                openGallery();
            }

            @Override
            public void onCamera() {

                if (hasCameraPermission()) {
                    openCamera();
                }
                else {
                    requestCameraPermission();
                }
            }
        });

        photoSourceDialog.setupCloseButton();
        photoSourceDialog.show();
    }

    /**
     * Config for SelectStyleActivity, carrying the item's gender and SELECT_STYLE_TYPE.
     */
    private StyleSelection buildSelectStyleConfig(Gender filterCriteria) {
        StyleSelection.StyleSelectionBuilder builder = new StyleSelection.StyleSelectionBuilder();
        builder.setStyle(filterCriteria);
        builder.setType(StyleType.SELECT_STYLE_TYPE);
        return builder.build();
    }

    /**
     * Needs a non-null mainConfig, because its style is sent along with the file.
     */
    private void searchByPhotoFile(File photoFile) {
        presenter.exportFile(photoFile, mainConfig.getStyle());
    }

    private void setupBottomBar() {
        bnvBottomBar.setModeBottom(CVBottomBar.BottomBarMode.DEFAULT);
        bnvBottomBar.setListenerClick(this::onBottomBarClick);
    }

    private void setupCategoryList() {
        // A tapped category goes straight to the presenter, which answers through showCatalog.
        categoryAdapter = new CategoryHorizontalAdapter(this, this::onCategorySelected);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rCats.setLayoutManager(layoutManager);
        rCats.setAdapter(categoryAdapter);
        // The divider stays hidden until showCatalog reports at least one category.
        vDivCat.setVisibility(View.GONE);
    }

    private void setupChooserToolbar() {
        ndCvChooserToolbar.setListener(this::onChooserToolbarClick);
    }

    /**
     * Must run before bindButterKnife, which calls presenter.attach on the injected field.
     */
    private void initPresenter() {
        getAppComponent().initCatalogInjector();
        getAppComponent().getCatalogInjector().injectCatalogActivity(this);
    }

    /**
     * Button types without a case here are ignored.
     */
    private void onBottomBarClick(CVButton.ButtonType type) {

        switch (type) {

            case SEARCH:
                openSearch();
                break;

            case SEARCHPHOTO:
                showPhotoSourceChooser();
                break;

            case PROFILE:
                openNavigationItem(NavigationTarget.PROFILE);
                break;

            case FAVORITE:
                openNavigationItem(NavigationTarget.FAVORITE);
                break;
        }
    }

    private void onCategorySelected(Product product) {
        presenter.onCategorySelected(product);
    }

    /**
     * Only BACK and FILTER are handled; other toolbar buttons do nothing.
     */
    private void onChooserToolbarClick(CVButton.ButtonType type) {
        switch (type) {

            case BACK:
                onBackPressed();
                break;

            case FILTER:
                openFilter();
                break;
        }
    }

    private void addWearToBox(ProductItem wear, Look box) {
        presenter.loadSelection(box, wear);
    }

    private void openUrl(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        startActivity(intent);
    }

    /**
     * The query reaches the clothing list only while that fragment is attached; otherwise it is
     * dropped.
     */
    private void applySearchQuery(String query) {

    if (getSupportFragmentManager().findFragmentByTag(ClothingListFragment.TAG) != null) {
			((ClothingListFragment)getSupportFragmentManager().findFragmentByTag(ClothingListFragment.TAG)).loadOyperWears(query);
    }
}

    /**
     * Opens the filter only when the clothing fragment holds at least one item.
     */
    private void openFilter() {

        ClothingListFragment fragment = (ClothingListFragment)
                getSupportFragmentManager().findFragmentByTag(ClothingListFragment.TAG);

        if (fragment == null)
            return;

        List<ProductItem> wears = fragment.getWears();

        if (wears == null || wears.size() <= 0)
            return;

        Intent intent = new Intent(this, FilterActivity.class);
        intent.putExtra("by.evmeza.shopping.fashion.goodstyle.constants.EXTRA_MAIN_CONFIG", mainConfig);
        intent.putExtra("biz.yourstyle.constants.EXTRA_DRESSABLE", false);
        // Brand filtering is on when the first item's size group title is non-empty; a title of ""
        // gives false.
        intent.putExtra("biz.yourstyle.constants.EXTRA_BRAND_ENABLE", !wears.get(0).getSizeGroup().getTitle().equals(""));
        // Request code 7 is matched in onActivityResult, which refreshes the list on RESULT_OK
        // with data.
        startActivityForResult(intent, 7);
    }

    private void openAppSettings() {
        Intent appSettingsIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.parse("package:" + getPackageName());
        appSettingsIntent.setData(uri);
        startActivity(appSettingsIntent);
    }

    private void readIntentExtras() {
        if (getIntent() == null)
            return;

        // The cast yields null when the extra is missing, and showInitialFragment then shows
        // nothing.
        mainConfig = (StyleSelection) getIntent().getSerializableExtra("by.evmeza.shopping.fashion.goodstyle.constants.EXTRA_MAIN_CONFIG");

        if (getIntent().getSerializableExtra("biz.yourstyle.constants.BOX_NAVIGATION") != null) {
            boxNavigationFile = (File) getIntent().getSerializableExtra("biz.yourstyle.constants.BOX_NAVIGATION");
        }
    }

    private void refreshClothingList() {

        if (getSupportFragmentManager().findFragmentByTag(ClothingListFragment.TAG) != null) {
            ClothingListFragment fragment = (ClothingListFragment)
                    getSupportFragmentManager().findFragmentByTag(ClothingListFragment.TAG);
            fragment.resetList();
        }
    }

    /**
     * Request code 2 is matched in onRequestPermissionsResult.
     */
    private void requestCameraPermission() {
        ActivityCompat.requestPermissions(this,
                new String[]{android.Manifest.permission.CAMERA},
                2);
    }

    /**
     * Without EXTRA_OUTPUT the camera app returns a small bitmap in the "data" extra, which result
     * code 1 reads.
     */
    private void openCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        startActivityForResult(intent, 1);
    }

    private void openGallery() {
        Intent pickPhotoIntent = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // Result code 11 loads the picked image from its content URI.
        startActivityForResult(pickPhotoIntent, 11);
    }

    /**
     * Builds a fresh dialog each time and keeps it in boxChooserPresenter. Choosing a search type
     * only closes the dialog.
     */
    private void openSearch() {
        SearchDialog searchDialog = new SearchDialog();
        boxChooserPresenter = searchDialog;
        searchDialog.create(this);
        searchDialog.setListener(new SearchDialog.SearchListener() {

            @Override
            public void onSearch(String word) {
                applySearchQuery(word);
            }

            @Override
            public void onSearchType(CVButton.ButtonType searchType) {
                boxChooserPresenter.dismiss();
            }
        });
        searchDialog.show();
    }

    /**
     * Picking an existing box sends the item and box id to presenter.loadPage. Asking for a new
     * box opens the create dialog instead.
     */
    private void showBoxChooser(ProductItem wear, List<Look> boxes) {
        BoxListChooserDialog boxChooserDialog = new BoxListChooserDialog();
        boxChooserDialog.setBoxes(boxes);
        boxChooserDialog.setListener(new BoxListChooserDialog.OnBoxChosenListener() {

            @Override
            public void onBoxChosen(long boxId) {
                presenter.loadPage(wear, boxId);
            }

            @Override
            public void onAddBoxRequested() {
                showNewBoxDialog(wear);
            }
        });
        boxChooserDialog.show(getSupportFragmentManager(), BoxListChooserDialog.TAG);
    }

    /**
     * The look created in the dialog is paired with the item and sent to presenter.loadSelection.
     */
    private void showNewBoxDialog(ProductItem wear) {
        AddBoxDialog addBoxDialog = new AddBoxDialog();
        addBoxDialog.create(this);
        addBoxDialog.setGender(false, wear.getDetails().getFilterCriteria());
        addBoxDialog.setListener(look -> addWearToBox(wear, look));
        addBoxDialog.show();
    }

    /**
     * Shown after camera permission is denied, and offers a jump to this app's system settings.
     */
    private void showPermissionHelp() {
        DialogHelpPermission helpPermission = new DialogHelpPermission();
        helpPermission.create(this);
        helpPermission.setPermissionReason(EditorAction.SEARCHONPHOTO);
        helpPermission.setOpenSettingsListener(() -> {
            openAppSettings();
        });
        helpPermission.displayMessage();
    }

    private void showClothingFragment() {
        // The tag registered here is what applySearchQuery, openFilter, refreshClothingList and
        // showCatalog look up; each does nothing without it.
        replaceFragment(R.id.flClothingFragment, ClothingListFragment.newInstance(mainConfig), ClothingListFragment.TAG, null);
    }

    private void showStyleFragment() {
        addFragment(R.id.flClothingFragment, StyleListFragment.newInstance(mainConfig), StyleListFragment.TAG);
    }

    /**
     * Asks the presenter for the boxes matching the item's gender; the answer arrives in
     * showItems.
     */
    public void addWear(ProductItem wear) {
        presenter.loadItems(wear.getDetails().getFilterCriteria(), wear);
    }

    @Override
    public void clearItems() {
        Toast.makeText(this, getResources().getString(R.string.wear_add_in_wardrobe), Toast.LENGTH_SHORT).show();
    }

    /**
     * True sends the user to sign-in with code 8, which opens favorites on RESULT_OK. False opens
     * favorites directly.
     */
    @Override
    public void setListVisible(Boolean listVisible) {
        if (listVisible) {
            startAuthForResult(8);
        }
        else {
            openFavorites(mainConfig);
        }
    }

    public void hideChooserProgress() {
        cvChooserProgress.setVisibility(View.GONE);
    }

    public CVToolbar getChooserToolbar() {
        return ndCvChooserToolbar;
    }

    public SnackBar makeSnackbar() {
        return SnackBar.make(bnvBottomBar, 4000);
    }

    @Override
    public void hideProgress() {
        vOyperLoading.setVisibility(View.GONE);
    }

    @Override
    public void showProgress() {
        // Also hides the category divider; showCatalog shows it again when categories exist.
        vDivCat.setVisibility(View.GONE);
        vOyperLoading.setVisibility(View.VISIBLE);
    }

    public void startAuthForResult(int requestCode) {
        startActivityForResult(new Intent(this, AuthActivity.class), requestCode);
    }

    public void showChooserProgress() {
        cvChooserProgress.setVisibility(View.VISIBLE);
    }

    public void openFavorites(StyleSelection config) {
        Intent intent = new Intent(this, FavoriteActivity.class);
        intent.putExtra("by.evmeza.shopping.fashion.goodstyle.constants.EXTRA_MAIN_CONFIG", config);
        startActivity(intent);
    }

    public void showLookList(StyleSelection config, int selectWearId) {
        addFragment(R.id.flClothingFragment, LookListFragment.newInstance(config, selectWearId), LookListFragment.TAG);
    }

    @Override
    public void showError() {
        Toast.makeText(this, R.string.oyper_error, Toast.LENGTH_SHORT).show();
    }

    public void showShareDialog(String text) {
        NoticeDialog noticeDialog = new NoticeDialog();
        noticeDialog.create(this);
        noticeDialog.setText(text);
        // A link tapped in the notice opens through ACTION_VIEW.
        noticeDialog.setCallback((url) -> {
            openUrl(url);
        });
        noticeDialog.show();
    }

    /**
     * Views are bound first, then the presenter is attached. Extras are read before
     * showInitialFragment, which needs mainConfig.
     */
    @Override
    protected void bindButterKnife() {
        super.bindButterKnife();
        presenter.attach(this);
        readIntentExtras();
        showInitialFragment();
    }

    public void openProfile(StyleSelection config) {
        Intent intent = new Intent(this, ProfileActivity.class);
        intent.putExtra("by.evmeza.shopping.fashion.goodstyle.constants.EXTRA_MAIN_CONFIG", config);
        startActivity(intent);
    }

    public void openReadyStyle(StyleSelection config, ListedProduct look) {
        Intent readyStyleIntent = new Intent(this, ReadyStyleActivity.class);
        readyStyleIntent.putExtra("by.evmeza.shopping.fashion.goodstyle.constants.EXTRA_MAIN_CONFIG", config);
        readyStyleIntent.putExtra("by.evmeza.shopping.fashion.goodstyle.constants.EXTRA_READY_LOOK", look);
        startActivity(readyStyleIntent);
    }

    public void openSelectStyle(ProductItem wear) {
        Intent selectStyleIntent = new Intent(this, SelectStyleActivity.class);
        selectStyleIntent.putExtra("by.evmeza.shopping.fashion.goodstyle.constants.EXTRA_MAIN_CONFIG", buildSelectStyleConfig(wear.getDetails().getFilterCriteria()));
        selectStyleIntent.putExtra("biz.yourstyle.constants.EXTRA_WEAR", wear);
        startActivity(selectStyleIntent);
    }

    @Override
    protected void unbindViews() {
        super.unbindViews();
        presenter.detach();
    }

    /**
     * True routes through sign-in with code 9, which opens the profile on RESULT_OK. False opens
     * the profile at once.
     */
    @Override
    public void setProfileVisible(Boolean visible) {
        if (visible) {
            startAuthForResult(9);
        }
        else {
            openProfile(mainConfig);
        }
    }

    /**
     * Dispatches on the request codes used by openFilter (7), setListVisible (8),
     * setProfileVisible (9), openCamera (1) and openGallery (11).
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == 7) {
            if (resultCode == RESULT_OK && intent != null) {
                refreshClothingList();
            }
        }
        else if (requestCode == 9) {
            if (resultCode == RESULT_OK) {
                openProfile(mainConfig);
            }
        }
        else if (requestCode == 8) {
            if (resultCode == RESULT_OK) {
                openFavorites(mainConfig);
            }
        }
        else if (requestCode == 1) {

            if (resultCode == RESULT_OK) {
                Bitmap photo = null;

                // A missing intent or thumbnail ends handling without a search.
                if (intent != null) photo = (Bitmap) intent.getParcelableExtra("data");
                if (photo == null) return;

                try {
                    // A failed temp-file write is only logged, and no search is started.
                    presenter.exportFile(saveTempBitmap(photo), mainConfig.getStyle());
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
			   else if (requestCode == 11) {
            if (resultCode == RESULT_OK && intent != null) {

                Bitmap photo = null;

                try {
                    // A load failure leaves photo null, and the check below then returns.
                    photo = MediaStore.Images.Media.getBitmap(this.getContentResolver(), intent.getData());
                } catch (IOException e) {
                    e.printStackTrace();
                }

                if (photo == null)
                    return;

                try {
                    searchByPhotoFile(saveTempBitmap(photo));
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
        }
    }

    /**
     * The search dialog is dismissed first. With exactly one back stack entry, that entry is
     * popped before the default back handling runs.
     */
    @Override
    public void onBackPressed() {

        if (boxChooserPresenter != null) {
            boxChooserPresenter.dismiss();
        }

        Log.d("AAAAA", "CatalogActivity onBackPressed");

        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            int count = getSupportFragmentManager().getBackStackEntryCount();

            if (count > 1) {
                getSupportFragmentManager().getBackStackEntryAt(
                        getSupportFragmentManager().getBackStackEntryCount() - 1
                );
            }
            else {
                getSupportFragmentManager().popBackStack();
            }
        }

        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView adds content.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_catalog);
        // Injection comes before bindButterKnife, and bindButterKnife comes before the setup
        // calls, which use the bound views.
        initPresenter();
        bindButterKnife();
        setupCategoryList();
        setupChooserToolbar();
        setupBottomBar();
        // boxNavigationFile is set only by readIntentExtras inside bindButterKnife, so this check
        // must follow it.
        if (boxNavigationFile != null) {
            searchByPhotoFile(boxNavigationFile);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detach();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the chooser progress so it is not left showing when the screen returns.
        cvChooserProgress.setVisibility(View.GONE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == 2) {
            // Each granted CAMERA entry opens the camera, and each denied one shows the help
            // dialog.
            for (int i = 0; i < permissions.length; i++) {
                String permission = permissions[i];
                int grantResult = grantResults[i];

                if (permission.equals(android.Manifest.permission.CAMERA)) {

                     if (grantResult == PackageManager.PERMISSION_GRANTED) {
                        openCamera();
                    }
                     else {
                        showPermissionHelp();
                    }
                }

            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();

        // Closes an open search dialog when the activity is no longer visible.
        if (boxChooserPresenter != null) {
            boxChooserPresenter.dismiss();
        }
    }

    /**
     * Applies the data only while the clothing fragment is attached. The category set is copied to
     * a list in its iteration order, and the divider shows only when that list is non-empty.
     */
    @Override
    public void showCatalog(Set<ProductItem> wears, Set<Product> categories, Product selectedCategory, String image) {
        if (getSupportFragmentManager().findFragmentByTag(ClothingListFragment.TAG) != null) {
            ClothingListFragment fragment = (ClothingListFragment)
                    getSupportFragmentManager().findFragmentByTag(ClothingListFragment.TAG);
            fragment.showOyperWears(wears);
            fragment.showOyperImage(image);

            List<Product> categoryList = new ArrayList<>(categories);
            categoryAdapter.setCategories(categoryList, selectedCategory);
            vDivCat.setVisibility(categoryList.size() != 0 ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void showItems(List<Look> boxes, ProductItem wear) {
        // With no boxes yet, the user goes straight to creating one; otherwise they choose from
        // the list.
        if (boxes.size() == 0) {
            showNewBoxDialog(wear);
        }
        else {
            showBoxChooser(wear, boxes);
        }
    }
}
