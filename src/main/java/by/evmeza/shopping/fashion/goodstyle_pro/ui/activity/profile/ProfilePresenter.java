/*
 * Loads the user profile and performs logout for ProfileView, running each loader on the io
 * scheduler and delivering results on the Android main thread. Both subscriptions live in one
 * CompositeDisposable, so detach cancels any pending work before the view goes away.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.profile;

import by.evmeza.shopping.fashion.goodstyle_pro.filter.ProductDetails;
import by.evmeza.shopping.fashion.goodstyle_pro.domain.usecase.product.DefaultProductLoader;
import by.evmeza.shopping.fashion.goodstyle_pro.domain.usecase.product.FlagSetLoader;
import by.evmeza.shopping.fashion.goodstyle_pro.base.Presenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ProfilePresenter extends Presenter<ProfileView> {
	/**
	 * clear in detach disposes every contained subscription but, unlike dispose, leaves the
	 * container usable if the presenter is attached again.
	 */
	private final CompositeDisposable subscriptions = new CompositeDisposable();
	private Disposable userSubscription;
	private Disposable logoutSubscription;
	private FlagSetLoader authInteractor;
	private DefaultProductLoader userInteractor;
	ProfilePresenter(FlagSetLoader authInteractor, DefaultProductLoader userInteractor) {
		this.authInteractor = authInteractor;
		this.userInteractor = userInteractor;
	}
	@Override public void detach() {
		super.detach();
		subscriptions.clear();
	}
	private void onUserLoaded(ProductDetails user) {
		getView().showUser(user);
	}
	private void onUserLoadError(Throwable throwable) {
		getView().showError(throwable);
	}
	/**
	 * Only a true result moves the view on to the auth screen; false is ignored.
	 */
	private void onLogoutResult(Boolean aBoolean) {
		if(aBoolean)
			getView().onLoggedOut();
	}
	private void onLogoutError(Throwable throwable) {
		getView().showError(throwable);
	}
	void loadUser() {
		// loadUser runs on every start, so the previous load is passed to subscriptions.remove before
		// the new one is added.
		if (userSubscription != null) subscriptions.remove(userSubscription);
		// CompositeDisposable.remove also disposes the earlier subscription, so a load still in
		// flight cannot deliver an outdated user.
		userSubscription = userInteractor.execute()
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(user -> onUserLoaded(user), error -> onUserLoadError(error));
		subscriptions.add(userSubscription);
	}
	void logout(Boolean doLogin) {
		FlagSetLoader.FlagSetParams params = new FlagSetLoader.FlagSetParams();
		params.setFlag(doLogin);
		authInteractor.setParams(params);
		// As in loadUser, a repeated logout disposes the earlier request before a new one starts;
		// params are set on the loader before execute is called.
		if (logoutSubscription != null) subscriptions.remove(logoutSubscription);
		logoutSubscription = authInteractor.execute()
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(result -> onLogoutResult(result), error -> onLogoutError(error));
		subscriptions.add(logoutSubscription);
	}
}
