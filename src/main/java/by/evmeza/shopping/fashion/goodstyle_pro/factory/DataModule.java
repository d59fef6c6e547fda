/*
 * Builds three data-side loaders, each from a single ProductRepositoryImpl, plus a record use case
 * and a named-set loader that take the PresenterImpl. Each call makes a new object, and the module
 * holds no state.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.factory;

import by.evmeza.shopping.fashion.goodstyle_pro.ui.presenter.PresenterImpl;
import by.evmeza.shopping.fashion.goodstyle_pro.repository.SearchRepository;
import by.evmeza.shopping.fashion.goodstyle_pro.data.db.repository.ProductRepositoryImpl;
import by.evmeza.shopping.fashion.goodstyle_pro.repository.loaders.EntityLoader;
import by.evmeza.shopping.fashion.goodstyle_pro.repository.loaders.IdListLoader;
import by.evmeza.shopping.fashion.goodstyle_pro.repository.loaders.IdsListLoader;
import by.evmeza.shopping.fashion.goodstyle_pro.repository.loaders.PagedListLoader;
import by.evmeza.shopping.fashion.goodstyle_pro.usecase.param.GetRecordUseCase;
import by.evmeza.shopping.fashion.goodstyle_pro.repository.sets.NamedSetLoader;

public class DataModule {
    EntityLoader newEntityLoader(ProductRepositoryImpl repo) {
        return new EntityLoader(repo);
    }

    /**
     * Uses the same construction as PresenterModule.newFirst, so for a given PresenterImpl both
     * modules yield an equivalent GetRecordUseCase.
     */
    GetRecordUseCase newGetRecordUseCase(PresenterImpl v) {
        return new GetRecordUseCase(v);
    }

    IdListLoader newIdListLoader(ProductRepositoryImpl repo) {
        return new IdListLoader(repo);
    }

    PagedListLoader providePagedListLoader(ProductRepositoryImpl repo) {
        return new PagedListLoader(repo);
    }

    IdsListLoader provideIdsListLoader(ProductRepositoryImpl repo) {
        return new IdsListLoader(repo);
    }

    /**
     * ProvideHFactory gets its NamedSetLoader from DomainModule.createNamedSetLoader, not from
     * this method.
     */
    NamedSetLoader provideNamedSetLoader(SearchRepository latestSet, PresenterImpl v) {
        return new NamedSetLoader(latestSet, v);
    }
}
