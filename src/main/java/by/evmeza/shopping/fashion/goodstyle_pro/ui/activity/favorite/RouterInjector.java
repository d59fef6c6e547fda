/*
 * Sets FavoritePresenter's package-private router field; the presenter is taken as an Object and
 * cast.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.favorite;

import by.evmeza.shopping.fashion.goodstyle_pro.util2.mapping.RequestFactory;

public final class RouterInjector {
  public static void injectRouter(Object presenter, RequestFactory router) {
    ((FavoritePresenter) presenter).router = router;
  }
}
