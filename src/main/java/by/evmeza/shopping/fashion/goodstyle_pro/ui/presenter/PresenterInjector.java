/*
 * Static helpers that assign PresenterImpl's package-private dataSource and repository fields.
 * They store whatever is passed, including null, and must stay in the presenter package to reach
 * those fields.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.presenter;

import by.evmeza.shopping.fashion.goodstyle_pro.data.source.conversion.mapper.ModelMapper;
import by.evmeza.shopping.fashion.goodstyle_pro.data.preferences.PreferencesRepository;

public final class PresenterInjector {
    public static void injectRepository(PresenterImpl instance, ModelMapper mapper) {
        instance.repository = mapper;
    }

    public static void injectDataSource(PresenterImpl instance, PreferencesRepository repo) {
        instance.dataSource = repo;
    }

}
