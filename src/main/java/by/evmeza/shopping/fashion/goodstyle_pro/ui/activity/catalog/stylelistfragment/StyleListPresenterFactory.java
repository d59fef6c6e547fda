package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.catalog.stylelistfragment;

import by.evmeza.shopping.fashion.goodstyle_pro.domain.usecase.search.HistorySetLoader;

import f.a.a_2;

/**
 * Each get builds a new presenter, taking the loader from the provider at that moment. The static
 * methods do the same.
 */
public final class StyleListPresenterFactory implements a_2<StyleListPresenter> {

    private final a_2<HistorySetLoader> repositoryProvider;

    public StyleListPresenterFactory(a_2<HistorySetLoader> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public StyleListPresenter get() {
        return createPresenter(repositoryProvider);
    }

    public static StyleListPresenterFactory create(a_2<HistorySetLoader> repositoryProvider) {
        return new StyleListPresenterFactory(repositoryProvider);
    }

    public static StyleListPresenter createPresenter(a_2<HistorySetLoader> repositoryProvider) {
        return new StyleListPresenter(repositoryProvider.get());
    }
}
