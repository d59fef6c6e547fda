/*
 * Validates login and registration input, packs it into a ProductDetails, and runs the matching
 * use case on an IO thread, reporting progress, errors and the resulting user to an AuthView on
 * the main thread. Each private validator either shows a field error on the view and returns null,
 * or returns its input unchanged. register and login chain the validators with &&, so checking
 * stops at the first failure and one error is shown per attempt. Both flows keep their latest
 * subscription in a field and in a shared CompositeDisposable, which detach clears. The context
 * field must be set, as AuthPresenterInjector does, before login or register reaches the network
 * check.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.auth;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Patterns;

import by.evmeza.shopping.fashion.goodstyle_pro.R;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.ProductDetails;
import by.evmeza.shopping.fashion.goodstyle_pro.domain.usecase.product.ProductLoader;
import by.evmeza.shopping.fashion.goodstyle_pro.domain.usecase.product.ProductSaveLoader;
import by.evmeza.shopping.fashion.goodstyle_pro.base.Presenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class AuthPresenter extends Presenter<AuthView> {

    /**
     * Holds the live login and register subscriptions so detach can dispose them together; clear,
     * unlike dispose, leaves the container able to accept later subscriptions.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    private final ProductSaveLoader registerUseCase;
    private final ProductLoader loginUseCase;
    /**
     * Null until the first registration request passes validation and reaches the network call.
     */
    private Disposable registerDisposable;
    private Disposable loginDisposable;

    /**
     * Package-private and left null by the constructor; AuthPresenterInjector assigns it, and
     * isNetworkAvailable dereferences it, so it must be set before any request.
     */
    Context context;

    AuthPresenter(ProductSaveLoader registerUseCase,
                  ProductLoader loginUseCase) {
        this.registerUseCase = registerUseCase;
        this.loginUseCase = loginUseCase;
    }

    /**
     * Checks run in the order name, email, password, confirmation, then match; for example an
     * empty name with a malformed email shows only the name error. Every argument must be non-null
     * because the validators call isEmpty on it.
     */
    void register(String email, String password, String confirmPassword, String fullName) {
        if (validateName(fullName) != null
                && validateRegisterEmail(email) != null
                && validateRegisterPassword(password) != null
                && validateConfirmPassword(confirmPassword) != null
                && checkPasswordsMatch(password, confirmPassword) != null) {
            // The email goes into the builder's extra, the password into its image URL and the
            // full name into its summary; login uses the same mapping for email and password.
            ProductDetails.ProductDetailsBuilder builder = new ProductDetails.ProductDetailsBuilder();
            builder.setExtra(email);
            builder.setImageUrl(password);
            builder.setSummary(fullName);
            ProductDetails user = builder.build();
            performRegister(user);
        }
    }

    @Override
    public void detach() {
        // Clearing disposes any request still running, so its callbacks no longer reach the view;
        // doOnTerminate does not fire on disposal, so these streams do not hide progress then.
        super.detach();
        disposables.clear();
    }

    /**
     * Only email and password are checked, email first, and the built object gets no summary.
     */
    void login(String email, String password) {
        if (validateLoginEmail(email) != null && validateLoginPassword(password) != null) {
            ProductDetails.ProductDetailsBuilder builder = new ProductDetails.ProductDetailsBuilder();
            builder.setExtra(email);
            builder.setImageUrl(password);
            ProductDetails user = builder.build();
            performLogin(user);
        }
    }

    /**
     * Unlike performRegister, login is not refused offline: network state only sets the refresh
     * flag, true when connected. A null user shows a failure instead.
     */
    private void performLogin(ProductDetails user) {
        if (user != null) {
            getView().showProgress();
            ProductLoader.ProductLoaderParams params = new ProductLoader.ProductLoaderParams();
            params.setRefresh(isNetworkAvailable());
            params.setProduct(user);
            loginUseCase.setParams(params);
            // Only the latest login subscription is kept in loginDisposable. The previous one is
            // passed to disposables.remove before it is overwritten.
            if (loginDisposable != null) disposables.remove(loginDisposable);
            // The use case runs on the IO scheduler and its result is delivered on the main
            // thread, where the view is touched; doOnTerminate hides progress after either success
            // or error.
            loginDisposable = loginUseCase
                    .execute()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnTerminate(() -> hideLoginProgress())
                    .subscribe(user1 -> onLoginSuccess(user1),
                            thr -> onLoginError(thr));
            disposables.add(loginDisposable);
        } else getView().showFailure();
    }

    /**
     * Returns false when no network is active and true only when the active network reports a
     * connection.
     */
    private boolean isNetworkAvailable() {
        final ConnectivityManager connectivityManager
                = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE));
        NetworkInfo netInfo = connectivityManager.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnected();
    }

    /**
     * Compares case-sensitively with equals; a mismatch is reported on the register password field
     * and yields null, an exact match returns the password.
     */
    private String checkPasswordsMatch(String password, String confirmPassword) {
        if (!password.equals(confirmPassword)) {
            getView().showRegisterPasswordError(R.string.error_pass);
            return null;
        }
        return password;
    }

    /**
     * Only emptiness is checked, so a name made of spaces passes.
     */
    private String validateName(String fullName) {
        if (fullName.isEmpty()) {
            getView().showNameError(R.string.error_empty_filed);
            return null;
        } else {
            return fullName;
        }
    }

    /**
     * Empty input gets the empty-field message before the pattern is tried, so only one of the two
     * messages appears; otherwise Android's EMAIL_ADDRESS pattern must match the whole string.
     */
    private String validateRegisterEmail(String email) {
        if (email.isEmpty()) {
            getView().showRegisterEmailError(R.string.error_empty_filed);
            return null;
        } else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            getView().showRegisterEmailError(R.string.error_email);
            return null;
        } else {
            return email;
        }
    }

    /**
     * Accepted length is 6 to 32 characters inclusive: 5 characters shows the short error, 33 the
     * long one, while 6 and 32 both pass.
     */
    private String validateRegisterPassword(String password) {
        if (password.isEmpty()) {
            getView().showRegisterPasswordError(R.string.error_empty_filed);
            return null;
        } else if (password.length() < 6) {
            getView().showRegisterPasswordError(R.string.error_pass_is_short);
            return null;
        } else if (password.length() > 32) {
            getView().showRegisterPasswordError(R.string.error_pass_is_long);
            return null;
        } else {
            return password;
        }
    }

    /**
     * Only emptiness is checked here; its error goes to the register password field, the same
     * field a mismatch uses.
     */
    private String validateConfirmPassword(String confirmPassword) {
        if (confirmPassword.isEmpty()) {
            getView().showRegisterPasswordError(R.string.error_empty_filed);
            return null;
        } else {
            return confirmPassword;
        }
    }

    /**
     * Same rules as validateRegisterEmail, with errors shown on the login email field.
     */
    private String validateLoginEmail(String email) {
        if (email.isEmpty()) {
            getView().showLoginEmailError(R.string.error_empty_filed);
            return null;
        } else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            getView().showLoginEmailError(R.string.error_email);
            return null;
        } else {
            return email;
        }
    }

    /**
     * Same 6 to 32 length rule as registration, with errors shown on the login password field.
     */
    private String validateLoginPassword(String password) {
        if (password.isEmpty()) {
            getView().showLoginPasswordError(R.string.error_empty_filed);
            return null;
        } else if (password.length() < 6) {
            getView().showLoginPasswordError(R.string.error_pass_is_short);
            return null;
        } else if (password.length() > 32) {
            getView().showLoginPasswordError(R.string.error_pass_is_long);
            return null;
        } else {
            return password;
        }
    }

    private void hideRegisterProgress() {
        getView().hideProgress();
    }

    /**
     * A returned user without a title is reported as a failure instead of being shown.
     */
    private void onRegisterSuccess(ProductDetails user) {
        if (user.getTitle() != null) getView().showUser(user);
        else getView().showFailure();
    }

    /**
     * Stream errors are passed to the view unchanged.
     */
    private void onRegisterError(Throwable thr) {
        getView().showError(thr);
    }

    /**
     * Registration is refused outright when offline or when the user is null: the view gets
     * showFailure and no request starts.
     */
    private void performRegister(ProductDetails user) {
        if (user == null || !isNetworkAvailable()) getView().showFailure();
        else {
            getView().showProgress();
            ProductSaveLoader.ProductSaveParams params
                    = new ProductSaveLoader.ProductSaveParams();
            params.setProduct(user);
            registerUseCase.setParams(params);
            // The previous registration subscription is passed to disposables.remove before
            // registerDisposable is replaced.
            if (registerDisposable != null) disposables.remove(registerDisposable);
            registerDisposable = registerUseCase
                    .execute()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnTerminate(() -> hideRegisterProgress())
                    .subscribe(user1 -> onRegisterSuccess(user1),
                            thr -> onRegisterError(thr));
            disposables.add(registerDisposable);
        }
    }

    private void hideLoginProgress() {
        getView().hideProgress();
    }

    /**
     * Applies the same title rule as onRegisterSuccess.
     */
    private void onLoginSuccess(ProductDetails user) {
        if (user.getTitle() != null) getView().showUser(user);
        else getView().showFailure();
    }

    private void onLoginError(Throwable thr) {
        getView().showError(thr);
    }
}
