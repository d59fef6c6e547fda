/*
 * Queries looks that match a filter by passing a Gender value from ItemsByFilterParams to the
 * folder repository's findFolders. The resulting list stream is returned as is. Callers set the
 * request on the params before running it.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.domain.usecase.look.folder;

import by.evmeza.shopping.fashion.goodstyle_pro.filter.model.types.Gender;
import by.evmeza.shopping.fashion.goodstyle_pro.model.Look;
import by.evmeza.shopping.fashion.goodstyle_pro.util.NonNullBox;
import by.evmeza.shopping.fashion.goodstyle_pro.repository.FolderRepository;
import by.evmeza.shopping.fashion.goodstyle_pro.usecase.UseCase;
import io.reactivex.Observable;

import java.util.List;

/**
 * Модель запроса списка по параметрам
 */

public class ItemsByFilterLoader extends UseCase<List<Look>, ItemsByFilterLoader.ItemsByFilterParams> {

    private FolderRepository itemRepository;

    public ItemsByFilterLoader(FolderRepository itemRepository) {
        this.itemRepository = itemRepository;
    }

    @Override
    public Observable<List<Look>> buildObservable(NonNullBox<ItemsByFilterParams> p) {
        // The Gender is read when buildObservable runs, so changing the params later does not
        // alter a stream that is already built.
        return itemRepository.findFolders(p.get().getRequest());
    }

    @Override
    public boolean isParamRequired() {
        return true;
    }

    /**
     * Контейнер упаковки фильтра
     */
    public static class ItemsByFilterParams {
        /**
         * Stays null if setRequest was never called; nothing here checks it before findFolders
         * receives it.
         */
        private Gender request;

        public Gender getRequest() {
            return request;
        }

        public void setRequest(Gender request) {
            this.request = request;
        }
    }
}
