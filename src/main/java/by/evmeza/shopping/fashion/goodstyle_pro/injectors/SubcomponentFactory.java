/*
 * Creates every screen-level injector, and each of its twenty-one methods takes exactly one module
 * object and returns one injector type. The pairing is fixed by these signatures: for example, a
 * SnapshotInjector can only be made from a RepositoryModule. AppComponent obtains a new instance
 * of this factory from ComponentFactory before each create call, so every injector it holds comes
 * from a different SubcomponentFactory.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.injectors;

import by.evmeza.shopping.fashion.goodstyle_pro.factory.AppModule2;
import by.evmeza.shopping.fashion.goodstyle_pro.factory.NoOpModule;
import by.evmeza.shopping.fashion.goodstyle_pro.factory.ViewModelModule;
import by.evmeza.shopping.fashion.goodstyle_pro.factory.ScopeHolder;
import by.evmeza.shopping.fashion.goodstyle_pro.factory.DomainModule;
import by.evmeza.shopping.fashion.goodstyle_pro.factory.AdapterModule;
import by.evmeza.shopping.fashion.goodstyle_pro.factory.RepositoryModule;
import by.evmeza.shopping.fashion.goodstyle_pro.factory.RouteModule;
import by.evmeza.shopping.fashion.goodstyle_pro.factory.PresenterModule;
import by.evmeza.shopping.fashion.goodstyle_pro.factory.FlowModule;
import by.evmeza.shopping.fashion.goodstyle_pro.factory.DataModule;
import by.evmeza.shopping.fashion.goodstyle_pro.factory.RepositoryModule2;
import by.evmeza.shopping.fashion.goodstyle_pro.factory.HistoryModule;
import by.evmeza.shopping.fashion.goodstyle_pro.factory.ComponentMapper;
import by.evmeza.shopping.fashion.goodstyle_pro.factory.ObjectMapper;
import by.evmeza.shopping.fashion.goodstyle_pro.factory.ServiceModule;
import by.evmeza.shopping.fashion.goodstyle_pro.factory.FeatureModule;
import by.evmeza.shopping.fashion.goodstyle_pro.factory.EmptyModule;
import by.evmeza.shopping.fashion.goodstyle_pro.di.factory.TooltipModule;
import by.evmeza.shopping.fashion.goodstyle_pro.di.factory.DialogModule;
import by.evmeza.shopping.fashion.goodstyle_pro.di.factory.FilterModule;

public interface SubcomponentFactory {
    /**
     * AppComponent passes a new ViewModelModule here and stores the result in its authInjector
     * field.
     */
    AuthInjector createAuthInjector(ViewModelModule viewModelModule);

    BrowserInjector createBrowserInjector(NoOpModule noOpModule);

    /**
     * AppModule2 is a separate type from the root AppModule, and it is only used for the catalog
     * injector.
     */
    CatalogInjector createCatalogInjector(AppModule2 appModule2);

    DialogInjector createDialogInjector(DialogModule dialogModule);

    EditorInjector createEditorInjector(PresenterModule presenterModule);

    ErrorInjector createErrorInjector(HistoryModule historyModule);

    /**
     * The argument is an ObjectMapper rather than a type named as a module; AppComponent still
     * constructs a fresh one per call.
     */
    FavoriteInjector createFavoriteInjector(ObjectMapper objectMapper);

    FilterInjector createFilterInjector(FilterModule filterModule);

    MainMenuInjector createMainMenuInjector(AdapterModule adapterModule);

    ProfileInjector createProfileInjector(RouteModule routeModule);

    ReadyStyleInjector createReadyStyleInjector(RepositoryModule2 repositoryModule2);

    /**
     * Although the parameter is named providersModule, its type is ServiceModule, and that is what
     * AppComponent passes.
     */
    SelectStyleInjector createSelectStyleInjector(ServiceModule providersModule);

    SnapshotInjector createSnapshotInjector(RepositoryModule repositoryModule);

    SplashScreenInjector createSplashScreenInjector(FlowModule flowModule);

    /**
     * A ComponentMapper serves as the module argument for the store injector.
     */
    StoreInjector createStoreInjector(ComponentMapper componentMapper);

    StyleLookMenuInjector createStyleLookMenuInjector(FeatureModule featureModule);

    SubscriptionInjector createSubscriptionInjector(EmptyModule emptyModule);

    TooltipInjector createTooltipInjector(TooltipModule tooltipModule);

    /**
     * A ScopeHolder serves as the module argument for the video injector.
     */
    VideoInjector createVideoInjector(ScopeHolder scopeHolder);

    WardrobeStyleInjector createWardrobeStyleInjector(DataModule dataModule);

    /**
     * The resulting injector serves the wardrobe activity and its three fragments.
     */
    WardrobeActivityInjector createWardrobeActivityInjector(DomainModule domainModule);
}
