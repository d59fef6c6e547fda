package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.store;

import by.evmeza.shopping.fashion.goodstyle_pro.filter.FilterHeader;
import by.evmeza.shopping.fashion.goodstyle_pro.domain.usecase.item.CurrentItemLoader;
import by.evmeza.shopping.fashion.goodstyle_pro.domain.usecase.item.ItemCheckTask;
import by.evmeza.shopping.fashion.goodstyle_pro.domain.usecase.item.ItemListLoader;
import by.evmeza.shopping.fashion.goodstyle_pro.domain.usecase.item.ReadyCheckLoader;
import by.evmeza.shopping.fashion.goodstyle_pro.base.Presenter;

import e.a.m.a_2;
import e.a.m.b_2;

import java.util.List;

/**
 * Loads the shop list and the current shop, checks a picked shop, and reruns the ready check when
 * the list comes back empty.
 */
public class StorePresenter
    extends Presenter<StoreView> {

  private final a_2 disposables = new a_2();

  private final ItemListLoader itemListLoader;
  private b_2 itemListDisposable;

  private final ItemCheckTask itemCheckTask;
  private b_2 itemCheckDisposable;

  private final CurrentItemLoader currentItemLoader;
  private b_2 currentShopDisposable;

  private final ReadyCheckLoader readyCheckLoader;
  private b_2 readyCheckDisposable;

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

  /**
   * Navigates whatever the Boolean value is.
   */
  private void onItemChecked(Boolean success) {
    getView().navigateToStyleLookMenu();
  }

  /**
   * A successful ready check reloads the shops, which come back through showShops.
   */
  private void onReadyCheckPassed(Boolean success) {
    loadShops();
  }

  void loadCurrentShop() {
    // Any earlier subscription is handed to disposables before the field is overwritten.
    if (currentShopDisposable != null) {
      disposables.b(currentShopDisposable);
    }
    currentShopDisposable = currentItemLoader.execute()
        .N(e.a.s.a_2.c())
        .C(e.a.l.b.a_2.a())
        .I(this::onCurrentShopLoaded);
  }

  void loadShops() {
    if (itemListDisposable != null) {
      disposables.b(itemListDisposable);
    }
    itemListDisposable = itemListLoader.execute()
        .N(e.a.s.a_2.c())
        .C(e.a.l.b.a_2.a())
        .I(this::onShopsLoaded);
    disposables.c(itemListDisposable);
  }

  /**
   * Params are set on the shared task before execute so that this call checks this item.
   */
  void selectShop(FilterHeader item) {
    ItemCheckTask.ItemParams params = new ItemCheckTask.ItemParams();
    params.setItem(item);
    itemCheckTask.setParams(params);
    if (itemCheckDisposable != null) {
      disposables.b(itemCheckDisposable);
    }
    itemCheckDisposable = itemCheckTask.execute()
        .N(e.a.s.a_2.c())
        .C(e.a.l.b.a_2.a())
        .I(this::onItemChecked);
  }

  void checkReady() {
    if (readyCheckDisposable != null) {
      disposables.b(readyCheckDisposable);
    }
    readyCheckDisposable = readyCheckLoader.execute()
        .N(e.a.s.a_2.c())
        .C(e.a.l.b.a_2.a())
        .I(this::onReadyCheckPassed);
    disposables.c(readyCheckDisposable);
  }
}
