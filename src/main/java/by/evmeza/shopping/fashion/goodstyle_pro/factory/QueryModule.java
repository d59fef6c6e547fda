/*
 * Constructs shop-related query and loader objects, each method calling new on every invocation
 * and passing its arguments straight to the constructor. The methods are package-private, so only
 * code in this package can call them.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.factory;

import by.evmeza.shopping.fashion.goodstyle_pro.data.remote.api.shop.RemoteDataSource;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.presenter.PresenterImpl;
import by.evmeza.shopping.fashion.goodstyle_pro.shoes.ShoeRepository;
import by.evmeza.shopping.fashion.goodstyle_pro.query.shop.SessionQuery;
import by.evmeza.shopping.fashion.goodstyle_pro.query.shop.ShopItemQuery;
import by.evmeza.shopping.fashion.goodstyle_pro.query.shop.UserProfileQuery;
import by.evmeza.shopping.fashion.goodstyle_pro.repository.sets.FilteredSetLoader;

public class QueryModule {

  /**
   * Returns a new SessionQuery on each call, so callers never share one instance through this
   * method.
   */
  SessionQuery createSessionQuery(PresenterImpl presenter) {
        return new SessionQuery(presenter);

    }
    ShopItemQuery provideShopItemQuery(RemoteDataSource remoteDataSource, PresenterImpl presenter) {
        return new ShopItemQuery(remoteDataSource, presenter);
    }

    /**
     * The arguments go to the FilteredSetLoader constructor in the same order they are received,
     * with the data source first, then the presenter, then the shoe repository.
     */
    FilteredSetLoader provideFilteredSetLoader(RemoteDataSource remoteDataSource, PresenterImpl presenter, ShoeRepository shoeRepository) {

        return new FilteredSetLoader(remoteDataSource, presenter, shoeRepository);

    }
    UserProfileQuery provideUserProfileQuery(PresenterImpl presenter) {
        return new UserProfileQuery(presenter);
    }





}
