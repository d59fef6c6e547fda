/*
 * Holds the providers the wardrobe screens share, built once in the constructor from the
 * AppModule, context, mapper, app repository and search repository, and hands them to per-screen
 * injectors and dialog injections. wardrobeActivityInjector and wardrobeStyleInjector assemble
 * module factories once per call, and their injectors call get() only when an activity or fragment
 * is filled. Each dialog method builds and resolves its factories on every call. The
 * package-visible fields are also read from outside: ReadyFavoriteWiring.favorite takes the
 * product repository, shoe repository and request factory from an instance of this class.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.di.injectors;

import android.content.Context;

import by.evmeza.shopping.fashion.goodstyle_pro.api2.ContentRequesterFactory;
import by.evmeza.shopping.fashion.goodstyle_pro.factory.AccountStoreFactory;
import by.evmeza.shopping.fashion.goodstyle_pro.factory.CatalogStoreFactory;
import by.evmeza.shopping.fashion.goodstyle_pro.factory.DataModule;
import by.evmeza.shopping.fashion.goodstyle_pro.factory.ProvidedCacheFactory;
import by.evmeza.shopping.fashion.goodstyle_pro.factory.ProvidedStoreFactory;
import by.evmeza.shopping.fashion.goodstyle_pro.factory.ServiceProviderFactory;
import by.evmeza.shopping.fashion.goodstyle_pro.factory.SessionStoreFactory;
import by.evmeza.shopping.fashion.goodstyle_pro.factory.SettingsFactory;
import by.evmeza.shopping.fashion.goodstyle_pro.util2.StyleBuilderProvider;
import by.evmeza.shopping.fashion.goodstyle_pro.injectors.WardrobeStyleInjector;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.wardrobe.wardrobe_style.WardrobePresenter_Factory;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.wardrobe.wardrobe_style.cartdialog.CartWardrobeDialog;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.wardrobe.wardrobe_style.cartdialog.CartWardrobeDialog_MembersInjector;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.wardrobe.wardrobe_style.cartdialog.CartWardrobePresenterFactory;
import by.evmeza.shopping.fashion.goodstyle_pro.util2.ReadyStyleContextSetter;
import by.evmeza.shopping.fashion.goodstyle_pro.util2.ReadyStyleController;
import by.evmeza.shopping.fashion.goodstyle_pro.util2.ReadyStyleControllerFactory;
import by.evmeza.shopping.fashion.goodstyle_pro.catalog.OutfitBuilderFactory;
import by.evmeza.shopping.fashion.goodstyle_pro.catalog.ShoeCatalogFactory;
import by.evmeza.shopping.fashion.goodstyle_pro.data.db.repository.ProductRepositoryImpl;
import by.evmeza.shopping.fashion.goodstyle_pro.data.remote.api.shop.RemoteDataSource;
import by.evmeza.shopping.fashion.goodstyle_pro.data.remote.api.shop.RemoteDataSourceFactory;
import by.evmeza.shopping.fashion.goodstyle_pro.data.remote.rx.RepositoryProvider;
import by.evmeza.shopping.fashion.goodstyle_pro.data.source.conversion.mapper.ModelMapper;
import by.evmeza.shopping.fashion.goodstyle_pro.factory.AppModule;
import by.evmeza.shopping.fashion.goodstyle_pro.factory.AppModule2;
import by.evmeza.shopping.fashion.goodstyle_pro.factory.CacheFactory;
import by.evmeza.shopping.fashion.goodstyle_pro.factory.CartRepositoryFactory;
import by.evmeza.shopping.fashion.goodstyle_pro.factory.CompositeModuleFactory;
import by.evmeza.shopping.fashion.goodstyle_pro.factory.DbBoundFactory;
import by.evmeza.shopping.fashion.goodstyle_pro.factory.DbProviderFactory;
import by.evmeza.shopping.fashion.goodstyle_pro.factory.DbStoreFactory;
import by.evmeza.shopping.fashion.goodstyle_pro.factory.DomainModule;
import by.evmeza.shopping.fashion.goodstyle_pro.factory.ItemLoaderFactory;
import by.evmeza.shopping.fashion.goodstyle_pro.factory.ItemStoreFactory;
import by.evmeza.shopping.fashion.goodstyle_pro.factory.ItemsByIdLoaderFactory;
import by.evmeza.shopping.fashion.goodstyle_pro.factory.PreferencesFactory;
import by.evmeza.shopping.fashion.goodstyle_pro.factory.ProvideHFactory;
import by.evmeza.shopping.fashion.goodstyle_pro.factory.ProviderModule;
import by.evmeza.shopping.fashion.goodstyle_pro.factory.StoreFactory;
import by.evmeza.shopping.fashion.goodstyle_pro.injectors.WardrobeActivityInjector;
import by.evmeza.shopping.fashion.goodstyle_pro.repository.SearchRepository;
import by.evmeza.shopping.fashion.goodstyle_pro.repository.sets.NamedSetLoader;
import by.evmeza.shopping.fashion.goodstyle_pro.shoes.ShoeRepository;
import by.evmeza.shopping.fashion.goodstyle_pro.shoes.ShoeRepositoryFactory;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.wardrobe.wardrobe_activity.WardrobeActivity;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.wardrobe.wardrobe_activity.WardrobePhotoPresenterFactory;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.wardrobe.wardrobe_activity.boxfragment.BoxFragment;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.wardrobe.wardrobe_activity.boxfragment.BoxFragmentInjector;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.wardrobe.wardrobe_activity.boxfragment.BoxFragmentPresenter_Factory;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.wardrobe.wardrobe_activity.boxlistfragment.BoxListFragment;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.wardrobe.wardrobe_activity.boxlistfragment.BoxListFragmentInjector;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.wardrobe.wardrobe_activity.boxlistfragment.BoxListPresenter_Factory;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.wardrobe.wardrobe_activity.photoviewerfragment.PhotoViewerFragment;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.wardrobe.wardrobe_activity.photoviewerfragment.PhotoViewerPresenterFactory;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.wardrobe.wardrobe_activity.photoviewerfragment.PhotoViewerPresenterInjector;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.dialog.chooser_box_dialog.BoxListChooserDialog;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.dialog.chooser_box_dialog.BoxListChooserDialog_MembersInjector;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.dialog.chooser_box_dialog.BoxListChooserPresenter_Factory;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.dialog.chooser_catalog.CatalogListChooserDialog;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.dialog.chooser_catalog.CatalogListChooserDialog_MembersInjector;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.dialog.chooser_catalog.CatalogListChooserPresenter_Factory;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.dialog.dialog_dell.DellDialog;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.dialog.dialog_dell.DellDialogPresenter_Factory;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.dialog.dialog_dell.DellDialog_MembersInjector;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.dialog.rename_box.RenameBoxDialog;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.dialog.rename_box.RenameBoxDialog_MembersInjector;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.dialog.rename_box.RenameBoxPresenter_Factory;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.presenter.PresenterImpl;
import by.evmeza.shopping.fashion.goodstyle_pro.util2.BitmapSaver;
import by.evmeza.shopping.fashion.goodstyle_pro.util2.BitmapSaverFactory;
import by.evmeza.shopping.fashion.goodstyle_pro.util2.mapping.RequestFactory;
import by.evmeza.shopping.fashion.goodstyle_pro.util2.mapping.RequestFactoryProvider;
import by.evmeza.shopping.fashion.goodstyle_pro.util2.preferences.PreferencesStore;

import javax.inject.Provider;

/**
 * The part of the hand-written component (ComponentBuilderFactory) that serves the wardrobe (WardrobeActivity and its
 * fragments) and the wardrobe's dialogs: the database repository, preferences, bitmap saver, shoe repository and
 * remote data source providers, joined to the existing *_Factory, module factory and *Injector classes.
 */
final class WardrobeGraph {

    /**
     * The database repository provider; nearly every loader and store factory below wraps it.
     */
    final Provider<ProductRepositoryImpl> productRepository;
    final Provider<PreferencesStore> preferences;
    final Provider<BitmapSaver> bitmapSaver;
    /**
     * Set during field initialisation, before the constructor body runs. The wardrobe activity,
     * box fragment, style screen and catalog chooser all read it, and so does
     * ReadyFavoriteWiring's favourites activity.
     */
    final Provider<RequestFactory> requestFactory = RequestFactoryProvider.getInstance();
    /**
     * Built with ShoeRepositoryFactory.create over the outfit-builder and shoe-catalog factories,
     * unlike the lambda-based shoe providers in SelectStyleWiring and TipsWiring.
     */
    final Provider<ShoeRepository> shoeRepository;
    final Provider<RemoteDataSource> remoteDataSource;
    /**
     * Passed in by the caller and read only by ProvideHFactory for the named-set loader in
     * wardrobeActivityInjector.
     */
    final Provider<SearchRepository> searchRepository;
    /**
     * Passed in by the caller and fed to every factory that reaches the app repository, such as
     * ProvideHFactory, ServiceProviderFactory, SessionStoreFactory and CompositeModuleFactory.
     */
    final Provider<PresenterImpl> appRepository;
    /**
     * Kept only for wardrobeStyleInjector, which builds its settings provider from it.
     */
    private final AppModule appModule;
    /**
     * Kept for wardrobeStyleInjector, which passes it to the content requester and reads it on
     * each injection to set the renderer's context.
     */
    private final Provider<Context> context;

    /**
     * Each shared provider is created once here and reused by all the injectors and dialogs. The
     * mapper is used only for the remote data source, while the context provider goes into the
     * database, preferences, bitmap saver, outfit builder and shoe catalog factories.
     */
    @SuppressWarnings("unchecked")
    WardrobeGraph(AppModule appModule, Provider<Context> context, Provider<ModelMapper> modelMapper,
                  Provider<PresenterImpl> appRepository, Provider<SearchRepository> searchRepository) {
        productRepository = DbProviderFactory.create(appModule, context);
        preferences = PreferencesFactory.create(appModule, context);
        bitmapSaver = BitmapSaverFactory.create(context);
        shoeRepository = ShoeRepositoryFactory.create(OutfitBuilderFactory.create(context), ShoeCatalogFactory.create(context));
        remoteDataSource = RemoteDataSourceFactory.create(RepositoryProvider.getInstance(), modelMapper);
        this.searchRepository = searchRepository;
        this.appRepository = appRepository;
        this.appModule = appModule;
        this.context = context;
    }

    /**
     * entityLoader is shared by the photo presenter and the box presenter, and boxDelete feeds the
     * box list presenter. These factories are built once per call over the caller's DomainModule.
     */
    @SuppressWarnings("unchecked")
    WardrobeActivityInjector wardrobeActivityInjector(DomainModule module) {
        DbBoundFactory entityLoader = DbBoundFactory.create(module, productRepository);
        ItemsByIdLoaderFactory boxDelete = ItemsByIdLoaderFactory.create(module, productRepository);
        Provider<NamedSetLoader> namedSetLoader = ProvideHFactory.create(module, searchRepository, appRepository);
        // WardrobePhotoPresenterFactory takes the cart repository over the product and shoe
        // repositories, the entity loader, the bitmap saver and the preferences, in that
        // positional order.
        WardrobePhotoPresenterFactory photoPresenter = WardrobePhotoPresenterFactory.create(
                CartRepositoryFactory.create(module, productRepository, shoeRepository), entityLoader, bitmapSaver, preferences);
        // The box list presenter receives a store over the product repository, the boxDelete
        // loader and the preferences.
        BoxListPresenter_Factory boxListPresenter = BoxListPresenter_Factory.create(
                DbStoreFactory.create(module, productRepository), boxDelete, preferences);
        // Seven providers in positional order: five DomainModule factories over the product
        // repository, with the named-set loader third, then the bitmap saver and preferences.
        BoxFragmentPresenter_Factory boxPresenter = BoxFragmentPresenter_Factory.create(entityLoader,
                ItemLoaderFactory.create(module, productRepository), namedSetLoader,
                ItemStoreFactory.create(module, productRepository), StoreFactory.create(module, productRepository),
                bitmapSaver, preferences);
        // The four methods only call get() on the factories captured above. The factories are
        // built once per wardrobeActivityInjector call, but queried for each activity or fragment
        // injected.
        return new WardrobeActivityInjector() {
            // The activity-side WardrobeActivityInjector is written fully qualified because the
            // simple name already means the imported interface being implemented.
            @Override
            public void injectWardrobeActivity(WardrobeActivity activity) {
                by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.wardrobe.wardrobe_activity.WardrobeActivityInjector
                        .setPresenter(activity, photoPresenter.get());
                by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.wardrobe.wardrobe_activity.WardrobeActivityInjector
                        .setImageStore(activity, requestFactory.get());
            }

            @Override
            public void injectBoxListFragment(BoxListFragment fragment) {
                BoxListFragmentInjector.injectPresenter(fragment, boxListPresenter.get());
            }

            @Override
            public void injectBoxFragment(BoxFragment fragment) {
                // The box fragment gets both its presenter and, as its box store, the graph's
                // request factory.
                BoxFragmentInjector.injectPresenter(fragment, boxPresenter.get());
                BoxFragmentInjector.injectBoxStore(fragment, requestFactory.get());
            }

            @Override
            public void injectPhotoViewerFragment(PhotoViewerFragment fragment) {
                // The photo viewer's presenter comes from an argument-free factory and uses none
                // of the graph's providers.
                PhotoViewerPresenterInjector.inject(fragment, PhotoViewerPresenterFactory.create());
            }
        };
    }

    /** The wardrobe style builder: WardrobePresenter with the DataModule's loaders, and the activity's fields. */
    WardrobeStyleInjector wardrobeStyleInjector(DataModule module) {
        // One settings provider serves both the presenter factory and the activity's avatar
        // factory field, so both go through the same factory object.
        Provider<StyleBuilderProvider> styleBuilders = SettingsFactory.create(appModule);
        // Ten providers in WardrobePresenter_Factory.create's positional order: six from the
        // DataModule over the remote source, product repository or app repository, then the
        // content requester, bitmap saver, style builders and preferences.
        WardrobePresenter_Factory presenter = WardrobePresenter_Factory.create(
                ServiceProviderFactory.create(module, remoteDataSource, appRepository),
                ProvidedCacheFactory.create(module, productRepository),
                AccountStoreFactory.create(module, productRepository),
                ProvidedStoreFactory.create(module, productRepository),
                CatalogStoreFactory.create(module, productRepository),
                SessionStoreFactory.create(module, appRepository),
                ContentRequesterFactory.create(context), bitmapSaver, styleBuilders, preferences);
        // On each injection a renderer is created and given the current context before it is set
        // on the activity alongside the presenter, avatar factory and wear factory.
        return activity -> {
            ReadyStyleController renderer = ReadyStyleControllerFactory.create();
            ReadyStyleContextSetter.setContext(renderer, context.get());
            by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.wardrobe.wardrobe_style.WardrobeStyleInjector
                    .injectPresenter(activity, presenter.get());
            by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.wardrobe.wardrobe_style.WardrobeStyleInjector
                    .injectAvatarFactory(activity, styleBuilders.get());
            by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.wardrobe.wardrobe_style.WardrobeStyleInjector
                    .injectWearFactory(activity, requestFactory.get());
            by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.wardrobe.wardrobe_style.WardrobeStyleInjector
                    .injectStyleRenderer(activity, renderer);
        };
    }

    /**
     * The presenter comes from CartWardrobePresenterFactory's shared instance, so this dialog
     * takes nothing from the graph.
     */
    void injectCartWardrobeDialog(CartWardrobeDialog dialog) {
        CartWardrobeDialog_MembersInjector.injectPresenter(dialog, CartWardrobePresenterFactory.getInstance().get());
    }

    /**
     * BoxListChooserPresenter_Factory.create takes no providers, so the presenter depends on
     * nothing in the graph.
     */
    void injectBoxListChooserDialog(BoxListChooserDialog dialog) {
        BoxListChooserDialog_MembersInjector.injectPresenter(dialog, BoxListChooserPresenter_Factory.create().get());
    }

    void injectCatalogListChooserDialog(CatalogListChooserDialog dialog) {
        // A new DomainModule and AppModule2 are made on every call. The composite factory joins
        // the remote data source, shoe repository and app repository, and the request factory goes
        // both into the presenter factory and, on the next line, straight into the dialog.
        CatalogListChooserDialog_MembersInjector.injectPresenter(dialog, CatalogListChooserPresenter_Factory.create(
                DbBoundFactory.create(new DomainModule(), productRepository),
                CompositeModuleFactory.create(new AppModule2(), remoteDataSource, shoeRepository, appRepository),
                preferences, requestFactory).get());
        CatalogListChooserDialog_MembersInjector.injectRequestFactory(dialog, requestFactory.get());
    }

    void injectRenameBoxDialog(RenameBoxDialog dialog) {
        // Only a cache factory over a fresh ProviderModule and the product repository is needed.
        RenameBoxDialog_MembersInjector.injectPresenter(dialog,
                RenameBoxPresenter_Factory.create(CacheFactory.create(new ProviderModule(), productRepository)).get());
    }

    void injectDellDialog(DellDialog dialog) {
        // One fresh module serves both loaders, so the items-by-id and item loaders share a module
        // instance alongside the graph's bitmap saver.
        DomainModule module = new DomainModule();
        DellDialog_MembersInjector.injectPresenter(dialog, DellDialogPresenter_Factory.create(
                ItemsByIdLoaderFactory.create(module, productRepository),
                ItemLoaderFactory.create(module, productRepository), bitmapSaver).get());
    }
}
