/*
 * Creates CatalogListChooserPresenter instances for dependency injection. It keeps four providers,
 * and each get builds a new presenter from the providers' current values. The two loaders go to
 * the constructor; preferences and the request factory are then set through the members injector,
 * so the returned instance has all four dependencies filled. create builds the factory itself from
 * the same four providers.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.dialog.chooser_catalog;

import by.evmeza.shopping.fashion.goodstyle_pro.repository.loaders.EntityLoader;
import by.evmeza.shopping.fashion.goodstyle_pro.repository.sets.FilteredSetLoader;
import by.evmeza.shopping.fashion.goodstyle_pro.util2.preferences.PreferencesStore;
import by.evmeza.shopping.fashion.goodstyle_pro.util2.mapping.RequestFactory;

import javax.inject.Provider;

public final class CatalogListChooserPresenter_Factory
    implements Provider<CatalogListChooserPresenter> {
  private final Provider<EntityLoader> entityLoaderProvider;

  private final Provider<FilteredSetLoader> setLoaderProvider;

  private final Provider<PreferencesStore> preferencesProvider;

  private final Provider<RequestFactory> requestFactoryProvider;

  public CatalogListChooserPresenter_Factory(
      Provider<EntityLoader> entityLoaderProvider,
      Provider<FilteredSetLoader> setLoaderProvider,
      Provider<PreferencesStore> preferencesProvider,
      Provider<RequestFactory> requestFactoryProvider) {
    this.entityLoaderProvider = entityLoaderProvider;
    this.setLoaderProvider = setLoaderProvider;
    this.preferencesProvider = preferencesProvider;
    this.requestFactoryProvider = requestFactoryProvider;
  }

  @Override
  public CatalogListChooserPresenter get() {
    // Each call builds a fresh presenter; nothing is cached.
    return newInstance(
        entityLoaderProvider, setLoaderProvider, preferencesProvider, requestFactoryProvider);
  }

  public static CatalogListChooserPresenter_Factory create(
      Provider<EntityLoader> entityLoaderProvider,
      Provider<FilteredSetLoader> setLoaderProvider,
      Provider<PreferencesStore> preferencesProvider,
      Provider<RequestFactory> requestFactoryProvider) {
    return new CatalogListChooserPresenter_Factory(
        entityLoaderProvider, setLoaderProvider, preferencesProvider, requestFactoryProvider);
  }

  /**
   * Calls get once on each provider, in this order: entity loader, set loader, preferences,
   * request factory.
   */
  public static CatalogListChooserPresenter newInstance(
      Provider<EntityLoader> entityLoaderProvider,
      Provider<FilteredSetLoader> setLoaderProvider,
      Provider<PreferencesStore> preferencesProvider,
      Provider<RequestFactory> requestFactoryProvider) {
    CatalogListChooserPresenter instance = new CatalogListChooserPresenter(
        entityLoaderProvider.get(), setLoaderProvider.get());
    CatalogListChooserPresenter_MembersInjector.injectPreferences(
        instance, preferencesProvider.get());
    CatalogListChooserPresenter_MembersInjector.injectRequestFactory(
        instance, requestFactoryProvider.get());
    return instance;
  }
}
