/*
 * Lists looks tied to one id by passing the id from ItemsByIdParams to the folder repository's
 * listFoldersOf.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.domain.usecase.look.folder;

import by.evmeza.shopping.fashion.goodstyle_pro.model.Look;
import by.evmeza.shopping.fashion.goodstyle_pro.util.NonNullBox;
import by.evmeza.shopping.fashion.goodstyle_pro.repository.FolderRepository;
import by.evmeza.shopping.fashion.goodstyle_pro.usecase.UseCase;
import io.reactivex.Observable;

import java.util.List;

/**
 * Модель получения списка закладок по идентификатору
 */

public class ItemsByIdLoader extends UseCase<List<Look>, ItemsByIdLoader.ItemsByIdParams> {

    private FolderRepository itemRepository;

    public ItemsByIdLoader(FolderRepository itemRepository) {
        this.itemRepository = itemRepository;
    }

    @Override
    public Observable<List<Look>> buildObservable(NonNullBox<ItemsByIdParams> p) {
        // Reads the private field directly, which the outer class may do because ItemsByIdParams
        // is nested in it; the params class offers only a setter.
        return itemRepository.listFoldersOf(p.get().id);
    }

    @Override
    public boolean isParamRequired() {
        return true;
    }

    /**
     * Контейнер параметра идентификатора
     */
    public static class ItemsByIdParams {
        /**
         * Primitive long, so it defaults to 0 when setId is not called.
         */
        private long id;

        public void setId(long id) {
            this.id = id;
        }
    }
}
