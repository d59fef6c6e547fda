package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.profile;

import by.evmeza.shopping.fashion.goodstyle_pro.filter.ProductDetails;
import by.evmeza.shopping.fashion.goodstyle_pro.domain.usecase.product.DefaultProductLoader;
import by.evmeza.shopping.fashion.goodstyle_pro.domain.usecase.product.FlagSetLoader;
import by.evmeza.shopping.fashion.goodstyle_pro.base.Presenter;

import e.a.m.a_2;
import e.a.m.b_2;

/**
 * User loading and logout both register their subscription in subscriptions, the single object
 * detach acts on.
 */
public class ProfilePresenter extends Presenter<ProfileView> {
	private final a_2 subscriptions = new a_2();
	private b_2 userSubscription;
	private b_2 logoutSubscription;
	private FlagSetLoader authInteractor;
	private DefaultProductLoader userInteractor;
	/**
	 * Package-private, so instances come from ProfilePresenterFactory.
	 */
	ProfilePresenter(FlagSetLoader authInteractor, DefaultProductLoader userInteractor) {
		this.authInteractor = authInteractor;
		this.userInteractor = userInteractor;
	}
	@Override public void detach() {
		super.detach();
		subscriptions.d();
	}
	private void onUserLoaded(ProductDetails user) {
		getView().showUser(user);
	}
	private void onUserLoadError(Throwable throwable) {
		getView().showError(throwable);
	}
	private void onLogoutResult(Boolean aBoolean) {
		// Only a true result navigates. False leaves the profile open.
		if(aBoolean)
			getView().onLoggedOut();
	}
	private void onLogoutError(Throwable throwable) {
		getView().showError(throwable);
	}
	void loadUser() {
		// loadUser runs on every start, so the previous load is passed to subscriptions.b before
		// the new one is added.
		if (userSubscription != null) subscriptions.b(userSubscription);
		userSubscription = userInteractor.execute()
				.N(e.a.s.a_2.c())
				.C(e.a.l.b.a_2.a())
				.J(user -> onUserLoaded(user), error -> onUserLoadError(error));
		subscriptions.c(userSubscription);
	}
	void logout(Boolean doLogin) {
		// The flag is set on the shared authInteractor before each execute.
		FlagSetLoader.FlagSetParams params = new FlagSetLoader.FlagSetParams();
		params.setFlag(doLogin);
		authInteractor.setParams(params);
		if (logoutSubscription != null) subscriptions.b(logoutSubscription);
		logoutSubscription = authInteractor.execute()
				.N(e.a.s.a_2.c())
				.C(e.a.l.b.a_2.a())
				.J(result -> onLogoutResult(result), error -> onLogoutError(error));
		subscriptions.c(logoutSubscription);
	}
}
