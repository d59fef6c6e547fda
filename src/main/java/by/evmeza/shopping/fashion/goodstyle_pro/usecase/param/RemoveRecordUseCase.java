/*
 * Use case that requires a RemoveParams holding an ItemInfo record and a Gender file, and forwards
 * both to AppRepository.removeRecord, whose Observable emits a Boolean. execute checks only that
 * the RemoveParams object exists, not either of its fields, so an unset record or file reaches the
 * repository as null.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.usecase.param;

import by.evmeza.shopping.fashion.goodstyle_pro.filter.model.types.Gender;
import by.evmeza.shopping.fashion.goodstyle_pro.model.params.ItemInfo;
import by.evmeza.shopping.fashion.goodstyle_pro.repository.AppRepository;
import by.evmeza.shopping.fashion.goodstyle_pro.usecase.UseCase;
import by.evmeza.shopping.fashion.goodstyle_pro.util.NonNullBox;

import io.reactivex.Observable;

public class RemoveRecordUseCase extends UseCase<Boolean, RemoveRecordUseCase.RemoveParams> {

    private AppRepository repository;

    public RemoveRecordUseCase(AppRepository repository) {
        this.repository = repository;
    }

    @Override
    public Observable<Boolean> buildObservable(NonNullBox<RemoveParams> params) {
        // The record field is read directly and file through getFile; both come from the same
        // RemoveParams instance.
        return repository.removeRecord(params.get().record, params.get().getFile());
    }

    @Override
    public boolean isParamRequired() {
        return true;
    }

    public static class RemoveParams {
        private ItemInfo record;
        private Gender file;

        public Gender getFile() {
            return file;
        }

        public RemoveParams setFile(Gender file) {
            this.file = file;
            return this;
        }

        /**
         * Unlike setFile, this setter returns void and cannot be chained, so the record has to be
         * set in its own statement.
         */
        public void setRecord(ItemInfo record) {
            this.record = record;
        }
    }
}
