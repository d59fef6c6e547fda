/*
 * Supplies StorePresenter instances from four providers, one for each constructor dependency. get
 * and newInstance both build a fresh presenter on every call and ask each provider for its value
 * at that moment, while create only wraps the providers. The order of the providers matches the
 * presenter constructor: ready check loader, current item loader, item check task, then item list
 * loader.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.store;

import by.evmeza.shopping.fashion.goodstyle_pro.domain.usecase.item.CurrentItemLoader;
import by.evmeza.shopping.fashion.goodstyle_pro.domain.usecase.item.ItemCheckTask;
import by.evmeza.shopping.fashion.goodstyle_pro.domain.usecase.item.ItemListLoader;
import by.evmeza.shopping.fashion.goodstyle_pro.domain.usecase.item.ReadyCheckLoader;

import javax.inject.Provider;

public final class StorePresenter_Factory implements Provider<StorePresenter> {
  /**
   * Providers are held instead of values, so resolution waits until a presenter is built.
   */
  private final Provider<ReadyCheckLoader> readyCheckLoaderProvider;

  private final Provider<CurrentItemLoader> currentItemLoaderProvider;

  private final Provider<ItemCheckTask> itemCheckTaskProvider;

  private final Provider<ItemListLoader> itemListLoaderProvider;

  public StorePresenter_Factory(
      Provider<ReadyCheckLoader> readyCheckLoaderProvider,
      Provider<CurrentItemLoader> currentItemLoaderProvider,
      Provider<ItemCheckTask> itemCheckTaskProvider,
      Provider<ItemListLoader> itemListLoaderProvider) {
    this.readyCheckLoaderProvider = readyCheckLoaderProvider;
    this.currentItemLoaderProvider = currentItemLoaderProvider;
    this.itemCheckTaskProvider = itemCheckTaskProvider;
    this.itemListLoaderProvider = itemListLoaderProvider;
  }

  @Override
  public StorePresenter get() {
    // Forwards the stored providers, so get and the static path create presenters in the same way.
    return newInstance(
        readyCheckLoaderProvider,
        currentItemLoaderProvider,
        itemCheckTaskProvider,
        itemListLoaderProvider);
  }

  public static StorePresenter_Factory create(
      Provider<ReadyCheckLoader> readyCheckLoaderProvider,
      Provider<CurrentItemLoader> currentItemLoaderProvider,
      Provider<ItemCheckTask> itemCheckTaskProvider,
      Provider<ItemListLoader> itemListLoaderProvider) {
    // No dependency is resolved here; that waits until get is called on the returned factory.
    return new StorePresenter_Factory(
        readyCheckLoaderProvider,
        currentItemLoaderProvider,
        itemCheckTaskProvider,
        itemListLoaderProvider);
  }

  public static StorePresenter newInstance(
      Provider<ReadyCheckLoader> readyCheckLoaderProvider,
      Provider<CurrentItemLoader> currentItemLoaderProvider,
      Provider<ItemCheckTask> itemCheckTaskProvider,
      Provider<ItemListLoader> itemListLoaderProvider) {
    // Calls each provider's get once per new presenter, in the order the constructor declares its
    // parameters.
    return new StorePresenter(
        readyCheckLoaderProvider.get(),
        currentItemLoaderProvider.get(),
        itemCheckTaskProvider.get(),
        itemListLoaderProvider.get());
  }
}
