/*
 * Builds BrowserCartPresenter instances for dependency injection. get takes a fresh
 * CurrentItemLoader from the wrapped provider and passes it through newInstance to the
 * package-private constructor, so each call returns a new presenter.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.browser.cartdialog;

import by.evmeza.shopping.fashion.goodstyle_pro.domain.usecase.item.CurrentItemLoader;

import javax.inject.Provider;

public final class BrowserCartPresenter_Factory implements Provider<BrowserCartPresenter> {
  private final Provider<CurrentItemLoader> cartRepositoryProvider;

  public BrowserCartPresenter_Factory(Provider<CurrentItemLoader> cartRepositoryProvider) {
    this.cartRepositoryProvider = cartRepositoryProvider;
  }

  @Override
  public BrowserCartPresenter get() {
    return newInstance(cartRepositoryProvider.get());
  }

  public static BrowserCartPresenter_Factory create(Provider<CurrentItemLoader> cartRepositoryProvider) {
    return new BrowserCartPresenter_Factory(cartRepositoryProvider);
  }

  /**
   * Static, so code that already holds a loader can build a presenter without a provider.
   */
  public static BrowserCartPresenter newInstance(CurrentItemLoader cartRepository) {
    return new BrowserCartPresenter(cartRepository);
  }
}
