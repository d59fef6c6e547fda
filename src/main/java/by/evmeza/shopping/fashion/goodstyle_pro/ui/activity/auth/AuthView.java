/*
 * Callbacks AuthPresenter uses to report to the screen: field errors as string resource ids,
 * progress, failures, stream errors and the resulting user.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.auth;

import by.evmeza.shopping.fashion.goodstyle_pro.filter.ProductDetails;
import by.evmeza.shopping.fashion.goodstyle_pro.base.MvpView;

public interface AuthView extends MvpView {
   /* ----- LOGIN ----- */
    void showLoginEmailError(int resId);

    void showLoginPasswordError(int resId);

    /* ----- REGISTER ----- */
    void showRegisterEmailError(int resId);

    void showRegisterPasswordError(int resId);

    void showNameError(int resId);

    /**
     * Called for a null user, for a registration attempt while offline, and for a returned user
     * that has no title.
     */
    void showFailure();

    void showProgress();

    void hideProgress();

    void showError(Throwable thr);


    void showUser(ProductDetails user);
}
