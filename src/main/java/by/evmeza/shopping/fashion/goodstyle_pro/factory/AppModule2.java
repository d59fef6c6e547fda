/*
 * Holds package-private construction methods, each building one loader or query object from the
 * repositories, finder or PresenterImpl passed in. Every call returns a new instance, and the
 * module keeps no fields, so nothing is cached or shared between calls. The ProductRepositoryImpl
 * loaders take only repository inputs. The SearchRepository loaders take that source and, for
 * some, the presenter as well. Arguments are passed on without checks, so a null input reaches the
 * built object's constructor unchanged.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.factory;

import by.evmeza.shopping.fashion.goodstyle_pro.ui.presenter.PresenterImpl;
import by.evmeza.shopping.fashion.goodstyle_pro.similar.SimilarItemsFinder;
import by.evmeza.shopping.fashion.goodstyle_pro.user.UserRepository;
import by.evmeza.shopping.fashion.goodstyle_pro.shoes.ShoeRepository;
import by.evmeza.shopping.fashion.goodstyle_pro.data.db.repository.ProductRepositoryImpl;
import by.evmeza.shopping.fashion.goodstyle_pro.repository.SearchRepository;
import by.evmeza.shopping.fashion.goodstyle_pro.domain.usecase.search.HistorySetLoader;
import by.evmeza.shopping.fashion.goodstyle_pro.domain.usecase.search.RangeLoader;
import by.evmeza.shopping.fashion.goodstyle_pro.domain.usecase.look.folder.FilteredItemLoader;
import by.evmeza.shopping.fashion.goodstyle_pro.domain.usecase.look.folder.ItemsByFilterLoader;
import by.evmeza.shopping.fashion.goodstyle_pro.repository.loaders.EntityLoader;
import by.evmeza.shopping.fashion.goodstyle_pro.domain.usecase.product.FlagLoader;
import by.evmeza.shopping.fashion.goodstyle_pro.query.product.ItemIdQuery;
import by.evmeza.shopping.fashion.goodstyle_pro.query.product.PagedProductQuery;
import by.evmeza.shopping.fashion.goodstyle_pro.query.product.ProductInfoQuery;
import by.evmeza.shopping.fashion.goodstyle_pro.query.product.SkuIdQuery;
import by.evmeza.shopping.fashion.goodstyle_pro.domain.usecase.ruleset.RuleSetFileLoader;
import by.evmeza.shopping.fashion.goodstyle_pro.repository.sets.FilteredSetLoader;
import by.evmeza.shopping.fashion.goodstyle_pro.repository.sets.TextSetLoader;

public class AppModule2 {
    /**
     * Builds an EntityLoader over the product repository in the same way as
     * DataModule.newEntityLoader.
     */
    EntityLoader newEntityLoader(ProductRepositoryImpl repo) {
        return new EntityLoader(repo);
    }

    FilteredItemLoader newFilteredItemLoader(ProductRepositoryImpl requestsRepository, ShoeRepository shoeRepository) {
        return new FilteredItemLoader(requestsRepository, shoeRepository);
    }

    ItemsByFilterLoader newItemsByFilterLoader(ProductRepositoryImpl requestsRepository) {
        return new ItemsByFilterLoader(requestsRepository);
    }

    /**
     * SkuIdQuery, ItemIdQuery, ProductInfoQuery and PagedProductQuery are all built from the same
     * two arguments in the same order: the user repository, then the presenter.
     */
    SkuIdQuery provideSkuIdQuery(UserRepository userRepository, PresenterImpl presenter) {
        return new SkuIdQuery(userRepository, presenter);
    }

    FlagLoader provideFlagLoader(PresenterImpl presenter) {
        return new FlagLoader(presenter);
    }

    HistorySetLoader provideHistorySetLoader(SearchRepository remoteDataSource) {
        return new HistorySetLoader(remoteDataSource);
    }

    ItemIdQuery provideItemIdQuery(UserRepository userRepository, PresenterImpl presenter) {
        return new ItemIdQuery(userRepository, presenter);
    }

    RangeLoader provideRangeLoader(SearchRepository remoteDataSource) {
        return new RangeLoader(remoteDataSource);
    }

    /**
     * The constructor gets the PresenterImpl before the ShoeRepository, the reverse of this
     * method's parameter order. Code that calls this method by position must follow the parameter
     * list, not the constructor's.
     */
    FilteredSetLoader provideFilteredSetLoader(SearchRepository latestSet, ShoeRepository shoeRepository, PresenterImpl v) {
        return new FilteredSetLoader(latestSet, v, shoeRepository);
    }

    TextSetLoader provideTextSetLoader(SearchRepository searchRepository, PresenterImpl v) {
        return new TextSetLoader(searchRepository, v);
    }

    ProductInfoQuery provideProductInfoQuery(UserRepository userRepository, PresenterImpl presenter) {
        return new ProductInfoQuery(userRepository, presenter);
    }

    PagedProductQuery providePagedProductQuery(UserRepository userRepository, PresenterImpl presenter) {
        return new PagedProductQuery(userRepository, presenter);
    }

    /**
     * This is the only object here built from a SimilarItemsFinder, and the finder is passed
     * before the PresenterImpl.
     */
    RuleSetFileLoader provideRuleSetFileLoader(SimilarItemsFinder finder, PresenterImpl v) {
        return new RuleSetFileLoader(finder, v);
    }
}
