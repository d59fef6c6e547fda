/*
 * Package-private factory methods that each build one loader or query from the arguments passed
 * in. The class has no fields and caches nothing, so every call returns a new instance. The inputs
 * fall into three kinds: PresenterImpl alone for FlagLoader and CurrentItemLoader,
 * ProductRepositoryImpl for the four item and id loaders, and UserRepository then PresenterImpl
 * for the two product queries. FilteredSetLoader is the one result that also needs the remote
 * source and shoe repository.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.factory;

import by.evmeza.shopping.fashion.goodstyle_pro.data.remote.api.shop.RemoteDataSource;
import by.evmeza.shopping.fashion.goodstyle_pro.user.UserRepository;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.presenter.PresenterImpl;
import by.evmeza.shopping.fashion.goodstyle_pro.shoes.ShoeRepository;
import by.evmeza.shopping.fashion.goodstyle_pro.data.db.repository.ProductRepositoryImpl;
import by.evmeza.shopping.fashion.goodstyle_pro.domain.usecase.item.CurrentItemLoader;
import by.evmeza.shopping.fashion.goodstyle_pro.domain.usecase.product.FlagLoader;
import by.evmeza.shopping.fashion.goodstyle_pro.repository.loaders.IdsListLoader;
import by.evmeza.shopping.fashion.goodstyle_pro.repository.loaders.EntityLoader;
import by.evmeza.shopping.fashion.goodstyle_pro.domain.usecase.look.folder.ItemLoader;
import by.evmeza.shopping.fashion.goodstyle_pro.domain.usecase.look.folder.ItemsByIdLoader;
import by.evmeza.shopping.fashion.goodstyle_pro.query.product.PagedProductQuery;
import by.evmeza.shopping.fashion.goodstyle_pro.query.product.SkuIdQuery;
import by.evmeza.shopping.fashion.goodstyle_pro.repository.sets.FilteredSetLoader;

public class ProviderModule {

    /**
     * SkuIdQuery and PagedProductQuery below take the same two arguments in the same order, user
     * repository first.
     */
    SkuIdQuery createSkuIdQuery(UserRepository userRepository, PresenterImpl presenter) {
        return new SkuIdQuery(userRepository, presenter);
    }

    /**
     * ServiceModule.provideFavoritesPresenter builds a FlagLoader with the same single-presenter
     * call.
     */
    FlagLoader createFlagLoader(PresenterImpl presenter) {
        return new FlagLoader(presenter);
    }

    /**
     * ItemLoader, EntityLoader, ItemsByIdLoader and IdsListLoader all take a
     * ProductRepositoryImpl. Whether they share one repository depends only on what the caller
     * passes.
     */
    ItemLoader createItemLoader(ProductRepositoryImpl productRepository) {

        return new ItemLoader(productRepository);

    }


    /**
     * ServiceModule.provideCartItemPresenter builds an EntityLoader with the same call.
     */
    EntityLoader createEntityLoader(ProductRepositoryImpl productRepository) {

        return new EntityLoader(productRepository);
    }

    ItemsByIdLoader createItemsByIdLoader(ProductRepositoryImpl productRepository) {
        return new ItemsByIdLoader(productRepository);
    }

    /**
     * Makes the same constructor call as QueryModule.provideFilteredSetLoader, with arguments in
     * the order remote source, presenter, shoe repository.
     */
    FilteredSetLoader createContentReader(RemoteDataSource remoteDataSource, PresenterImpl presenter, ShoeRepository shoeRepository) {

        return new FilteredSetLoader(remoteDataSource, presenter, shoeRepository);

    }

    PagedProductQuery createPagedProductQuery(UserRepository userRepository, PresenterImpl presenter) {
        return new PagedProductQuery(userRepository, presenter);

    }



    /**
     * Like FlagLoader, this is built from the presenter alone, with no repository.
     */
    CurrentItemLoader createCurrentItemLoader(PresenterImpl presenter) {
        return new CurrentItemLoader(presenter);
    }

    IdsListLoader createEntityListLoader(ProductRepositoryImpl productRepository) {
        return new IdsListLoader(productRepository);
    }


}
