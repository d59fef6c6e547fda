/*
 * Use case that requires a FileParams and hands its Gender file to AppRepository.getRecord,
 * returning the resulting ItemInfo Observable as is. Only the FileParams object is checked by
 * execute, not its file field, which stays null unless setFile is called.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.usecase.param;

import by.evmeza.shopping.fashion.goodstyle_pro.filter.model.types.Gender;
import by.evmeza.shopping.fashion.goodstyle_pro.model.params.ItemInfo;
import by.evmeza.shopping.fashion.goodstyle_pro.repository.AppRepository;
import by.evmeza.shopping.fashion.goodstyle_pro.usecase.UseCase;
import by.evmeza.shopping.fashion.goodstyle_pro.util.NonNullBox;

import io.reactivex.Observable;

public class GetRecordUseCase extends UseCase<ItemInfo, GetRecordUseCase.FileParams> {

    private AppRepository repository;

    public GetRecordUseCase(AppRepository repository) {
        this.repository = repository;
    }

    @Override
    public Observable<ItemInfo> buildObservable(NonNullBox<FileParams> params) {
        return repository.getRecord(params.get().file);
    }

    @Override
    public boolean isParamRequired() {
        return true;
    }

    public static class FileParams {
        private Gender file;

        /**
         * Returns this so the params can be created and configured inline, e.g. setParams(new
         * FileParams().setFile(g)).
         */
        public FileParams setFile(Gender file) {
            this.file = file;
            return this;
        }
    }
}
