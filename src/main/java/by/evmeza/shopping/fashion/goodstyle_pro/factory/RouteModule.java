package by.evmeza.shopping.fashion.goodstyle_pro.factory;

import by.evmeza.shopping.fashion.goodstyle_pro.domain.usecase.route.RouteLoader;
import by.evmeza.shopping.fashion.goodstyle_pro.domain.usecase.route.RouteSaver;
import by.evmeza.shopping.fashion.goodstyle_pro.repository.source.local.CacheDataSource;

/**
 * Each method returns a new object per call. A loader and a saver built from one CacheDataSource
 * act on that same source.
 */
public class RouteModule {
    RouteLoader createRouteLoader(
            CacheDataSource fileFriendsPresenter
    ) {
        RouteLoader routeLoader =
                new RouteLoader(fileFriendsPresenter);
        return routeLoader;
    }

    RouteSaver createRouteSaver(
            CacheDataSource fileFriendsPresenter
    ) {
        RouteSaver routeSaver =
                new RouteSaver(fileFriendsPresenter);
        return routeSaver;
    }

}
