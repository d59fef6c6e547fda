/*
 * Constructs use cases, loaders and queries from a PresenterImpl, a UserRepository or a
 * RemoteDataSource. Each method calls one constructor with its arguments in order and returns the
 * new object. The methods are package-private, so factories in this package reach them directly:
 * CatalogScreenFactory calls newCartPresenter and CheckoutFlowFactory calls newOrderView.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.factory;

import by.evmeza.shopping.fashion.goodstyle_pro.domain.usecase.product.FlagLoader;
import by.evmeza.shopping.fashion.goodstyle_pro.domain.usecase.search.HistorySetLoader;
import by.evmeza.shopping.fashion.goodstyle_pro.domain.usecase.search.RangeLoader;
import by.evmeza.shopping.fashion.goodstyle_pro.query.product.ItemIdQuery;
import by.evmeza.shopping.fashion.goodstyle_pro.query.product.ProductInfoQuery;
import by.evmeza.shopping.fashion.goodstyle_pro.usecase.param.GetRecordUseCase;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.presenter.PresenterImpl;
import by.evmeza.shopping.fashion.goodstyle_pro.data.remote.api.shop.RemoteDataSource;
import by.evmeza.shopping.fashion.goodstyle_pro.user.UserRepository;

public class RepositoryModule2 {
    /**
     * CheckoutFlowFactory obtains its FlagLoader from this method.
     */
    FlagLoader newOrderView(PresenterImpl orderView) {
        return new FlagLoader(orderView);
    }

    ItemIdQuery provideItemIdQuery(UserRepository userRepository,
            PresenterImpl catalogScreen) {
        return new ItemIdQuery(userRepository, catalogScreen);
    }

    ProductInfoQuery newCheckoutFlow(UserRepository userRepository,
            PresenterImpl checkoutFlow) {
        return new ProductInfoQuery(userRepository, checkoutFlow);
    }

    HistorySetLoader provideHistorySetLoader(RemoteDataSource dataSource) {
        return new HistorySetLoader(dataSource);
    }

    /**
     * CatalogScreenFactory obtains its GetRecordUseCase from this method.
     */
    GetRecordUseCase newCartPresenter(PresenterImpl cartPresenter) {
        return new GetRecordUseCase(cartPresenter);
    }

    RangeLoader provideRangeLoader(RemoteDataSource dataSource) {
        return new RangeLoader(dataSource);
    }
}
