/*
 * Builds PresenterImpl objects from two providers: build() creates the instance, then sets its
 * PreferencesRepository and ModelMapper through PresenterInjector. Each get() pulls fresh values
 * from both providers and returns a new PresenterImpl.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.presenter;

import by.evmeza.shopping.fashion.goodstyle_pro.data.source.conversion.mapper.ModelMapper;
import by.evmeza.shopping.fashion.goodstyle_pro.data.preferences.PreferencesRepository;

import javax.inject.Provider;

public final class PresenterFactory implements Provider {
    /**
     * Supplies the PreferencesRepository that becomes the presenter's dataSource;
     * repositoryProvider below supplies the ModelMapper.
     */
    private final Provider<PreferencesRepository> dataProvider;
    private final Provider<ModelMapper> repositoryProvider;

    public PresenterFactory(Provider<PreferencesRepository> provider, Provider<ModelMapper> repoProvider) {
        this.dataProvider = provider;
        this.repositoryProvider = repoProvider;
    }

    public static PresenterFactory create(Provider<PreferencesRepository> dataProvider, Provider<ModelMapper> repositoryProvider) {
        return new PresenterFactory(dataProvider, repositoryProvider);
    }

    public static PresenterImpl build(Provider<PreferencesRepository> dataProvider, Provider<ModelMapper> respositoryProvider) {
        PresenterImpl repository = new PresenterImpl();
        // Both fields must be set before any PresenterImpl method runs, since every method
        // dereferences dataSource.
        PresenterInjector.injectDataSource(repository, dataProvider.get());
        PresenterInjector.injectRepository(repository, respositoryProvider.get());
        return repository;
    }

    @Override
    public PresenterImpl get() {
        return build(dataProvider, repositoryProvider);
    }

}
