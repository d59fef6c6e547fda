/*
 * Template for the app's fragments. onCreateView inflates the layout that a subclass names through
 * getLayoutId and binds ButterKnife views to it. onViewCreated then calls initViews, so subclasses
 * work with views that are already bound. Bindings are released in onDestroyView.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import by.evmeza.shopping.fashion.goodstyle_pro.GoodStyleApplication;
import by.evmeza.shopping.fashion.goodstyle_pro.di.AppComponent;
import by.evmeza.shopping.fashion.goodstyle_pro.utils.firebase.AnalyticsTracker;

import java.util.Objects;

public abstract class BaseFragment extends Fragment {

    private Unbinder unbinder;

    protected abstract int getLayoutId();

    protected abstract void initViews();

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                   final Bundle savedInstanceState) {
        // Inflated with a null parent, so the container's layout params are not applied to the
        // root view.
        View view = inflater.inflate(getLayoutId(), null);
        // unbinder is only assigned here, so onDestroyView depends on onCreateView having run.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
    }

    @Override
    public void onDestroyView() {
        // Unbinds before the view is torn down, so bound fields no longer point at the destroyed
        // views.
        unbinder.unbind();
        super.onDestroyView();
    }

    protected AppComponent getAppComponent() {
        // getActivity() must return a non-null BaseActivity, or this throws.
        return ((BaseActivity) Objects.requireNonNull(getActivity())).getAppComponent();
    }

    protected AnalyticsTracker getFirebase() {
        return GoodStyleApplication.getInstance().getFirebaseManager();
    }
}
