/*
 * Use case with a Void parameter that returns SettingsRepository.loadSettings. Because
 * isParamRequired is false, execute skips the parameter check and setParams need not be called.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.usecase.noparam;

import by.evmeza.shopping.fashion.goodstyle_pro.filter.model.labels.Labels;
import by.evmeza.shopping.fashion.goodstyle_pro.repository.SettingsRepository;
import by.evmeza.shopping.fashion.goodstyle_pro.usecase.UseCase;
import by.evmeza.shopping.fashion.goodstyle_pro.util.NonNullBox;

import io.reactivex.Observable;

public class LoadSettingsUseCase extends UseCase<Labels, Void> {

    private SettingsRepository repository;

    public LoadSettingsUseCase(SettingsRepository repository) {
        this.repository = repository;
    }

    @Override
    public Observable<Labels> buildObservable(NonNullBox<Void> params) {
        return repository.loadSettings();
    }

    @Override
    public boolean isParamRequired() {
        return false;
    }
}
