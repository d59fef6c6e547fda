/*
 * Builds CartDialogPresenter instances for dependency injection from four providers, one for each
 * query or loader that the presenter takes.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.selectstyle.cartdialog;

import by.evmeza.shopping.fashion.goodstyle_pro.query.product.PagedProductQuery;
import by.evmeza.shopping.fashion.goodstyle_pro.query.product.SkuIdQuery;
import by.evmeza.shopping.fashion.goodstyle_pro.domain.usecase.product.FlagLoader;
import by.evmeza.shopping.fashion.goodstyle_pro.domain.usecase.item.CurrentItemLoader;

import javax.inject.Provider;

public final class CartDialogPresenter_Factory implements Provider<CartDialogPresenter> {
  private final Provider<PagedProductQuery> cartRepositoryProvider;

  private final Provider<SkuIdQuery> selectionRepositoryProvider;

  private final Provider<FlagLoader> styleRepositoryProvider;

  private final Provider<CurrentItemLoader> updateRepositoryProvider;

  public CartDialogPresenter_Factory(Provider<PagedProductQuery> cartRepositoryProvider,
      Provider<SkuIdQuery> selectionRepositoryProvider, Provider<FlagLoader> styleRepositoryProvider,
      Provider<CurrentItemLoader> updateRepositoryProvider) {
    this.cartRepositoryProvider = cartRepositoryProvider;
    this.selectionRepositoryProvider = selectionRepositoryProvider;
    this.styleRepositoryProvider = styleRepositoryProvider;
    this.updateRepositoryProvider = updateRepositoryProvider;
  }

  @Override
  public CartDialogPresenter get() {
    // Each call asks all four providers again and builds a new presenter; the arguments follow the
    // constructor order of cart, selection, style and update.
    return newInstance(cartRepositoryProvider.get(), selectionRepositoryProvider.get(),
        styleRepositoryProvider.get(), updateRepositoryProvider.get());
  }

  /**
   * Only wraps the four providers; nothing is fetched from them until get is called.
   */
  public static CartDialogPresenter_Factory create(Provider<PagedProductQuery> cartRepositoryProvider,
      Provider<SkuIdQuery> selectionRepositoryProvider, Provider<FlagLoader> styleRepositoryProvider,
      Provider<CurrentItemLoader> updateRepositoryProvider) {
    return new CartDialogPresenter_Factory(cartRepositoryProvider, selectionRepositoryProvider,
        styleRepositoryProvider, updateRepositoryProvider);
  }

  /**
   * Builds a presenter straight from ready instances, without providers; being in the same package
   * lets it reach the package-private constructor.
   */
  public static CartDialogPresenter newInstance(PagedProductQuery cartRepository,
      SkuIdQuery selectionRepository, FlagLoader styleRepository,
      CurrentItemLoader updateRepository) {
    return new CartDialogPresenter(cartRepository, selectionRepository, styleRepository, updateRepository);
  }
}
