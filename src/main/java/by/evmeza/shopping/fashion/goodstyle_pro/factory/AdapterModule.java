/*
 * Creates a new LoadSettingsUseCase around the given LastVersionSource on each call. The method is
 * package-private, so AdapterFactory in the same package can reach it.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.factory;

import by.evmeza.shopping.fashion.goodstyle_pro.usecase.noparam.LoadSettingsUseCase;
import by.evmeza.shopping.fashion.goodstyle_pro.api.LastVersionSource;

public class AdapterModule {
    LoadSettingsUseCase provideLoadSettingsUseCase(LastVersionSource apiService) {
        return new LoadSettingsUseCase(apiService);
    }
}
