/*
 * Hosts the wardrobe screens, swapping a box list, a single box and a photo viewer into one
 * fragment container, and runs the dialogs and system intents behind them. Adding a photo starts
 * in startWardrobe, passes through the camera and storage permission checks, and opens a source
 * menu. Its camera or gallery choice returns through onActivityResult to the presenter, along with
 * the stored catalogId and wearId. Deleting and renaming first stash their target in selectedBox
 * or selectedWear and boxMode, which the dialog callbacks read and the refresh methods then clear.
 * onCreate calls initPresenter before bindButterKnife, so the presenter is injected before it is
 * attached.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.wardrobe.wardrobe_activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import butterknife.BindView;

import by.evmeza.shopping.fashion.goodstyle_pro.R;
import by.evmeza.shopping.fashion.goodstyle_pro.base.BaseActivity;
import by.evmeza.shopping.fashion.goodstyle_pro.dialog.addbox.AddBoxDialog;
import by.evmeza.shopping.fashion.goodstyle_pro.dialog.photo.PhotoChooseDialog;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.SharedFilterValues;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.model.errors.ApiException;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.model.types.Gender;
import by.evmeza.shopping.fashion.goodstyle_pro.model.Look;
import by.evmeza.shopping.fashion.goodstyle_pro.model.base.TimedEntity;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.error.ErrorActivity;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.wardrobe.wardrobe_activity.boxfragment.BoxFragment;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.wardrobe.wardrobe_activity.boxlistfragment.BoxListFragment;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.wardrobe.wardrobe_activity.photoviewerfragment.PhotoViewerFragment;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.wardrobe.wardrobe_style.WardrobeStyleActivity;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.dialog.chooser_catalog.CatalogListChooserDialog;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.dialog.dialog_dell.DellDialog;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.dialog.rename_box.RenameBoxDialog;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.widget.CVToolbar;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.widget.ToolbarController;
import by.evmeza.shopping.fashion.goodstyle_pro.util2.mapping.RequestFactory;

import java.io.File;
import java.io.IOException;
import java.util.Objects;

public class WardrobeActivity extends BaseActivity implements WardrobePhotoView {

    @BindView(R.id.cvWardrobeToolbar)
    CVToolbar cvWardrobeToolbar;
    @BindView(R.id.fl_snackabar)
    FrameLayout fl_snackabar;

    /**
     * Injected by initPresenter, attached in bindButterKnife and detached in unbindViews. Every
     * photo, save and first-run call goes through it.
     */
    WardrobePhotoPresenter presenter;
    RequestFactory imageStore;
    /**
     * Snapshots from the last checkPermissions call; the permission callback reads the other flag
     * to decide whether both are now granted.
     */
    private boolean cameraGranted;
    private boolean storageGranted;

    /**
     * Name passed to presenter.createImageFile whenever a camera or gallery photo needs a
     * destination file.
     */
    private String fileName;
    private File photoFile;
    /**
     * Camera output Uri set by takePhoto, or the Uri of the compressed gallery image;
     * saveCapturedPhoto and saveFromGallery read it.
     */
    private Uri photoUri;

    /**
     * Passed to the catalog chooser as its starting index, and set from outside through
     * setSelectedIndex.
     */
    private int selectedIndex = 0;
    /**
     * Holds a box id, taken from startWardrobe or from the box in confirmDeleteWear, and is sent
     * as that id when saving photos or reselecting in the box fragment.
     */
    private long wearId;
    /**
     * A negative value means no catalog, and the source menu then offers only gallery and camera.
     */
    private int catalogId = -1;
    private String catalogName;
    private Gender filter;

    private Look selectedBox;
    private TimedEntity selectedWear;

    /**
     * Decides both what the delete dialog removes (selectedBox or selectedWear) and which view is
     * refreshed after a successful delete.
     */
    private boolean boxMode = false;


    private void initPresenter() {
        getAppComponent().initWardrobeActivityInjector();
        getAppComponent().getWardrobeActivityInjector().injectWardrobeActivity(this);
    }

    @Override
    public void showSavedOutfit(Look look) {
        showBoxFragment(look);
    }

    /**
     * The state is set before showDeleteDialog runs, because that method reads selectedBox and
     * boxMode at once.
     */
    public void confirmDeleteBox(Look box) {
        selectedBox = box;
        boxMode = true;
        showDeleteDialog();
    }

    /**
     * The box id and catalog code are kept so refreshBoxFragment can reselect the item once the
     * dialog closes.
     */
    public void confirmDeleteWear(TimedEntity wear, Look box, int catalogCode) {
        selectedWear = wear;
        wearId = box.getId();
        catalogId = catalogCode;
        boxMode = false;
        showDeleteDialog();
    }

    public void renameBox(Look box) {
        selectedBox = box;
        RenameBoxDialog dialog = new RenameBoxDialog();
        dialog.setBoxInfo(box);
        // refreshBoxList reads selectedBox.getId(), so selectedBox must still hold this box when
        // the rename succeeds.
        dialog.setSuccessCallback(() -> refreshBoxList());
        dialog.show(getSupportFragmentManager(), RenameBoxDialog.TAG);
    }

    public CVToolbar getToolbar() {
        return cvWardrobeToolbar;
    }

    public ToolbarController createSnackbar() {
        return ToolbarController.make(fl_snackabar, 4000);
    }

    public void openWearChooser() {
        showWearChooser();
    }

    public void openBoxFragment(Look box) {
        showBoxFragment(box);
    }

    public void openPhotoViewer(TimedEntity wear) {
        showPhotoViewer(wear);
    }

    public void openWearStyle(Look box, TimedEntity wear) {
        startWardrobeStyle(box, wear);
    }

    public void goBack() {
        onBackPressed();
    }

    public void setSelectedIndex(int index) {
        this.selectedIndex = index;
    }


    /**
     * Runs from onCreate after injection, so presenter is non-null for attach. The box list is the
     * first screen shown.
     */
    @Override
    @SuppressWarnings("ConstantConditions")
    protected void bindButterKnife() {
        super.bindButterKnife();
        presenter.attach(this);
        showBoxList();
    }

    /**
     * Stores where the new photo belongs before checking permissions, because the menu, camera and
     * gallery steps that may follow read these fields instead of taking arguments.
     */
    public void startWardrobe(long boxId, int catalogId, String imageName, String catalogName, Gender filter) {
        this.wearId = boxId;
        this.catalogId = catalogId;
        this.fileName = imageName;
        this.catalogName = catalogName;
        this.filter = filter;
        checkPermissions();
    }

    @Override
    protected void unbindViews() {
        super.unbindViews();
        presenter.detach();
    }

    /**
     * Callers must pass an ApiException; any other Throwable fails this cast with a
     * ClassCastException.
     */
    public void showError(Throwable throwable) {
        ApiException error = (ApiException) throwable;
        Intent intent = new Intent(this, ErrorActivity.class);
        intent.putExtra("biz.yourstyle.constants.EXTRA_ERROR", error);
        startActivity(intent);
    }

    @Override
    public void showSaveSuccess() {
        refreshBoxFragment();
    }

    /**
     * The request codes match the launches here: 1 is the camera from takePhoto, 11 is the gallery
     * from pickPhoto, and 7 is a result carrying SharedFilterValues.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                saveCapturedPhoto();
            } else {
                // A cancelled capture removes the file that takePhoto reserved for it.
                if (photoFile != null && photoFile.exists()) {
                    photoFile.delete();
                }
            }

        } else if (requestCode == 11) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    Bitmap photo = null;
                    try {
                        // If reading the picked image throws IOException, nothing is saved.
                        photo = MediaStore.Images.Media.getBitmap(getContentResolver(), data.getData());
                    } catch (IOException e) {
                        e.printStackTrace();
                        return;
                    }
                    // The bitmap is compressed into the file created by pickPhoto, and
                    // saveFromGallery does nothing if the returned Uri is null.
                    photoUri = presenter.compressImage(photo, photoFile);
                    saveFromGallery();
                }
            }

        } else if (requestCode == 7) {
            if (resultCode == RESULT_OK) {
                SharedFilterValues appliedFiltersIds = ((SharedFilterValues) data.getSerializableExtra("biz.yourstyle.constants.EXTRA_FILTER_CONFIG"));
                // The filter is applied only when the result carries the extra.
                if (data.getSerializableExtra("biz.yourstyle.constants.EXTRA_FILTER_CONFIG") != null) {
                    applyFilter(appliedFiltersIds);
                }
            }
        }
    }

    /**
     * popBackStack is asynchronous, so the count does not drop within this call. With two or more
     * entries only one is popped, because the second check still sees the old count. With exactly
     * one entry, that entry is popped and super.onBackPressed leaves the activity.
     */
    @Override
    public void onBackPressed() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            getSupportFragmentManager().popBackStack();
        }
        if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
            getSupportFragmentManager().popBackStack();
            super.onBackPressed();

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView, or the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_wardrobe);

        // Injection comes before bindButterKnife, which attaches the presenter.
        initPresenter();
        bindButterKnife();
    }

    /**
     * Receives the look picked in the AddBoxDialog that showWearChooser opens.
     */
    private void selectBox(Look box) {
        presenter.saveOutfit(box);
    }

    /**
     * Runs 600 ms after the source menu opens. Only on the first run does it call
     * showPhotoTooltip(false) and record that the first run is done.
     */
    private void dismissSourceMenu(PhotoChooseDialog sourceMenu) {
        if (presenter.isFirstRunPhotoChooser()) {
            sourceMenu.showPhotoTooltip(false);
            presenter.markFirstRunDone();
        }
    }

    private void showBoxFragment(Look box) {
        BoxFragment fragment = BoxFragment.newInstance(box);
        // refreshBoxFragment later finds this fragment by this tag.
        replaceFragment(R.id.flFragmentContainer, fragment, BoxFragment.TAG, BoxFragment.TAG);
    }

    private void showBoxList() {
        BoxListFragment fragment = BoxListFragment.newInstance();
        // refreshBoxList finds this fragment by this tag.
        replaceFragment(R.id.flFragmentContainer, fragment, BoxListFragment.TAG, BoxListFragment.TAG);
    }

    private void showPhotoViewer(TimedEntity wear) {
        PhotoViewerFragment fragment = PhotoViewerFragment.newInstance(wear);
        replaceFragment(R.id.flFragmentContainer, fragment, PhotoViewerFragment.TAG, PhotoViewerFragment.TAG);
    }

    private void startWardrobeStyle(Look look, TimedEntity wear) {
        Intent intent = new Intent(this, WardrobeStyleActivity.class);
        intent.putExtra("biz.yourstyle.constants.BOX_NAVIGATION", look);
        intent.putExtra("biz.yourstyle.constants.WEAR_TO_BOX", wear);
        startActivity(intent);
    }

    private void takePhoto() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        photoFile = presenter.createImageFile(fileName);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            photoUri = Uri.fromFile(photoFile);
        } else {
            photoUri = FileProvider.getUriForFile(this, "by.evmeza.shopping.fashion.goodstyle_pro.provider", photoFile);
        }
        // The camera writes the full image to this Uri, so the result for code 1 uses the stored
        // photoUri and photoFile rather than the returned intent.
        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        startActivityForResult(takePictureIntent, 1);
    }

    private void pickPhoto() {
        // The destination file is created before the picker starts, so the result for code 11 has
        // a file to compress into.
        photoFile = presenter.createImageFile(fileName);
        Intent choosePhotoIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(choosePhotoIntent, 11);
    }

    /**
     * When the list fragment is absent nothing is refreshed, but selectedBox is still dropped.
     * When the fragment is present, selectedBox must be non-null.
     */
    private void refreshBoxList() {
        if (getSupportFragmentManager().findFragmentByTag(BoxListFragment.TAG) != null) {
            BoxListFragment boxListFragment = (BoxListFragment) Objects.requireNonNull(
                    getSupportFragmentManager().findFragmentByTag(BoxListFragment.TAG));
            boxListFragment.refreshBoxes(selectedBox.getId());
        }
        selectedBox = null;
    }

    /**
     * If the box fragment is showing, reselects the item by catalogId and wearId; then clears
     * selectedWear.
     */
    private void refreshBoxFragment() {
        if (getSupportFragmentManager().findFragmentByTag(BoxFragment.TAG) != null) {
            BoxFragment fragment = (BoxFragment) Objects.requireNonNull(
                    getSupportFragmentManager().findFragmentByTag(BoxFragment.TAG));
            fragment.setSelectedWear(catalogId, wearId);
        }
        selectedWear = null;
    }

    /**
     * Only reloads the catalog chooser if it is showing; the filter values themselves are not
     * passed to it.
     */
    private void applyFilter(SharedFilterValues appliedFilter) {
        if (getSupportFragmentManager().findFragmentByTag(CatalogListChooserDialog.TAG) != null) {
            CatalogListChooserDialog fragment = (CatalogListChooserDialog) Objects.requireNonNull(
                    getSupportFragmentManager().findFragmentByTag(CatalogListChooserDialog.TAG));
            fragment.loadItems();
        }
    }

    private void requestCameraPermission() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 2);
    }

    private void requestStoragePermission() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 3);
    }

    /**
     * Trace with neither permission granted: checkPermissions asks for camera (2). On that grant
     * storageGranted is still false, so checkPermissions runs again, refreshes both flags and asks
     * for storage (3). On the second grant cameraGranted is now true and the menu opens. A denial
     * at either step ends the flow with no message.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 2) {
            for (int i = 0; i < permissions.length; i++) {
                String permission = permissions[i];
                int result = grantResults[i];
                if (permission.equals(Manifest.permission.CAMERA) && result == PackageManager.PERMISSION_GRANTED) {
                    if (storageGranted) {
                        showImageSourceMenu();
                    } else {
                        checkPermissions();
                    }
                }
            }
        } else if (requestCode == 3) {
            for (int i = 0; i < permissions.length; i++) {
                String permission = permissions[i];
                int result = grantResults[i];
                if (permission.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE) && result == PackageManager.PERMISSION_GRANTED) {
                    if (cameraGranted) {
                        showImageSourceMenu();
                    } else {
                        checkPermissions();
                    }
                }
            }
        }
    }

    private void saveFromGallery() {
        if (photoUri != null) {
            // The gallery Uri is sent with the box id and catalog code stored by startWardrobe.
            presenter.handleCapturedPhoto(photoUri, catalogId, wearId);
        }
    }

    private void saveCapturedPhoto() {
        // Sends both the camera output Uri and the file behind it.
        presenter.handleCroppedPhoto(photoUri, photoFile, catalogId, wearId);
    }

    private void showWearChooser() {
        AddBoxDialog addBoxDialog = new AddBoxDialog();
        addBoxDialog.create(this);
        addBoxDialog.setListener(look -> selectBox(look));
        addBoxDialog.show();
    }

    private void showCatalogChooser() {
        CatalogListChooserDialog surfaceChooser = new CatalogListChooserDialog();
        // Every argument comes from startWardrobe or setSelectedIndex, so those must have run
        // first.
        surfaceChooser.setParams(wearId, catalogName, selectedIndex, filter);
        surfaceChooser.setListener(new CatalogListChooserDialog.CatalogChooserListener() {
            @Override
            public void onConfirmed() {
                showAddedToast();
            }

            @Override
            public void onCancelled() {
                // Cancelling reselects the current item in the box fragment.
                refreshBoxFragment();
            }
        });
        surfaceChooser.show(getSupportFragmentManager(), CatalogListChooserDialog.TAG);
    }

    private void showImageSourceMenu() {
        PhotoChooseDialog.ChooseMode mode;
        PhotoChooseDialog.ChooserListener listener;
        // Example: startWardrobe with catalogId 3 shows the WITHCATALOG menu with catalog, gallery
        // and camera; with -1 it offers only gallery and camera.
        if (catalogId >= 0) {
            mode = PhotoChooseDialog.ChooseMode.WITHCATALOG;
            listener = new PhotoChooseDialog.CatalogListener() {
                @Override
                public void onCatalog() {
                    showCatalogChooser();
                }

                @Override
                public void onGallery() {
                    pickPhoto();
                }

                @Override
                public void onCamera() {
                    takePhoto();
                }
            };
        } else {
            mode = PhotoChooseDialog.ChooseMode.DEFAULT;
            listener = new PhotoChooseDialog.ChooserListener() {
                @Override
                public void onGallery() {
                    pickPhoto();
                }

                @Override
                public void onCamera() {
                    takePhoto();
                }
            };
        }
        PhotoChooseDialog sourceMenu = new PhotoChooseDialog();
        sourceMenu.create(this);
        sourceMenu.setupViews(mode);
        sourceMenu.setListener(listener);
        sourceMenu.setupCloseButton();
        sourceMenu.show();
        // The no-argument Handler posts to the calling thread's looper, which here is the main
        // thread.
        new Handler().postDelayed(() -> dismissSourceMenu(sourceMenu), 600);
    }

    /**
     * A failed delete refreshes the box fragment even in box mode.
     */
    private void showDeleteDialog() {
        DellDialog dellDialog = new DellDialog();
        dellDialog.setListener(new DellDialog.DeleteListener() {
            @Override
            public void onDeleteSuccess() {
                if (boxMode) {
                    refreshBoxList();
                } else {
                    refreshBoxFragment();
                }
            }

            @Override
            public void onDeleteFailure() {
                refreshBoxFragment();
            }
        });
        if (boxMode) {
            // In box mode selectedBox must be set, as confirmDeleteBox does.
            dellDialog.setBoxData(selectedBox.getId(), selectedBox.getName());
        } else {
            dellDialog.setWearData(selectedWear);
        }
        dellDialog.show(getSupportFragmentManager(), DellDialog.TAG);
    }

    private void showAddedToast() {
        Toast toast = Toast.makeText(this,
                getResources().getString(R.string.wear_add_in_wardrobe),
                Toast.LENGTH_SHORT);
        toast.show();
    }

    /**
     * Permissions are requested one at a time, camera first. Storage is asked for only once camera
     * is granted, and the result callback comes back here after each grant.
     */
    private void checkPermissions() {
        cameraGranted = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
        storageGranted = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;

        if (storageGranted && cameraGranted) {
            showImageSourceMenu();
        } else if (!cameraGranted) {
            requestCameraPermission();
        } else {
            requestStoragePermission();
        }
    }
}
