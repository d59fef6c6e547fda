/*
 * Loads settings by fetching the latest version record through LastVersionClient and converting
 * each emitted LinkInfo into Labels with ModelMapper. Both fields are package-private and are set
 * by LastVersionSourceInjector after the empty constructor runs. loadSettings needs both of them
 * set first.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.api;

import by.evmeza.shopping.fashion.goodstyle_pro.data.source.conversion.mapper.ModelMapper;
import by.evmeza.shopping.fashion.goodstyle_pro.api.client.LastVersionClient;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.model.labels.Labels;
import by.evmeza.shopping.fashion.goodstyle_pro.repository.SettingsRepository;

import io.reactivex.Observable;

public class LastVersionSource implements SettingsRepository {

    LastVersionClient lastVersionClient;
    ModelMapper modelMapper;

    LastVersionSource() {
    }

    @Override
    public Observable<Labels> loadSettings() {
        return lastVersionClient.fetchLastVersion().map(modelMapper::convertRequest);
    }
}
