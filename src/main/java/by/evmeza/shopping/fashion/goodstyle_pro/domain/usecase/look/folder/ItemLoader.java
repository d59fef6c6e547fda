/*
 * Updates a look through the folder repository and emits whatever updateFolder produces; the look
 * to write is carried in ItemParams.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.domain.usecase.look.folder;

import by.evmeza.shopping.fashion.goodstyle_pro.model.Look;
import by.evmeza.shopping.fashion.goodstyle_pro.util.NonNullBox;
import by.evmeza.shopping.fashion.goodstyle_pro.repository.FolderRepository;
import by.evmeza.shopping.fashion.goodstyle_pro.usecase.UseCase;
import io.reactivex.Observable;

/**
 * Модель обновления закладки
 */

public class ItemLoader extends UseCase<Look, ItemLoader.ItemParams> {

    private FolderRepository itemRepository;
    public ItemLoader(FolderRepository itemRepository) {
        this.itemRepository = itemRepository;
    }

    @Override
    public Observable<Look> buildObservable(NonNullBox<ItemParams> params) {
        // The look goes to updateFolder exactly as stored in the params, with no check here, so a
        // null look reaches the repository unchanged.
        return itemRepository.updateFolder(params.get().getItem());
    }

    @Override
    public boolean isParamRequired() {
        return true;
    }

    /**
     * Контейнер параметров закладки
     */
    public static class ItemParams {
        /**
         * Set through setItem before the use case runs; buildObservable reads it once, at the
         * moment the stream is built.
         */
        private Look item;

        public Look getItem() {
            return item;
        }

        public void setItem(Look item) {
            this.item = item;
        }
    }
}
