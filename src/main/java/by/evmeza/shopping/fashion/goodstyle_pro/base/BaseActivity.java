/*
 * Shared base for the app's activities. It provides fragment add/replace helpers that push each
 * change onto the back stack, ButterKnife binding, a network check, and theme and background
 * choices kept in one private SharedPreferences file. setTheme is overridden so any theme request
 * is served from the stored index instead. A BillingProcessor is created on demand by
 * checkLicenseAndStart, with the activity as its callback handler, and is released in onDestroy.
 */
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
import by.evmeza.shopping.fashion.goodstyle_pro.styles.types.BackgroundType;
import by.evmeza.shopping.fashion.goodstyle_pro.styles.types.Theme;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.error.ErrorActivity;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.TransactionDetails;

public abstract class BaseActivity extends AppCompatActivity implements BillingProcessor.IBillingHandler {

    /**
     * Assigned only in getThemeIndex and getStoredBackground. saveTheme and saveBackground use it
     * without a check, so one of those getters must have run first.
     */
    private SharedPreferences preferences;

    /**
     * Stays null until checkLicense runs; getLicenseChecker returns null until then, and
     * isLicenseLoaded and onDestroy check for it.
     */
    private BillingProcessor licenseChecker;

    /**
     * Set by bindButterKnife. onDestroy calls unbind on it, so a subclass must call
     * bindButterKnife before the activity is destroyed.
     */
    protected Unbinder unbinder;

    protected void addFragment(int containerViewId, Fragment fragment,
            String tag) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(containerViewId, fragment, tag);
        // The tag doubles as the back-stack entry name, so back pops this transaction and removes
        // the added fragment.
        transaction.addToBackStack(tag);
        transaction.commit();
    }

    protected void bindButterKnife(){
        unbinder = ButterKnife.bind(this);
    }

    /**
     * checkLicense runs only when BillingProcessor.isIabServiceAvailable(this) is true. Otherwise the user gets a long toast and
     * nothing else happens.
     */
    protected void checkLicenseAndStart() {
        if (BillingProcessor.isIabServiceAvailable(this)) {
            checkLicense();
        } else showToast("PlayMarket недоступен");
    }

    private void checkLicense() {
        String publicKey = "YOUR_GOOGLE_PLAY_LICENSE_KEY";
        // The activity is both the context and the IBillingHandler, so results arrive in the empty
        // callbacks below, which subclasses may override.
        licenseChecker = new BillingProcessor(this, publicKey, this);
        licenseChecker.initialize();
    }

    protected void replaceFragment(int containerViewId, Fragment fragment,
                                   String tag, String backStackName) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // replace removes the fragments currently in the container before adding this one.
        // backStackName allows the step to be popped by name later.
        transaction.replace(containerViewId, fragment, tag);
        transaction.addToBackStack(backStackName);
        transaction.commit();
    }

    protected boolean isLicenseLoaded() {
        // True only when a checker has been created and listOwnedSubscriptions() returns a non-null, non-empty
        // collection.
        return licenseChecker != null && licenseChecker.listOwnedSubscriptions() != null && licenseChecker.listOwnedSubscriptions().size() > 0;
    }

    protected boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = null;
        Object connectivityManagerObject = getSystemService(Context.CONNECTIVITY_SERVICE);
        // Any result that is not a ConnectivityManager leaves connectivityManager null, which
        // makes the method return false.
        if (connectivityManagerObject != null & connectivityManagerObject instanceof ConnectivityManager) {
            connectivityManager = (ConnectivityManager) connectivityManagerObject;
        }

        NetworkInfo activeNetwork = null;
        if (connectivityManager != null) {
            activeNetwork = connectivityManager.getActiveNetworkInfo();
        }

        // A network that is still connecting also counts as available.
        return activeNetwork != null && activeNetwork.isConnectedOrConnecting();
    }

    protected void saveTheme(int theme) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("biz.yourstyle.constants.KEY_THEME", theme);
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // following getThemeIndex already sees the new index.
        editor.apply();
    }

    protected int getThemeIndex() {
        preferences = getSharedPreferences("biz.yourstyle.constants.SHARED_THEME", MODE_PRIVATE);
        return preferences.getInt("biz.yourstyle.constants.KEY_THEME", 0);
    }

    /** Returns -1 when no background has been stored yet. */
    protected int getStoredBackground() {
        preferences = getSharedPreferences("biz.yourstyle.constants.SHARED_THEME", MODE_PRIVATE);
        // The value is a BackgroundType constant name; an empty string means nothing is stored.
        String id = preferences.getString("by.evmeza.shopping.fashion.goodstyle.constants.KEY_BACKGROUND", "");

        if (id.isEmpty()) {
            return -1;
        }

        // valueOf throws IllegalArgumentException if the stored name matches no BackgroundType
        // constant.
        return BackgroundType.valueOf(id).getResId();

    }

    protected void saveBackground(String background) {
        SharedPreferences.Editor editor = preferences.edit();
        // Must be a BackgroundType constant name, because getStoredBackground passes it to
        // valueOf.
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
        // The stored index must be within Theme.values(). For example, stored 2 selects the
        // third constant. With nothing stored, the index defaults to 0, the first theme.
        resid = Theme.values()[index].getStyleRes();
        super.setTheme(resid);
    }


    protected void unbindViews() {
        unbinder.unbind();
    }

    public BillingProcessor getLicenseChecker() {
        return licenseChecker;
    }

    @Override
    public void onBillingInitialized() {

    }

    @Override
    public void onBillingError(final int reason, final Throwable errorCode) {

    }

    @Override
    public void onProductPurchased(final String bid, final TransactionDetails result) {

    }

    @Override
    public void onPurchaseHistoryRestored() {

    }

    @Override
    public void onDestroy() {
        // Releases the billing connection only if checkLicense created one.
        if (licenseChecker != null) {
            licenseChecker.release();
        }
        super.onDestroy();
        // Runs after super.onDestroy and needs unbinder to have been set by bindButterKnife.
        unbindViews();
    }
}
