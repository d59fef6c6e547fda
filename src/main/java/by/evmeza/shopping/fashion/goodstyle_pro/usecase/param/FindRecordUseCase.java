/*
 * Use case that requires a FindParams and passes its Gender file to AppRepository.findRecord,
 * returning that Observable unchanged. execute checks only that the FindParams object is present,
 * so if setFile was never called, a null file reaches the repository.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.usecase.param;

import by.evmeza.shopping.fashion.goodstyle_pro.filter.model.types.Gender;
import by.evmeza.shopping.fashion.goodstyle_pro.model.params.ItemInfo;
import by.evmeza.shopping.fashion.goodstyle_pro.repository.AppRepository;
import by.evmeza.shopping.fashion.goodstyle_pro.usecase.UseCase;
import by.evmeza.shopping.fashion.goodstyle_pro.util.NonNullBox;

import io.reactivex.Observable;

public class FindRecordUseCase extends UseCase<ItemInfo, FindRecordUseCase.FindParams> {

    private AppRepository repository;

    public FindRecordUseCase(AppRepository repository) {
        this.repository = repository;
    }

    @Override
    public Observable<ItemInfo> buildObservable(NonNullBox<FindParams> params) {
        return repository.findRecord(params.get().file);
    }

    @Override
    public boolean isParamRequired() {
        return true;
    }

    public static class FindParams {
        private Gender file;

        /**
         * Returns this so the params can be built and passed in one expression, e.g. setParams(new
         * FindParams().setFile(g)).
         */
        public FindParams setFile(Gender file) {
            this.file = file;
            return this;
        }
    }
}
