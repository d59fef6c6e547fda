/*
 * Loads the full list of saved looks by handing the request straight to the folder repository's
 * listFolders stream. No parameter is needed, so the box passed to buildObservable is never read.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.domain.usecase.look.folder;

import by.evmeza.shopping.fashion.goodstyle_pro.model.Look;
import by.evmeza.shopping.fashion.goodstyle_pro.util.NonNullBox;
import by.evmeza.shopping.fashion.goodstyle_pro.repository.FolderRepository;
import by.evmeza.shopping.fashion.goodstyle_pro.usecase.UseCase;
import io.reactivex.Observable;

import java.util.List;

/**
 * Модель загрузки общего списка закладок
 */

public class AllItemsLoader extends UseCase<List<Look>, Void> {

    private FolderRepository itemRepository;

    public AllItemsLoader(FolderRepository itemRepository) {
        this.itemRepository = itemRepository;
    }

    @Override
    public Observable<List<Look>> buildObservable(NonNullBox<Void> p) {
        // The repository Observable is returned as is, so its emissions and errors come straight
        // from listFolders.
        return itemRepository.listFolders();
    }

    @Override
    public boolean isParamRequired() {
        return false;
    }
}
