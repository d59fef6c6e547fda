package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.mainmenu;

import f.a.a_2;

import by.evmeza.shopping.fashion.goodstyle_pro.usecase.noparam.LoadSettingsUseCase;

/**
 * Each get builds a new MainMenuPresenter, taking the LoadSettingsUseCase from the provider at
 * that moment.
 */
public final class MainMenuPresenter_Factory implements a_2 {
  private final a_2<LoadSettingsUseCase> repositoryProvider;

  public MainMenuPresenter_Factory(a_2<LoadSettingsUseCase> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public MainMenuPresenter get() {
    return newInstance(repositoryProvider);
  }

  public static MainMenuPresenter_Factory create(a_2<LoadSettingsUseCase> repositoryProvider) {
    return new MainMenuPresenter_Factory(repositoryProvider);
  }

  public static MainMenuPresenter newInstance(a_2<LoadSettingsUseCase> repositoryProvider) {
    return new MainMenuPresenter(repositoryProvider.get());
  }
}
