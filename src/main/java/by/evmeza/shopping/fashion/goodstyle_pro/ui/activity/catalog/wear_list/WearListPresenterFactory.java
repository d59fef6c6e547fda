/*
 * Supplies ClothingListPresenter instances through javax.inject.Provider, holding five dependency
 * providers rather than resolved values. Each get() call goes through newPresenter, which resolves
 * every provider once and passes the results to a new presenter, so no two calls return the same
 * presenter. create is a static shortcut for the constructor, and newPresenter can build a
 * presenter without any factory instance.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.catalog.wear_list;

import by.evmeza.shopping.fashion.goodstyle_pro.query.product.PagedProductQuery;
import by.evmeza.shopping.fashion.goodstyle_pro.query.product.SkuIdQuery;
import by.evmeza.shopping.fashion.goodstyle_pro.domain.usecase.product.FlagLoader;
import by.evmeza.shopping.fashion.goodstyle_pro.repository.sets.FilteredSetLoader;
import by.evmeza.shopping.fashion.goodstyle_pro.repository.sets.TextSetLoader;

import javax.inject.Provider;

public final class WearListPresenterFactory implements Provider<ClothingListPresenter> {
  /**
   * Providers are stored unresolved. Nothing is fetched until get() runs, and each get() asks
   * every provider again.
   */
  private final Provider<FilteredSetLoader> firstProvider;

  private final Provider<PagedProductQuery> secondProvider;

  private final Provider<SkuIdQuery> thirdProvider;

  private final Provider<FlagLoader> fourthProvider;

  private final Provider<TextSetLoader> fifthProvider;

  public WearListPresenterFactory(Provider<FilteredSetLoader> firstProvider, Provider<PagedProductQuery> secondProvider, Provider<SkuIdQuery> thirdProvider, Provider<FlagLoader> fourthProvider, Provider<TextSetLoader> fifthProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
    this.fourthProvider = fourthProvider;
    this.fifthProvider = fifthProvider;
  }

  @Override
  public ClothingListPresenter get() {
    return newPresenter(firstProvider, secondProvider, thirdProvider, fourthProvider, fifthProvider);
  }

  public static WearListPresenterFactory create(Provider<FilteredSetLoader> firstProvider, Provider<PagedProductQuery> secondProvider, Provider<SkuIdQuery> thirdProvider, Provider<FlagLoader> fourthProvider, Provider<TextSetLoader> fifthProvider) {
    return new WearListPresenterFactory(firstProvider, secondProvider, thirdProvider, fourthProvider, fifthProvider);
  }

  public static ClothingListPresenter newPresenter(Provider<FilteredSetLoader> firstProvider, Provider<PagedProductQuery> secondProvider, Provider<SkuIdQuery> thirdProvider, Provider<FlagLoader> fourthProvider, Provider<TextSetLoader> fifthProvider) {
    // The argument order here follows the presenter constructor's parameters: FilteredSetLoader,
    // PagedProductQuery, SkuIdQuery, FlagLoader, TextSetLoader.
    return new ClothingListPresenter(firstProvider.get(), secondProvider.get(), thirdProvider.get(), fourthProvider.get(), fifthProvider.get());
  }
}
