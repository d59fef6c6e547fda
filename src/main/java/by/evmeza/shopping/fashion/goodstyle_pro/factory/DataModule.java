package by.evmeza.shopping.fashion.goodstyle_pro.factory;

import by.evmeza.shopping.fashion.goodstyle_pro.ui.presenter.PresenterImpl;
import by.evmeza.shopping.fashion.goodstyle_pro.core.data.repository.set.SetDataSource;
import by.evmeza.shopping.fashion.goodstyle_pro.data.db.repository.ProductRepositoryImpl;
import by.evmeza.shopping.fashion.goodstyle_pro.repository.loaders.EntityLoader;
import by.evmeza.shopping.fashion.goodstyle_pro.repository.loaders.IdListLoader;
import by.evmeza.shopping.fashion.goodstyle_pro.repository.loaders.IdsListLoader;
import by.evmeza.shopping.fashion.goodstyle_pro.repository.loaders.PagedListLoader;
import by.evmeza.shopping.fashion.goodstyle_pro.usecase.param.GetRecordUseCase;
import by.evmeza.shopping.fashion.goodstyle_pro.repository.sets.NamedSetLoader;

/**
 * The module keeps no state. Each loader gets whatever repository the caller passes, and every
 * call builds a new object.
 */
public class DataModule {
    EntityLoader createEntityLoader(ProductRepositoryImpl repo) {
        return new EntityLoader(repo);
    }

    GetRecordUseCase createGetRecordUseCase(PresenterImpl v) {
        return new GetRecordUseCase(v);
    }

    IdListLoader createIdListLoader(ProductRepositoryImpl repo) {
        return new IdListLoader(repo);
    }

    PagedListLoader createPagedListLoader(ProductRepositoryImpl repo) {
        return new PagedListLoader(repo);
    }

    IdsListLoader createIdsListLoader(ProductRepositoryImpl repo) {
        return new IdsListLoader(repo);
    }

    /**
     * The set data source goes first and the presenter second, matching NamedSetLoader's
     * constructor order.
     */
    NamedSetLoader createNamedSetLoader(SetDataSource latestSet, PresenterImpl v) {
        return new NamedSetLoader(latestSet, v);
    }
}
