/*
 * Creates and holds one injector per screen group of the app, each built on demand. The
 * constructor turns the given Context into an AppModule and builds the root ComponentFactory from
 * it. Each initXInjector method asks that factory for a new SubcomponentFactory, stores it in the
 * shared subcomponentFactory field, and uses it to create its injector from a freshly constructed
 * module object. The matching getter returns whatever the last init stored, so callers must run
 * the init before the getter or they get null. Running an init again replaces the shared
 * subcomponent factory and that one injector, and leaves the other injectors as they were.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.di;

import android.content.Context;

import by.evmeza.shopping.fashion.goodstyle_pro.injectors.ComponentFactory;
import by.evmeza.shopping.fashion.goodstyle_pro.injectors.SubcomponentFactory;
import by.evmeza.shopping.fashion.goodstyle_pro.injectors.AuthInjector;
import by.evmeza.shopping.fashion.goodstyle_pro.injectors.BrowserInjector;
import by.evmeza.shopping.fashion.goodstyle_pro.injectors.CatalogInjector;
import by.evmeza.shopping.fashion.goodstyle_pro.di.injectors.ComponentBuilderFactory;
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
import by.evmeza.shopping.fashion.goodstyle_pro.injectors.SubscriptionInjector;
import by.evmeza.shopping.fashion.goodstyle_pro.injectors.TooltipInjector;
import by.evmeza.shopping.fashion.goodstyle_pro.injectors.VideoInjector;
import by.evmeza.shopping.fashion.goodstyle_pro.injectors.WardrobeStyleInjector;
import by.evmeza.shopping.fashion.goodstyle_pro.injectors.WardrobeActivityInjector;
import by.evmeza.shopping.fashion.goodstyle_pro.factory.AppModule;
import by.evmeza.shopping.fashion.goodstyle_pro.factory.AppModule2;
import by.evmeza.shopping.fashion.goodstyle_pro.factory.ConfigHolder;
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

public class AppComponent {

    /**
     * Built once in the constructor and reused by every init method; it is the only source of
     * subcomponent factories.
     */
    private ComponentFactory componentFactory;
    /**
     * Overwritten by each init call, so after several inits it holds only the factory made for the
     * most recent injector.
     */
    private SubcomponentFactory subcomponentFactory;

    /**
     * Every injector field stays null until its init method runs; the getters return the field as
     * it is and never create anything.
     */
    private AuthInjector authInjector;
    private BrowserInjector browserInjector;
    private CatalogInjector catalogInjector;
    private DialogInjector dialogInjector;
    private EditorInjector editorInjector;
    private ErrorInjector errorInjector;
    private FavoriteInjector favoriteInjector;
    private FilterInjector filterInjector;
    private MainMenuInjector mainMenuInjector;
    private ProfileInjector profileInjector;
    private ReadyStyleInjector readyStyleInjector;
    private SelectStyleInjector selectStyleInjector;
    private SnapshotInjector snapshotInjector;
    private SplashScreenInjector splashScreenInjector;
    private StoreInjector storeInjector;
    private StyleLookMenuInjector styleLookMenuInjector;
    private SubscriptionInjector subscriptionInjector;
    private TooltipInjector tooltipInjector;
    private VideoInjector videoInjector;
    private WardrobeStyleInjector wardrobeStyleInjector;
    private WardrobeActivityInjector wardrobeActivityInjector;


    /**
     * The Context goes only into AppModule, which the builder turns into the root
     * ComponentFactory; no injector exists until an init method is called.
     */
    public AppComponent(Context context) {
        ComponentBuilderFactory.Builder builder = ComponentBuilderFactory.builder();
        builder.appModule(new AppModule(context));
        componentFactory = builder.build();
    }

    /**
     * Like every getter here, this returns null if initEditorInjector has not run yet.
     */
    public EditorInjector getEditorInjector() {
        return editorInjector;
    }

    public ErrorInjector getErrorInjector() {
        return errorInjector;
    }

    public FavoriteInjector getFavoriteInjector() {
        return favoriteInjector;
    }

    public FilterInjector getFilterInjector() {
        return filterInjector;
    }

    public MainMenuInjector getMainMenuInjector() {
        return mainMenuInjector;
    }

    public ProfileInjector getProfileInjector() {
        return profileInjector;
    }

    public ReadyStyleInjector getReadyStyleInjector() {
        return readyStyleInjector;
    }

    public SelectStyleInjector getSelectStyleInjector() {
        return selectStyleInjector;
    }

    public SnapshotInjector getSnapshotInjector() {
        return snapshotInjector;
    }

    public SplashScreenInjector getSplashScreenInjector() {
        return splashScreenInjector;
    }

    public StoreInjector getStoreInjector() {
        return storeInjector;
    }

    public StyleLookMenuInjector getStyleLookMenuInjector() {
        return styleLookMenuInjector;
    }

    public SubscriptionInjector getSubscriptionInjector() {
        return subscriptionInjector;
    }

    public TooltipInjector getTooltipInjector() {
        return tooltipInjector;
    }

    public VideoInjector getVideoInjector() {
        return videoInjector;
    }

    public WardrobeStyleInjector getWardrobeStyleInjector() {
        return wardrobeStyleInjector;
    }

    public WardrobeActivityInjector getWardrobeActivityInjector() {
        return wardrobeActivityInjector;
    }

    // Builds a new subcomponent; called again before each injector is created.
    public void initSubcomponentFactory() {
        // A fresh ConfigHolder is passed each time, so subcomponent factories never share a
        // configuration object.
        subcomponentFactory = componentFactory.createSubcomponentFactory(new ConfigHolder());
    }

    // injectors
    public void initAuthInjector() {
        initSubcomponentFactory();
        authInjector = subcomponentFactory.createAuthInjector(new ViewModelModule());
    }

    /**
     * BrowserInjector is created with a NoOpModule, and calling this again drops the old browser
     * injector.
     */
    public void initBrowserInjector() {
        initSubcomponentFactory();
        browserInjector = subcomponentFactory.createBrowserInjector(new NoOpModule());
    }

    /**
     * CatalogInjector takes an AppModule2 instance, which is a different type from the AppModule
     * the constructor uses.
     */
    public void initCatalogInjector() {
        initSubcomponentFactory();
        catalogInjector = subcomponentFactory.createCatalogInjector(new AppModule2());
    }

    /**
     * DialogModule comes from the di.factory package, as do TooltipModule and FilterModule, while
     * the other modules here come from factory.
     */
    public void initDialogInjector() {
        initSubcomponentFactory();
        dialogInjector = subcomponentFactory.createDialogInjector(new DialogModule());
    }

    /**
     * EditorInjector is paired with a new PresenterModule, and getEditorInjector returns it
     * afterwards.
     */
    public void initEditorInjector() {
        initSubcomponentFactory();
        editorInjector = subcomponentFactory.createEditorInjector(new PresenterModule());
    }

    /**
     * ErrorInjector is created from a new HistoryModule.
     */
    public void initErrorInjector() {
        initSubcomponentFactory();
        errorInjector = subcomponentFactory.createErrorInjector(new HistoryModule());
    }

    /**
     * FavoriteInjector receives an ObjectMapper as its module argument, as the SubcomponentFactory
     * signature requires.
     */
    public void initFavoriteInjector() {
        initSubcomponentFactory();
        favoriteInjector = subcomponentFactory.createFavoriteInjector(new ObjectMapper());
    }

    /**
     * FilterModule, also from di.factory, is passed when the filter injector is built.
     */
    public void initFilterInjector() {
        initSubcomponentFactory();
        filterInjector = subcomponentFactory.createFilterInjector(new FilterModule());
    }

    /**
     * MainMenuInjector gets an AdapterModule and covers both the main menu activity and its
     * chooser fragment.
     */
    public void initMainMenuInjector() {
        initSubcomponentFactory();
        mainMenuInjector = subcomponentFactory.createMainMenuInjector(new AdapterModule());
    }

    /**
     * ProfileInjector is built from a new RouteModule.
     */
    public void initProfileInjector() {
        initSubcomponentFactory();
        profileInjector = subcomponentFactory.createProfileInjector(new RouteModule());
    }

    /**
     * ReadyStyleInjector uses RepositoryModule2, while the snapshot injector uses
     * RepositoryModule.
     */
    public void initReadyStyleInjector() {
        initSubcomponentFactory();
        readyStyleInjector = subcomponentFactory.createReadyStyleInjector(new RepositoryModule2());
    }

    /**
     * SelectStyleInjector is given a new ServiceModule.
     */
    public void initSelectStyleInjector() {
        initSubcomponentFactory();
        selectStyleInjector = subcomponentFactory.createSelectStyleInjector(new ServiceModule());
    }

    /**
     * SnapshotInjector is given a new RepositoryModule.
     */
    public void initSnapshotInjector() {
        initSubcomponentFactory();
        snapshotInjector = subcomponentFactory.createSnapshotInjector(new RepositoryModule());
    }

    /**
     * SplashScreenInjector is built from a new FlowModule.
     */
    public void initSplashScreenInjector() {
        initSubcomponentFactory();
        splashScreenInjector = subcomponentFactory.createSplashScreenInjector(new FlowModule());
    }

    /**
     * StoreInjector takes a ComponentMapper as its module argument.
     */
    public void initStoreInjector() {
        initSubcomponentFactory();
        storeInjector = subcomponentFactory.createStoreInjector(new ComponentMapper());
    }

    /**
     * StyleLookMenuInjector is built from a new FeatureModule.
     */
    public void initStyleLookMenuInjector() {
        initSubcomponentFactory();
        styleLookMenuInjector = subcomponentFactory.createStyleLookMenuInjector(new FeatureModule());
    }

    /**
     * SubscriptionInjector is built from a new EmptyModule.
     */
    public void initSubscriptionInjector() {
        initSubcomponentFactory();
        subscriptionInjector = subcomponentFactory.createSubscriptionInjector(new EmptyModule());
    }

    /**
     * TooltipInjector uses the TooltipModule from di.factory.
     */
    public void initTooltipInjector() {
        initSubcomponentFactory();
        tooltipInjector = subcomponentFactory.createTooltipInjector(new TooltipModule());
    }

    /**
     * VideoInjector takes a ScopeHolder as its module argument.
     */
    public void initVideoInjector() {
        initSubcomponentFactory();
        videoInjector = subcomponentFactory.createVideoInjector(new ScopeHolder());
    }

    /**
     * WardrobeStyleInjector is built from a new DataModule.
     */
    public void initWardrobeStyleInjector() {
        initSubcomponentFactory();
        wardrobeStyleInjector = subcomponentFactory.createWardrobeStyleInjector(new DataModule());
    }

    /**
     * WardrobeActivityInjector gets a DomainModule and serves the wardrobe activity and its three
     * fragments.
     */
    public void initWardrobeActivityInjector() {
        initSubcomponentFactory();
        wardrobeActivityInjector = subcomponentFactory.createWardrobeActivityInjector(new DomainModule());
    }

    /**
     * These four getters come after the init methods but behave like the others and return null
     * before their init runs.
     */
    public AuthInjector getAuthInjector() {
        return authInjector;
    }

    public BrowserInjector getBrowserInjector() {
        return browserInjector;
    }

    public CatalogInjector getCatalogInjector() {
        return catalogInjector;
    }

    public DialogInjector getDialogInjector() {
        return dialogInjector;
    }
}
