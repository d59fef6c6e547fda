/*
 * Passes lastId and limit from PagedParams to FolderRepository.listReferencesPage and returns its
 * Observable of TimedEntity lists unchanged.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.repository.loaders;

import by.evmeza.shopping.fashion.goodstyle_pro.model.base.TimedEntity;
import by.evmeza.shopping.fashion.goodstyle_pro.util.NonNullBox;
import by.evmeza.shopping.fashion.goodstyle_pro.repository.FolderRepository;
import by.evmeza.shopping.fashion.goodstyle_pro.usecase.UseCase;

import io.reactivex.Observable;

import java.util.List;

public class PagedListLoader extends UseCase<List<TimedEntity>, PagedListLoader.PagedParams> {
    private FolderRepository repository;

    public PagedListLoader(FolderRepository repository) {
        this.repository = repository;
    }

    @Override
    public Observable<List<TimedEntity>> buildObservable(NonNullBox<PagedParams> parameterBox) {
        // The argument order is last id first, then limit; lastId is read through the field since
        // it has no getter.
        return repository.listReferencesPage(parameterBox.get().lastId, parameterBox.get().getLimit());
    }

    @Override
    public boolean isParamRequired() {
        return true;
    }

    public static class PagedParams {


        public PagedParams() {
        }

        /**
         * Both fields start at 0 and change only through their setters, so a caller must set them
         * before the params reach buildObservable.
         */
        private int limit;
        private long lastId;

        public void setLastId(long lastId) {
            this.lastId = lastId;
        }

        public int getLimit() {
            return limit;
        }

        public void setLimit(int limit) {
            this.limit = limit;
        }
    }
}
