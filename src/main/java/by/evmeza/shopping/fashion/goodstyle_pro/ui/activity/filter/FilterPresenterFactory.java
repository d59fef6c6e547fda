/*
 * Supplies FilterPresenter instances for dependency injection from four providers of its query
 * objects. get delegates to newInstance, which calls get on each provider once and passes the
 * results to the package-private FilterPresenter constructor, so every call yields a new
 * presenter. Whether those presenters share query objects depends on the providers. create only
 * wraps the providers in a factory.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.filter;

import by.evmeza.shopping.fashion.goodstyle_pro.query.shop.SessionQuery;
import by.evmeza.shopping.fashion.goodstyle_pro.query.shop.ShopItemQuery;
import by.evmeza.shopping.fashion.goodstyle_pro.query.shop.UserProfileQuery;
import by.evmeza.shopping.fashion.goodstyle_pro.repository.sets.FilteredSetLoader;

import javax.inject.Provider;

public final class FilterPresenterFactory implements Provider<FilterPresenter> {
  private final Provider<ShopItemQuery> productRepositoryProvider;
  private final Provider<UserProfileQuery> categoryRepositoryProvider;

  private final Provider<SessionQuery> wearRepositoryProvider;

  private final Provider<FilteredSetLoader> filterRepositoryProvider;

  public FilterPresenterFactory(
      Provider<ShopItemQuery> productRepositoryProvider,
      Provider<UserProfileQuery> categoryRepositoryProvider,
      Provider<SessionQuery> wearRepositoryProvider,
      Provider<FilteredSetLoader> filterRepositoryProvider) {
      this.productRepositoryProvider = productRepositoryProvider;
      this.categoryRepositoryProvider = categoryRepositoryProvider;
      this.wearRepositoryProvider = wearRepositoryProvider;
      this.filterRepositoryProvider = filterRepositoryProvider;
  }

  public static FilterPresenterFactory create(Provider<ShopItemQuery> productRepositoryProvider,
      Provider<UserProfileQuery> categoryRepositoryProvider,
      Provider<SessionQuery> wearRepositoryProvider,
      Provider<FilteredSetLoader> filterRepositoryProvider) {
      return new FilterPresenterFactory(productRepositoryProvider, categoryRepositoryProvider, wearRepositoryProvider, filterRepositoryProvider);
  }

  /**
   * Usable without a factory instance; the providers are read in the order the presenter
   * constructor expects: products, categories, wear, then filter.
   */
  public static FilterPresenter newInstance(Provider<ShopItemQuery> productRepositoryProvider,
      Provider<UserProfileQuery> categoryRepositoryProvider,
      Provider<SessionQuery> wearRepositoryProvider,
      Provider<FilteredSetLoader> filterRepositoryProvider) {
      return new FilterPresenter(productRepositoryProvider.get(), categoryRepositoryProvider.get(), wearRepositoryProvider.get(), filterRepositoryProvider.get());
  }

  @Override
  public FilterPresenter get() {
      return newInstance(productRepositoryProvider, categoryRepositoryProvider, wearRepositoryProvider, filterRepositoryProvider);
  }
}
