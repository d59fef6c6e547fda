package by.evmeza.shopping.fashion.goodstyle_pro.repository;

import by.evmeza.shopping.fashion.goodstyle_pro.filter.model.labels.Labels;

import e.a.e_2;

/**
 * Supplies the Labels settings; LoadSettingsUseCase calls it with no parameter.
 */
public interface SettingsRepository {

    e_2<Labels> loadSettings();
}
