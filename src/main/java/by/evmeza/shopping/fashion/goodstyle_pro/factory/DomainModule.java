/*
 * Builds loader objects on demand: each create method constructs a fresh instance from the
 * dependencies passed in and returns it, so no two calls share a loader. The class keeps no state,
 * so its methods can be called in any order. Factories in this package, such as ItemLoaderFactory
 * and ItemsByIdLoaderFactory, call these package-private methods after fetching the repository
 * from their providers, and they reject a null result.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.factory;

import by.evmeza.shopping.fashion.goodstyle_pro.data.db.repository.ProductRepositoryImpl;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.presenter.PresenterImpl;
import by.evmeza.shopping.fashion.goodstyle_pro.domain.usecase.look.folder.AllItemsLoader;
import by.evmeza.shopping.fashion.goodstyle_pro.domain.usecase.look.folder.FilteredItemLoader;
import by.evmeza.shopping.fashion.goodstyle_pro.domain.usecase.look.folder.ItemByIdLoader;
import by.evmeza.shopping.fashion.goodstyle_pro.domain.usecase.look.folder.ItemsByIdLoader;
import by.evmeza.shopping.fashion.goodstyle_pro.repository.loaders.EntityLoader;
import by.evmeza.shopping.fashion.goodstyle_pro.repository.loaders.ItemLoader;
import by.evmeza.shopping.fashion.goodstyle_pro.repository.loaders.PageLoader;
import by.evmeza.shopping.fashion.goodstyle_pro.repository.sets.NamedSetLoader;
import by.evmeza.shopping.fashion.goodstyle_pro.shoes.ShoeRepository;
import by.evmeza.shopping.fashion.goodstyle_pro.repository.SearchRepository;

/**
 * Модуль, содержащий Loader-классы, связанные с сущностями
 */
public class DomainModule {

    /**
     * The only loader here built from the product repository together with the shoe repository;
     * callers must supply both.
     */
    FilteredItemLoader createFilteredItemLoader(ProductRepositoryImpl db, ShoeRepository shoeRepository) {
        return new FilteredItemLoader(db, shoeRepository);
    }

    EntityLoader createEntityLoader(ProductRepositoryImpl db) {
        return new EntityLoader(db);
    }

    ItemsByIdLoader createItemsByIdLoader(ProductRepositoryImpl db) {
        return new ItemsByIdLoader(db);
    }

    ItemLoader createItemLoader(ProductRepositoryImpl db) {
        return new ItemLoader(db);
    }

    AllItemsLoader createAllItemsLoader(ProductRepositoryImpl db) {
        return new AllItemsLoader(db);
    }

    PageLoader createPageLoader(ProductRepositoryImpl db) {
        return new PageLoader(db);
    }

    ItemByIdLoader createItemByIdLoader(ProductRepositoryImpl db) {
        return new ItemByIdLoader(db);
    }

    /**
     * Unlike the other methods, this one takes no product repository; it builds from a search
     * repository and a presenter.
     */
    NamedSetLoader createNamedSetLoader(SearchRepository rds,
                                  PresenterImpl presenter) {
        return new NamedSetLoader(rds, presenter);
    }
}
