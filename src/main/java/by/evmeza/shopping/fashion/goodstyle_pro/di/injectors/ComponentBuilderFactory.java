package by.evmeza.shopping.fashion.goodstyle_pro.di.injectors;

import android.content.Context;

import by.evmeza.shopping.fashion.goodstyle_pro.data.remote.api.shop.RemoteDataSourceFactory;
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
import by.evmeza.shopping.fashion.goodstyle_pro.factory.ObjectMapper;
import by.evmeza.shopping.fashion.goodstyle_pro.factory.PresenterModule;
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
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.splashscreen.SplashScreenActivityInjector;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.splashscreen.SplashScreenPresenter_Factory;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.browser.cartdialog.BrowserCartDialog;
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
import by.evmeza.shopping.fashion.goodstyle_pro.avatar.AvatarUploaderFactory;
import by.evmeza.shopping.fashion.goodstyle_pro.background.BackgroundRemoverFactory;
import by.evmeza.shopping.fashion.goodstyle_pro.factory.ContextDepFactory;
import by.evmeza.shopping.fashion.goodstyle_pro.factory.ListenerFactory;
import by.evmeza.shopping.fashion.goodstyle_pro.factory.PreferencesFactory;
import by.evmeza.shopping.fashion.goodstyle_pro.factory.ProvideCFactory;
import by.evmeza.shopping.fashion.goodstyle_pro.factory.RepositoryFactory;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.snapshot.SnapshotActivityInjector;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.snapshot.SnapshotPresenter_Factory;
import by.evmeza.shopping.fashion.goodstyle_pro.util2.BitmapSaverFactory;
import by.evmeza.shopping.fashion.goodstyle_pro.util2.FacePhotoProcessorFactory;
import by.evmeza.shopping.fashion.goodstyle_pro.util2.preferences.PreferencesStore;

import javax.inject.Provider;

/**
 * The root component that AppComponent builds: it wires the existing module, *_Factory and *Injector
 * classes into each screen's injector, the way Dagger's generated component would. Screens whose injector
 * is not wired yet get an UnsupportedOperationException when their injector is created.
 */
public final class ComponentBuilderFactory implements ComponentFactory {

    private final Provider<Context> contextProvider;
    private final Provider<ModelMapper> modelMapperProvider;
    private final Provider<PresenterImpl> appRepositoryProvider;
    private final Provider<ShopRepository> shopRepositoryProvider;
    private final Provider<SearchRepository> searchRepositoryProvider;
    private final Provider<PreferencesStore> preferencesStoreProvider;

    private ComponentBuilderFactory(AppModule appModule) {
        contextProvider = ContextFactory.create(appModule);
        modelMapperProvider = MapperFactory.convert(contextProvider);
        appRepositoryProvider = PresenterFactory.create(
                ModuleContextFactory.create(appModule, contextProvider), modelMapperProvider);
        shopRepositoryProvider = ShopRepositoryFactory.create(modelMapperProvider, ShopLoaderFactory.getInstance());
        searchRepositoryProvider =
                RemoteDataSourceFactory.create(RepositoryProvider.getInstance(), modelMapperProvider)::get;
        preferencesStoreProvider = PreferencesFactory.create(appModule, contextProvider);
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public SubcomponentFactory createSubcomponentFactory(ConfigHolder configHolder) {
        return new Subcomponents();
    }

    public static final class Builder {
        private AppModule appModule;

        public Builder appModule(AppModule appModule) {
            this.appModule = appModule;
            return this;
        }

        public ComponentFactory build() {
            if (appModule == null) {
                throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
            }
            return new ComponentBuilderFactory(appModule);
        }
    }

    private final class Subcomponents implements SubcomponentFactory {

        @Override
        public SplashScreenInjector createSplashScreenInjector(FlowModule flowModule) {
            SplashScreenPresenter_Factory presenterFactory = SplashScreenPresenter_Factory.create(
                    SearchViewFactory.create(flowModule, shopRepositoryProvider, appRepositoryProvider),
                    CartViewFactory.create(flowModule, appRepositoryProvider),
                    ProfileStoreFactory.create(flowModule, appRepositoryProvider));
            return activity -> SplashScreenActivityInjector.injectPresenter(activity, presenterFactory.get());
        }

        @Override
        public ErrorInjector createErrorInjector(HistoryModule historyModule) {
            ErrorPresenterFactory presenterFactory = ErrorPresenterFactory.create(
                    ProvidedServiceFactory.create(historyModule, searchRepositoryProvider));
            return activity -> ErrorActivityInjector.injectPresenter(activity, presenterFactory.get());
        }

        @Override
        public AuthInjector createAuthInjector(ViewModelModule viewModelModule) {
            throw notWired("Auth");
        }

        @Override
        public BrowserInjector createBrowserInjector(NoOpModule noOpModule) {
            throw notWired("Browser");
        }

        @Override
        public CatalogInjector createCatalogInjector(AppModule2 appModule2) {
            throw notWired("Catalog");
        }

        @Override
        public DialogInjector createDialogInjector(DialogModule dialogModule) {
            return new Dialogs();
        }

        @Override
        public EditorInjector createEditorInjector(PresenterModule presenterModule) {
            throw notWired("Editor");
        }

        @Override
        public FavoriteInjector createFavoriteInjector(ObjectMapper objectMapper) {
            throw notWired("Favorite");
        }

        @Override
        public FilterInjector createFilterInjector(FilterModule filterModule) {
            throw notWired("Filter");
        }

        @Override
        public MainMenuInjector createMainMenuInjector(AdapterModule adapterModule) {
            throw notWired("MainMenu");
        }

        @Override
        public ProfileInjector createProfileInjector(RouteModule routeModule) {
            throw notWired("Profile");
        }

        @Override
        public ReadyStyleInjector createReadyStyleInjector(RepositoryModule2 repositoryModule2) {
            throw notWired("ReadyStyle");
        }

        @Override
        public SelectStyleInjector createSelectStyleInjector(ServiceModule providersModule) {
            throw notWired("SelectStyle");
        }

        @Override
        public SnapshotInjector createSnapshotInjector(RepositoryModule repositoryModule) {
            BitmapSaverFactory saverFactory = BitmapSaverFactory.create(contextProvider);
            SnapshotPresenter_Factory presenterFactory = SnapshotPresenter_Factory.create(
                    ListenerFactory.create(repositoryModule,
                            BackgroundRemoverFactory.create(AvatarUploaderFactory.getInstance(), contextProvider)),
                    ProvideCFactory.create(repositoryModule, appRepositoryProvider),
                    RepositoryFactory.create(repositoryModule, appRepositoryProvider),
                    ContextDepFactory.create(repositoryModule, contextProvider),
                    saverFactory,
                    FacePhotoProcessorFactory.create(contextProvider, saverFactory),
                    preferencesStoreProvider);
            return activity -> SnapshotActivityInjector.injectPresenter(activity, presenterFactory.get());
        }

        @Override
        public StoreInjector createStoreInjector(ComponentMapper componentMapper) {
            throw notWired("Store");
        }

        @Override
        public StyleLookMenuInjector createStyleLookMenuInjector(FeatureModule featureModule) {
            throw notWired("StyleLookMenu");
        }

        @Override
        public SubscriptionInjector createSubscriptionInjector(EmptyModule emptyModule) {
            throw notWired("Subscription");
        }

        @Override
        public TooltipInjector createTooltipInjector(TooltipModule tooltipModule) {
            throw notWired("Tooltip");
        }

        @Override
        public VideoInjector createVideoInjector(ScopeHolder scopeHolder) {
            throw notWired("Video");
        }

        @Override
        public WardrobeStyleInjector createWardrobeStyleInjector(DataModule dataModule) {
            throw notWired("WardrobeStyle");
        }

        @Override
        public WardrobeActivityInjector createWardrobeActivityInjector(DomainModule domainModule) {
            throw notWired("WardrobeActivity");
        }

        private UnsupportedOperationException notWired(String screen) {
            return new UnsupportedOperationException(screen + " injector is not wired yet");
        }
    }

    /** The one injector of the dialogs of several screens (DialogInjector). */
    private final class Dialogs implements DialogInjector {

        @Override
        public void injectBackgroundListChooserDialog(BackgroundListChooserDialog backgroundListChooserDialog) {
            throw new UnsupportedOperationException("BackgroundListChooserDialog injector is not wired yet");
        }

        @Override
        public void injectBoxListChooserDialog(BoxListChooserDialog boxListChooserDialog) {
            throw new UnsupportedOperationException("BoxListChooserDialog injector is not wired yet");
        }

        @Override
        public void injectCartDialog(CartDialog cartDialog) {
            throw new UnsupportedOperationException("CartDialog injector is not wired yet");
        }

        @Override
        public void injectCartWardrobeDialog(CartWardrobeDialog cartWardrobeDialog) {
            throw new UnsupportedOperationException("CartWardrobeDialog injector is not wired yet");
        }

        @Override
        public void injectCatalogListChooserDialog(CatalogListChooserDialog catalogListChooserDialog) {
            throw new UnsupportedOperationException("CatalogListChooserDialog injector is not wired yet");
        }

        @Override
        public void injectBrowserCartDialog(BrowserCartDialog browserCartDialog) {
            throw new UnsupportedOperationException("BrowserCartDialog injector is not wired yet");
        }

        @Override
        public void injectRenameBoxDialog(RenameBoxDialog renameBoxDialog) {
            throw new UnsupportedOperationException("RenameBoxDialog injector is not wired yet");
        }

        @Override
        public void injectTooltipBucketDialog(TooltipBucketDialog tooltipBucketDialog) {
            throw new UnsupportedOperationException("TooltipBucketDialog injector is not wired yet");
        }

        @Override
        public void injectDellDialog(DellDialog dellDialog) {
            throw new UnsupportedOperationException("DellDialog injector is not wired yet");
        }
    }
}
