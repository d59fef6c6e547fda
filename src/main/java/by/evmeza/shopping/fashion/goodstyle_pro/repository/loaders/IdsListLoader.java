/*
 * Fetches TimedEntity records for a list of ids by passing the list held in IdsParams to
 * FolderRepository.getReferencesByIds and returning its Observable as is. No filtering, ordering
 * or copying happens here.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.repository.loaders;

import by.evmeza.shopping.fashion.goodstyle_pro.model.base.TimedEntity;
import by.evmeza.shopping.fashion.goodstyle_pro.util.NonNullBox;
import by.evmeza.shopping.fashion.goodstyle_pro.repository.FolderRepository;
import by.evmeza.shopping.fashion.goodstyle_pro.usecase.UseCase;

import io.reactivex.Observable;

import java.util.List;

public class IdsListLoader extends UseCase<List<TimedEntity>, IdsListLoader.IdsParams> {

    private FolderRepository repository;

    public IdsListLoader(FolderRepository repository) {
        this.repository = repository;
    }

    @Override
    public Observable<List<TimedEntity>> buildObservable(NonNullBox<IdsParams> parameterBox) {
        return repository.getReferencesByIds(parameterBox.get().getIds());
    }

    @Override
    public boolean isParamRequired() {
        return true;
    }

    public static class IdsParams {

        /**
         * The list is stored by reference, so changes the caller makes to it after setIds are seen
         * by a later buildObservable; it is null if setIds is never called.
         */
        private List<Long> ids;

        public IdsParams() {
        }

        public List<Long> getIds() {
            return ids;
        }

        public void setIds(List<Long> ids) {
            this.ids = ids;
        }
    }
}
