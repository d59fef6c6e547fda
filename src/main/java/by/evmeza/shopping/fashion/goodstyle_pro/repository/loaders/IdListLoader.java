/*
 * Lists DetailedLook records for one numeric id by passing the id from IdParams to
 * FolderRepository.listLabels and returning that Observable unchanged. IdParams is a mutable
 * holder whose setter returns itself, so it can be built in one chained expression.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.repository.loaders;

import by.evmeza.shopping.fashion.goodstyle_pro.model.DetailedLook;
import by.evmeza.shopping.fashion.goodstyle_pro.util.NonNullBox;
import by.evmeza.shopping.fashion.goodstyle_pro.repository.FolderRepository;
import by.evmeza.shopping.fashion.goodstyle_pro.usecase.UseCase;

import io.reactivex.Observable;

import java.util.List;

public class IdListLoader extends UseCase<List<DetailedLook>, IdListLoader.IdParams> {
    private FolderRepository repository;

    public IdListLoader(FolderRepository repository) {
        this.repository = repository;
    }

    @Override
    public Observable<List<DetailedLook>> buildObservable(NonNullBox<IdParams> parameterBox) {
        return repository.listLabels(parameterBox.get().getId());
    }

    @Override
    public boolean isParamRequired() {
        return true;
    }

    public static class IdParams {

        /**
         * Defaults to 0 when setId is never called, and that 0 is then sent to listLabels.
         */
        private long id;

        public long getId() {
            return id;
        }

        public IdParams setId(long id) {
            this.id = id;
            return this;
        }
    }
}
