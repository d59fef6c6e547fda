/*
 * Builds a new ConfigLoader around the given SearchRepository on every call to the package-private
 * provideConfigLoader.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.factory;

import by.evmeza.shopping.fashion.goodstyle_pro.domain.usecase.config.ConfigLoader;
import by.evmeza.shopping.fashion.goodstyle_pro.repository.SearchRepository;

public class HistoryModule {
    ConfigLoader provideConfigLoader(SearchRepository productRemoteDataSource)
    {
        return new ConfigLoader(productRemoteDataSource);
    }
}
