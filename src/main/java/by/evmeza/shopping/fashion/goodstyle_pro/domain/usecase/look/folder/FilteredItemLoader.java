/*
 * Saves a look together with tags found for it, then emits the stored look. buildObservable chains
 * three repository calls. It looks up tags from a Gender built from the look's color, inserts the
 * look with those tags to get an id, then fetches the look by that id. Each step starts only when
 * the previous one emits, so one tag set leads to one insert and one fetch.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.domain.usecase.look.folder;

import by.evmeza.shopping.fashion.goodstyle_pro.filter.model.types.Gender;
import by.evmeza.shopping.fashion.goodstyle_pro.model.Look;
import by.evmeza.shopping.fashion.goodstyle_pro.util.NonNullBox;
import by.evmeza.shopping.fashion.goodstyle_pro.repository.FolderRepository;
import by.evmeza.shopping.fashion.goodstyle_pro.repository.TagRepository;
import by.evmeza.shopping.fashion.goodstyle_pro.usecase.UseCase;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.util.Set;

/**
 * Модель сохранения закладки с найденными тегами и получения сохранённой закладки
 */

public class FilteredItemLoader extends UseCase<Look, FilteredItemLoader.FilteredItemParams> {

    private FolderRepository itemRepository;
    private TagRepository relatedRepository;

    public FilteredItemLoader(FolderRepository itemRepository, TagRepository relatedRepository) {
        this.itemRepository = itemRepository;
        this.relatedRepository = relatedRepository;
    }

    /**
     * Passes the tag set from findTags, with the look from the params, to insertFolder. The Long
     * that insertFolder emits is the id that loadById uses.
     */
    private ObservableSource<Long> filterByCategories(NonNullBox<FilteredItemParams> params, Set categories) {
        return itemRepository.insertFolder(params.get().getItem(), categories);
    }

    private ObservableSource<Look> loadById(Long id) {
        return itemRepository.getFolder(id);
    }

    @Override
    public Observable<Look> buildObservable(NonNullBox<FilteredItemParams> params) {
        return
                relatedRepository
                        .findTags(Gender.fromValue(params.get().getItem().getColor()))
                        .flatMap(ids -> filterByCategories(params, ids))
                        .flatMap(id -> loadById(id));
    }

    @Override
    public boolean isParamRequired() {
        return true;
    }

    /**
     * Контейнер параметров закладки
     */
    public static class FilteredItemParams {
        private Look item;

        public Look getItem() {
            return item;
        }

        public void setItem(Look item) {
            this.item = item;
        }
    }
}
