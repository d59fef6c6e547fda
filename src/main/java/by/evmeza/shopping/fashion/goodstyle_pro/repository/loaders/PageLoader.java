/*
 * Requests one page of TimedEntity records from FolderRepository.listReferences, keyed by the last
 * id already seen and by a page size, both taken from PageParams.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.repository.loaders;

import by.evmeza.shopping.fashion.goodstyle_pro.model.base.TimedEntity;
import by.evmeza.shopping.fashion.goodstyle_pro.util.NonNullBox;
import by.evmeza.shopping.fashion.goodstyle_pro.repository.FolderRepository;
import by.evmeza.shopping.fashion.goodstyle_pro.usecase.UseCase;

import io.reactivex.Observable;

import java.util.List;

public class PageLoader extends UseCase<List<TimedEntity>, PageLoader.PageParams> {
    private FolderRepository repository;

    public PageLoader(FolderRepository repository) {
        this.repository = repository;
    }

    @Override
    public Observable<List<TimedEntity>> buildObservable(NonNullBox<PageParams> parameterBox) {
        // lastId is read from the field because PageParams has no getter for it. Both values start
        // at 0 when their setters are not called, so an unset limit asks for a page size of 0.
        return repository.listReferences(parameterBox.get().lastId, parameterBox.get().getLimit());
    }

    @Override
    public boolean isParamRequired() {
        return true;
    }

    public static class PageParams {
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
