package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.filter;

import by.evmeza.shopping.fashion.goodstyle_pro.query.shop.SessionQuery;
import by.evmeza.shopping.fashion.goodstyle_pro.query.shop.ShopItemQuery;
import by.evmeza.shopping.fashion.goodstyle_pro.query.shop.UserProfileQuery;
import by.evmeza.shopping.fashion.goodstyle_pro.repository.sets.FilteredSetLoader;

import f.a.a_2;

/**
 * get() builds a new FilterPresenter on every call, so no presenter instance is shared between
 * callers.
 */
public final class FilterPresenterFactory implements a_2<FilterPresenter> {
  private final a_2<ShopItemQuery> productRepositoryProvider;
  private final a_2<UserProfileQuery> categoryRepositoryProvider;

  private final a_2<SessionQuery> wearRepositoryProvider;

  private final a_2<FilteredSetLoader> filterRepositoryProvider;

  public FilterPresenterFactory(
      a_2<ShopItemQuery> productRepositoryProvider,
      a_2<UserProfileQuery> categoryRepositoryProvider,
      a_2<SessionQuery> wearRepositoryProvider,
      a_2<FilteredSetLoader> filterRepositoryProvider) {
      this.productRepositoryProvider = productRepositoryProvider;
      this.categoryRepositoryProvider = categoryRepositoryProvider;
      this.wearRepositoryProvider = wearRepositoryProvider;
      this.filterRepositoryProvider = filterRepositoryProvider;
  }

  public static FilterPresenterFactory create(a_2<ShopItemQuery> productRepositoryProvider,
      a_2<UserProfileQuery> categoryRepositoryProvider,
      a_2<SessionQuery> wearRepositoryProvider,
      a_2<FilteredSetLoader> filterRepositoryProvider) {
      return new FilterPresenterFactory(productRepositoryProvider, categoryRepositoryProvider, wearRepositoryProvider, filterRepositoryProvider);
  }

  public static FilterPresenter newInstance(a_2<ShopItemQuery> productRepositoryProvider,
      a_2<UserProfileQuery> categoryRepositoryProvider,
      a_2<SessionQuery> wearRepositoryProvider,
      a_2<FilteredSetLoader> filterRepositoryProvider) {
      // get() is called on each of the four arguments once per presenter. Whatever they return is
      // passed through unchanged.
      return new FilterPresenter(productRepositoryProvider.get(), categoryRepositoryProvider.get(), wearRepositoryProvider.get(), filterRepositoryProvider.get());
  }

  @Override
  public FilterPresenter get() {
      return newInstance(productRepositoryProvider, categoryRepositoryProvider, wearRepositoryProvider, filterRepositoryProvider);
  }
}
