/*
 * Sets AuthPresenter's package-private context field, which its constructor does not take.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.auth;

import android.content.Context;

public final class AuthPresenterInjector {

    public static void injectContext(AuthPresenter instance, Context context) {
        instance.context = context;
    }
}
