/*
 * Builds two screen injectors from provider factories: readyStyle returns a lambda that fills the
 * ready-looks activity through ReadyStyleActivityBridge, and favorite returns a FavoriteInjector
 * for the favourites activity and its list fragment. Both first derive a UserRepository provider
 * from the shared context and ModelMapper providers, and readyStyle also derives a
 * RemoteDataSource provider. These feed the module factories, whose providers go into the
 * presenter factories. Every factory is assembled once, when the injector is built, but get() runs
 * only when that injector is applied to an activity or fragment. The favourites side reuses the
 * product repository, shoe repository and request factory of a WardrobeGraph.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.di.injectors;

import android.content.Context;

import by.evmeza.shopping.fashion.goodstyle_pro.api2.ContentRequesterFactory;
import by.evmeza.shopping.fashion.goodstyle_pro.catalog.DeviceIdProviderFactory;
import by.evmeza.shopping.fashion.goodstyle_pro.data.remote.api.shop.RemoteDataSource;
import by.evmeza.shopping.fashion.goodstyle_pro.data.remote.api.shop.RemoteDataSourceFactory;
import by.evmeza.shopping.fashion.goodstyle_pro.data.remote.api.user.catalog.CatalogRepositoryProvider;
import by.evmeza.shopping.fashion.goodstyle_pro.data.remote.rx.RepositoryProvider;
import by.evmeza.shopping.fashion.goodstyle_pro.data.source.conversion.mapper.ModelMapper;
import by.evmeza.shopping.fashion.goodstyle_pro.factory.AppModule;
import by.evmeza.shopping.fashion.goodstyle_pro.factory.AppModule2;
import by.evmeza.shopping.fashion.goodstyle_pro.factory.CartProviderFactory;
import by.evmeza.shopping.fashion.goodstyle_pro.factory.CatalogProviderFactory;
import by.evmeza.shopping.fashion.goodstyle_pro.factory.ObjectMapper;
import by.evmeza.shopping.fashion.goodstyle_pro.factory.PagedProductQueryFactory;
import by.evmeza.shopping.fashion.goodstyle_pro.factory.PairDepFactory;
import by.evmeza.shopping.fashion.goodstyle_pro.factory.ProductInfoQueryFactory;
import by.evmeza.shopping.fashion.goodstyle_pro.factory.ProvidedDaoFactory;
import by.evmeza.shopping.fashion.goodstyle_pro.factory.SecondPairFactory;
import by.evmeza.shopping.fashion.goodstyle_pro.factory.ThirdPairFactory;
import by.evmeza.shopping.fashion.goodstyle_pro.factory.WishlistProviderFactory;
import by.evmeza.shopping.fashion.goodstyle_pro.injectors.FavoriteInjector;
import by.evmeza.shopping.fashion.goodstyle_pro.factory.CatalogScreenFactory;
import by.evmeza.shopping.fashion.goodstyle_pro.factory.CheckoutFlowFactory;
import by.evmeza.shopping.fashion.goodstyle_pro.factory.OrderProviderFactory;
import by.evmeza.shopping.fashion.goodstyle_pro.factory.PreferencesFactory;
import by.evmeza.shopping.fashion.goodstyle_pro.factory.ProvidedBuilderFactory;
import by.evmeza.shopping.fashion.goodstyle_pro.factory.ProvidedHelperFactory;
import by.evmeza.shopping.fashion.goodstyle_pro.factory.ProvidedWidgetFactory;
import by.evmeza.shopping.fashion.goodstyle_pro.factory.RepositoryModule2;
import by.evmeza.shopping.fashion.goodstyle_pro.factory.SettingsFactory;
import by.evmeza.shopping.fashion.goodstyle_pro.injectors.ReadyStyleInjector;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.favorite.FavoriteActivity;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.favorite.FavoriteActivityInjector;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.favorite.FavoritePresenter_Factory;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.favorite.favoritelist.FavoriteListFragment;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.favorite.favoritelist.FavoriteListFragmentMembersInjector;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.favorite.favoritelist.FavoriteListPresenterFactory;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.readystyle.ReadyStyleActivityBridge;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.readystyle.ReadyStylePresenter_Factory;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.presenter.PresenterImpl;
import by.evmeza.shopping.fashion.goodstyle_pro.user.UserRepository;
import by.evmeza.shopping.fashion.goodstyle_pro.user.UserRepositoryFactory;
import by.evmeza.shopping.fashion.goodstyle_pro.util2.BitmapSaverFactory;
import by.evmeza.shopping.fashion.goodstyle_pro.util2.ReadyStyleContextSetter;
import by.evmeza.shopping.fashion.goodstyle_pro.util2.ReadyStyleController;
import by.evmeza.shopping.fashion.goodstyle_pro.util2.ReadyStyleControllerFactory;

import javax.inject.Provider;

/**
 * The injectors of the ready-looks screen and of the favourites screen, wired from the existing module,
 * *_Factory and injector classes as ComponentBuilderFactory wires the others.
 */
final class ReadyFavoriteWiring {

    /**
     * Holds only static builders, so the private constructor keeps the class from being
     * instantiated.
     */
    private ReadyFavoriteWiring() {
    }

    /**
     * Joins the RepositoryProvider instance with the caller's mapper provider, so readyStyle
     * builds its remote data source the same way the other wirings do.
     */
    @SuppressWarnings("unchecked")
    static Provider<RemoteDataSource> remoteDataSource(Provider<ModelMapper> mapper) {
        return RemoteDataSourceFactory.create(RepositoryProvider.getInstance(), mapper);
    }

    /**
     * Builds the user repository provider from the catalog repository instance, a device-id
     * provider derived from the context provider, and the mapper. readyStyle and favorite each
     * call it, so each run makes these create calls again.
     */
    static Provider<UserRepository> userRepository(Provider<Context> context, Provider<ModelMapper> mapper) {
        return UserRepositoryFactory.create(CatalogRepositoryProvider.getInstance(),
                DeviceIdProviderFactory.create(context), mapper);
    }

    /**
     * The nine presenter dependencies are factories over the RepositoryModule2 module. The helper
     * and builder factories share one RemoteDataSource provider, the widget and order factories
     * share one UserRepository provider, and the rest need only the app repository, the context or
     * the AppModule.
     */
    static ReadyStyleInjector readyStyle(RepositoryModule2 module, AppModule appModule, Provider<Context> context,
                                         Provider<ModelMapper> mapper, Provider<PresenterImpl> appRepository) {
        Provider<RemoteDataSource> dataSource = remoteDataSource(mapper);
        Provider<UserRepository> users = userRepository(context, mapper);
        // The arguments follow ReadyStylePresenter_Factory.create's parameter list, because Java
        // matches them by position.
        ReadyStylePresenter_Factory presenterFactory = ReadyStylePresenter_Factory.create(
                ProvidedHelperFactory.create(module, dataSource),
                ProvidedBuilderFactory.create(module, dataSource),
                CheckoutFlowFactory.create(module, appRepository),
                ProvidedWidgetFactory.create(module, users, appRepository),
                OrderProviderFactory.create(module, users, appRepository),
                CatalogScreenFactory.create(module, appRepository),
                BitmapSaverFactory.create(context),
                ContentRequesterFactory.create(context),
                PreferencesFactory.create(appModule, context));
        // Built once per readyStyle call and reused by every injection; its get() supplies what
        // setActivityModel receives.
        SettingsFactory styleBuilder = SettingsFactory.create(appModule);
        // presenterFactory.get() and styleBuilder.get() are called on each injection. Whatever
        // those factories return per call therefore decides whether two activities share a
        // presenter or model.
        return activity -> {
            ReadyStyleActivityBridge.setActivityState(activity, presenterFactory.get());
            ReadyStyleActivityBridge.setActivityModel(activity, styleBuilder.get());
            // The controller is requested on every injection and given the current context before
            // the activity receives it. On this path the activity is never handed a controller
            // that lacks its context.
            ReadyStyleController controller = ReadyStyleControllerFactory.create();
            ReadyStyleContextSetter.setContext(controller, context.get());
            ReadyStyleActivityBridge.setActivityController(activity, controller);
        };
    }

    /**
     * The activity's presenter draws on the WardrobeGraph's product and shoe repositories and its
     * request factory. The list fragment's presenter draws on six queries over the user
     * repository, built from the ObjectMapper module and AppModule2.
     */
    static FavoriteInjector favorite(ObjectMapper module, WardrobeGraph wardrobe, Provider<Context> context,
                                     Provider<ModelMapper> mapper, Provider<PresenterImpl> appRepository) {
        Provider<UserRepository> users = userRepository(context, mapper);
        // FavoritePresenter_Factory receives the cart, DAO and catalog factories over the
        // wardrobe's product repository, plus the wardrobe's request factory provider as it is.
        FavoritePresenter_Factory presenterFactory = FavoritePresenter_Factory.create(
                CartProviderFactory.create(module, wardrobe.productRepository, wardrobe.shoeRepository),
                ProvidedDaoFactory.create(module, wardrobe.productRepository),
                CatalogProviderFactory.create(module, wardrobe.productRepository),
                wardrobe.requestFactory);
        // These four factories are built once here, and injectFavoriteListFragment calls get() on
        // each of them for every fragment it fills.
        WishlistProviderFactory wears = WishlistProviderFactory.create(module, users, appRepository);
        SecondPairFactory looks = SecondPairFactory.create(module, users, appRepository);
        PairDepFactory wearIds = PairDepFactory.create(module, users, appRepository);
        ThirdPairFactory lookIds = ThirdPairFactory.create(module, users, appRepository);
        // the favourites module's own providers of these two queries have no factory: AppModule2's serve
        PagedProductQueryFactory wearToggle = PagedProductQueryFactory.create(new AppModule2(), users, appRepository);
        // Each of the two query factories gets its own new AppModule2, so they share no module
        // instance.
        ProductInfoQueryFactory lookToggle = ProductInfoQueryFactory.create(new AppModule2(), users, appRepository);
        // Both methods only read the providers captured above, so nothing is resolved until one of
        // them runs for a concrete activity or fragment.
        return new FavoriteInjector() {
            @Override
            public void injectFavoriteActivity(FavoriteActivity activity) {
                FavoriteActivityInjector.injectPresenter(activity, presenterFactory.get());
                // The router comes from the same request factory provider that was also passed to
                // the presenter factory.
                FavoriteActivityInjector.injectRouter(activity, wardrobe.requestFactory.get());
            }

            @Override
            public void injectFavoriteListFragment(FavoriteListFragment fragment) {
                // newInstance takes its six arguments by position in the order wears, looks,
                // wearIds, wearToggle, lookIds, lookToggle. Reordering them would change which
                // query fills each presenter slot.
                FavoriteListFragmentMembersInjector.injectPresenter(fragment, FavoriteListPresenterFactory.newInstance(
                        wears.get(), looks.get(), wearIds.get(), wearToggle.get(), lookIds.get(), lookToggle.get()));
            }
        };
    }
}
