package by.evmeza.shopping.fashion.goodstyle_pro.base;

import by.evmeza.shopping.fashion.goodstyle_pro.GoodStyleApplication;
import by.evmeza.shopping.fashion.goodstyle_pro.di.AppComponent;
import by.evmeza.shopping.fashion.goodstyle_pro.utils.firebase.AnalyticsTracker;

import java.util.Objects;

/**
 * Base for fragments that reach app-wide dependencies and analytics through the application
 * singleton.
 */
public abstract class BaseAppFragment extends androidx.fragment.app.DialogFragment {

    protected AnalyticsTracker getFirebase() {
        return GoodStyleApplication.getInstance().getFirebaseManager();
    }

    protected AppComponent getAppComponent() {
        // getActivity() must return a non-null BaseActivity. Null throws NullPointerException, and any
        // other type throws ClassCastException.
        return ((BaseActivity) Objects.requireNonNull(getActivity())).getAppComponent();
    }
}
