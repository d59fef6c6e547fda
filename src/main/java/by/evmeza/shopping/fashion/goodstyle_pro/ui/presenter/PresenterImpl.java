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

import e.a.e_2;

import java.util.List;

/**
 * Each AppRepository method is passed to dataSource, and repository converts shop records where
 * the types differ. Both fields start null and are set only by PresenterInjector, so a call before
 * injection throws NullPointerException.
 */
public class PresenterImpl implements AppRepository {
    PreferencesRepository dataSource;
    ModelMapper repository;

    @Override
    public e_2<List<FilterHeader>> getPages() {
        return dataSource.loadShopList().B(repository::toRecords);
    }

    @Override
    public e_2<Flags> getSummary() {
        return dataSource.getOnboardingState();
    }

    @Override
    public e_2<ItemInfo> getRecord(Gender gender) {
        return dataSource.getBodyPhotoConfig(gender);
    }

    @Override
    public e_2<String> getTitle() {
        return dataSource.getActiveShopName();
    }

    @Override
    public e_2<SharedFilterValues> findBook(Gender gender) {
        return dataSource.loadFilters(gender);
    }

    @Override
    public e_2<SharedFilterValues> updateBook(SharedFilterValues filters) {
        return dataSource.saveFilters(filters);
    }

    @Override
    public e_2<Boolean> isReady() {
        return dataSource.isLoggedOut();
    }

    @Override
    public e_2<Boolean> hasBook(String pageId) {
        // The page id is passed as the shop name.
        return dataSource.selectShopByName(pageId);
    }

    @Override
    public e_2<Boolean> hasTag(String tag) {
        // The tag is passed to clearFlag.
        return dataSource.clearFlag(tag);
    }

    @Override
    public e_2<ItemInfo> findRecord(Gender gender) {
        // This goes to clearBodyPhotoConfig for the given gender.
        return dataSource.clearBodyPhotoConfig(gender);
    }

    /**
     * Unlike the other methods, this returns a plain Boolean rather than a stream, so isSaveUser
     * runs right away on the caller's thread.
     */
    @Override
    public Boolean isActive() {
        return dataSource.isSaveUser();
    }

    @Override
    public e_2<ProductDetails> getBookmark() {
        return dataSource.getSavedUser();
    }

    @Override
    public e_2<FilterHeader> getPage() {
        return dataSource.getActiveShop().B(repository::fromRecord);
    }

    @Override
    public e_2<ProductDetails> saveBookmark(ProductDetails account) {
        return dataSource.restoreUser(account);
    }

    @Override
    public e_2<Boolean> savePages(List<FilterHeader> items) {
        // Items are converted to records before saving, so the stored form is the mapper's, not
        // FilterHeader.
        return dataSource.saveShops(repository.toRecordBatch(items));
    }

    @Override
    public e_2<ProductDetails> renameBookmark(ProductDetails account, String newName) {
        return dataSource.saveUser(account, newName);
    }

    @Override
    public e_2<Boolean> deletePage(FilterHeader book) {
        // The page is converted with toRecord and stored through setActiveShop.
        return dataSource.setActiveShop(repository.toRecord(book));
    }

    @Override
    public e_2<Boolean> setEnabled(Boolean isReady) {
        // The argument is stored as the logged-out flag.
        return dataSource.setLoggedOut(isReady);
    }

    @Override
    public e_2<Flags> loadSummary() {
        return dataSource.getDialogState();
    }

    @Override
    public e_2<Boolean> removeRecord(ItemInfo info, Gender gender) {
        // Info is stored for the given gender through saveBodyPhotoConfig.
        return dataSource.saveBodyPhotoConfig(info, gender);
    }
}
