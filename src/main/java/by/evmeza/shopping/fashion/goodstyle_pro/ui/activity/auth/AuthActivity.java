/*
 * Hosts a login form and a registration form on one screen. It switches between them by toggling
 * two root layouts and the authMode flag, which onBackPressed and onKeyUp read to decide what to
 * do. Button clicks and the Enter key trim the field text and hand it to the injected
 * AuthPresenter. Results come back through the AuthView methods implemented here, which show field
 * errors, toggle the spinner and field enabling, or finish with RESULT_OK. The presenter is
 * attached when views are bound and detached when they are unbound.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.auth;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import by.evmeza.shopping.fashion.goodstyle_pro.GoodStyleApplication;
import by.evmeza.shopping.fashion.goodstyle_pro.R;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.ProductDetails;
import by.evmeza.shopping.fashion.goodstyle_pro.base.BaseActivity;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.widget.CVButton;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.widget.CVToolbar;
import by.evmeza.shopping.fashion.goodstyle_pro.util2.ThemeAttrResolver;

import com.google.android.material.textfield.TextInputEditText;

public class AuthActivity extends BaseActivity implements AuthView {
    public static final String TAG = AuthActivity.class.getName();
    AuthPresenter presenter;
    @BindView(R.id.tiEtRegisterFirstName)
    TextInputEditText tiEtRegisterFirstName;
    @BindView(R.id.tiEtRegisterEmail)
    TextInputEditText tiEtRegisterEmail;
    @BindView(R.id.tiEtRegisterPassword)
    TextInputEditText tiEtRegisterPassword;
    @BindView(R.id.tiEtRepeatPassword)
    TextInputEditText tiEtRepeatPassword;
    @BindView(R.id.tiEtAuthEmail)
    TextInputEditText tiEtAuthEmail;
    @BindView(R.id.tietAuthPassword)
    TextInputEditText tiEtAuthPassword;
    @BindView(R.id.btEnter)
    Button btEnter;
    @BindView(R.id.btRegister)
    Button btRegister;
    @BindView(R.id.cvAuthProgress)
    ProgressBar cvAuthProgress;
    @BindView(R.id.toolbar_auth)
    CVToolbar cvAuthToolbar;
    @BindView(R.id.rootAuth)
    ConstraintLayout rootAuth;
    @BindView(R.id.rootRegistration)
    ConstraintLayout rootRegistration;
    /**
     * True while the login form is shown and false while the registration form is; onBackPressed
     * and onKeyUp branch on it.
     */
    private boolean authMode = true;

    /**
     * Toolbar listener for registration mode. BACK goes through onBackPressed, which returns to
     * the login form because authMode is false, and then logs an analytics event; other button
     * types are ignored.
     */
    private void handleRegistrationToolbarBack(CVButton.ButtonType buttonType) {
        switch (buttonType) {
            case BACK:
                onBackPressed();
                GoodStyleApplication.getInstance().getFirebaseManager().trackEvent("Registration_back");
                break;
            default:
                break;
        }
    }

    /**
     * Enter-key helper for the login form. If the email field has focus, it moves focus to the
     * password field and returns false so no login is sent; otherwise it returns true, telling
     * onKeyUp to submit.
     */
    private boolean moveFocusFromAuthEmail() {
        if (tiEtAuthEmail.isFocused()) {
            tiEtAuthEmail.clearFocus();
            tiEtAuthPassword.requestFocus();
            return false;
        }
        return true;
    }

    /**
     * Advances focus one step from first name to email to password to repeat password and returns
     * false. It returns true only when none of the first three fields has focus, for example when
     * the repeat field has it, and onKeyUp takes that as the signal to submit.
     */
    private boolean moveFocusToNextRegistrationField() {
        EditText nextField = null;
        if (tiEtRegisterFirstName.isFocused()) {
            tiEtRegisterFirstName.clearFocus();
            nextField = tiEtRegisterEmail;
        } else if (tiEtRegisterEmail.isFocused()) {
            tiEtRegisterEmail.clearFocus();
            nextField = tiEtRegisterPassword;
        } else if (tiEtRegisterPassword.isFocused()) {
            tiEtRegisterPassword.clearFocus();
            nextField = tiEtRepeatPassword;
        } else {
            return true;
        }
        nextField.requestFocus();
        return false;
    }

    private void tintButtons() {
        // ADD sums the theme color with the background's own color channels, so the final tint
        // also depends on the drawable's color.
        btRegister.getBackground().setColorFilter(ThemeAttrResolver.themeColor(this), PorterDuff.Mode.ADD);
        btEnter.getBackground().setColorFilter(ThemeAttrResolver.themeColor(this), PorterDuff.Mode.ADD);
    }

    /**
     * Sends the trimmed email and password to the presenter, and does nothing if either field has
     * no Editable; no validation happens here.
     */
    private void submitLogin() {
        if (tiEtAuthEmail.getText() != null && tiEtAuthPassword.getText() != null) {
            presenter.login(tiEtAuthEmail.getText().toString().trim(), tiEtAuthPassword.getText().toString().trim());
        }
    }

    private void submitRegistration() {
        if (tiEtRegisterFirstName.getText() != null && tiEtRegisterEmail.getText() != null &&
                tiEtRegisterPassword.getText() != null && tiEtRepeatPassword.getText() != null) {
            // Argument order is email, password, repeated password, then first name, which differs
            // from the on-screen field order.
            presenter.register(tiEtRegisterEmail.getText().toString().trim(), tiEtRegisterPassword.getText().toString().trim(),
                    tiEtRepeatPassword.getText().toString().trim(), tiEtRegisterFirstName.getText().toString().trim());
        }
    }

    /**
     * Returns to login mode and reinstalls the login toolbar title and listener.
     */
    private void showAuthForm() {
        authMode = true;
        setupAuthToolbar();
        rootAuth.setVisibility(View.VISIBLE);
        rootRegistration.setVisibility(View.GONE);
    }

    /**
     * Passing true masks the login password, and false masks both registration password fields.
     * onCreate passes true once, and showRegistrationForm passes false each time that form opens.
     */
    private void setPasswordVisibility(boolean isVisible) {
        if (isVisible) {
            tiEtAuthPassword.setTransformationMethod(new PasswordTransformationMethod());
        } else {
            tiEtRegisterPassword.setTransformationMethod(new PasswordTransformationMethod());
            tiEtRepeatPassword.setTransformationMethod(new PasswordTransformationMethod());
        }
    }

    private void showRegistrationForm() {
        rootAuth.setVisibility(View.GONE);
        rootRegistration.setVisibility(View.VISIBLE);
        setPasswordVisibility(false);
        setupRegistrationToolbar();
        authMode = false;
    }

    private void setupAuthToolbar() {
        cvAuthToolbar.setToolbarState(CVButton.ButtonType.BACK, getResources().getString(R.string.enter), false, null);
        cvAuthToolbar.setListener(buttonType -> handleAuthToolbarBack(buttonType));
    }

    private void setupRegistrationToolbar() {
        cvAuthToolbar.setToolbarState(CVButton.ButtonType.BACK, getResources().getString(R.string.registration), false, null);
        cvAuthToolbar.setListener(buttonType -> handleRegistrationToolbarBack(buttonType));
    }

    private void initPresenter() {
        getAppComponent().initAuthInjector();
        getAppComponent().getAuthInjector().inject(this);
    }

    private void handleAuthToolbarBack(CVButton.ButtonType buttonType) {
        switch (buttonType) {
            case BACK:
                onBackPressed();
                break;
            default:
                break;
        }
    }

    @Override
    public void showUser(ProductDetails details) {
        // The details argument is not used; the caller learns of success only through RESULT_OK as
        // the activity finishes.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void showError(Throwable throwable) {
        startErrorActivity(throwable, false);
    }

    @Override
    public void showProgress() {
        // Disables all six input fields while the spinner shows. hideProgress only hides the
        // spinner, and the fields are enabled again only in showFailure.
        cvAuthProgress.setVisibility(View.VISIBLE);
        tiEtRegisterFirstName.setEnabled(false);
        tiEtRegisterEmail.setEnabled(false);
        tiEtRegisterPassword.setEnabled(false);
        tiEtRepeatPassword.setEnabled(false);
        tiEtAuthEmail.setEnabled(false);
        tiEtAuthPassword.setEnabled(false);
    }

    @Override
    public void hideProgress() {
        cvAuthProgress.setVisibility(View.GONE);
    }

    @Override
    protected void bindButterKnife() {
        super.bindButterKnife();
        // Requires presenter to be set already, which onCreate ensures by calling initPresenter
        // first.
        presenter.attach(this);
    }

    @Override
    public void showFailure() {
        tiEtRegisterFirstName.setEnabled(true);
        tiEtRegisterEmail.setEnabled(true);
        tiEtRegisterPassword.setEnabled(true);
        tiEtRepeatPassword.setEnabled(true);
        tiEtAuthEmail.setEnabled(true);
        tiEtAuthPassword.setEnabled(true);
        Log.e(TAG, "ERROR REGISTRATION ");
    }

    @Override
    protected void unbindViews() {
        super.unbindViews();
        // Detaches after the views are unbound, pairing with attach in bindButterKnife.
        presenter.detach();
    }

    @Override
    public void showLoginPasswordError(int resId) {
        tiEtAuthPassword.setError(getString(resId));
    }

    @Override
    public void showLoginEmailError(int resId) {
        tiEtAuthEmail.setError(getString(resId));
    }

    @Override
    public void showRegisterEmailError(int resId) {
        tiEtRegisterEmail.setError(getString(resId));
    }

    @Override
    public void onBackPressed() {
        // In registration mode, Back returns to the login form instead of leaving; the system Back
        // runs only in login mode.
        if (authMode) {
            super.onBackPressed();
        } else {
            showAuthForm();
        }
    }

    @OnClick
    void onClickEnter() {
        GoodStyleApplication.getInstance().getFirebaseManager().trackEvent("Cabinet_Login_button");
        submitLogin();
    }

    @OnClick
    void onClickOpenRegistration() {
        GoodStyleApplication.getInstance().getFirebaseManager().trackEvent("Cabinet_Registration_button");
        showRegistrationForm();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_auth);
        // Must run before bindButterKnife, whose override calls presenter.attach(this).
        initPresenter();
        bindButterKnife();
        showAuthForm();
        setPasswordVisibility(true);
        tintButtons();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Only Enter is handled here: it moves focus to the next field or, when no earlier field
        // has focus, submits the current form, and returns false. Other keys go to super. Example:
        // in login mode with email focused, Enter focuses the password field, and a second Enter
        // sends the login.
        if (keyCode == KeyEvent.KEYCODE_ENTER) {
            if (authMode) {
                if (moveFocusFromAuthEmail()) {
                    submitLogin();
                }
            } else {
                if (moveFocusToNextRegistrationField()) {
                    submitRegistration();
                }
            }
        } else {
            return super.onKeyUp(keyCode, event);
        }
        return false;

    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void showNameError(int resId) {
        tiEtRegisterFirstName.setError(getString(resId));
    }

    @OnClick
    void registerNewUser() {
        GoodStyleApplication.getInstance().getFirebaseManager().trackEvent("Registration_button");
        submitRegistration();
    }

    @Override
    public void showRegisterPasswordError(int resId) {
        tiEtRegisterPassword.setError(getString(resId));
    }
}
