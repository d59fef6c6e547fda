/*
 * Builds a new CatalogPresenter on each get call by taking one object from each of six providers.
 * Five of them go to the constructor. The RequestFactory is set afterwards through
 * CatalogPresenterInjector, because itemsFetcher is a field rather than a constructor argument.
 * The static create and provideInstance methods let callers build the factory, or a presenter,
 * without writing this wiring themselves.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.catalog;

import by.evmeza.shopping.fashion.goodstyle_pro.domain.usecase.product.FlagLoader;
import by.evmeza.shopping.fashion.goodstyle_pro.domain.usecase.look.folder.FilteredItemLoader;
import by.evmeza.shopping.fashion.goodstyle_pro.domain.usecase.look.folder.ItemsByFilterLoader;
import by.evmeza.shopping.fashion.goodstyle_pro.repository.loaders.EntityLoader;
import by.evmeza.shopping.fashion.goodstyle_pro.domain.usecase.ruleset.RuleSetFileLoader;
import by.evmeza.shopping.fashion.goodstyle_pro.util2.mapping.RequestFactory;

import javax.inject.Provider;

public final class CatalogPresenterFactory implements Provider<CatalogPresenter> {

    /**
     * The providers are stored rather than resolved here, so nothing is fetched until get runs,
     * and each get asks every provider again.
     */
    private final Provider<FlagLoader> styleRepositoryProvider;
    private final Provider<FilteredItemLoader> selectionUseCaseProvider;
    private final Provider<EntityLoader> pageUseCaseProvider;
    private final Provider<ItemsByFilterLoader> categoryUseCaseProvider;
    private final Provider<RuleSetFileLoader> fileExportUseCaseProvider;
    private final Provider<RequestFactory> itemsFetcherProvider;

    /**
     * None of the providers is checked for null here, so a null provider fails only when get is
     * called.
     */
    public CatalogPresenterFactory(Provider<FlagLoader> styleRepositoryProvider,
                                   Provider<FilteredItemLoader> selectionUseCaseProvider,
                                   Provider<EntityLoader> pageUseCaseProvider,
                                   Provider<ItemsByFilterLoader> categoryUseCaseProvider,
                                   Provider<RuleSetFileLoader> fileExportUseCaseProvider,
                                   Provider<RequestFactory> itemsFetcherProvider) {
        this.styleRepositoryProvider = styleRepositoryProvider;
        this.selectionUseCaseProvider = selectionUseCaseProvider;
        this.pageUseCaseProvider = pageUseCaseProvider;
        this.categoryUseCaseProvider = categoryUseCaseProvider;
        this.fileExportUseCaseProvider = fileExportUseCaseProvider;
        this.itemsFetcherProvider = itemsFetcherProvider;
    }

    /**
     * Does the same as the constructor, giving callers a static entry point that returns a new
     * factory on each call.
     */
    public static CatalogPresenterFactory create(Provider<FlagLoader> styleRepositoryProvider,
                                                 Provider<FilteredItemLoader> selectionUseCaseProvider,
                                                 Provider<EntityLoader> pageUseCaseProvider,
                                                 Provider<ItemsByFilterLoader> categoryUseCaseProvider,
                                                 Provider<RuleSetFileLoader> fileExportUseCaseProvider,
                                                 Provider<RequestFactory> itemsFetcherProvider) {
        return new CatalogPresenterFactory(
                styleRepositoryProvider,
                selectionUseCaseProvider,
                pageUseCaseProvider,
                categoryUseCaseProvider,
                fileExportUseCaseProvider,
                itemsFetcherProvider);
    }

    /**
     * The presenter has no itemsFetcher until injectItemsFetcher runs, so these two steps must
     * stay together before the instance is returned; a loadPage call between them would hit a null
     * itemsFetcher.
     */
    public static CatalogPresenter provideInstance(Provider<FlagLoader> styleRepositoryProvider,
                                                   Provider<FilteredItemLoader> selectionUseCaseProvider,
                                                   Provider<EntityLoader> pageUseCaseProvider,
                                                   Provider<ItemsByFilterLoader> categoryUseCaseProvider,
                                                   Provider<RuleSetFileLoader> fileExportUseCaseProvider,
                                                   Provider<RequestFactory> itemsFetcherProvider) {
        CatalogPresenter instance = new CatalogPresenter(
                styleRepositoryProvider.get(),
                selectionUseCaseProvider.get(),
                pageUseCaseProvider.get(),
                categoryUseCaseProvider.get(),
                fileExportUseCaseProvider.get());
        CatalogPresenterInjector.injectItemsFetcher(instance, itemsFetcherProvider.get());
        return instance;
    }

    /**
     * Delegates to provideInstance with the stored providers, so each call constructs a new
     * presenter rather than returning a cached one.
     */
    @Override
    public CatalogPresenter get() {
        return provideInstance(
                styleRepositoryProvider,
                selectionUseCaseProvider,
                pageUseCaseProvider,
                categoryUseCaseProvider,
                fileExportUseCaseProvider,
                itemsFetcherProvider);
    }
}
