package by.evmeza.shopping.fashion.goodstyle_pro.base;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import by.evmeza.shopping.fashion.goodstyle_pro.GoodStyleApplication;
import by.evmeza.shopping.fashion.goodstyle_pro.di.AppComponent;
import by.evmeza.shopping.fashion.goodstyle_pro.presentation.common.theme.AppTheme;
import by.evmeza.shopping.fashion.goodstyle_pro.presentation.common.theme.Background;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.error.ErrorActivity;

import c.a.a.a.a.c_2;
import c.a.a.a.a.i_2;

/**
 * Base for the app's activities. Theme and background both live in the "SHARED_THEME" preferences
 * file. Subclasses must call bindButterKnife, because onDestroy always unbinds.
 */
public abstract class BaseActivity extends AppCompatActivity implements c_2.c_3 {

    private SharedPreferences preferences;

    private c_2 licenseChecker;

    protected Unbinder unbinder;

    protected void addFragment(int containerViewId, Fragment fragment,
            String tag) {
        // The tag is used both as the fragment tag and as the back-stack name. replaceFragment
        // takes the back-stack name separately.
        FragmentTransaction transaction = L1().a();
        transaction.b(containerViewId, fragment, tag);
        transaction.e(tag);
        transaction.f();
    }

    protected void bindButterKnife(){
        unbinder = ButterKnife.bind(this);
    }

    /**
     * checkLicense runs only when c_2.y(this) is true. Otherwise the user gets a long toast and
     * nothing else happens.
     */
    protected void checkLicenseAndStart() {
        if (c_2.y(this)) {
            checkLicense();
        } else showToast("PlayMarket недоступен");
    }

    private void checkLicense() {
        String publicKey = "YOUR_GOOGLE_PLAY_LICENSE_KEY";
        licenseChecker = new c_2(this, publicKey, this);
        licenseChecker.x();
    }

    protected void replaceFragment(int containerViewId, Fragment fragment,
                                   String tag, String backStackName) {
        FragmentTransaction transaction = L1().a();
        transaction.j(containerViewId, fragment, tag);
        transaction.e(backStackName);
        transaction.f();
    }

    protected boolean isLicenseLoaded() {
        // True only when a checker has been created and E() returns a non-null, non-empty
        // collection.
        return licenseChecker != null && licenseChecker.E() != null && licenseChecker.E().size() > 0;
    }

    /**
     * Returns false when the connectivity service is missing or there is no active network. A
     * network that is still connecting counts as available.
     */
    protected boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = null;
        Object connectivityManagerObject = getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManagerObject != null & connectivityManagerObject instanceof ConnectivityManager) {
            connectivityManager = (ConnectivityManager) connectivityManagerObject;
        }

        NetworkInfo activeNetwork = null;
        if (connectivityManager != null) {
            activeNetwork = connectivityManager.getActiveNetworkInfo();
        }

        return activeNetwork != null && activeNetwork.isConnectedOrConnecting();
    }

    protected void saveTheme(int theme) {
        // `preferences` is assigned only in getThemeIndex and getStoredBackground, so one of them
        // must have run before this.
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("biz.yourstyle.constants.KEY_THEME", theme);
        editor.apply();
    }

    protected int getThemeIndex() {
        // Reloaded on every call, so it also sets up `preferences` for saveTheme and
        // saveBackground.
        preferences = getSharedPreferences("biz.yourstyle.constants.SHARED_THEME", MODE_PRIVATE);
        return preferences.getInt("biz.yourstyle.constants.KEY_THEME", 0);
    }

    /** Returns -1 when no background has been stored yet. */
    protected int getStoredBackground() {
        preferences = getSharedPreferences("biz.yourstyle.constants.SHARED_THEME", MODE_PRIVATE);
        String id = preferences.getString("by.evmeza.shopping.fashion.goodstyle.constants.KEY_BACKGROUND", "");

        if (id.isEmpty()) {
            return -1;
        }

        // The stored string must be the exact name of a Background constant. Any other non-empty
        // value makes valueOf throw IllegalArgumentException.
        return Background.valueOf(id).getResId();

    }

    protected void saveBackground(String background) {
        // Same precondition as saveTheme: `preferences` must already be loaded. The value should
        // be a Background constant name so getStoredBackground can read it back.
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("by.evmeza.shopping.fashion.goodstyle.constants.KEY_BACKGROUND", background);
        editor.apply();

    }

    private void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    protected final AppComponent getAppComponent() {
        return GoodStyleApplication.getInstance().getAppDependencies();
    }

    public void startErrorActivity(final Throwable throwable, final boolean requireRestart) {
        final Intent intent = new Intent(this, ErrorActivity.class);
        intent.putExtra("biz.yourstyle.constants.EXTRA_RESTART", requireRestart);
        startActivity(intent);
    }

    /** The requested theme is ignored; the theme stored in preferences is applied instead. */
    @Override
    public void setTheme(int resid) {
        int index = getThemeIndex();
        // The stored index must be within AppTheme.values(). For example, stored 2 selects the
        // third constant. With nothing stored, the index defaults to 0, the first theme.
        resid = AppTheme.values()[index].getStyleRes();
        super.setTheme(resid);
    }


    protected void unbindViews() {
        unbinder.unbind();
    }

    public c_2 getLicenseChecker() {
        return licenseChecker;
    }

    @Override
    public void A() {

    }

    @Override
    public void f0(final int reason, final Throwable errorCode) {

    }

    @Override
    public void h1(final String bid, final i_2 result) {

    }

    @Override
    public void z0() {

    }

    @Override
    public void onDestroy() {
        // The checker exists only if checkLicense ran.
        if (licenseChecker != null) {
            licenseChecker.K();
        }
        super.onDestroy();
        // Throws if bindButterKnife was never called, because unbinder is still null.
        unbindViews();
    }
}
