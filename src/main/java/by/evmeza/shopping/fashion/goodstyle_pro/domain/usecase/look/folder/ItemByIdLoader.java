/*
 * Fetches a look bundle for one id by calling the folder repository's getCounter with the id from
 * ItemByIdParams. The repository stream is returned unchanged.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.domain.usecase.look.folder;

import by.evmeza.shopping.fashion.goodstyle_pro.model.LookBundle;
import by.evmeza.shopping.fashion.goodstyle_pro.util.NonNullBox;
import by.evmeza.shopping.fashion.goodstyle_pro.repository.FolderRepository;
import by.evmeza.shopping.fashion.goodstyle_pro.usecase.UseCase;
import io.reactivex.Observable;

/**
 * Модель получения закладки по идентификатору
 */

public class ItemByIdLoader extends UseCase<LookBundle, ItemByIdLoader.ItemByIdParams> {

    private FolderRepository itemRepository;

    public ItemByIdLoader(FolderRepository itemRepository) {
        this.itemRepository = itemRepository;
    }

    @Override
    public Observable<LookBundle> buildObservable(NonNullBox<ItemByIdParams> p) {
        return itemRepository.getCounter(p.get().getId());
    }

    @Override
    public boolean isParamRequired() {
        // Returns true: buildObservable reads the id through p.get(), so a params object must be
        // supplied.
        return true;
    }

    /**
     * Контейнер параметров закладки
     */
    public static class ItemByIdParams {
        /**
         * Primitive long, so a params object whose setId was never called carries 0 rather than
         * null.
         */
        private long id;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }
    }
}
