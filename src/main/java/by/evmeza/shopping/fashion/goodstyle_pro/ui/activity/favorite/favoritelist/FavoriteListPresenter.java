/*
 * Runs the favorites screen's background requests with RxJava and reports results to the attached
 * FavoriteListView. Each request builds a stream from one query object on the io scheduler,
 * delivers on the main thread, and stores its Disposable both in its own field and in the shared
 * CompositeDisposable. Starting a request of the same kind first removes the previous one from the
 * composite, which disposes it, so at most one of each kind is in flight. Only the two selection
 * loads drive the progress indicator, and detach clears every request at once.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.favorite.favoritelist;

import by.evmeza.shopping.fashion.goodstyle_pro.filter.ListedProduct;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.ProductItem;
import by.evmeza.shopping.fashion.goodstyle_pro.query.product.CategorySetQuery;
import by.evmeza.shopping.fashion.goodstyle_pro.query.product.ItemIdQuery;
import by.evmeza.shopping.fashion.goodstyle_pro.query.product.PagedProductQuery;
import by.evmeza.shopping.fashion.goodstyle_pro.query.product.ProductInfoQuery;
import by.evmeza.shopping.fashion.goodstyle_pro.query.product.ProductSetQuery;
import by.evmeza.shopping.fashion.goodstyle_pro.query.product.SkuIdQuery;
import by.evmeza.shopping.fashion.goodstyle_pro.base.Presenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Set;

public class FavoriteListPresenter extends Presenter<FavoriteListView> {

  // Subscriptions
  private final CompositeDisposable subscriptions = new CompositeDisposable();

  /**
   * Last request of each kind, kept so the next one of that kind can remove it from the composite.
   */
  private Disposable readyLooksSubscription, wearsSubscription, readyLookFavoriteSubscription,
      wearFavoriteSubscription, wearSelectionSubscription, readyLookSelectionSubscription;

  // Case to get ready-looks "favorite" set
  private ProductSetQuery readyLookUseCase;

  // Case to get wears "favorite" set
  private CategorySetQuery wearUseCase;

  // Case to get wears "selection" set
  private SkuIdQuery wearSelectionUseCase;

  // Case to change ready-looks "favorite" set
  private PagedProductQuery readyLookFavoriteUseCase;

  // Case to get ready-looks "selection" set
  private ItemIdQuery readyLookSelectionUseCase;

  // Case to change wears "favorite" set
  private ProductInfoQuery wearFavoriteUseCase;

  /**
   * Package-private; outside code goes through FavoriteListPresenterFactory.
   */
  FavoriteListPresenter(
      ProductSetQuery readyLookUseCase,
      CategorySetQuery wearUseCase,
      SkuIdQuery wearSelectionUseCase,
      PagedProductQuery readyLookFavoriteUseCase,
      ItemIdQuery readyLookSelectionUseCase,
      ProductInfoQuery wearFavoriteUseCase) {
    this.readyLookUseCase = readyLookUseCase;
    this.wearUseCase = wearUseCase;
    this.wearSelectionUseCase = wearSelectionUseCase;
    this.readyLookFavoriteUseCase = readyLookFavoriteUseCase;
    this.readyLookSelectionUseCase = readyLookSelectionUseCase;
    this.wearFavoriteUseCase = wearFavoriteUseCase;
  }

  private void onReadyLookRemoveError(Throwable error) {
    getView().onError(error);
  }

  private void onWearsLoaded(Set wears) {
    getView().onWearsLoaded(wears);
  }

  private void onWearsLoadError(Throwable error) {
    getView().onError(error);
  }

  private void onReadyLooksLoaded(Set readyLooks) {
    getView().onReadyLooksLoaded(readyLooks);
  }

  private void onReadyLooksLoadError(Throwable error) {
    getView().onError(error);
  }

  // favorite == 1 means the item was added, any other value means it was removed
  private void onWearFavoriteChanged(
      int favorite, ListedProduct wear, int position, Boolean result) {
    // A false result shows nothing and leaves the item untouched; errors go to onWearFavoriteError
    // instead.
    if (result) {
      if (favorite == 1) {
        getView().showWearAdded(wear, position);
      } else {
        getView().showWearRemoved(wear, position);
      }
    }
  }

  private void onWearFavoriteError(Throwable error) {
    getView().onError(error);
  }

  private void onReadyLookFavoriteChanged(
      int favorite, ProductItem wear, int position, Boolean result) {
    // Same rule for ready looks: only a true result reaches the view.
    if (result) {
      if (favorite == 1) {
        getView().showReadyLookAdded(wear, position);
      } else {
        getView().showReadyLookRemoved(wear, position);
      }
    }
  }

  void changeWearFavorite(int favorite, int code, int position, ListedProduct wear) {
    // The query takes a page range, so the add/remove flag is carried in the page-number slot and
    // the item code in the page-size slot; removing code 42 sends page number 0 and page size 42.
    ProductInfoQuery.PageRange pageRange = new ProductInfoQuery.PageRange();
    pageRange.setPageNumber(favorite);
    pageRange.setPageSize(code);
    this.wearFavoriteUseCase.setParams(pageRange);

    // CompositeDisposable.remove also disposes it, so a change still running is abandoned and its
    // callback never fires.
    if (this.wearFavoriteSubscription != null) {
      subscriptions.remove(wearFavoriteSubscription);
    }

    this.wearFavoriteSubscription =
        this.wearFavoriteUseCase
            .execute()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                (result) -> {
                  // Flag, item and position are captured from this call, so the view gets back the
                  // exact row that started it.
                  onWearFavoriteChanged(favorite, wear, position, result);
                },
                (error) -> onWearFavoriteError(error));

    subscriptions.add(this.wearFavoriteSubscription);
  }

  void changeReadyLookFavorite(
      int favorite, int code, int position, ProductItem readyLook) {
    // Same slot mapping as changeWearFavorite.
    PagedProductQuery.PageRange pageRange = new PagedProductQuery.PageRange();
    pageRange.setPageNumber(favorite);
    pageRange.setPageSize(code);
    this.readyLookFavoriteUseCase.setParams(pageRange);

    if (this.readyLookFavoriteSubscription != null) {
      subscriptions.remove(readyLookFavoriteSubscription);
    }

    this.readyLookFavoriteSubscription =
        this.readyLookFavoriteUseCase
            .execute()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                (result) -> {
                  onReadyLookFavoriteChanged(favorite, readyLook, position, result);
                },
                (error) -> onReadyLookRemoveError(error));

    subscriptions.add(this.readyLookFavoriteSubscription);
  }

  void loadWears() {
    // Disposes a wear load still in progress before starting a new one, so a quick tab switch
    // cannot deliver an old result.
    if (this.wearsSubscription != null) {
      subscriptions.remove(wearsSubscription);
    }

    this.wearsSubscription =
        this.wearUseCase
            .execute()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe((wearModels) -> onWearsLoaded(wearModels),
                (error) -> onWearsLoadError(error));

    subscriptions.add(this.wearsSubscription);
  }

  void loadReadyLooks() {
    if (this.readyLooksSubscription != null) {
      subscriptions.remove(readyLooksSubscription);
    }

    this.readyLooksSubscription =
        this.readyLookUseCase
            .execute()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe((readyLooks) -> onReadyLooksLoaded(readyLooks),
                (error) -> onReadyLooksLoadError(error));

    subscriptions.add(this.readyLooksSubscription);
  }

  @Override
  public void detach() {
    super.detach();
    // clear disposes all requests but, unlike dispose, leaves the composite usable for a later
    // request.
    this.subscriptions.clear();
  }

  /**
   * Runs after onWearsLoaded has filled the list; showLoading fires on subscription and
   * hideLoading when the stream ends with success or error.
   */
  void loadReadyLookSelection() {
    if (this.readyLookSelectionSubscription != null)
      subscriptions.remove(readyLookSelectionSubscription);

    this.readyLookSelectionSubscription =
        this.readyLookSelectionUseCase
            .execute()
            .subscribeOn(Schedulers.io())
            .doOnSubscribe((disposable) -> showLoadingStarted(disposable))
            .observeOn(AndroidSchedulers.mainThread())
            .doOnTerminate(
                () -> {
                  hideLoadingAfterReadyLooks();
                })
            .subscribe(
                (selection) -> {
                  updateReadyLookSelection(selection);
                },
                (error) -> {
                  onReadyLookSelectionError(error);
                });

    subscriptions.add(this.readyLookSelectionSubscription);
  }

  /**
   * Wear counterpart of loadReadyLookSelection, feeding updateWearSelection after
   * onReadyLooksLoaded.
   */
  void loadWearSelection() {
    if (this.wearSelectionSubscription != null) subscriptions.remove(wearSelectionSubscription);

    this.wearSelectionSubscription =
        this.wearSelectionUseCase
            .execute()
            .subscribeOn(Schedulers.io())
            .doOnSubscribe((disposable) -> showLoadingForWearSelection(disposable))
            .observeOn(AndroidSchedulers.mainThread())
            .doOnTerminate(
                () -> {
                  hideLoadingAfterWearSelection();
                })
            .subscribe(
                (selection) -> {
                  updateWearSelection(selection);
                },
                (error) -> {
                  onWearSelectionError(error);
                });

    subscriptions.add(this.wearSelectionSubscription);
  }

  private void showLoadingStarted(Disposable disposable) {
    getView().showLoading();
  }

  private void hideLoadingAfterReadyLooks() {
    getView().hideLoading();
  }

  private void updateReadyLookSelection(Set selection) {
    getView().updateReadyLookSelection(selection);
  }

  private void onReadyLookSelectionError(Throwable error) {
    getView().onError(error);
  }

  private void showLoadingForWearSelection(Disposable disposable) {
    getView().showLoading();
  }

  private void hideLoadingAfterWearSelection() {
    getView().hideLoading();
  }

  private void updateWearSelection(Set selection) {
    getView().updateWearSelection(selection);
  }

  private void onWearSelectionError(Throwable error) {
    getView().onError(error);
  }
}
