/*
 * Supplies a StyleLookMenuPresenter on each get() call. It keeps four providers, passes three
 * loaders to the constructor and then injects the preferences store through
 * StyleLookMenuPresenter_MembersInjector. Every call of get() or createInjected asks each provider
 * again, so whether dependencies are shared between presenters depends only on those providers.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.stylelookmenu;

import by.evmeza.shopping.fashion.goodstyle_pro.domain.usecase.session.SessionLoader;
import by.evmeza.shopping.fashion.goodstyle_pro.domain.usecase.item.CurrentItemLoader;
import by.evmeza.shopping.fashion.goodstyle_pro.domain.usecase.product.FlagLoader;
import by.evmeza.shopping.fashion.goodstyle_pro.util2.preferences.PreferencesStore;

import javax.inject.Provider;

public final class StyleLookMenuPresenter_Factory implements Provider<StyleLookMenuPresenter> {
  private final Provider<FlagLoader> subscriptionRepositoryProvider;

  private final Provider<SessionLoader> lookRepositoryProvider;

  private final Provider<CurrentItemLoader> stylesRepositoryProvider;

  private final Provider<PreferencesStore> preferencesProvider;

  public StyleLookMenuPresenter_Factory(
      Provider<FlagLoader> subscriptionRepositoryProvider,
      Provider<SessionLoader> lookRepositoryProvider,
      Provider<CurrentItemLoader> stylesRepositoryProvider,
      Provider<PreferencesStore> preferencesProvider) {
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
    this.lookRepositoryProvider = lookRepositoryProvider;
    this.stylesRepositoryProvider = stylesRepositoryProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static StyleLookMenuPresenter_Factory create(
      Provider<FlagLoader> subscriptionRepositoryProvider,
      Provider<SessionLoader> lookRepositoryProvider,
      Provider<CurrentItemLoader> stylesRepositoryProvider,
      Provider<PreferencesStore> preferencesProvider) {
    // The factory holds only providers; no dependency is resolved until get() is called.
    return new StyleLookMenuPresenter_Factory(subscriptionRepositoryProvider,
        lookRepositoryProvider, stylesRepositoryProvider, preferencesProvider);
  }

  public static StyleLookMenuPresenter createInjected(
      Provider<FlagLoader> subscriptionRepositoryProvider,
      Provider<SessionLoader> lookRepositoryProvider,
      Provider<CurrentItemLoader> stylesRepositoryProvider,
      Provider<PreferencesStore> preferencesProvider) {
    // The constructor runs first and field injection follows, so preferences is still null inside
    // the constructor.
    StyleLookMenuPresenter instance = new StyleLookMenuPresenter(subscriptionRepositoryProvider.get(), lookRepositoryProvider.get(), stylesRepositoryProvider.get());
    StyleLookMenuPresenter_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    return instance;
  }

  @Override
  public StyleLookMenuPresenter get() {
    // No caching: each call builds and injects a new presenter.
    return createInjected(subscriptionRepositoryProvider, lookRepositoryProvider, stylesRepositoryProvider, preferencesProvider);
  }
}
