/*
 * Drives the filter screen. Each load method stores its request parameters in one of four injected
 * query objects, runs the query on the io scheduler, and delivers the result or error to the
 * attached FilterView on the Android main thread. Every subscription lives in one
 * CompositeDisposable, and each kind of load removes its previous subscription before starting a
 * new one, so only the latest request of each kind reaches the view. loadWears also keeps a copy
 * of the last filter it saw and resets the sort option when the filter differs. A view must be
 * attached before any load runs, and detach drops all running work.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.filter;

import by.evmeza.shopping.fashion.goodstyle_pro.filter.FilterCriteria;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.ProductItem;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.SharedFilterValues;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.model.types.Gender;
import by.evmeza.shopping.fashion.goodstyle_pro.query.shop.SessionQuery;
import by.evmeza.shopping.fashion.goodstyle_pro.query.shop.ShopItemQuery;
import by.evmeza.shopping.fashion.goodstyle_pro.query.shop.UserProfileQuery;
import by.evmeza.shopping.fashion.goodstyle_pro.repository.sets.FilteredSetLoader;
import by.evmeza.shopping.fashion.goodstyle_pro.sizing.GarmentClassifier;
import by.evmeza.shopping.fashion.goodstyle_pro.base.Presenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Set;

public class FilterPresenter extends Presenter<FilterView> {

  private final ShopItemQuery productRepository;
  private final UserProfileQuery categoryRepository;
  private final SessionQuery wearRepository;
  private final FilteredSetLoader filterRepository;

  /**
   * sortOption starts at 0 and returns to 0 whenever loadWears sees a new filter; filterChanged is
   * set by loadWears from the category id.
   */
  private int sortOption = 0;
  private boolean filterChanged = false;

  /**
   * The last subscription of each kind, kept so the next call of the same kind can remove it from
   * disposables.
   */
  private Disposable categoriesDisposable;
  private Disposable wearDisposable;
  private Disposable productsDisposable;
  private Disposable filterDisposable;

  private final CompositeDisposable disposables = new CompositeDisposable();

  /**
   * Last filter passed to loadWears, held as a separate object filled by copyFilter; null until
   * the first call.
   */
  private SharedFilterValues currentFilter;

  FilterPresenter(ShopItemQuery productRepository,
                  UserProfileQuery categoryRepository,
                  SessionQuery wearRepository,
                  FilteredSetLoader filterRepository) {
    this.productRepository = productRepository;
    this.categoryRepository = categoryRepository;
    this.wearRepository = wearRepository;
    this.filterRepository = filterRepository;
  }

  /**
   * Runs from doOnSubscribe, so the loading indicator appears as soon as the product query is
   * subscribed.
   */
  private void showProductsLoading(Disposable d) {
    getView().showLoading();
  }

  private void hideProductsLoading() {
    getView().hideLoading();
  }

  private void showProducts(FilterCriteria filterCriteria) {
    getView().showProductList(filterCriteria);
  }

  private void showProductsError(Throwable throwable) {
    getView().showError(throwable);
  }

  private void showFilter(SharedFilterValues filter) {
    getView().showFilterSettings(filter);
  }

  private void showCategoriesError(Throwable throwable) {
    getView().showError(throwable);
  }

  private void showBrands(Set<ProductItem> productItems) {
    getView().showBrandList(productItems);
  }

  private void showFilterError(Throwable throwable) {
    getView().showError(throwable);
  }

  /**
   * Creates currentFilter on first use, then copies field by field, so later calls overwrite the
   * same instance rather than keeping the caller's object.
   */
  private void copyFilter(SharedFilterValues filterValues) {
    if (currentFilter == null) {
      currentFilter = new SharedFilterValues.SharedFilterValuesBuilder().build();
    }

    currentFilter.setGender(filterValues.getGender());
    currentFilter.setWearCategoryId(filterValues.getWearCategoryId());
    currentFilter.setBrandId(filterValues.getBrandId());
    currentFilter.setColorId(filterValues.getColorId());
    currentFilter.setPriceFrom(filterValues.getPriceFrom());
    currentFilter.setPriceTo(filterValues.getPriceTo());
    currentFilter.setPriceFrom(filterValues.getPriceFrom());
    currentFilter.setPriceSortedId(filterValues.getPriceSortedId());
  }

  public void setSortOption(int sortOption) {
    this.sortOption = sortOption;
  }

  /**
   * clear, unlike dispose, leaves the container usable, so loads can run again after a later
   * attach.
   */
  @Override
  public void detach() {
    super.detach();
    // drops every running subscription
    disposables.clear();
  }

  void loadProducts(Gender gender) {
    ShopItemQuery.ShopItemRequest shopItemRequest = new ShopItemQuery.ShopItemRequest();
    shopItemRequest.setKey(gender);
    productRepository.setParams(shopItemRequest);
    // CompositeDisposable.remove also disposes what it removes, so calling loadProducts twice
    // cancels the first request before the second starts.
    if (productsDisposable != null) disposables.remove(productsDisposable);

    // doOnSubscribe sits below subscribeOn, so showLoading runs on the calling thread at subscribe
    // time. doOnTerminate sits below observeOn, so hideLoading runs on the main thread when the
    // stream ends, normally or with an error.
    productsDisposable = productRepository.execute()
            .subscribeOn(Schedulers.io())
            .doOnSubscribe(disposable -> showProductsLoading(disposable))
            .observeOn(AndroidSchedulers.mainThread())
            .doOnTerminate(() -> hideProductsLoading())
            .subscribe(filterCriteria -> showProducts(filterCriteria), throwable -> showProductsError(throwable));
    disposables.add(productsDisposable);
  }

  void loadCategories(Gender gender) {
    UserProfileQuery.UserRequest userRequest = new UserProfileQuery.UserRequest();
    userRequest.setKey(gender);
    categoryRepository.setParams(userRequest);
    if (categoriesDisposable != null) disposables.remove(categoriesDisposable);

    // Unlike loadProducts this query shows no loading indicator; its result goes to
    // showFilterSettings.
    categoriesDisposable = categoryRepository.execute()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(filter -> showFilter(filter), throwable -> showCategoriesError(throwable));
    disposables.add(categoriesDisposable);
  }

  public int getSortOption() {
    return sortOption;
  }

  public boolean isFilterChanged() {
    return filterChanged;
  }

  void loadWears(SharedFilterValues filter, boolean isPagination) {
    getView().showLoading();
    boolean isFilterChanged = false;
    // On the first call currentFilter is null, equals returns false and the filter counts as
    // changed. If an equal filter arrives later, sortOption and filterChanged keep their values.
    if (!filter.equals(currentFilter)) {
      copyFilter(filter);
      isFilterChanged = true;
    }

    // A new filter resets sortOption to 0 and clears filterChanged before the view resets its
    // controls. For example, with sortOption at 3, a new filter makes the request below carry size
    // 0.
    if (isFilterChanged) {
      sortOption = 0;
      filterChanged = false;
      getView().resetFilterView();
    }

    final int wearId = filter.getWearCategoryId();
    // filterChanged becomes true when GarmentClassifier.containsSizeCode accepts the category id,
    // even if the filter itself is unchanged.
    if (GarmentClassifier.containsSizeCode(wearId)) {
      filterChanged = true;
    }

    FilteredSetLoader.FilterParams filterParams = new FilteredSetLoader.FilterParams();
    filterParams.setOptions(filter);
    filterParams.setFilter(filter.getGender());
    // Pagination requests page 2 and anything else page 0; the category id goes in as position and
    // the sort option as size.
    if (isPagination) {
      filterParams.setPage(2);
    } else {
      filterParams.setPage(0);
    }
    filterParams.setPosition(wearId);
    filterParams.setSize(sortOption);

    // Removing the previous subscription disposes it, so a result from an older request cannot
    // reach showBrandList after a newer one starts.
    if (wearDisposable != null) disposables.remove(wearDisposable);
    filterRepository.setParams(filterParams);
    wearDisposable = filterRepository.execute()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(productItems -> showBrands(productItems), throwable -> {
              hideProductsLoading();
              showFilterError(throwable);
            });
    disposables.add(wearDisposable);
  }

  /**
   * Sends the filter to wearRepository as a token request; the subscriber takes no action on
   * either the result or an error, so nothing reaches the view.
   */
  void loadWearCount(SharedFilterValues view) {
    SessionQuery.TokenRequest tokenRequest = new SessionQuery.TokenRequest();
    tokenRequest.setToken(view);

    wearRepository.setParams(tokenRequest);

    if (filterDisposable != null) disposables.remove(filterDisposable);

    filterDisposable = wearRepository.execute()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(result -> { }, throwable -> { });
    disposables.add(filterDisposable);
  }
}
