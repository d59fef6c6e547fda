/*
 * Sets the fragment's package-private presenter field; initViews relies on it before attaching.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.favorite.favoritelist;

public final class FavoriteListFragmentMembersInjector {
  public static void injectPresenter(FavoriteListFragment instance, FavoriteListPresenter presenter) {
    instance.presenter = presenter;
  }
}
