/*
 * Declares the app-level data contract: checks for whether a tag or book exists, saving and
 * renaming ProductDetails bookmarks, the FilterHeader page list, ItemInfo records and
 * SharedFilterValues looked up by a Gender value. Each operation except isActive returns an RxJava
 * Observable, so results arrive through a subscription rather than as return values.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.repository;

import by.evmeza.shopping.fashion.goodstyle_pro.filter.Flags;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.FilterHeader;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.ProductDetails;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.SharedFilterValues;
import by.evmeza.shopping.fashion.goodstyle_pro.model.params.ItemInfo;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.model.types.Gender;

import io.reactivex.Observable;

import java.util.List;

public interface AppRepository {

    Observable<Boolean> hasTag(String tag);

    Observable<Boolean> hasBook(String name);

    Observable<Flags> loadSummary();

    Observable<ProductDetails> renameBookmark(ProductDetails book, String newName);

    Observable<ProductDetails> saveBookmark(ProductDetails newBook);

    Observable<List<FilterHeader>> getPages();

    Observable<Boolean> savePages(List<FilterHeader> pages);

    Observable<Boolean> deletePage(FilterHeader question);

    Observable<Boolean> setEnabled(Boolean enabled);

    Observable<FilterHeader> getPage();

    Observable<ProductDetails> getBookmark();

    Observable<String> getTitle();

    /**
     * Unlike every other member here, isActive answers directly instead of through Observable.
     */
    Boolean isActive();

    Observable<Boolean> isReady();

    /**
     * getRecord, findRecord and removeRecord all key ItemInfo records by a Gender value.
     * GetRecordUseCase, FindRecordUseCase and RemoveRecordUseCase pass the Gender from their
     * params objects straight through to these methods, with no check on it.
     */
    Observable<ItemInfo> getRecord(Gender file);

    Observable<Flags> getSummary();

    Observable<Boolean> removeRecord(ItemInfo record, Gender file);

    Observable<ItemInfo> findRecord(Gender file);

    Observable<SharedFilterValues> findBook(Gender file);

    Observable<SharedFilterValues> updateBook(SharedFilterValues book);
}
