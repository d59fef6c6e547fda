/*
 * Provider that builds a new LookListPresenter on each get by taking one instance from each of
 * four dependency providers. create wraps the providers in a factory, and newInstance does the
 * construction, so both get and direct callers share one path.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.catalog.looks_list;

import by.evmeza.shopping.fashion.goodstyle_pro.domain.usecase.product.FlagLoader;
import by.evmeza.shopping.fashion.goodstyle_pro.query.product.ItemIdQuery;
import by.evmeza.shopping.fashion.goodstyle_pro.query.product.ProductInfoQuery;
import by.evmeza.shopping.fashion.goodstyle_pro.domain.usecase.search.RangeLoader;

import javax.inject.Provider;

public final class LookListPresenterFactory implements Provider<LookListPresenter> {
  private final Provider<RangeLoader> looksQueryProvider;

  private final Provider<FlagLoader> authRepositoryProvider;

  private final Provider<ItemIdQuery> favoriteIdsRepositoryProvider;

  private final Provider<ProductInfoQuery> favoriteRepositoryProvider;

  public LookListPresenterFactory(Provider<RangeLoader> looksQueryProvider,
      Provider<FlagLoader> authRepositoryProvider,
      Provider<ItemIdQuery> favoriteIdsRepositoryProvider,
      Provider<ProductInfoQuery> favoriteRepositoryProvider) {
    this.looksQueryProvider = looksQueryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.favoriteIdsRepositoryProvider = favoriteIdsRepositoryProvider;
    this.favoriteRepositoryProvider = favoriteRepositoryProvider;
  }

  /**
   * Each call yields a fresh presenter; whether its four dependencies are shared depends on the
   * providers passed in.
   */
  @Override
  public LookListPresenter get() {
    return newInstance(looksQueryProvider, authRepositoryProvider, favoriteIdsRepositoryProvider, favoriteRepositoryProvider);
  }

  public static LookListPresenterFactory create(Provider<RangeLoader> looksQueryProvider,
      Provider<FlagLoader> authRepositoryProvider,
      Provider<ItemIdQuery> favoriteIdsRepositoryProvider,
      Provider<ProductInfoQuery> favoriteRepositoryProvider) {
    return new LookListPresenterFactory(looksQueryProvider, authRepositoryProvider, favoriteIdsRepositoryProvider, favoriteRepositoryProvider);
  }

  /**
   * Providers are resolved in constructor order: looks loader, auth loader, favorite-ids query,
   * favorite-toggle query.
   */
  public static LookListPresenter newInstance(Provider<RangeLoader> looksQueryProvider,
      Provider<FlagLoader> authRepositoryProvider,
      Provider<ItemIdQuery> favoriteIdsRepositoryProvider,
      Provider<ProductInfoQuery> favoriteRepositoryProvider) {
    return new LookListPresenter(looksQueryProvider.get(), authRepositoryProvider.get(), favoriteIdsRepositoryProvider.get(), favoriteRepositoryProvider.get());
  }
}
