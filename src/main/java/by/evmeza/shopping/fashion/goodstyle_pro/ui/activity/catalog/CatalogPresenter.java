/*
 * Runs catalog requests for CatalogView. Each load method sets parameters on one injected loader,
 * runs it on the io scheduler, receives the result on the Android main thread and turns it into
 * view calls. loadSelection feeds its loaded Look into loadPage, and a successful page load clears
 * the view's items. exportFile fills the shared StyleCatalog in selectionState, which
 * onCategorySelected later reads back. loadPage dereferences itemsFetcher, so
 * CatalogPresenterFactory must set it through CatalogPresenterInjector before the first call, and
 * detach cancels every live subscription.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.catalog;

import android.net.Uri;
import android.util.Log;

import by.evmeza.shopping.fashion.goodstyle_pro.filter.Product;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.ProductItem;
import by.evmeza.shopping.fashion.goodstyle_pro.model.Look;
import by.evmeza.shopping.fashion.goodstyle_pro.model.base.TimedEntity;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.model.types.Gender;
import by.evmeza.shopping.fashion.goodstyle_pro.domain.usecase.product.FlagLoader;
import by.evmeza.shopping.fashion.goodstyle_pro.domain.usecase.look.folder.FilteredItemLoader;
import by.evmeza.shopping.fashion.goodstyle_pro.domain.usecase.look.folder.ItemsByFilterLoader;
import by.evmeza.shopping.fashion.goodstyle_pro.repository.loaders.EntityLoader;
import by.evmeza.shopping.fashion.goodstyle_pro.domain.usecase.ruleset.RuleSetFileLoader;
import by.evmeza.shopping.fashion.goodstyle_pro.base.Presenter;
import by.evmeza.shopping.fashion.goodstyle_pro.styles.StyleCatalog;
import by.evmeza.shopping.fashion.goodstyle_pro.styles.types.NavigationTarget;
import by.evmeza.shopping.fashion.goodstyle_pro.util2.mapping.RequestFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;
import java.util.Set;

/**
 * Each load method keeps at most one live handle of its kind. The previous handle is passed to
 * disposables.remove before a new one is stored, and every new handle is registered with disposables.add
 * so that detach reaches it.
 */
public class CatalogPresenter extends Presenter<CatalogView> {

    private static final String TAG = "by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.catalog.q";

    private final FlagLoader styleRepository;
    private final FilteredItemLoader selectionUseCase;
    private final EntityLoader pageUseCase;
    private final ItemsByFilterLoader categoryUseCase;
    private final RuleSetFileLoader fileExportUseCase;

    /**
     * Holds every live subscription. CompositeDisposable.remove also disposes the handle it
     * removes, so starting a load cancels the earlier load of the same kind if it is still
     * running.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    RequestFactory itemsFetcher;
    private Disposable selectionDisposable;
    private Disposable pageDisposable;
    private Disposable profileDisposable;
    private Disposable fileDisposable;
    private Disposable categoryDisposable;
    /**
     * Shared between exportFile and onCategorySelected: it holds the exported products, the chosen
     * category and the exported file's URI string, stored as the name.
     */
    private final StyleCatalog selectionState = new StyleCatalog();

    CatalogPresenter(
            FlagLoader styleRepository,
            FilteredItemLoader selectionUseCase,
            EntityLoader pageUseCase,
            ItemsByFilterLoader categoryUseCase,
            RuleSetFileLoader fileExportUseCase) {
        this.styleRepository = styleRepository;
        this.selectionUseCase = selectionUseCase;
        this.pageUseCase = pageUseCase;
        this.categoryUseCase = categoryUseCase;
        this.fileExportUseCase = fileExportUseCase;
    }

    /**
     * Second step of loadSelection: the loaded Look's id chooses which page is loaded for the same
     * ProductItem.
     */
    private void onSelectionLoaded(ProductItem itemPage, Look look) {
        loadPage(itemPage, look.getId());
    }

    /**
     * The loaded entity is not used; any successful page load just clears the list in the view.
     */
    private void onResetDone(TimedEntity look) {
        getView().clearItems();
    }

    /**
     * Only NavigationTarget.PROFILE sends the flag to profile visibility; every other target
     * applies it to list visibility instead.
     */
    private void applyProfileFlag(NavigationTarget direction, Boolean aBoolean) {
        if (direction == NavigationTarget.PROFILE) {
            getView().setProfileVisible(aBoolean);
        } else {
            getView().setListVisible(aBoolean);
        }
    }

    private void onItemsLoaded(ProductItem product, List<Look> looks) {
        getView().showItems(looks, product);
    }

    private void onLoadStarted(Disposable disposable) {
        getView().showProgress();
    }

    private void onLoadFinished() {
        getView().hideProgress();
    }

    /**
     * Stores the exported products and the file's URI string, then redraws the catalog from
     * selectionState, passing the plain file path as the last argument.
     */
    private void onFileExported(File file, Set<ProductItem> products) {
        selectionState.setItems(products);
        selectionState.setName(Uri.fromFile(file).toString());
        getView().showCatalog(
                selectionState.getItemsForSelected(),
                selectionState.getStyles(),
                selectionState.getSelected(),
                file.getPath());
    }

    /**
     * Hides progress again and shows a generic error; the message itself is only logged.
     */
    private void onExportError(Throwable throwable) {
        Log.d("SSSSSS", "ouper error = " + throwable.getMessage());
        getView().hideProgress();
        getView().showError();
        throwable.printStackTrace();
    }

    /**
     * Unlike dispose, clear leaves the container usable, so the load methods still work if the
     * presenter is attached again.
     */
    @Override
    public void detach() {
        super.detach();
        disposables.clear();
    }

    /**
     * setParams must come before execute because the loader is a shared instance, and its stored
     * params replace those of any earlier call. Failures are only logged and the view is not told.
     */
    void loadSelection(Look look, ProductItem itemPage) {
        FilteredItemLoader.FilteredItemParams params = new FilteredItemLoader.FilteredItemParams();
        params.setItem(look);
        selectionUseCase.setParams(params);

        if (selectionDisposable != null) {
            disposables.remove(selectionDisposable);
        }

        selectionDisposable = selectionUseCase.execute()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(loadedLook -> {
                    onSelectionLoaded(itemPage, loadedLook);
                }, throwable -> Log.e(TAG, String.valueOf(throwable.getMessage())));
        disposables.add(selectionDisposable);
    }

    /**
     * Builds the request entity from itemPage and id through itemsFetcher, so itemsFetcher must
     * already be injected or this line throws a NullPointerException.
     */
    void loadPage(ProductItem itemPage, long id) {
        EntityLoader.EntityParams params = new EntityLoader.EntityParams();
        params.setEntity(itemsFetcher.buildOrderItemFromResult(itemPage, 0, id));
        pageUseCase.setParams(params);

        if (pageDisposable != null) {
            disposables.remove(pageDisposable);
        }

        pageDisposable = pageUseCase.execute()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(look -> {
                    onResetDone(look);
                }, throwable -> Log.e(TAG, String.valueOf(throwable.getMessage())));
        disposables.add(pageDisposable);
    }

    /**
     * This loader takes no params; the direction captured here decides which view flag the loaded
     * Boolean controls.
     */
    void loadProfile(NavigationTarget direction) {
        if (profileDisposable != null) {
            disposables.remove(profileDisposable);
        }
        profileDisposable = styleRepository.execute()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aBoolean -> {
                    applyProfileFlag(direction, aBoolean);
                }, throwable -> {
                    throwable.printStackTrace();
                    Log.e(TAG, String.valueOf(throwable.getMessage()));
                });
        disposables.add(profileDisposable);
    }

    /**
     * Loads looks for gender and hands them to the view together with product, which is never sent
     * to the loader.
     */
    void loadItems(Gender gender, ProductItem product) {
        ItemsByFilterLoader.ItemsByFilterParams params = new ItemsByFilterLoader.ItemsByFilterParams();
        params.setRequest(gender);
        categoryUseCase.setParams(params);

        if (categoryDisposable != null) {
            disposables.remove(categoryDisposable);
        }

        categoryDisposable = categoryUseCase.execute()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(looks -> {
                    onItemsLoaded(product, looks);
                }, throwable -> Log.e(TAG, String.valueOf(throwable.getMessage())));
        disposables.add(categoryDisposable);
    }

    void exportFile(File file, Gender gender) {
        if (fileDisposable != null) {
            disposables.remove(fileDisposable);
        }

        RuleSetFileLoader.RuleSetParams params = new RuleSetFileLoader.RuleSetParams();
        params.setFile(file);
        params.setRuleType(gender);
        fileExportUseCase.setParams(params);

        // onLoadStarted shows progress when the subscription starts. doOnTerminate comes after
        // observeOn, so it hides progress on the main thread after either success or error; on
        // error, hideProgress therefore runs both here and in onExportError.
        fileDisposable = fileExportUseCase.execute()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(this::onLoadStarted)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnTerminate(this::onLoadFinished)
                .subscribe(products -> {
                    onFileExported(file, products);
                }, this::onExportError);

        disposables.add(fileDisposable);
    }

    /**
     * Changes only the selected category and redraws from the data stored by the last exportFile.
     * Before any export, the catalog shows whatever StyleCatalog starts with.
     */
    void onCategorySelected(Product item) {
        selectionState.setSelected(item);
        getView().showCatalog(
                selectionState.getItemsForSelected(),
                selectionState.getStyles(),
                selectionState.getSelected(),
                selectionState.getName());
    }
}
