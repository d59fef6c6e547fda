package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.catalog.wear_list;

import by.evmeza.shopping.fashion.goodstyle_pro.query.product.PagedProductQuery;
import by.evmeza.shopping.fashion.goodstyle_pro.query.product.SkuIdQuery;
import by.evmeza.shopping.fashion.goodstyle_pro.domain.usecase.product.FlagLoader;
import by.evmeza.shopping.fashion.goodstyle_pro.repository.sets.FilteredSetLoader;
import by.evmeza.shopping.fashion.goodstyle_pro.repository.sets.TextSetLoader;

import f.a.a_2;

/**
 * Each get() pulls all five dependencies again and builds a fresh ClothingListPresenter, so a
 * presenter is never shared between calls.
 */
public final class WearListPresenterFactory implements a_2<ClothingListPresenter> {
  private final a_2<FilteredSetLoader> firstProvider;

  private final a_2<PagedProductQuery> secondProvider;

  private final a_2<SkuIdQuery> thirdProvider;

  private final a_2<FlagLoader> fourthProvider;

  private final a_2<TextSetLoader> fifthProvider;

  public WearListPresenterFactory(a_2<FilteredSetLoader> firstProvider, a_2<PagedProductQuery> secondProvider, a_2<SkuIdQuery> thirdProvider, a_2<FlagLoader> fourthProvider, a_2<TextSetLoader> fifthProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
    this.fourthProvider = fourthProvider;
    this.fifthProvider = fifthProvider;
  }

  @Override
  public ClothingListPresenter get() {
    // Passes the stored arguments unchanged; newPresenter does the per-call get() on each.
    return newPresenter(firstProvider, secondProvider, thirdProvider, fourthProvider, fifthProvider);
  }

  public static WearListPresenterFactory create(a_2<FilteredSetLoader> firstProvider, a_2<PagedProductQuery> secondProvider, a_2<SkuIdQuery> thirdProvider, a_2<FlagLoader> fourthProvider, a_2<TextSetLoader> fifthProvider) {
    return new WearListPresenterFactory(firstProvider, secondProvider, thirdProvider, fourthProvider, fifthProvider);
  }

  /**
   * The argument order must match ClothingListPresenter's constructor, since all five go through
   * positionally.
   */
  public static ClothingListPresenter newPresenter(a_2<FilteredSetLoader> firstProvider, a_2<PagedProductQuery> secondProvider, a_2<SkuIdQuery> thirdProvider, a_2<FlagLoader> fourthProvider, a_2<TextSetLoader> fifthProvider) {
    return new ClothingListPresenter(firstProvider.get(), secondProvider.get(), thirdProvider.get(), fourthProvider.get(), fifthProvider.get());
  }
}
