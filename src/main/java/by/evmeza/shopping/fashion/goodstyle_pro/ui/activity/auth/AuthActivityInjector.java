/*
 * Assigns the presenter straight into the activity's package-private field.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.auth;

public final class AuthActivityInjector {
    public static void injectPresenter(AuthActivity instance, AuthPresenter presenter) {
        instance.presenter = presenter;
    }
}
