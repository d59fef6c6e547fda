package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.store;

import by.evmeza.shopping.fashion.goodstyle_pro.domain.usecase.item.CurrentItemLoader;
import by.evmeza.shopping.fashion.goodstyle_pro.domain.usecase.item.ItemCheckTask;
import by.evmeza.shopping.fashion.goodstyle_pro.domain.usecase.item.ItemListLoader;
import by.evmeza.shopping.fashion.goodstyle_pro.domain.usecase.item.ReadyCheckLoader;

import f.a.a_2;

/**
 * Builds a new StorePresenter on every get(), reading each dependency from its provider at that
 * moment.
 */
public final class StorePresenter_Factory implements a_2<StorePresenter> {
  private final a_2<ReadyCheckLoader> readyCheckLoaderProvider;

  private final a_2<CurrentItemLoader> currentItemLoaderProvider;

  private final a_2<ItemCheckTask> itemCheckTaskProvider;

  private final a_2<ItemListLoader> itemListLoaderProvider;

  public StorePresenter_Factory(
      a_2<ReadyCheckLoader> readyCheckLoaderProvider,
      a_2<CurrentItemLoader> currentItemLoaderProvider,
      a_2<ItemCheckTask> itemCheckTaskProvider,
      a_2<ItemListLoader> itemListLoaderProvider) {
    this.readyCheckLoaderProvider = readyCheckLoaderProvider;
    this.currentItemLoaderProvider = currentItemLoaderProvider;
    this.itemCheckTaskProvider = itemCheckTaskProvider;
    this.itemListLoaderProvider = itemListLoaderProvider;
  }

  @Override
  public StorePresenter get() {
    return newInstance(
        readyCheckLoaderProvider,
        currentItemLoaderProvider,
        itemCheckTaskProvider,
        itemListLoaderProvider);
  }

  public static StorePresenter_Factory create(
      a_2<ReadyCheckLoader> readyCheckLoaderProvider,
      a_2<CurrentItemLoader> currentItemLoaderProvider,
      a_2<ItemCheckTask> itemCheckTaskProvider,
      a_2<ItemListLoader> itemListLoaderProvider) {
    return new StorePresenter_Factory(
        readyCheckLoaderProvider,
        currentItemLoaderProvider,
        itemCheckTaskProvider,
        itemListLoaderProvider);
  }

  /**
   * The arguments must stay in constructor order: ready check, current item, item check, item
   * list.
   */
  public static StorePresenter newInstance(
      a_2<ReadyCheckLoader> readyCheckLoaderProvider,
      a_2<CurrentItemLoader> currentItemLoaderProvider,
      a_2<ItemCheckTask> itemCheckTaskProvider,
      a_2<ItemListLoader> itemListLoaderProvider) {
    return new StorePresenter(
        readyCheckLoaderProvider.get(),
        currentItemLoaderProvider.get(),
        itemCheckTaskProvider.get(),
        itemListLoaderProvider.get());
  }
}
