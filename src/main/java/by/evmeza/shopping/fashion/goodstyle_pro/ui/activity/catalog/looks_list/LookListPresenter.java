/*
 * Runs the list screen's background requests with RxJava and delivers their results to a
 * ReadyLooksView. Each of the four requests (a page of looks, the authorization flag, favorite ids
 * and a favorite toggle) configures its loader, subscribes on the io scheduler, observes on the
 * Android main thread and calls back into the view. Each request keeps its own Disposable, and all
 * of them sit in one CompositeDisposable that detach clears. The page counter lives here; the
 * fragment sets it before loadLooks, and every looks request sends it.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.catalog.looks_list;

import by.evmeza.shopping.fashion.goodstyle_pro.base.Presenter;
import by.evmeza.shopping.fashion.goodstyle_pro.domain.usecase.product.FlagLoader;
import by.evmeza.shopping.fashion.goodstyle_pro.query.product.ItemIdQuery;
import by.evmeza.shopping.fashion.goodstyle_pro.query.product.ProductInfoQuery;
import by.evmeza.shopping.fashion.goodstyle_pro.domain.usecase.search.RangeLoader;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.ListedProduct;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Set;

public class LookListPresenter extends Presenter<ReadyLooksView> {
    private final RangeLoader looksRepository;
    private final FlagLoader authRepository;
    private final ItemIdQuery favoriteIdsRepository;
    private final ProductInfoQuery favoriteRepository;

    private Disposable looksDisposable;
    private Disposable authDisposable;
    private Disposable favoriteIdsDisposable;
    private Disposable favoriteToggleDisposable;

    /**
     * Holds all live requests; removing a Disposable from it also disposes it, and clear disposes
     * everything while leaving the container usable for a later attach.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * One-based page number; the fragment sets it to 1 on refresh and increments it on load more.
     */
    private int page = 1;

    LookListPresenter(RangeLoader looksRepository,
                      FlagLoader authRepository,
                      ItemIdQuery favoriteIdsRepository,
                      ProductInfoQuery favoriteRepository) {
        this.looksRepository = looksRepository;
        this.authRepository = authRepository;
        this.favoriteIdsRepository = favoriteIdsRepository;
        this.favoriteRepository = favoriteRepository;
    }

    void setPage(int page) {
        this.page = page;
    }

    int getPage() {
        return page;
    }

    /**
     * The category id goes in as the range end and the page as the range start; for example,
     * category 7 on page 2 gives start 2 and end 7.
     */
    void loadLooks(int categoryId) {
        RangeLoader.RangeParams params = new RangeLoader.RangeParams();
        params.setEnd(categoryId);
        params.setStart(page);
        looksRepository.setParams(params);
        // Removing the previous subscription cancels a page request still in flight, so only the
        // latest loadLooks delivers looks.
        if (looksDisposable != null) {
            disposables.remove(looksDisposable);
        }
        // showLoading fires when the subscription starts, and hideLoading fires on the main thread
        // after success or error; a request cancelled by remove or clear skips doOnTerminate, so
        // its hideLoading never runs.
        looksDisposable = looksRepository.execute()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(this::showLooksLoading)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnTerminate(this::hideLooksLoading)
                .subscribe(this::showLooks,
                        this::showLooksError);
        disposables.add(looksDisposable);
    }

    boolean hasNextPage() {
        return false;
    }

    /**
     * The add flag (1 add, 0 remove) goes into the page-number slot of PageRange and the article
     * code into its page-size slot.
     */
    void setFavorite(int isAdded, int articleNumber, int position, ListedProduct look) {
        ProductInfoQuery.PageRange params = new ProductInfoQuery.PageRange();
        params.setPageNumber(isAdded);
        params.setPageSize(articleNumber);
        favoriteRepository.setParams(params);
        if (favoriteToggleDisposable != null && favoriteToggleDisposable.isDisposed()) {
            disposables.remove(favoriteToggleDisposable);
        }
        // This request has no loading callbacks; its result, together with the original look and
        // position, goes to onFavoriteToggled.
        favoriteToggleDisposable = favoriteRepository.execute()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> onFavoriteToggled(isAdded, look, position, result),
                        this::showFavoriteError);
        disposables.add(favoriteToggleDisposable);
    }

    /**
     * Only a true result reaches the view: flag 1 calls showAddedToFavorites and any other flag
     * calls showRemovedFromFavorites; a false result leaves the screen unchanged.
     */
    private void onFavoriteToggled(int isAdded, ListedProduct look, int position, Boolean result) {
        if (result) {
            if (isAdded == 1) {
                getView().showAddedToFavorites(look, position);
            } else {
                getView().showRemovedFromFavorites(look, position);
            }
        }
    }

    /**
     * Called after each page; a new call cancels a previous one still in flight, and the resulting
     * id set goes to showFavoriteIds.
     */
    void loadFavoriteIds() {
        if (favoriteIdsDisposable != null) {
            disposables.remove(favoriteIdsDisposable);
        }
        favoriteIdsDisposable = favoriteIdsRepository.execute()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(this::showFavoriteIdsLoading)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnTerminate(this::hideFavoriteIdsLoading)
                .subscribe(this::showFavoriteIds,
                        this::showFavoriteIdsError);
        disposables.add(favoriteIdsDisposable);
    }

    /**
     * The loader's Boolean result becomes the fragment's authorized flag; errors go to showError,
     * as they do for the other requests.
     */
    void checkAuthorization() {
        if (authDisposable != null) {
            disposables.remove(authDisposable);
        }
        authDisposable = authRepository.execute()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(this::showAuthLoading)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnTerminate(this::hideAuthLoading)
                .subscribe(this::setAuthorized,
                        this::showAuthError);
        disposables.add(authDisposable);
    }

    /**
     * Each helper forwards one stream event to the view; the looks, favorite-ids and auth loaders
     * all share the view's single showLoading and hideLoading pair.
     */
    private void hideLooksLoading() {
        getView().hideLoading();
    }

    private void showLooksError(Throwable throwable) {
        getView().showError(throwable);
    }

    private void showLooksLoading(Disposable disposable) {
        getView().showLoading();
    }

    private void showLooks(Set<ListedProduct> dataList) {
        getView().showLooks(dataList);
    }

    private void showFavoriteIdsLoading(Disposable disposable) {
        getView().showLoading();
    }

    private void hideFavoriteIdsLoading() {
        getView().hideLoading();
    }

    private void showFavoriteIds(Set<Integer> ids) {
        getView().showFavoriteIds(ids);
    }

    private void showFavoriteIdsError(Throwable throwable) {
        getView().showError(throwable);
    }

    private void hideAuthLoading() {
        getView().hideLoading();
    }

    private void showAuthError(Throwable throwable) {
        getView().showError(throwable);
    }

    private void showAuthLoading(Disposable disposable) {
        getView().showLoading();
    }

    private void setAuthorized(Boolean result) {
        getView().setAuthorized(result);
    }

    private void showFavoriteError(Throwable e) {
        getView().showError(e);
    }

    /**
     * clear disposes every pending request, so their callbacks stop reaching the view after
     * detach.
     */
    @Override
    public void detach() {
        super.detach();
        disposables.clear();
    }
}
