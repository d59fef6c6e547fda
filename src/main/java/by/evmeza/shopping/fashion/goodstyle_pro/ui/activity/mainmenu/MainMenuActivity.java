/*
 * Runs the main menu screen. onCreate sets up a full-screen window with no title, inflates the
 * layout and injects the presenter, then calls bindButterKnife. bindButterKnife attaches the
 * presenter, starts the version load and adds the menu fragment. The presenter replies through
 * onVersionChecked, and any version other than the fixed one triggers a storage-permission check;
 * a denied request closes the activity. unbindViews detaches the presenter, and the public open
 * methods start the style-look and wardrobe screens.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.mainmenu;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import by.evmeza.shopping.fashion.goodstyle_pro.R;
import by.evmeza.shopping.fashion.goodstyle_pro.base.BaseActivity;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.model.types.ErrorType;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.model.errors.ApiException;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.model.labels.Labels;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.mainmenu.wearlook_wardrobe_news_chooser.WearLookWardrobeNewsFragment;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.stylelookmenu.StyleLookMenuActivity;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.wardrobe.wardrobe_activity.WardrobeActivity;

public class MainMenuActivity extends BaseActivity implements MainMenuView {

    @BindView(R.id.ivTitle) @SuppressWarnings("unused") ImageView ivTitle;

    /**
     * Package-visible so the injector can assign it. It stays null until initPresenter runs.
     */
    MainMenuPresenter presenter;

    private void requestStoragePermission() {

        // Request code 3 is the one matched in onRequestPermissionsResult.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 3);
    }

    private void onStoragePermissionGranted() {
    }

    private void checkStoragePermission() {

        // If the permission is already granted, no system prompt appears; otherwise the answer
        // arrives later in onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {

            onStoragePermissionGranted();

        } else {

            requestStoragePermission();
        }
    }

    private void initPresenter() {

        // The injector must be created on the app component before it is fetched and used to fill
        // presenter.
        getAppComponent().initMainMenuInjector();
        getAppComponent().getMainMenuInjector().injectMainMenuActivity(this);
    }

    private void openWardrobe() {

        startActivity(new Intent(this, WardrobeActivity.class));
    }

    private void showWearLookFragment() {

        addFragment(
                R.id.flFragmentContainer,
                WearLookWardrobeNewsFragment.newInstance(),
                WearLookWardrobeNewsFragment.FRAGMENT_TAG);
    }

    @Override
    public void onVersionChecked(Labels versionAppJson) {

        // A null result is ignored, and an equal version string leaves permissions untouched; for
        // example, a first value of 1.0.2 leads to checkStoragePermission.
        if (versionAppJson != null) {

            if (!versionAppJson.getFirst().equals("1.0.1")) {

                versionAppJson.getSecond();

                checkStoragePermission();
            }
        }
    }

    @Override
    protected void bindButterKnife() {

        super.bindButterKnife();

        // Attaching first gives the presenter a view to deliver onVersionChecked to.
        presenter.attach(this);
        presenter.loadVersion();

        showWearLookFragment();
    }

    @Override
    public boolean isNetworkAvailable() {

        ConnectivityManager connectivityManager =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();

        // Returns false when there is no active network; otherwise it returns whether that network
        // is connected or connecting.
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    @Override
    protected void unbindViews() {

        super.unbindViews();
        // Detaching disposes a pending version load, so no result reaches the torn-down screen.
        presenter.detach();
    }

    @Override
    public void onBackPressed() {

        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {

            if (getSupportFragmentManager().getBackStackEntryCount() > 1) {

                getSupportFragmentManager().getBackStackEntryAt(getSupportFragmentManager().getBackStackEntryCount() - 1);

            } else {

                getSupportFragmentManager().popBackStack();
            }
        }

        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Both window calls come before setContentView, because feature requests are rejected once
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_main_menu);

        // Must come before bindButterKnife, which calls methods on presenter.
        initPresenter();

        bindButterKnife();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {

            case 3: {

                // permissions and grantResults are parallel arrays. An empty pair, as from a
                // cancelled request, changes nothing.
                for (int i = 0; i < permissions.length; i++) {

                    String permission = permissions[i];
                    int grantResult = grantResults[i];

                    if (permission.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {

                        if (grantResult == PackageManager.PERMISSION_GRANTED) {

                            onStoragePermissionGranted();

                        } else {

                            // Refusing the storage permission closes the screen.
                            finish();
                        }
                    }
                }
                break;
            }
        }
    }

    public void showNoInternetError() {

        // The error carries the localized message and the INTERNET_IS_NOT_AVAILABLE type.
        startErrorActivity(
                new ApiException(getString(R.string.error_internet_not_available), ErrorType.INTERNET_IS_NOT_AVAILABLE),
                true);
    }

    public void openStyleLookMenu() {

        startActivity(new Intent(this, StyleLookMenuActivity.class));
    }

    public void openWardrobeScreen() {

        openWardrobe();
    }
}
