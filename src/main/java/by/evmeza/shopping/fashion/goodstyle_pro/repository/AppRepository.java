package by.evmeza.shopping.fashion.goodstyle_pro.repository;

import by.evmeza.shopping.fashion.goodstyle_pro.filter.Flags;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.FilterHeader;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.ProductDetails;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.SharedFilterValues;
import by.evmeza.shopping.fashion.goodstyle_pro.model.params.ItemInfo;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.model.types.Gender;

import e.a.e_2;

import java.util.List;

/**
 * Operations used by GetRecordUseCase, FindRecordUseCase and RemoveRecordUseCase, among others.
 */
public interface AppRepository {

    e_2<Boolean> hasTag(String tag);

    e_2<Boolean> hasBook(String name);

    e_2<Flags> loadSummary();

    e_2<ProductDetails> renameBookmark(ProductDetails book, String newName);

    e_2<ProductDetails> saveBookmark(ProductDetails newBook);

    e_2<List<FilterHeader>> getPages();

    e_2<Boolean> savePages(List<FilterHeader> pages);

    e_2<Boolean> deletePage(FilterHeader question);

    e_2<Boolean> setEnabled(Boolean enabled);

    e_2<FilterHeader> getPage();

    e_2<ProductDetails> getBookmark();

    e_2<String> getTitle();

    /**
     * Unlike every other member here, isActive answers directly instead of through e_2.
     */
    Boolean isActive();

    e_2<Boolean> isReady();

    /**
     * getRecord and findRecord take the same Gender argument and both yield ItemInfo; separate use
     * cases call each.
     */
    e_2<ItemInfo> getRecord(Gender file);

    e_2<Flags> getSummary();

    e_2<Boolean> removeRecord(ItemInfo record, Gender file);

    e_2<ItemInfo> findRecord(Gender file);

    e_2<SharedFilterValues> findBook(Gender file);

    e_2<SharedFilterValues> updateBook(SharedFilterValues book);
}
