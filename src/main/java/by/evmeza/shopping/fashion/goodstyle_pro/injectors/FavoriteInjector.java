/*
 * Injects the favorites activity and its list fragment from one shared instance, which
 * AppComponent builds with an ObjectMapper module.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.injectors;

import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.favorite.FavoriteActivity;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.favorite.favoritelist.FavoriteListFragment;

public interface FavoriteInjector {
    void injectFavoriteActivity(FavoriteActivity favoriteActivity);

    void injectFavoriteListFragment(FavoriteListFragment favoriteListFragment);
}
