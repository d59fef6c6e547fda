package by.evmeza.shopping.fashion.goodstyle_pro.factory;

import by.evmeza.shopping.fashion.goodstyle_pro.domain.usecase.product.DefaultProductLoader;
import by.evmeza.shopping.fashion.goodstyle_pro.domain.usecase.product.FlagSetLoader;
import by.evmeza.shopping.fashion.goodstyle_pro.repository.AppRepository;

/**
 * Each method returns a new object per call. A loader and a saver built from one AppRepository
 * act on that same source.
 */
public class RouteModule {
    DefaultProductLoader createRouteLoader(
            AppRepository fileFriendsPresenter
    ) {
        DefaultProductLoader routeLoader =
                new DefaultProductLoader(fileFriendsPresenter);
        return routeLoader;
    }

    FlagSetLoader createRouteSaver(
            AppRepository fileFriendsPresenter
    ) {
        FlagSetLoader routeSaver =
                new FlagSetLoader(fileFriendsPresenter);
        return routeSaver;
    }

}
