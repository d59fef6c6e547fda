/*
 * Drives ClothingListFragment's data through RxJava. Each load method sets params on one
 * repository, runs it on an io thread, receives results on the main thread and passes them to the
 * attached WearListView. Every subscription goes into one CompositeDisposable, so detach can
 * cancel them all, and loadWears, loadCount, loadOyper and loadFavorites remove, and so dispose,
 * their previous subscription before starting a new one. Paging state is page plus endReached:
 * setPage(0) clears the flag, an empty page sets it, and from then on loadWears does nothing until
 * the next reset.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.catalog.wear_list;

import by.evmeza.shopping.fashion.goodstyle_pro.base.Presenter;
import by.evmeza.shopping.fashion.goodstyle_pro.styles.StyleSelection;
import by.evmeza.shopping.fashion.goodstyle_pro.domain.usecase.product.FlagLoader;
import by.evmeza.shopping.fashion.goodstyle_pro.query.product.PagedProductQuery;
import by.evmeza.shopping.fashion.goodstyle_pro.query.product.SkuIdQuery;
import by.evmeza.shopping.fashion.goodstyle_pro.repository.sets.FilteredSetLoader;
import by.evmeza.shopping.fashion.goodstyle_pro.repository.sets.TextSetLoader;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.ProductItem;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.model.types.Gender;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Set;

public class ClothingListPresenter extends Presenter<WearListView> {

    private final FilteredSetLoader wearsRepo;
    private final PagedProductQuery favoriteRepo;
    private final SkuIdQuery favoritesRepo;
    private final FlagLoader countRepo;
    private final TextSetLoader oyperRepo;
    /**
     * The latest subscription of each kind, kept so that a repeated call can remove it from
     * disposables.
     */
    private Disposable loadDisposable;
    private Disposable favoritesDisposable;
    private Disposable countDisposable;
    private Disposable favoriteChangeDisposable;
    private Disposable oyperDisposable;
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * The page loadWears asks for; the fragment raises it by one for each scroll load and resets
     * it to 0 on refresh.
     */
    private int page = 0;
    private boolean endReached = false;
    private Gender gender;

    ClothingListPresenter(FilteredSetLoader wearRepo, PagedProductQuery favoriteRepo,
                          SkuIdQuery favoritesRepo, FlagLoader repoCount, TextSetLoader oyperRepo) {
        this.wearsRepo = wearRepo;
        this.favoriteRepo = favoriteRepo;
        this.favoritesRepo = favoritesRepo;
        this.countRepo = repoCount;
        this.oyperRepo = oyperRepo;
    }

    void loadFavoriteChange(int action, int wearCode, int position, ProductItem wear) {
        // The fragment's action value goes into the page-number slot of a PageRange, and the item
        // code goes into the page-size slot, before the query runs.
        PagedProductQuery.PageRange favoriteParams = new PagedProductQuery.PageRange();
        favoriteParams.setPageNumber(action);
        favoriteParams.setPageSize(wearCode);
        favoriteRepo.setParams(favoriteParams);
        if (favoriteChangeDisposable != null && favoriteChangeDisposable.isDisposed())
            disposables.remove(favoriteChangeDisposable);
        // Progress shows on subscribe and hides when the query ends, whether it succeeds or fails;
        // the row is touched only if the query emits true.
        favoriteChangeDisposable = favoriteRepo.execute()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(this::onFavoriteChangeSubscribe)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnTerminate(this::hideProgressQuietly)
                .subscribe(changed -> applyFavoriteChange(action, wear, position, changed),
                        this::onFavoriteChangeError);
        disposables.add(favoriteChangeDisposable);
    }

    void loadWears() {
        // Once an empty page has set endReached, every call returns here until setPage(0).
        if (isEndReached()) return;
        FilteredSetLoader.FilterParams wearParams = new FilteredSetLoader.FilterParams();
        wearParams.setFilter(this.gender);
        wearParams.setPage(0);
        wearParams.setPosition(-1);
        // The current page counter goes through setSize, while setPage gets 0 and setPosition gets
        // -1. After two scroll loads, for example, page is 2 and setSize receives 2.
        wearParams.setSize(page);

        // Removing the previous subscription disposes it, so a newer load cancels one that is
        // still running.
        if (loadDisposable != null)
            disposables.remove(loadDisposable);

        wearsRepo.setParams(wearParams);
        // doOnSubscribe sits after subscribeOn, so showProgress runs on the calling thread;
        // doOnTerminate sits after observeOn, so hideProgress runs on the main thread.
        loadDisposable = wearsRepo.execute()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(this::onWearsSubscribe)
                .doOnTerminate(this::onWearsFinally)
                .subscribe(this::onWearsLoaded, this::onWearsError);
        disposables.add(loadDisposable);

    }


    /**
     * Only 0 clears endReached; raising the page leaves it as it is.
     */
    public void setPage(int page) {
        this.page = page;
        if (this.page == 0) endReached = false;
    }

    public void setGender(Gender gender) {
        this.gender = gender;
    }

    /**
     * disposables.clear disposes every pending request but leaves the container usable, so later
     * load calls can add to it again.
     */
    @Override
    public void detach() {
        super.detach();
        disposables.clear();
    }

    /**
     * The Boolean result reaches the view through setEmptyState, where true keeps favorites
     * locked.
     */
    void loadCount() {
        if (countDisposable != null)
            disposables.remove(countDisposable);
        countDisposable = countRepo.execute()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onCountLoaded, this::onCountError);
        disposables.add(countDisposable);
    }

    /**
     * mainConfig must be non-null, because its style becomes the filter in place of the stored
     * gender; oyperUser becomes the search text.
     */
    void loadOyper(StyleSelection mainConfig, String oyperUser) {
        if (oyperDisposable != null)
            disposables.remove(oyperDisposable);
        TextSetLoader.TextParams oyperParams = new TextSetLoader.TextParams();
        oyperParams.setFilter(mainConfig.getStyle());
        oyperParams.setText(oyperUser);
        oyperRepo.setParams(oyperParams);
        // Results go to showItems, the same entry point that paged loads use.
        oyperDisposable = oyperRepo.execute()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(this::onOyperSubscribe)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnTerminate(this::onOyperFinally)
                .subscribe(this::onOyperLoaded, this::onOyperError);
        disposables.add(oyperDisposable);
    }

    public int getPage() {
        return page;
    }

    void loadFavorites() {
        if (favoritesDisposable != null)
            disposables.remove(favoritesDisposable);
        favoritesDisposable = favoritesRepo.execute()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onFavoritesLoaded, this::onFavoritesError);
        disposables.add(favoritesDisposable);
    }

    public boolean isEndReached() {
        return endReached;
    }

    private void hideProgressQuietly() {
        getView().hideProgress();
    }

    // action 1 adds the item to favorites, any other value removes it
    private void applyFavoriteChange(int action, ProductItem wear, int position, Boolean changed) {
        if (changed) {
            if (action == 1)
                getView().updateItem(wear, position);
            else
                getView().showWardrobeItem(wear, position);
        }
    }

    private void onFavoriteChangeError(Throwable throwable) {
        getView().showError(throwable);
    }

      private void onWearsSubscribe(Disposable subscription) {
      getView().showProgress();
    }

    private void onWearsFinally() {
        getView().hideProgress();
    }

    /**
     * A null or empty set marks the end and is not passed to the view, so the fragment gets no
     * showItems call, and only onWearsFinally hides progress.
     */
    private void onWearsLoaded(Set<ProductItem> items) {
        if (items == null || items.size() == 0)
            endReached = true;
        else {
            getView().showItems(items);
        }
    }

    private void onWearsError(Throwable throwable) {
        getView().showError(throwable);
    }

    private void onCountLoaded(Boolean subscriptionLocked) {
        getView().setEmptyState(subscriptionLocked);
    }

    private void onCountError(Throwable throwable) {
        getView().showError(throwable);
    }

    private void onOyperLoaded(Set<ProductItem> items) {
        getView().showItems(items);
    }

    private void onOyperError(Throwable throwable) {
        getView().showError(throwable);
    }

    private void onOyperSubscribe(Disposable subscription) {
        getView().showProgress();
    }

    private void onOyperFinally() {
        getView().hideProgress();
    }

    private void onFavoritesLoaded(Set<Integer> favorites) {
        getView().updateFavorites(favorites);
    }

    private void onFavoritesError(Throwable throwable) {
        getView().showError(throwable);
    }

    private void onFavoriteChangeSubscribe(Disposable subscription) {
        getView().showProgress();
    }

}
