/*
 * Provider that builds a new StyleListPresenter on each get(), pulling a HistorySetLoader from the
 * supplied provider every time. create wraps a provider in this factory, and createPresenter
 * builds one presenter directly.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.catalog.stylelistfragment;

import by.evmeza.shopping.fashion.goodstyle_pro.domain.usecase.search.HistorySetLoader;

import javax.inject.Provider;

public final class StyleListPresenterFactory implements Provider<StyleListPresenter> {

    private final Provider<HistorySetLoader> repositoryProvider;

    public StyleListPresenterFactory(Provider<HistorySetLoader> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public StyleListPresenter get() {
        return createPresenter(repositoryProvider);
    }

    public static StyleListPresenterFactory create(Provider<HistorySetLoader> repositoryProvider) {
        return new StyleListPresenterFactory(repositoryProvider);
    }

    public static StyleListPresenter createPresenter(Provider<HistorySetLoader> repositoryProvider) {
        // Whether each presenter gets its own loader depends on what the given provider returns.
        return new StyleListPresenter(repositoryProvider.get());
    }
}
