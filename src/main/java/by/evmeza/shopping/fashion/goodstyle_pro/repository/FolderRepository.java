/*
 * Declares storage operations for Look folders and for the TimedEntity references, LookBundle
 * counters and DetailedLook lists tied to them, most looked up by a long id. Every method returns
 * an RxJava Observable, including single-value results such as the Long that insertFolder emits.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.repository;

import by.evmeza.shopping.fashion.goodstyle_pro.filter.ProductItem;
import by.evmeza.shopping.fashion.goodstyle_pro.model.Look;
import by.evmeza.shopping.fashion.goodstyle_pro.model.LookBundle;
import by.evmeza.shopping.fashion.goodstyle_pro.model.DetailedLook;
import by.evmeza.shopping.fashion.goodstyle_pro.model.base.TimedEntity;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.model.types.Gender;

import io.reactivex.Observable;

import java.util.List;
import java.util.Set;

public interface FolderRepository {

    Observable<List<Look>> listFolders();

    /**
     * listReferencesPage selects by a page index, while listReferences takes a limit count for the
     * same long id.
     */
    Observable<List<TimedEntity>> listReferencesPage(long id, int page);

    Observable<List<TimedEntity>> listReferences(long id, int limit);

    Observable<LookBundle> getCounter(long id);

    Observable<List<DetailedLook>> listNotes(long id);

    /**
     * insertFolder takes the folder and its ProductItem set together in one call.
     */
    Observable<Long> insertFolder(Look folder, Set<ProductItem> records);

    Observable<Look> getFolder(long id);

    Observable<TimedEntity> saveReference(TimedEntity reference);

    Observable<List<DetailedLook>> listLabels(long id);

    Observable<LookBundle> getCounterFor(TimedEntity reference);

    Observable<List<Look>> listFoldersOf(long id);

    Observable<List<TimedEntity>> getReferencesByIds(List<Long> ids);

    Observable<Look> updateFolder(Look folder);

    Observable<List<Look>> findFolders(Gender note);

}
