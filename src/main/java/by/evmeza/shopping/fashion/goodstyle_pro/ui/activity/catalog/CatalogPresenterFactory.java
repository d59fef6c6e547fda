package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.catalog;

import by.evmeza.shopping.fashion.goodstyle_pro.domain.usecase.product.FlagLoader;
import by.evmeza.shopping.fashion.goodstyle_pro.domain.usecase.look.folder.FilteredItemLoader;
import by.evmeza.shopping.fashion.goodstyle_pro.domain.usecase.look.folder.ItemsByFilterLoader;
import by.evmeza.shopping.fashion.goodstyle_pro.repository.loaders.EntityLoader;
import by.evmeza.shopping.fashion.goodstyle_pro.domain.usecase.ruleset.RuleSetFileLoader;
import by.evmeza.shopping.fashion.goodstyle_pro.util2.mapping.RequestFactory;

import f.a.a_2;

/**
 * Builds CatalogPresenter from six providers. Five go to the constructor, and itemsFetcher is
 * injected afterwards because it is a field, not a constructor argument.
 */
public final class CatalogPresenterFactory implements a_2<CatalogPresenter> {

    private final a_2<FlagLoader> styleRepositoryProvider;
    private final a_2<FilteredItemLoader> selectionUseCaseProvider;
    private final a_2<EntityLoader> pageUseCaseProvider;
    private final a_2<ItemsByFilterLoader> categoryUseCaseProvider;
    private final a_2<RuleSetFileLoader> fileExportUseCaseProvider;
    private final a_2<RequestFactory> itemsFetcherProvider;

    public CatalogPresenterFactory(a_2<FlagLoader> styleRepositoryProvider,
                                   a_2<FilteredItemLoader> selectionUseCaseProvider,
                                   a_2<EntityLoader> pageUseCaseProvider,
                                   a_2<ItemsByFilterLoader> categoryUseCaseProvider,
                                   a_2<RuleSetFileLoader> fileExportUseCaseProvider,
                                   a_2<RequestFactory> itemsFetcherProvider) {
        this.styleRepositoryProvider = styleRepositoryProvider;
        this.selectionUseCaseProvider = selectionUseCaseProvider;
        this.pageUseCaseProvider = pageUseCaseProvider;
        this.categoryUseCaseProvider = categoryUseCaseProvider;
        this.fileExportUseCaseProvider = fileExportUseCaseProvider;
        this.itemsFetcherProvider = itemsFetcherProvider;
    }

    /**
     * Equivalent to the constructor, kept as a static entry point.
     */
    public static CatalogPresenterFactory create(a_2<FlagLoader> styleRepositoryProvider,
                                                 a_2<FilteredItemLoader> selectionUseCaseProvider,
                                                 a_2<EntityLoader> pageUseCaseProvider,
                                                 a_2<ItemsByFilterLoader> categoryUseCaseProvider,
                                                 a_2<RuleSetFileLoader> fileExportUseCaseProvider,
                                                 a_2<RequestFactory> itemsFetcherProvider) {
        return new CatalogPresenterFactory(
                styleRepositoryProvider,
                selectionUseCaseProvider,
                pageUseCaseProvider,
                categoryUseCaseProvider,
                fileExportUseCaseProvider,
                itemsFetcherProvider);
    }

    /**
     * Calls each provider's get once per instance. The injection must happen before the instance
     * is returned, since loadPage dereferences itemsFetcher.
     */
    public static CatalogPresenter provideInstance(a_2<FlagLoader> styleRepositoryProvider,
                                                   a_2<FilteredItemLoader> selectionUseCaseProvider,
                                                   a_2<EntityLoader> pageUseCaseProvider,
                                                   a_2<ItemsByFilterLoader> categoryUseCaseProvider,
                                                   a_2<RuleSetFileLoader> fileExportUseCaseProvider,
                                                   a_2<RequestFactory> itemsFetcherProvider) {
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
     * Builds a new presenter on every call; nothing here caches the instance.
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
