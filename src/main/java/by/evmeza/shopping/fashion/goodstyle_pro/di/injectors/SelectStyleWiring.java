/*
 * Assembles the select-style activity's injector and two dialog injections from provider
 * factories. create builds remote, database, shoe and user repository providers from the shared
 * context, mapper and app repository. It feeds them, with the ServiceModule and AppModule, as
 * seventeen providers into BoxFragmentPresenter_Factory, and returns a lambda that sets four
 * activity fields through the selectstyle package's SelectStyleInjector. injectCartDialog follows
 * the same pattern at a smaller scale over a fresh ProviderModule, and the background chooser
 * needs none of the shared providers. The factories are assembled when create runs, but the
 * activity's values are fetched only when the returned injector is applied.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.di.injectors;

import android.content.Context;

import by.evmeza.shopping.fashion.goodstyle_pro.api2.ContentRequesterFactory;
import by.evmeza.shopping.fashion.goodstyle_pro.catalog.DeviceIdProviderFactory;
import by.evmeza.shopping.fashion.goodstyle_pro.catalog.OutfitBuilderFactory;
import by.evmeza.shopping.fashion.goodstyle_pro.catalog.ShoeCatalogFactory;
import by.evmeza.shopping.fashion.goodstyle_pro.data.db.repository.ProductRepositoryImpl;
import by.evmeza.shopping.fashion.goodstyle_pro.data.remote.api.shop.RemoteDataSource;
import by.evmeza.shopping.fashion.goodstyle_pro.data.remote.api.shop.RemoteDataSourceFactory;
import by.evmeza.shopping.fashion.goodstyle_pro.data.remote.api.user.catalog.CatalogRepositoryProvider;
import by.evmeza.shopping.fashion.goodstyle_pro.data.remote.rx.RepositoryProvider;
import by.evmeza.shopping.fashion.goodstyle_pro.data.source.conversion.mapper.ModelMapper;
import by.evmeza.shopping.fashion.goodstyle_pro.factory.AppModule;
import by.evmeza.shopping.fashion.goodstyle_pro.factory.ClientFactory;
import by.evmeza.shopping.fashion.goodstyle_pro.factory.DbAndCacheFactory;
import by.evmeza.shopping.fashion.goodstyle_pro.factory.DbBoundModuleFactory;
import by.evmeza.shopping.fashion.goodstyle_pro.factory.DbOnlyFactory;
import by.evmeza.shopping.fashion.goodstyle_pro.factory.DbProviderFactory;
import by.evmeza.shopping.fashion.goodstyle_pro.factory.FlagLoaderFactory;
import by.evmeza.shopping.fashion.goodstyle_pro.factory.GetRecordUseCaseFactory;
import by.evmeza.shopping.fashion.goodstyle_pro.factory.KeyListLoaderFactory;
import by.evmeza.shopping.fashion.goodstyle_pro.factory.PreferencesFactory;
import by.evmeza.shopping.fashion.goodstyle_pro.factory.ServiceFactory;
import by.evmeza.shopping.fashion.goodstyle_pro.factory.ServiceFactory2;
import by.evmeza.shopping.fashion.goodstyle_pro.factory.ServiceModule;
import by.evmeza.shopping.fashion.goodstyle_pro.factory.ServiceRepoFactory;
import by.evmeza.shopping.fashion.goodstyle_pro.factory.ServiceSetLoaderFactory;
import by.evmeza.shopping.fashion.goodstyle_pro.factory.SettingsFactory;
import by.evmeza.shopping.fashion.goodstyle_pro.factory.ThreeDepServiceFactory;
import by.evmeza.shopping.fashion.goodstyle_pro.injectors.SelectStyleInjector;
import by.evmeza.shopping.fashion.goodstyle_pro.shoes.ShoeRepository;
import by.evmeza.shopping.fashion.goodstyle_pro.shoes.ShoeRepositoryFactory;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.selectstyle.BoxFragmentPresenter_Factory;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.presenter.PresenterImpl;
import by.evmeza.shopping.fashion.goodstyle_pro.user.UserRepository;
import by.evmeza.shopping.fashion.goodstyle_pro.user.UserRepositoryFactory;
import by.evmeza.shopping.fashion.goodstyle_pro.util2.BitmapSaverFactory;
import by.evmeza.shopping.fashion.goodstyle_pro.util2.ReadyStyleContextSetter;
import by.evmeza.shopping.fashion.goodstyle_pro.util2.ReadyStyleController;
import by.evmeza.shopping.fashion.goodstyle_pro.util2.ReadyStyleControllerFactory;
import by.evmeza.shopping.fashion.goodstyle_pro.util2.mapping.RequestFactoryProvider;

import by.evmeza.shopping.fashion.goodstyle_pro.factory.ProductSourceFactory;
import by.evmeza.shopping.fashion.goodstyle_pro.factory.ProviderModule;
import by.evmeza.shopping.fashion.goodstyle_pro.factory.RouterFactory;
import by.evmeza.shopping.fashion.goodstyle_pro.factory.ViewModelFactory;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.selectstyle.cartdialog.CartDialog;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.selectstyle.cartdialog.CartDialogPresenterInjector;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.selectstyle.cartdialog.CartDialogPresenter_Factory;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.dialog.chooser_background.BackgroundListChooserDialog;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.dialog.chooser_background.BackgroundListChooserDialog_MembersInjector;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.dialog.chooser_background.BackgroundListChooserPresenterFactory;

import javax.inject.Provider;

/**
 * The select-style screen's part of the hand-written component: its presenter from
 * BoxFragmentPresenter_Factory with the ServiceModule use cases, and the activity's fields through
 * ui.activity.selectstyle.SelectStyleInjector, as Dagger's generated subcomponent would join them.
 */
final class SelectStyleWiring {

    /**
     * Holds only static members, so the private constructor keeps the class from being
     * instantiated.
     */
    private SelectStyleWiring() {
    }

    /**
     * Its parameters match ReadyFavoriteWiring.readyStyle's apart from the module type. Every
     * provider built below is captured by the returned lambda and lives as long as it does.
     */
    static SelectStyleInjector create(ServiceModule module, AppModule appModule, Provider<Context> context,
                                      Provider<ModelMapper> mapper, Provider<PresenterImpl> appRepository) {
        // The same remote data source that ReadyFavoriteWiring.remoteDataSource builds, written
        // inline here: the RepositoryProvider instance plus the mapper provider.
        Provider<RemoteDataSource> remote = RemoteDataSourceFactory.create(RepositoryProvider.getInstance(), mapper);
        // The database repository provider from the AppModule and context; four of the presenter's
        // factories read it: DbOnly, DbAndCache, DbBoundModule and KeyListLoader.
        Provider<ProductRepositoryImpl> db = DbProviderFactory.create(appModule, context);
        // Each get() on this lambda calls ShoeRepositoryFactory.newInstance again. It passes an
        // outfit-builder provider that calls provideOutfitBuilder with the context provider only
        // when it is asked. DbAndCache, ThreeDepService and ServiceSetLoader consume it.
        Provider<ShoeRepository> shoes = () -> ShoeRepositoryFactory.newInstance(
                () -> OutfitBuilderFactory.provideOutfitBuilder(context), ShoeCatalogFactory.create(context));
        // Of the presenter's dependencies, only ServiceFactory takes the user repository.
        Provider<UserRepository> users = UserRepositoryFactory.create(
                CatalogRepositoryProvider.getInstance(), DeviceIdProviderFactory.create(context), mapper);
        // The arguments are matched by position to BoxFragmentPresenter_Factory.create. The first
        // twelve come from the ServiceModule; the last five come from the context, the
        // RequestFactoryProvider instance and the AppModule.
        BoxFragmentPresenter_Factory presenterFactory = BoxFragmentPresenter_Factory.create(
                ServiceRepoFactory.create(module, remote, appRepository),
                FlagLoaderFactory.create(module, appRepository),
                ServiceFactory.create(module, users, appRepository),
                DbOnlyFactory.create(module, db),
                DbAndCacheFactory.create(module, db, shoes),
                DbBoundModuleFactory.create(module, db),
                KeyListLoaderFactory.create(module, db),
                ThreeDepServiceFactory.create(module, remote, appRepository, shoes),
                GetRecordUseCaseFactory.create(module, appRepository),
                ServiceSetLoaderFactory.create(module, shoes),
                ServiceFactory2.create(module, appRepository),
                ClientFactory.create(module, appRepository),
                ContentRequesterFactory.create(context),
                RequestFactoryProvider.getInstance(),
                BitmapSaverFactory.create(context),
                SettingsFactory.create(appModule),
                PreferencesFactory.create(appModule, context));
        // The activity-side injector is written fully qualified because the simple name
        // SelectStyleInjector already refers to the imported interface this lambda implements.
        // Only the presenter factory is shared across injections. SettingsFactory.create, the
        // controller and RequestFactoryProvider.create all run anew inside the lambda on each
        // injection.
        return activity -> {
            by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.selectstyle.SelectStyleInjector
                    .injectSelectStyleStore(activity, SettingsFactory.create(appModule).get());
            by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.selectstyle.SelectStyleInjector
                    .injectStyleFilterState(activity, presenterFactory.get());
            by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.selectstyle.SelectStyleInjector
                    .injectStyleRepository(activity, controller(context));
            by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.selectstyle.SelectStyleInjector
                    .injectStyleActionListener(activity, RequestFactoryProvider.create());
        };
    }

    /** The dressed cart: likes, liked ids, the signed-out flag and the promo line, from ProviderModule. */
    static void injectCartDialog(CartDialog dialog, Provider<Context> context, Provider<ModelMapper> mapper,
                                 Provider<PresenterImpl> appRepository) {
        // Everything here is built on each call and resolved at once with get(). The dialog is
        // injected directly rather than through a returned injector, so nothing is kept between
        // calls.
        ProviderModule module = new ProviderModule();
        Provider<UserRepository> users = UserRepositoryFactory.create(
                CatalogRepositoryProvider.getInstance(), DeviceIdProviderFactory.create(context), mapper);
        // The four factories, all over the same ProviderModule, go into
        // CartDialogPresenter_Factory.create in positional order. Two of them also take the user
        // repository and all four take the app repository.
        CartDialogPresenterInjector.inject(dialog, CartDialogPresenter_Factory.create(
                by.evmeza.shopping.fashion.goodstyle_pro.factory.PresenterFactory.create(module, users, appRepository),
                ViewModelFactory.create(module, users, appRepository),
                RouterFactory.create(module, appRepository),
                ProductSourceFactory.create(module, appRepository)).get());
    }

    /** The background chooser. */
    static void injectBackgroundListChooserDialog(BackgroundListChooserDialog dialog) {
        // newPresenter takes no arguments, so this dialog draws on none of the shared providers.
        BackgroundListChooserDialog_MembersInjector.injectPresenter(dialog,
                BackgroundListChooserPresenterFactory.newPresenter());
    }

    /** The look capture of the screenshot and share jobs, with the context it draws the logo and background from. */
    private static ReadyStyleController controller(Provider<Context> context) {
        // Called from the activity injector each time it runs, so the context provider is read at
        // injection time and the controller carries that context.
        ReadyStyleController controller = ReadyStyleControllerFactory.create();
        ReadyStyleContextSetter.setContext(controller, context.get());
        return controller;
    }
}
