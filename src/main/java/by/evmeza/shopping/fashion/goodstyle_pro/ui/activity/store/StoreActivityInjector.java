/*
 * Assigns the store presenter straight into the activity's package-private field.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.store;

public final class StoreActivityInjector {

  public static void injectPresenter(StoreActivity storeActivity,
      StorePresenter storePresenter) {
    storeActivity.presenter = storePresenter;
  }

}
