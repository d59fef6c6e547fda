package by.evmeza.shopping.fashion.goodstyle_pro.ui.presenter;

import by.evmeza.shopping.fashion.goodstyle_pro.data.source.conversion.mapper.ModelMapper;
import by.evmeza.shopping.fashion.goodstyle_pro.data.preferences.PreferencesRepository;

import f.a.a_2;

/**
 * Nothing is cached, so each get() builds a separate PresenterImpl.
 */
public final class PresenterFactory implements a_2 {
    private final a_2<PreferencesRepository> dataProvider;
    private final a_2<ModelMapper> repositoryProvider;

    public PresenterFactory(a_2<PreferencesRepository> provider, a_2<ModelMapper> repoProvider) {
        this.dataProvider = provider;
        this.repositoryProvider = repoProvider;
    }

    public static PresenterFactory create(a_2<PreferencesRepository> dataProvider, a_2<ModelMapper> repositoryProvider) {
        return new PresenterFactory(dataProvider, repositoryProvider);
    }

    /**
     * Each provider's get() is called once per build. Both fields must be injected before
     * returning, since PresenterImpl has no constructor that sets them.
     */
    public static PresenterImpl build(a_2<PreferencesRepository> dataProvider, a_2<ModelMapper> respositoryProvider) {
        PresenterImpl repository = new PresenterImpl();
        PresenterInjector.injectDataSource(repository, dataProvider.get());
        PresenterInjector.injectRepository(repository, respositoryProvider.get());
        return repository;
    }

    @Override
    public PresenterImpl get() {
        return build(dataProvider, repositoryProvider);
    }

}
