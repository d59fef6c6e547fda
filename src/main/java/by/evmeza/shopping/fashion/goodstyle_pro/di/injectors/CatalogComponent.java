/*
 * Builds the catalogue screens' injector. The constructor assembles a provider graph once, from
 * the module, the context, the mapper and the root's shared PresenterImpl provider. The four
 * inject methods then only call get() on the stored factories and pass the results to each
 * activity's or fragment's field setters. The remote data source, shoe repository, box database
 * and user repository providers are created here and shared among the presenter factories. A
 * single ProvidedControllerFactory feeds the catalogue, clothing and look presenters.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.di.injectors;

import android.content.Context;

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
import by.evmeza.shopping.fashion.goodstyle_pro.factory.AppModule2;
import by.evmeza.shopping.fashion.goodstyle_pro.factory.CartStoreFactory;
import by.evmeza.shopping.fashion.goodstyle_pro.factory.CompositeModuleFactory;
import by.evmeza.shopping.fashion.goodstyle_pro.factory.DbProviderFactory;
import by.evmeza.shopping.fashion.goodstyle_pro.factory.HandlerProviderFactory;
import by.evmeza.shopping.fashion.goodstyle_pro.factory.OrderStoreFactory;
import by.evmeza.shopping.fashion.goodstyle_pro.factory.PagedProductQueryFactory;
import by.evmeza.shopping.fashion.goodstyle_pro.factory.PaymentStoreFactory;
import by.evmeza.shopping.fashion.goodstyle_pro.factory.ProductInfoQueryFactory;
import by.evmeza.shopping.fashion.goodstyle_pro.factory.ProductProviderFactory;
import by.evmeza.shopping.fashion.goodstyle_pro.factory.ProvidedControllerFactory;
import by.evmeza.shopping.fashion.goodstyle_pro.factory.ProvidedRepositoryFactory;
import by.evmeza.shopping.fashion.goodstyle_pro.factory.RuleSetFileLoaderFactory;
import by.evmeza.shopping.fashion.goodstyle_pro.factory.SecondCompositeFactory;
import by.evmeza.shopping.fashion.goodstyle_pro.factory.SessionProviderFactory;
import by.evmeza.shopping.fashion.goodstyle_pro.injectors.CatalogInjector;
import by.evmeza.shopping.fashion.goodstyle_pro.repository.SearchRepository;
import by.evmeza.shopping.fashion.goodstyle_pro.shoes.ShoeRepository;
import by.evmeza.shopping.fashion.goodstyle_pro.shoes.ShoeRepositoryFactory;
import by.evmeza.shopping.fashion.goodstyle_pro.similar.SimilarItemsFinderFactory;
import by.evmeza.shopping.fashion.goodstyle_pro.similar.upload.ImageUploaderFactory;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.catalog.CatalogActivity;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.catalog.CatalogActivityFieldSetter;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.catalog.CatalogPresenterFactory;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.catalog.looks_list.LookListFragment;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.catalog.looks_list.LookListFragmentInjector;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.catalog.looks_list.LookListPresenterFactory;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.catalog.stylelistfragment.StyleListFragment;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.catalog.stylelistfragment.StyleListFragmentInjector;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.catalog.stylelistfragment.StyleListPresenterFactory;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.catalog.wear_list.ClothingListFragment;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.catalog.wear_list.ClothingListFragmentInjector;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.catalog.wear_list.WearListPresenterFactory;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.presenter.PresenterImpl;
import by.evmeza.shopping.fashion.goodstyle_pro.user.UserRepository;
import by.evmeza.shopping.fashion.goodstyle_pro.user.UserRepositoryFactory;
import by.evmeza.shopping.fashion.goodstyle_pro.util2.BitmapSaverFactory;
import by.evmeza.shopping.fashion.goodstyle_pro.util2.mapping.RequestFactoryProvider;

import javax.inject.Provider;

/**
 * The catalogue's injector (CatalogInjector): the activity and its clothing, look-category and look
 * list fragments, wired from AppModule2's factories the way Dagger's subcomponent would.
 */
final class CatalogComponent implements CatalogInjector {

    /**
     * The presenter factories are kept, not the presenters. Each inject call asks them again
     * through get(), so whether a screen gets a new or a shared presenter depends on the factory.
     */
    private final CatalogPresenterFactory catalogPresenter;
    private final WearListPresenterFactory clothingPresenter;
    private final StyleListPresenterFactory stylePresenter;
    private final LookListPresenterFactory lookPresenter;
    /**
     * Used only by the clothing-list fragment, which receives its image saver from here.
     */
    private final BitmapSaverFactory bitmapSaver;

    /**
     * The module supplies the per-screen factories' configuration, while context, mapper and
     * appRepository are the root component's providers. Unchecked warnings are suppressed for this
     * constructor.
     */
    @SuppressWarnings("unchecked")
    CatalogComponent(AppModule2 module, Provider<Context> context, Provider<ModelMapper> mapper,
                     Provider<PresenterImpl> appRepository) {
        // One remote source provider is shared by the search adapter, the clothing composite, the
        // style handler and the look session provider.
        Provider<RemoteDataSource> remote = RemoteDataSourceFactory.create(RepositoryProvider.getInstance(), mapper);
        // Adapts remote to a SearchRepository provider by method reference. Each search.get()
        // simply delegates to remote.get(), which compiles only because a RemoteDataSource is
        // assignable to SearchRepository.
        Provider<SearchRepository> search = remote::get;
        // The shoe repository combines an outfit builder and a shoe catalogue from the context. It
        // feeds both the payment store and the clothing composite.
        Provider<ShoeRepository> shoes = ShoeRepositoryFactory.create(
                OutfitBuilderFactory.create(context), ShoeCatalogFactory.create(context));
        // context.get() is called here, during construction, to build a new AppModule for the
        // database provider. The context must therefore already resolve when the component is
        // created, not only when injecting. The payment, order and cart stores share boxes.
        Provider<ProductRepositoryImpl> boxes = DbProviderFactory.create(new AppModule(context.get()), context);
        // The user repository provider serves the clothing presenter's paged query and provided
        // repository, and the look presenter's product provider and product-info query.
        Provider<UserRepository> users = UserRepositoryFactory.create(
                CatalogRepositoryProvider.getInstance(), DeviceIdProviderFactory.create(context), mapper);
        // One factory object is passed to three presenters: catalogue, clothing and look.
        ProvidedControllerFactory signedIn = ProvidedControllerFactory.create(module, appRepository);
        // The catalogue presenter takes the shared controller, three stores built on the same
        // boxes provider, and a rule-set loader wrapping a similar-items finder. That finder is
        // built from the image uploader and the remote repository singletons. It also takes the
        // request factory singleton that injectCatalogActivity uses again for the router.
        catalogPresenter = CatalogPresenterFactory.create(signedIn,
                PaymentStoreFactory.create(module, boxes, shoes),
                OrderStoreFactory.create(module, boxes),
                CartStoreFactory.create(module, boxes),
                RuleSetFileLoaderFactory.create(module, SimilarItemsFinderFactory.create(
                        ImageUploaderFactory.getInstance(), RepositoryProvider.getInstance(), mapper), appRepository),
                RequestFactoryProvider.getInstance());
        // The clothing presenter mixes remote and shoe data (composite), user-based paging and
        // repository, the shared controller, and search results through the search adapter.
        clothingPresenter = WearListPresenterFactory.create(
                CompositeModuleFactory.create(module, remote, shoes, appRepository),
                PagedProductQueryFactory.create(module, users, appRepository),
                ProvidedRepositoryFactory.create(module, users, appRepository),
                signedIn,
                SecondCompositeFactory.create(module, search, appRepository));
        // The style-list presenter depends only on a handler built from the remote source.
        stylePresenter = StyleListPresenterFactory.create(HandlerProviderFactory.create(module, remote));
        lookPresenter = LookListPresenterFactory.create(SessionProviderFactory.create(module, remote), signedIn,
                ProductProviderFactory.create(module, users, appRepository),
                ProductInfoQueryFactory.create(module, users, appRepository));
        // Created once here; injectClothingListFragment asks it for a saver on every injection.
        bitmapSaver = BitmapSaverFactory.create(context);
    }

    @Override
    public void injectCatalogActivity(CatalogActivity activity) {
        // The presenter is set before the router. Both come from get() at injection time, so
        // nothing is resolved until a screen is injected.
        CatalogActivityFieldSetter.setPresenter(activity, catalogPresenter.get());
        CatalogActivityFieldSetter.setRouter(activity, RequestFactoryProvider.getInstance().get());
    }

    @Override
    public void injectClothingListFragment(ClothingListFragment fragment) {
        // The fragment receives a presenter from the clothing factory and an image saver from the
        // bitmap factory.
        ClothingListFragmentInjector.setPresenter(fragment, clothingPresenter.get());
        ClothingListFragmentInjector.setImageSaver(fragment, bitmapSaver.get());
    }

    @Override
    public void injectStyleListFragment(StyleListFragment fragment) {
        // Only the presenter is injected; the style fragment takes no other dependency from here.
        StyleListFragmentInjector.injectPresenter(fragment, stylePresenter.get());
    }

    @Override
    public void injectLookListFragment(LookListFragment fragment) {
        // Only the presenter is injected, obtained from the look factory built in the constructor.
        LookListFragmentInjector.injectPresenter(fragment, lookPresenter.get());
    }
}
