/*
 * Static setters that assign the presenter and router fields directly, which works because they
 * share CatalogActivity's package.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.catalog;

import by.evmeza.shopping.fashion.goodstyle_pro.util2.mapping.RequestFactory;

public final class CatalogActivityFieldSetter {

	public static void setPresenter(CatalogActivity target, CatalogPresenter presenter) {
		target.presenter = presenter;
	}

	public static void setRouter(CatalogActivity target, RequestFactory router) {
		target.router = router;
	}
}
