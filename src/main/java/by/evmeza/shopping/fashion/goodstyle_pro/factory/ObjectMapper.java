/*
 * Builds product loaders and product query objects from the repositories and presenter passed in,
 * calling a constructor each time, so this class keeps no instance or other state. The
 * repository-backed loaders take a ProductRepositoryImpl, and FilteredItemLoader also takes a
 * ShoeRepository. Each query class takes a UserRepository plus the presenter. The methods are
 * package-private; ProvidedDaoFactory reaches newDao through an instance of this class and wraps
 * its result in a Dagger null check.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.factory;

import by.evmeza.shopping.fashion.goodstyle_pro.ui.presenter.PresenterImpl;
import by.evmeza.shopping.fashion.goodstyle_pro.user.UserRepository;
import by.evmeza.shopping.fashion.goodstyle_pro.shoes.ShoeRepository;
import by.evmeza.shopping.fashion.goodstyle_pro.data.db.repository.ProductRepositoryImpl;
import by.evmeza.shopping.fashion.goodstyle_pro.domain.usecase.look.folder.FilteredItemLoader;
import by.evmeza.shopping.fashion.goodstyle_pro.domain.usecase.look.folder.ItemsByFilterLoader;
import by.evmeza.shopping.fashion.goodstyle_pro.repository.loaders.EntityLoader;
import by.evmeza.shopping.fashion.goodstyle_pro.query.product.CategorySetQuery;
import by.evmeza.shopping.fashion.goodstyle_pro.query.product.ItemIdQuery;
import by.evmeza.shopping.fashion.goodstyle_pro.query.product.PagedProductQuery;
import by.evmeza.shopping.fashion.goodstyle_pro.query.product.ProductInfoQuery;
import by.evmeza.shopping.fashion.goodstyle_pro.query.product.ProductSetQuery;
import by.evmeza.shopping.fashion.goodstyle_pro.query.product.SkuIdQuery;

public class ObjectMapper {

    /**
     * Returns a new EntityLoader per call, so each ProvidedDaoFactory.get() produces a distinct
     * instance over whatever repository its provider supplied for that call.
     */
    EntityLoader newDao(ProductRepositoryImpl productRepository) {
        return new EntityLoader(productRepository);
    }

    FilteredItemLoader newQueryRunner(ProductRepositoryImpl productRepository, ShoeRepository shoeRepository) {
        return new FilteredItemLoader(productRepository, shoeRepository);
    }

    ItemsByFilterLoader newTransaction(ProductRepositoryImpl productRepository) {
        return new ItemsByFilterLoader(productRepository);
    }

    /**
     * The six methods from here down share one shape, user repository first and presenter second.
     * Because the two argument types differ, a caller that swaps them fails to compile rather than
     * passing the wrong object.
     */
    ProductSetQuery newRouter(UserRepository userRepository, PresenterImpl presenter) {
        return new ProductSetQuery(userRepository, presenter);
    }

    SkuIdQuery provideSkuIdQuery(UserRepository userRepository, PresenterImpl presenter) {
        return new SkuIdQuery(userRepository, presenter);
    }

    CategorySetQuery provideCategorySetQuery(UserRepository userRepository, PresenterImpl presenter) {
        return new CategorySetQuery(userRepository, presenter);
    }

    ItemIdQuery provideItemIdQuery(UserRepository userRepository, PresenterImpl presenter) {
        return new ItemIdQuery(userRepository, presenter);
    }

    ProductInfoQuery newCoordinator(UserRepository userRepository, PresenterImpl presenter) {
        return new ProductInfoQuery(userRepository, presenter);
    }

    PagedProductQuery newListener(UserRepository userRepository, PresenterImpl presenter) {
        return new PagedProductQuery(userRepository, presenter);
    }
}
