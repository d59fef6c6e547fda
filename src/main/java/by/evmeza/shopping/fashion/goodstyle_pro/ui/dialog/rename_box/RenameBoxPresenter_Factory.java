/*
 * Provider that builds a RenameBoxPresenter. Each call to get fetches an ItemLoader from the
 * wrapped provider and returns a new presenter.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.dialog.rename_box;

import by.evmeza.shopping.fashion.goodstyle_pro.domain.usecase.look.folder.ItemLoader;

import javax.inject.Provider;

public final class RenameBoxPresenter_Factory implements Provider<RenameBoxPresenter> {
  private final Provider<ItemLoader> repositoryProvider;

  public RenameBoxPresenter_Factory(Provider<ItemLoader> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RenameBoxPresenter get() {
    return newInstance(repositoryProvider);
  }

  public static RenameBoxPresenter_Factory create(Provider<ItemLoader> repositoryProvider) {
    return new RenameBoxPresenter_Factory(repositoryProvider);
  }

  public static RenameBoxPresenter newInstance(Provider<ItemLoader> repositoryProvider) {
    // The loader comes from the provider on every call; whether presenters share one depends on
    // that provider.
    return new RenameBoxPresenter(repositoryProvider.get());
  }
}
