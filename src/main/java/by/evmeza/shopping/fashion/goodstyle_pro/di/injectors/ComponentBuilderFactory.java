/*
 * Builds the app's root injector graph. Builder requires an AppModule, and the private constructor
 * derives the shared providers from it in dependency order: context, mapper, PresenterImpl
 * repository, shop, search, preferences, and the wardrobe graph. createSubcomponentFactory returns
 * an inner Subcomponents object whose create methods read those outer fields. Each create method
 * builds its presenter factory once and returns an injector that calls get() on every injection.
 * Dialogs routes each dialog type to the wiring class or wardrobe graph that owns its screen.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.di.injectors;

import android.content.Context;

import by.evmeza.shopping.fashion.goodstyle_pro.catalog.DeviceIdProviderFactory;

import by.evmeza.shopping.fashion.goodstyle_pro.data.remote.api.shop.RemoteDataSourceFactory;
import by.evmeza.shopping.fashion.goodstyle_pro.data.remote.api.user.catalog.CatalogRepositoryProvider;
import by.evmeza.shopping.fashion.goodstyle_pro.data.remote.rx.RepositoryProvider;
import by.evmeza.shopping.fashion.goodstyle_pro.data.source.conversion.mapper.MapperFactory;
import by.evmeza.shopping.fashion.goodstyle_pro.data.source.conversion.mapper.ModelMapper;
import by.evmeza.shopping.fashion.goodstyle_pro.di.factory.DialogModule;
import by.evmeza.shopping.fashion.goodstyle_pro.di.factory.FilterModule;
import by.evmeza.shopping.fashion.goodstyle_pro.di.factory.TooltipModule;
import by.evmeza.shopping.fashion.goodstyle_pro.factory.AdapterModule;
import by.evmeza.shopping.fashion.goodstyle_pro.factory.AppModule;
import by.evmeza.shopping.fashion.goodstyle_pro.factory.AppModule2;
import by.evmeza.shopping.fashion.goodstyle_pro.factory.CartViewFactory;
import by.evmeza.shopping.fashion.goodstyle_pro.factory.ComponentMapper;
import by.evmeza.shopping.fashion.goodstyle_pro.factory.ConfigHolder;
import by.evmeza.shopping.fashion.goodstyle_pro.factory.ContextFactory;
import by.evmeza.shopping.fashion.goodstyle_pro.factory.DataModule;
import by.evmeza.shopping.fashion.goodstyle_pro.factory.DomainModule;
import by.evmeza.shopping.fashion.goodstyle_pro.factory.EmptyModule;
import by.evmeza.shopping.fashion.goodstyle_pro.factory.FeatureModule;
import by.evmeza.shopping.fashion.goodstyle_pro.factory.FlowModule;
import by.evmeza.shopping.fashion.goodstyle_pro.factory.HistoryModule;
import by.evmeza.shopping.fashion.goodstyle_pro.factory.ModuleContextFactory;
import by.evmeza.shopping.fashion.goodstyle_pro.factory.NoOpModule;
import by.evmeza.shopping.fashion.goodstyle_pro.factory.FeatureModuleFactory;
import by.evmeza.shopping.fashion.goodstyle_pro.factory.ObjectMapper;
import by.evmeza.shopping.fashion.goodstyle_pro.factory.PreferencesFactory;
import by.evmeza.shopping.fashion.goodstyle_pro.factory.SecondFeatureFactory;
import by.evmeza.shopping.fashion.goodstyle_pro.factory.SessionLoaderFactory;
import by.evmeza.shopping.fashion.goodstyle_pro.factory.PresenterModule;
import by.evmeza.shopping.fashion.goodstyle_pro.factory.ProductSourceFactory;
import by.evmeza.shopping.fashion.goodstyle_pro.factory.ProviderModule;
import by.evmeza.shopping.fashion.goodstyle_pro.factory.ProvideEntityFactory;
import by.evmeza.shopping.fashion.goodstyle_pro.factory.ProvideGFactory;
import by.evmeza.shopping.fashion.goodstyle_pro.factory.ProvideHbFactory;
import by.evmeza.shopping.fashion.goodstyle_pro.factory.ProvideIFactory;
import by.evmeza.shopping.fashion.goodstyle_pro.factory.ProfileStoreFactory;
import by.evmeza.shopping.fashion.goodstyle_pro.factory.ProvidedServiceFactory;
import by.evmeza.shopping.fashion.goodstyle_pro.factory.ServiceModule;
import by.evmeza.shopping.fashion.goodstyle_pro.factory.RepositoryModule;
import by.evmeza.shopping.fashion.goodstyle_pro.factory.RepositoryModule2;
import by.evmeza.shopping.fashion.goodstyle_pro.factory.RouteModule;
import by.evmeza.shopping.fashion.goodstyle_pro.factory.ScopeHolder;
import by.evmeza.shopping.fashion.goodstyle_pro.factory.SearchViewFactory;
import by.evmeza.shopping.fashion.goodstyle_pro.factory.ViewModelModule;
import by.evmeza.shopping.fashion.goodstyle_pro.injectors.AuthInjector;
import by.evmeza.shopping.fashion.goodstyle_pro.injectors.BrowserInjector;
import by.evmeza.shopping.fashion.goodstyle_pro.injectors.CatalogInjector;
import by.evmeza.shopping.fashion.goodstyle_pro.injectors.ComponentFactory;
import by.evmeza.shopping.fashion.goodstyle_pro.injectors.DialogInjector;
import by.evmeza.shopping.fashion.goodstyle_pro.injectors.EditorInjector;
import by.evmeza.shopping.fashion.goodstyle_pro.injectors.ErrorInjector;
import by.evmeza.shopping.fashion.goodstyle_pro.injectors.FavoriteInjector;
import by.evmeza.shopping.fashion.goodstyle_pro.injectors.FilterInjector;
import by.evmeza.shopping.fashion.goodstyle_pro.injectors.MainMenuInjector;
import by.evmeza.shopping.fashion.goodstyle_pro.injectors.ProfileInjector;
import by.evmeza.shopping.fashion.goodstyle_pro.injectors.ReadyStyleInjector;
import by.evmeza.shopping.fashion.goodstyle_pro.injectors.SelectStyleInjector;
import by.evmeza.shopping.fashion.goodstyle_pro.injectors.SnapshotInjector;
import by.evmeza.shopping.fashion.goodstyle_pro.injectors.SplashScreenInjector;
import by.evmeza.shopping.fashion.goodstyle_pro.injectors.StoreInjector;
import by.evmeza.shopping.fashion.goodstyle_pro.injectors.StyleLookMenuInjector;
import by.evmeza.shopping.fashion.goodstyle_pro.injectors.SubcomponentFactory;
import by.evmeza.shopping.fashion.goodstyle_pro.injectors.SubscriptionInjector;
import by.evmeza.shopping.fashion.goodstyle_pro.injectors.TooltipInjector;
import by.evmeza.shopping.fashion.goodstyle_pro.injectors.VideoInjector;
import by.evmeza.shopping.fashion.goodstyle_pro.injectors.WardrobeActivityInjector;
import by.evmeza.shopping.fashion.goodstyle_pro.injectors.WardrobeStyleInjector;
import by.evmeza.shopping.fashion.goodstyle_pro.repository.SearchRepository;
import by.evmeza.shopping.fashion.goodstyle_pro.shop.ShopRepository;
import by.evmeza.shopping.fashion.goodstyle_pro.shop.ShopRepositoryFactory;
import by.evmeza.shopping.fashion.goodstyle_pro.shop.loader.ShopLoaderFactory;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.error.ErrorActivityInjector;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.error.ErrorPresenterFactory;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.auth.AuthActivityInjector;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.auth.AuthPresenterFactory;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.profile.ProfileActivityInjector;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.profile.ProfilePresenterFactory;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.splashscreen.SplashScreenActivityInjector;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.splashscreen.SplashScreenPresenter_Factory;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.stylelookmenu.StyleLookMenuActivityHelper;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.stylelookmenu.StyleLookMenuPresenter_Factory;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.browser.cartdialog.BrowserCartDialog;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.browser.cartdialog.BrowserCartDialogInjector;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.browser.cartdialog.BrowserCartPresenter_Factory;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.selectstyle.cartdialog.CartDialog;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.tooltip.bucketdialog.TooltipBucketDialog;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.wardrobe.wardrobe_style.cartdialog.CartWardrobeDialog;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.dialog.chooser_background.BackgroundListChooserDialog;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.dialog.chooser_box_dialog.BoxListChooserDialog;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.dialog.chooser_catalog.CatalogListChooserDialog;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.dialog.dialog_dell.DellDialog;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.dialog.rename_box.RenameBoxDialog;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.presenter.PresenterFactory;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.presenter.PresenterImpl;
import by.evmeza.shopping.fashion.goodstyle_pro.user.UserRepository;
import by.evmeza.shopping.fashion.goodstyle_pro.user.UserRepositoryFactory;
import by.evmeza.shopping.fashion.goodstyle_pro.util2.preferences.PreferencesStore;

import by.evmeza.shopping.fashion.goodstyle_pro.api.LastVersionSourceFactory;
import by.evmeza.shopping.fashion.goodstyle_pro.api.client.LastVersionClientFactory;
import by.evmeza.shopping.fashion.goodstyle_pro.factory.AdapterFactory;
import by.evmeza.shopping.fashion.goodstyle_pro.factory.PaymentProviderFactory;
import by.evmeza.shopping.fashion.goodstyle_pro.factory.ProvidedMapperFactory;
import by.evmeza.shopping.fashion.goodstyle_pro.factory.ProvidedProcessorFactory;
import by.evmeza.shopping.fashion.goodstyle_pro.factory.UserProviderFactory;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.mainmenu.MainMenuActivity;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.mainmenu.MainMenuPresenterInjector;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.mainmenu.MainMenuPresenter_Factory;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.mainmenu.wearlook_wardrobe_news_chooser.WearLookWardrobeNewsFragment;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.mainmenu.wearlook_wardrobe_news_chooser.WearLookWardrobeNewsFragmentInjector;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.mainmenu.wearlook_wardrobe_news_chooser.WearLookWardrobeNewsPresenterFactory;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.store.StoreActivityInjector;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.store.StorePresenter_Factory;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.subscription.SubscriptionActivity_MembersInjector;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.subscription.SubscriptionPresenter_Factory;

import by.evmeza.shopping.fashion.goodstyle_pro.catalog.OutfitBuilderFactory;
import by.evmeza.shopping.fashion.goodstyle_pro.catalog.ShoeCatalogFactory;
import by.evmeza.shopping.fashion.goodstyle_pro.data.remote.api.shop.RemoteDataSource;
import by.evmeza.shopping.fashion.goodstyle_pro.factory.ApiServiceFactory;
import by.evmeza.shopping.fashion.goodstyle_pro.factory.QueryModule;
import by.evmeza.shopping.fashion.goodstyle_pro.factory.RepoFactory;
import by.evmeza.shopping.fashion.goodstyle_pro.factory.RepoServiceFactory;
import by.evmeza.shopping.fashion.goodstyle_pro.factory.ThreeDepFactory;
import by.evmeza.shopping.fashion.goodstyle_pro.shoes.ShoeRepository;
import by.evmeza.shopping.fashion.goodstyle_pro.shoes.ShoeRepositoryFactory;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.filter.FilterPresenterFactory;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.filter.FilterPresenterInjector;
import by.evmeza.shopping.fashion.goodstyle_pro.avatar.AvatarUploaderFactory;
import by.evmeza.shopping.fashion.goodstyle_pro.background.BackgroundRemoverFactory;
import by.evmeza.shopping.fashion.goodstyle_pro.factory.ContextDepFactory;
import by.evmeza.shopping.fashion.goodstyle_pro.factory.ListenerFactory;
import by.evmeza.shopping.fashion.goodstyle_pro.factory.ProvideCFactory;
import by.evmeza.shopping.fashion.goodstyle_pro.factory.RepositoryFactory;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.snapshot.SnapshotActivityInjector;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.snapshot.SnapshotPresenter_Factory;
import by.evmeza.shopping.fashion.goodstyle_pro.util2.BitmapSaverFactory;
import by.evmeza.shopping.fashion.goodstyle_pro.util2.FacePhotoProcessorFactory;

import by.evmeza.shopping.fashion.goodstyle_pro.api2.ContentRequesterFactory;
import by.evmeza.shopping.fashion.goodstyle_pro.factory.CartPresenterFactory;
import by.evmeza.shopping.fashion.goodstyle_pro.factory.ProvideAFactory;
import by.evmeza.shopping.fashion.goodstyle_pro.factory.ProvideBFactory;
import by.evmeza.shopping.fashion.goodstyle_pro.factory.SettingsFactory;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.editor.EditorActivityAccessor;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.editor.EditorPresenter_Factory;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.editor.tools.EditGroupFactory;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.editor.tools.EditGroupFactoryProvider;

import javax.inject.Provider;

/**
 * The root component that AppComponent builds: it wires the existing module, *_Factory and *Injector
 * classes into each screen's injector, the way Dagger's generated component would.
 */
public final class ComponentBuilderFactory implements ComponentFactory {

    /**
     * Every later provider is built from this context provider, so it is assigned first in the
     * constructor.
     */
    private final Provider<Context> contextProvider;
    /**
     * Converts between models. It is passed to nearly every repository and data-source factory,
     * and to CatalogComponent.
     */
    private final Provider<ModelMapper> modelMapperProvider;
    /**
     * The shared PresenterImpl provider. Almost every per-screen module factory takes it as a
     * dependency.
     */
    private final Provider<PresenterImpl> appRepositoryProvider;
    /**
     * Used by the splash-screen search view and the store's user provider.
     */
    private final Provider<ShopRepository> shopRepositoryProvider;
    /**
     * The root's search source. CatalogComponent and the filter injector each build their own
     * remote source instead of using this one.
     */
    private final Provider<SearchRepository> searchRepositoryProvider;
    /**
     * Shared by the snapshot and style-look-menu presenters.
     */
    private final Provider<PreferencesStore> preferencesProvider;
    /**
     * Built once per root, so the wardrobe style and activity injectors, the favourite injector
     * and five dialog injections all work on the same graph object.
     */
    private final WardrobeGraph wardrobeGraph;
    /**
     * Kept because some injectors build from the AppModule itself: the editor's settings, the
     * ready-style and select-style wiring, and the tooltip wiring.
     */
    private final AppModule appModule;

    /**
     * Field order matters: each provider reads only fields assigned above it. The wardrobe graph
     * comes last because it needs the context, mapper, repository and search providers.
     */
    private ComponentBuilderFactory(AppModule appModule) {
        this.appModule = appModule;
        contextProvider = ContextFactory.create(appModule);
        // The mapper depends only on the context provider.
        modelMapperProvider = MapperFactory.convert(contextProvider);
        // The repository provider combines a module-bound context with the mapper.
        appRepositoryProvider = PresenterFactory.create(
                ModuleContextFactory.create(appModule, contextProvider), modelMapperProvider);
        shopRepositoryProvider = ShopRepositoryFactory.create(modelMapperProvider, ShopLoaderFactory.getInstance());
        // A method reference turns the remote source provider into a SearchRepository provider.
        // Each get() delegates to the remote factory's get().
        searchRepositoryProvider =
                RemoteDataSourceFactory.create(RepositoryProvider.getInstance(), modelMapperProvider)::get;
        preferencesProvider = PreferencesFactory.create(appModule, contextProvider);
        wardrobeGraph = new WardrobeGraph(appModule, contextProvider, modelMapperProvider, appRepositoryProvider,
                searchRepositoryProvider);
    }

    /**
     * Callers must set appModule on the returned builder before build().
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * configHolder is not read. Each call returns a new Subcomponents that shares this root's
     * providers and wardrobe graph.
     */
    @Override
    public SubcomponentFactory createSubcomponentFactory(ConfigHolder configHolder) {
        return new Subcomponents();
    }

    /**
     * Collects the single required module before creating the root.
     */
    public static final class Builder {
        private AppModule appModule;

        /**
         * A second call replaces the earlier module. It returns this for chaining.
         */
        public Builder appModule(AppModule appModule) {
            this.appModule = appModule;
            return this;
        }

        public ComponentFactory build() {
            // A missing module is reported when build() runs, not when the first injector is
            // created. The message names AppModule's canonical class name.
            if (appModule == null) {
                throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
            }
            return new ComponentBuilderFactory(appModule);
        }
    }

    /**
     * An inner, non-static class, so every factory method reads the enclosing root's providers
     * directly. Most methods build their presenter factory once per injector and return a lambda,
     * since the injector interfaces are injected through a single call.
     */
    private final class Subcomponents implements SubcomponentFactory {

        @Override
        public SplashScreenInjector createSplashScreenInjector(FlowModule flowModule) {
            // The splash presenter takes three flow-module factories: a search view over the shop
            // repository, a cart view and a profile store.
            SplashScreenPresenter_Factory presenterFactory = SplashScreenPresenter_Factory.create(
                    SearchViewFactory.create(flowModule, shopRepositoryProvider, appRepositoryProvider),
                    CartViewFactory.create(flowModule, appRepositoryProvider),
                    ProfileStoreFactory.create(flowModule, appRepositoryProvider));
            // get() runs on each activity injection, not when the injector is created.
            return activity -> SplashScreenActivityInjector.injectPresenter(activity, presenterFactory.get());
        }

        @Override
        public ErrorInjector createErrorInjector(HistoryModule historyModule) {
            // The error presenter depends only on a history-module service over the root search
            // source.
            ErrorPresenterFactory presenterFactory = ErrorPresenterFactory.create(
                    ProvidedServiceFactory.create(historyModule, searchRepositoryProvider));
            return activity -> ErrorActivityInjector.injectPresenter(activity, presenterFactory.get());
        }

        @Override
        public AuthInjector createAuthInjector(ViewModelModule viewModelModule) {
            // A user repository provider is created per auth injector. It is built from the
            // catalogue repository singleton, a device-id provider on the context, and the mapper.
            Provider<UserRepository> userRepositoryProvider = UserRepositoryFactory.create(
                    CatalogRepositoryProvider.getInstance(), DeviceIdProviderFactory.create(contextProvider),
                    modelMapperProvider);
            // The ::get references adapt the two view-model factories to the provider types that
            // AuthPresenterFactory expects. Each call delegates to the factory's get().
            AuthPresenterFactory presenterFactory = AuthPresenterFactory.create(
                    ProvideHbFactory.create(viewModelModule, userRepositoryProvider, appRepositoryProvider)::get,
                    ProvideEntityFactory.create(viewModelModule, userRepositoryProvider, appRepositoryProvider)::get,
                    contextProvider);
            return activity -> AuthActivityInjector.injectPresenter(activity, presenterFactory.get());
        }

        @Override
        public BrowserInjector createBrowserInjector(NoOpModule noOpModule) {
            return activity -> { }; // BrowserActivity has no presenter: nothing to inject
        }

        /**
         * A new CatalogComponent is built per call, so its constructor's provider graph, including
         * the context.get() it performs, is set up each time.
         */
        @Override
        public CatalogInjector createCatalogInjector(AppModule2 appModule2) {
            return new CatalogComponent(appModule2, contextProvider, modelMapperProvider, appRepositoryProvider);
        }

        /**
         * dialogModule is not read. Each call returns a new Dialogs that delegates to shared
         * wiring.
         */
        @Override
        public DialogInjector createDialogInjector(DialogModule dialogModule) {
            return new Dialogs();
        }

        @Override
        public EditorInjector createEditorInjector(PresenterModule presenterModule) {
            // The editor presenter mixes three presenter-module factories with context-based ones
            // (content requester, bitmap saver) and settings taken from the root AppModule.
            EditorPresenter_Factory presenterFactory = EditorPresenter_Factory.create(
                    ProvideAFactory.create(presenterModule, appRepositoryProvider),
                    CartPresenterFactory.create(presenterModule, appRepositoryProvider),
                    ProvideBFactory.create(presenterModule, appRepositoryProvider),
                    contextProvider,
                    ContentRequesterFactory.create(contextProvider),
                    BitmapSaverFactory.create(contextProvider),
                    SettingsFactory.create(appModule));
            // The presenter is set first. Then a new EditGroupFactory is made per injection, given
            // the current context, and only after that handed to the activity as its tone
            // settings.
            return activity -> {
                EditorActivityAccessor.setPresenter(activity, presenterFactory.get());
                EditGroupFactory toneSettings = EditGroupFactoryProvider.newInstance();
                by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.editor.tools.ContextInjector
                        .injectContext(toneSettings, contextProvider.get());
                EditorActivityAccessor.setToneSettings(activity, toneSettings);
            };
        }

        /**
         * The favourites injector uses the root's shared wardrobe graph along with the root
         * providers.
         */
        @Override
        public FavoriteInjector createFavoriteInjector(ObjectMapper objectMapper) {
            return ReadyFavoriteWiring.favorite(objectMapper, wardrobeGraph, contextProvider, modelMapperProvider,
                    appRepositoryProvider);
        }

        @Override
        public FilterInjector createFilterInjector(FilterModule filterModule) {
            // A new QueryModule and new remote and shoe providers are created for each filter
            // injector. They are shared by its four presenter dependencies.
            QueryModule queries = new QueryModule();
            Provider<RemoteDataSource> remote = RemoteDataSourceFactory.create(RepositoryProvider.getInstance(), modelMapperProvider);
            Provider<ShoeRepository> shoes = ShoeRepositoryFactory.create(
                    OutfitBuilderFactory.create(contextProvider), ShoeCatalogFactory.create(contextProvider));
            // The remote source backs the repository service and the three-dependency factory; the
            // last of these also takes the shoe repository.
            FilterPresenterFactory presenterFactory = FilterPresenterFactory.create(
                    RepoServiceFactory.create(queries, remote, appRepositoryProvider),
                    RepoFactory.create(queries, appRepositoryProvider),
                    ApiServiceFactory.create(queries, appRepositoryProvider),
                    ThreeDepFactory.create(queries, remote, appRepositoryProvider, shoes));
            return activity -> FilterPresenterInjector.injectPresenter(activity, presenterFactory.get());
        }

        @Override
        public MainMenuInjector createMainMenuInjector(AdapterModule adapterModule) {
            // The presenter factory wraps an adapter over the last-version source, built from the
            // last-version client singleton and the mapper.
            MainMenuPresenter_Factory presenterFactory = MainMenuPresenter_Factory.create(AdapterFactory.create(
                    adapterModule, LastVersionSourceFactory.create(LastVersionClientFactory.getInstance(), modelMapperProvider)));
            // The interface has two inject methods here, so an anonymous class is used rather than
            // a lambda.
            return new MainMenuInjector() {
                @Override
                public void injectMainMenuActivity(MainMenuActivity activity) {
                    MainMenuPresenterInjector.injectPresenter(activity, presenterFactory.get());
                }

                @Override
                public void injectWearLookWardrobeNewsFragment(WearLookWardrobeNewsFragment fragment) {
                    // The news fragment's presenter comes from a singleton factory, not from
                    // presenterFactory above, so it does not use the adapter module.
                    WearLookWardrobeNewsFragmentInjector.injectPresenter(
                            fragment, WearLookWardrobeNewsPresenterFactory.getInstance().get());
                }
            };
        }

        @Override
        public ProfileInjector createProfileInjector(RouteModule routeModule) {
            // As in the auth injector, the ::get references adapt the route-module factories to
            // the provider types ProfilePresenterFactory expects.
            ProfilePresenterFactory presenterFactory = ProfilePresenterFactory.create(
                    ProvideIFactory.create(routeModule, appRepositoryProvider)::get,
                    ProvideGFactory.create(routeModule, appRepositoryProvider)::get);
            return activity -> ProfileActivityInjector.injectPresenter(activity, presenterFactory.get());
        }

        /**
         * Ready-style wiring uses the root AppModule but not the wardrobe graph, unlike the
         * favourite injector.
         */
        @Override
        public ReadyStyleInjector createReadyStyleInjector(RepositoryModule2 repositoryModule2) {
            return ReadyFavoriteWiring.readyStyle(repositoryModule2, appModule, contextProvider,
                    modelMapperProvider, appRepositoryProvider);
        }

        /**
         * Delegated to SelectStyleWiring, which also handles the background-chooser and cart
         * dialogs in Dialogs.
         */
        @Override
        public SelectStyleInjector createSelectStyleInjector(ServiceModule providersModule) {
            return SelectStyleWiring.create(providersModule, appModule, contextProvider, modelMapperProvider,
                    appRepositoryProvider);
        }

        @Override
        public SnapshotInjector createSnapshotInjector(RepositoryModule repositoryModule) {
            // A single bitmap saver factory is passed both to the presenter and to the face-photo
            // processor.
            BitmapSaverFactory saverFactory = BitmapSaverFactory.create(contextProvider);
            // The listener wraps a background remover built on the avatar uploader singleton. The
            // preferences provider is the root's shared one.
            SnapshotPresenter_Factory presenterFactory = SnapshotPresenter_Factory.create(
                    ListenerFactory.create(repositoryModule,
                            BackgroundRemoverFactory.create(AvatarUploaderFactory.getInstance(), contextProvider)),
                    ProvideCFactory.create(repositoryModule, appRepositoryProvider),
                    RepositoryFactory.create(repositoryModule, appRepositoryProvider),
                    ContextDepFactory.create(repositoryModule, contextProvider),
                    saverFactory,
                    FacePhotoProcessorFactory.create(contextProvider, saverFactory),
                    preferencesProvider);
            return activity -> SnapshotActivityInjector.injectPresenter(activity, presenterFactory.get());
        }

        @Override
        public StoreInjector createStoreInjector(ComponentMapper componentMapper) {
            // All four store presenter dependencies come from the component mapper. Only the user
            // provider also reads the shop repository.
            StorePresenter_Factory presenterFactory = StorePresenter_Factory.create(
                    UserProviderFactory.create(componentMapper, shopRepositoryProvider, appRepositoryProvider),
                    ProvidedMapperFactory.create(componentMapper, appRepositoryProvider),
                    PaymentProviderFactory.create(componentMapper, appRepositoryProvider),
                    ProvidedProcessorFactory.create(componentMapper, appRepositoryProvider));
            return activity -> StoreActivityInjector.injectPresenter(activity, presenterFactory.get());
        }

        @Override
        public StyleLookMenuInjector createStyleLookMenuInjector(FeatureModule featureModule) {
            // Three feature-module factories over the shared repository, plus the root preferences
            // provider.
            StyleLookMenuPresenter_Factory presenterFactory = StyleLookMenuPresenter_Factory.create(
                    SecondFeatureFactory.create(featureModule, appRepositoryProvider),
                    SessionLoaderFactory.create(featureModule, appRepositoryProvider),
                    FeatureModuleFactory.create(featureModule, appRepositoryProvider),
                    preferencesProvider);
            return activity -> StyleLookMenuActivityHelper.setPresenter(activity, presenterFactory.get());
        }

        /**
         * Nothing is built per injector; each injection asks the singleton presenter factory.
         */
        @Override
        public SubscriptionInjector createSubscriptionInjector(EmptyModule emptyModule) {
            return activity -> SubscriptionActivity_MembersInjector.injectPresenter(
                    activity, SubscriptionPresenter_Factory.getInstance().get());
        }

        /**
         * Tooltip wiring needs the root AppModule and the context. The video injector below needs
         * neither.
         */
        @Override
        public TooltipInjector createTooltipInjector(TooltipModule tooltipModule) {
            return TipsWiring.tooltip(appModule, contextProvider);
        }

        @Override
        public VideoInjector createVideoInjector(ScopeHolder scopeHolder) {
            return TipsWiring.video();
        }

        /**
         * Both wardrobe injectors come from the one root wardrobe graph, so they share its
         * internal providers with the dialogs it injects.
         */
        @Override
        public WardrobeStyleInjector createWardrobeStyleInjector(DataModule dataModule) {
            return wardrobeGraph.wardrobeStyleInjector(dataModule);
        }

        @Override
        public WardrobeActivityInjector createWardrobeActivityInjector(DomainModule domainModule) {
            return wardrobeGraph.wardrobeActivityInjector(domainModule);
        }
    }

    /** The one injector of the dialogs of several screens (DialogInjector). */
    private final class Dialogs implements DialogInjector {

        @Override
        public void injectBackgroundListChooserDialog(BackgroundListChooserDialog backgroundListChooserDialog) {
            SelectStyleWiring.injectBackgroundListChooserDialog(backgroundListChooserDialog);
        }

        @Override
        public void injectBoxListChooserDialog(BoxListChooserDialog boxListChooserDialog) {
            wardrobeGraph.injectBoxListChooserDialog(boxListChooserDialog);
        }

        @Override
        public void injectCartDialog(CartDialog cartDialog) {
            // The cart dialog's wiring receives the root context, mapper and repository providers
            // at each injection.
            SelectStyleWiring.injectCartDialog(cartDialog, contextProvider, modelMapperProvider, appRepositoryProvider);
        }

        @Override
        public void injectCartWardrobeDialog(CartWardrobeDialog cartWardrobeDialog) {
            wardrobeGraph.injectCartWardrobeDialog(cartWardrobeDialog);
        }

        @Override
        public void injectCatalogListChooserDialog(CatalogListChooserDialog catalogListChooserDialog) {
            wardrobeGraph.injectCatalogListChooserDialog(catalogListChooserDialog);
        }

        @Override
        public void injectBrowserCartDialog(BrowserCartDialog browserCartDialog) {
            // A new ProviderModule and presenter factory are built on every injection. get() is
            // then called once for this dialog.
            BrowserCartDialogInjector.injectPresenter(browserCartDialog, BrowserCartPresenter_Factory.create(
                    ProductSourceFactory.create(new ProviderModule(), appRepositoryProvider)).get());
        }

        @Override
        public void injectRenameBoxDialog(RenameBoxDialog renameBoxDialog) {
            wardrobeGraph.injectRenameBoxDialog(renameBoxDialog);
        }

        @Override
        public void injectTooltipBucketDialog(TooltipBucketDialog tooltipBucketDialog) {
            // The bucket dialog is wired by the same class that builds the tooltip and video
            // injectors.
            TipsWiring.injectTooltipBucketDialog(tooltipBucketDialog);
        }

        @Override
        public void injectDellDialog(DellDialog dellDialog) {
            // The delete dialog shares the wardrobe graph with the box, rename, catalogue-chooser
            // and wardrobe-cart dialogs.
            wardrobeGraph.injectDellDialog(dellDialog);
        }
    }
}
