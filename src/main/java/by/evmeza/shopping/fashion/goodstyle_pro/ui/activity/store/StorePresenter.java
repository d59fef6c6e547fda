/*
 * Runs four background requests for the shop screen: the full shop list, the stored current shop,
 * an item check for a chosen shop and a ready check. Each request keeps its own handle in a shared
 * CompositeDisposable, so repeating a call cancels the earlier run of the same kind. Results reach
 * the view on the main thread, while errors from all four are only logged and give the view no
 * callback.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.store;

import by.evmeza.shopping.fashion.goodstyle_pro.filter.FilterHeader;
import by.evmeza.shopping.fashion.goodstyle_pro.domain.usecase.item.CurrentItemLoader;
import by.evmeza.shopping.fashion.goodstyle_pro.domain.usecase.item.ItemCheckTask;
import by.evmeza.shopping.fashion.goodstyle_pro.domain.usecase.item.ItemListLoader;
import by.evmeza.shopping.fashion.goodstyle_pro.domain.usecase.item.ReadyCheckLoader;
import by.evmeza.shopping.fashion.goodstyle_pro.base.Presenter;

import android.util.Log;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class StorePresenter
    extends Presenter<StoreView> {

  private final CompositeDisposable disposables = new CompositeDisposable();

  private final ItemListLoader itemListLoader;
  private Disposable itemListDisposable;

  private final ItemCheckTask itemCheckTask;
  private Disposable itemCheckDisposable;

  private final CurrentItemLoader currentItemLoader;
  private Disposable currentShopDisposable;

  private final ReadyCheckLoader readyCheckLoader;
  private Disposable readyCheckDisposable;

  StorePresenter(ReadyCheckLoader readyCheckLoader, CurrentItemLoader currentItemLoader,
      ItemCheckTask itemCheckTask, ItemListLoader itemListLoader) {
    this.currentItemLoader = currentItemLoader;
    this.itemCheckTask = itemCheckTask;
    this.itemListLoader = itemListLoader;
    this.readyCheckLoader = readyCheckLoader;
  }

  private void onCurrentShopLoaded(FilterHeader currentShop) {
    getView().showSelectedShop(currentShop);
  }

  private void onShopsLoaded(List<FilterHeader> items) {
    getView().showShops(items);
  }

  private void onItemChecked(Boolean success) {
    // Any emitted value, true or false, leads to navigation; only an error stops it.
    getView().navigateToStyleLookMenu();
  }

  private void onReadyCheckPassed(Boolean success) {
    // Any value from the ready check reloads the shop list, which then feeds showShops again.
    loadShops();
  }

  private void onLoadError(Throwable error) {
    // Logs the failure with its stack trace under the tag StorePresenter; nothing is sent to the
    // view.
    Log.e("StorePresenter", "Store request failed", error);
  }

  void loadCurrentShop() {
    if (currentShopDisposable != null) {
      disposables.remove(currentShopDisposable);
    }
    // The loader runs on the IO pool and its result comes back on the main thread, because the
    // view callbacks touch UI.
    currentShopDisposable = currentItemLoader.execute()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(this::onCurrentShopLoaded, this::onLoadError);
    disposables.add(currentShopDisposable);
  }

  void loadShops() {
    if (itemListDisposable != null) {
      disposables.remove(itemListDisposable);
    }
    itemListDisposable = itemListLoader.execute()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(this::onShopsLoaded, this::onLoadError);
    disposables.add(itemListDisposable);
  }

  void selectShop(FilterHeader item) {
    ItemCheckTask.ItemParams params = new ItemCheckTask.ItemParams();
    params.setItem(item);
    // Params go onto the shared task before execute; a second quick selection overwrites them and
    // disposes the first run.
    itemCheckTask.setParams(params);
    if (itemCheckDisposable != null) {
      disposables.remove(itemCheckDisposable);
    }
    itemCheckDisposable = itemCheckTask.execute()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(this::onItemChecked, this::onLoadError);
    disposables.add(itemCheckDisposable);
  }

  void checkReady() {
    if (readyCheckDisposable != null) {
      disposables.remove(readyCheckDisposable);
    }
    readyCheckDisposable = readyCheckLoader.execute()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(this::onReadyCheckPassed, this::onLoadError);
    disposables.add(readyCheckDisposable);
  }
}
