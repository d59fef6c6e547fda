/*
 * Creates MainMenuPresenter instances and takes the LoadSettingsUseCase from the provider it was
 * built with.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.mainmenu;

import javax.inject.Provider;

import by.evmeza.shopping.fashion.goodstyle_pro.usecase.noparam.LoadSettingsUseCase;

public final class MainMenuPresenter_Factory implements Provider {
  private final Provider<LoadSettingsUseCase> repositoryProvider;

  public MainMenuPresenter_Factory(Provider<LoadSettingsUseCase> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Each call builds a new presenter and asks the provider for a use case again, so nothing is
   * cached here.
   */
  @Override
  public MainMenuPresenter get() {
    return newInstance(repositoryProvider);
  }

  public static MainMenuPresenter_Factory create(Provider<LoadSettingsUseCase> repositoryProvider) {
    return new MainMenuPresenter_Factory(repositoryProvider);
  }

  public static MainMenuPresenter newInstance(Provider<LoadSettingsUseCase> repositoryProvider) {
    return new MainMenuPresenter(repositoryProvider.get());
  }
}
