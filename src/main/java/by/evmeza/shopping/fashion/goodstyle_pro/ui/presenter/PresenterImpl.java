/*
 * Implements AppRepository by forwarding each call to a PreferencesRepository. For the shop list
 * and the active shop, it also converts between FilterHeader and the stored form with a
 * ModelMapper. Both collaborators are written into package-private fields by PresenterInjector
 * after construction, so the object cannot be used until both are injected. Every method except
 * isActive returns the preferences layer's Observable, mapped or unchanged; isActive returns its
 * Boolean directly.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.presenter;

import by.evmeza.shopping.fashion.goodstyle_pro.data.source.conversion.mapper.ModelMapper;
import by.evmeza.shopping.fashion.goodstyle_pro.data.preferences.PreferencesRepository;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.Flags;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.FilterHeader;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.ProductDetails;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.SharedFilterValues;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.model.types.Gender;
import by.evmeza.shopping.fashion.goodstyle_pro.model.params.ItemInfo;
import by.evmeza.shopping.fashion.goodstyle_pro.repository.AppRepository;

import io.reactivex.Observable;

import java.util.List;

public class PresenterImpl implements AppRepository {
    /**
     * Left null by the constructor; every method dereferences it, so calling any method before
     * injection throws NullPointerException.
     */
    PreferencesRepository dataSource;
    /**
     * ModelMapper used only by getPages, getPage, savePages and deletePage.
     */
    ModelMapper repository;

    @Override
    public Observable<List<FilterHeader>> getPages() {
        // Each list emitted by loadShopList is converted by toRecords, so a subscriber sees one
        // List<FilterHeader> per upstream emission.
        return dataSource.loadShopList().map(repository::toRecords);
    }

    @Override
    public Observable<Flags> getSummary() {
        return dataSource.getOnboardingState();
    }

    @Override
    public Observable<ItemInfo> getRecord(Gender gender) {
        return dataSource.getBodyPhotoConfig(gender);
    }

    @Override
    public Observable<String> getTitle() {
        return dataSource.getActiveShopName();
    }

    @Override
    public Observable<SharedFilterValues> findBook(Gender gender) {
        return dataSource.loadFilters(gender);
    }

    @Override
    public Observable<SharedFilterValues> updateBook(SharedFilterValues filters) {
        return dataSource.saveFilters(filters);
    }

    @Override
    public Observable<Boolean> isReady() {
        return dataSource.isLoggedOut();
    }

    @Override
    public Observable<Boolean> hasBook(String pageId) {
        return dataSource.selectShopByName(pageId);
    }

    @Override
    public Observable<Boolean> hasTag(String tag) {
        return dataSource.clearFlag(tag);
    }

    @Override
    public Observable<ItemInfo> findRecord(Gender gender) {
        return dataSource.clearBodyPhotoConfig(gender);
    }

    @Override
    public Boolean isActive() {
        // Unlike the other methods, the value is computed during this call rather than delivered
        // through an Observable.
        return dataSource.isSaveUser();
    }

    @Override
    public Observable<ProductDetails> getBookmark() {
        return dataSource.getSavedUser();
    }

    @Override
    public Observable<FilterHeader> getPage() {
        return dataSource.getActiveShop().map(repository::fromRecord);
    }

    @Override
    public Observable<ProductDetails> saveBookmark(ProductDetails account) {
        return dataSource.restoreUser(account);
    }

    @Override
    public Observable<Boolean> savePages(List<FilterHeader> items) {
        // The mapper converts the whole list before saveShops is called, so a conversion failure
        // throws here rather than arriving through the returned Observable.
        return dataSource.saveShops(repository.toRecordBatch(items));
    }

    @Override
    public Observable<ProductDetails> renameBookmark(ProductDetails account, String newName) {
        return dataSource.saveUser(account, newName);
    }

    @Override
    public Observable<Boolean> deletePage(FilterHeader book) {
        // Converts the header with toRecord and stores the result through setActiveShop.
        return dataSource.setActiveShop(repository.toRecord(book));
    }

    @Override
    public Observable<Boolean> setEnabled(Boolean isReady) {
        return dataSource.setLoggedOut(isReady);
    }

    @Override
    public Observable<Flags> loadSummary() {
        return dataSource.getDialogState();
    }

    @Override
    public Observable<Boolean> removeRecord(ItemInfo info, Gender gender) {
        return dataSource.saveBodyPhotoConfig(info, gender);
    }
}
