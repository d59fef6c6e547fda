/*
 * Callbacks ProfileActivity implements for ProfilePresenter: a loaded user, a finished logout, and
 * any load or logout error.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.profile;

import by.evmeza.shopping.fashion.goodstyle_pro.filter.ProductDetails;
import by.evmeza.shopping.fashion.goodstyle_pro.base.MvpView;

public interface ProfileView extends MvpView {
	void showUser(ProductDetails user);
	void onLoggedOut();
	void showError(Throwable throwable);
}
