package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.stylelookmenu;

import by.evmeza.shopping.fashion.goodstyle_pro.domain.usecase.session.SessionLoader;
import by.evmeza.shopping.fashion.goodstyle_pro.domain.usecase.item.CurrentItemLoader;
import by.evmeza.shopping.fashion.goodstyle_pro.domain.usecase.product.FlagLoader;
import by.evmeza.shopping.fashion.goodstyle_pro.util2.preferences.PreferencesStore;

import f.a.a_2;

/**
 * Builds a new presenter on every get(). Nothing is cached, so each caller gets its own instance
 * and its own subscription handles.
 */
public final class StyleLookMenuPresenter_Factory implements a_2<StyleLookMenuPresenter> {
  private final a_2<FlagLoader> subscriptionRepositoryProvider;

  private final a_2<SessionLoader> lookRepositoryProvider;

  private final a_2<CurrentItemLoader> stylesRepositoryProvider;

  private final a_2<PreferencesStore> preferencesProvider;

  public StyleLookMenuPresenter_Factory(
      a_2<FlagLoader> subscriptionRepositoryProvider,
      a_2<SessionLoader> lookRepositoryProvider,
      a_2<CurrentItemLoader> stylesRepositoryProvider,
      a_2<PreferencesStore> preferencesProvider) {
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
    this.lookRepositoryProvider = lookRepositoryProvider;
    this.stylesRepositoryProvider = stylesRepositoryProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static StyleLookMenuPresenter_Factory create(
      a_2<FlagLoader> subscriptionRepositoryProvider,
      a_2<SessionLoader> lookRepositoryProvider,
      a_2<CurrentItemLoader> stylesRepositoryProvider,
      a_2<PreferencesStore> preferencesProvider) {
    return new StyleLookMenuPresenter_Factory(subscriptionRepositoryProvider,
        lookRepositoryProvider, stylesRepositoryProvider, preferencesProvider);
  }

  /**
   * Each provider is asked once per presenter built.
   */
  public static StyleLookMenuPresenter createInjected(
      a_2<FlagLoader> subscriptionRepositoryProvider,
      a_2<SessionLoader> lookRepositoryProvider,
      a_2<CurrentItemLoader> stylesRepositoryProvider,
      a_2<PreferencesStore> preferencesProvider) {
    // Preferences are not a constructor argument. The field is filled only after the constructor
    // returns, so the constructor must not read it.
    StyleLookMenuPresenter instance = new StyleLookMenuPresenter(subscriptionRepositoryProvider.get(), lookRepositoryProvider.get(), stylesRepositoryProvider.get());
    StyleLookMenuPresenter_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    return instance;
  }

  @Override
  public StyleLookMenuPresenter get() {
    // Delegates to createInjected, so both ways of building share the same two-step construction.
    return createInjected(subscriptionRepositoryProvider, lookRepositoryProvider, stylesRepositoryProvider, preferencesProvider);
  }
}
