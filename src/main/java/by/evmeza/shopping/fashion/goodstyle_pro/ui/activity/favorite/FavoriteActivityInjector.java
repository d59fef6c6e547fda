/*
 * Static setters that fill FavoriteActivity's package-private router and presenter fields. The
 * presenter arrives as an Object and is cast, so any other type fails with ClassCastException.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.favorite;

import by.evmeza.shopping.fashion.goodstyle_pro.util2.mapping.RequestFactory;

public final class FavoriteActivityInjector {
  public static void injectRouter(FavoriteActivity favoriteActivity, RequestFactory router) {
    favoriteActivity.router = router;
  }

  public static void injectPresenter(FavoriteActivity favoriteActivity, Object presenter) {
    favoriteActivity.presenter = (FavoritePresenter) presenter;
  }
}
