package by.evmeza.shopping.fashion.goodstyle_pro.repository;

import by.evmeza.shopping.fashion.goodstyle_pro.filter.ProductItem;
import by.evmeza.shopping.fashion.goodstyle_pro.model.Look;
import by.evmeza.shopping.fashion.goodstyle_pro.model.LookBundle;
import by.evmeza.shopping.fashion.goodstyle_pro.model.DetailedLook;
import by.evmeza.shopping.fashion.goodstyle_pro.model.base.TimedEntity;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.model.types.Gender;

import e.a.e_2;

import java.util.List;
import java.util.Set;

public interface FolderRepository {

    e_2<List<Look>> listFolders();

    /**
     * listReferencesPage selects by page number while listReferences takes a limit; both are keyed
     * by the same long id.
     */
    e_2<List<TimedEntity>> listReferencesPage(long id, int page);

    e_2<List<TimedEntity>> listReferences(long id, int limit);

    e_2<LookBundle> getCounter(long id);

    e_2<List<DetailedLook>> listNotes(long id);

    /**
     * Takes a Look together with its Set of ProductItem and yields a Long.
     */
    e_2<Long> insertFolder(Look folder, Set<ProductItem> records);

    e_2<Look> getFolder(long id);

    e_2<TimedEntity> saveReference(TimedEntity reference);

    e_2<List<DetailedLook>> listLabels(long id);

    e_2<LookBundle> getCounterFor(TimedEntity reference);

    e_2<List<Look>> listFoldersOf(long id);

    e_2<List<TimedEntity>> getReferencesByIds(List<Long> ids);

    e_2<Look> updateFolder(Look folder);

    e_2<List<Look>> findFolders(Gender note);

}
