/*
 * Declares one call, loadSettings, which emits Labels; LoadSettingsUseCase wraps it.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.repository;

import by.evmeza.shopping.fashion.goodstyle_pro.filter.model.labels.Labels;

import io.reactivex.Observable;

public interface SettingsRepository {

    Observable<Labels> loadSettings();
}
