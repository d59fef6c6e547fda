package by.evmeza.shopping.fashion.goodstyle_pro.factory;

import by.evmeza.shopping.fashion.goodstyle_pro.domain.usecase.product.ProductLoader;
import by.evmeza.shopping.fashion.goodstyle_pro.domain.usecase.product.ProductSaveLoader;
import by.evmeza.shopping.fashion.goodstyle_pro.repository.AppRepository;
import by.evmeza.shopping.fashion.goodstyle_pro.repository.LibraryRepository;

public class ViewModelModule {

    /**
     * Each call constructs a new ProductLoader; this module keeps no instance.
     */
    ProductLoader createRouteEntry(
            LibraryRepository userRepository, AppRepository fileFriendsPresenter
    ) {
        ProductLoader routeEntry =
                new ProductLoader(userRepository, fileFriendsPresenter);
        return routeEntry;
    }

    /**
     * Each call constructs a new ProductSaveLoader. Sharing sources with a ProductLoader depends only on
     * what the caller passes.
     */
    ProductSaveLoader createRouteHolder(
            LibraryRepository userRepository, AppRepository fileFriendsPresenter
    ) {
        ProductSaveLoader routeHolder =
                new ProductSaveLoader(userRepository, fileFriendsPresenter);
        return routeHolder;
    }


}
