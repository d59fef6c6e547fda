package by.evmeza.shopping.fashion.goodstyle_pro.factory;

import by.evmeza.shopping.fashion.goodstyle_pro.domain.usecase.route.RouteEntry;
import by.evmeza.shopping.fashion.goodstyle_pro.domain.usecase.route.RouteHolder;
import by.evmeza.shopping.fashion.goodstyle_pro.repository.source.local.CacheDataSource;
import by.evmeza.shopping.fashion.goodstyle_pro.repository.source.remote.catalog.CatalogDataSource;

public class ViewModelModule {

    /**
     * Each call constructs a new RouteEntry; this module keeps no instance.
     */
    RouteEntry createRouteEntry(
            CatalogDataSource userRepository, CacheDataSource fileFriendsPresenter
    ) {
        RouteEntry routeEntry =
                new RouteEntry(userRepository, fileFriendsPresenter);
        return routeEntry;
    }

    /**
     * Each call constructs a new RouteHolder. Sharing sources with a RouteEntry depends only on
     * what the caller passes.
     */
    RouteHolder createRouteHolder(
            CatalogDataSource userRepository, CacheDataSource fileFriendsPresenter
    ) {
        RouteHolder routeHolder =
                new RouteHolder(userRepository, fileFriendsPresenter);
        return routeHolder;
    }


}
