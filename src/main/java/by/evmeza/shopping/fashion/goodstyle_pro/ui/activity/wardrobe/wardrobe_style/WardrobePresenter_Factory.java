/*
 * Builds WardrobePresenter for javax.inject. Each get() takes a value from all ten providers,
 * passes six of them to the constructor and sets the other four fields through
 * WardrobePresenter_MembersInjector. Because the field injection happens inside newInstance, the
 * presenter is fully wired before it is returned, and its requester, saver, style builder provider
 * and preferences are never null when a caller first uses it. The factory holds only the
 * providers, so it is up to them whether each presenter gets new or shared dependencies.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.wardrobe.wardrobe_style;

import by.evmeza.shopping.fashion.goodstyle_pro.api2.ContentRequester;
import by.evmeza.shopping.fashion.goodstyle_pro.usecase.param.GetRecordUseCase;
import by.evmeza.shopping.fashion.goodstyle_pro.repository.sets.NamedSetLoader;
import by.evmeza.shopping.fashion.goodstyle_pro.repository.loaders.EntityLoader;
import by.evmeza.shopping.fashion.goodstyle_pro.repository.loaders.IdListLoader;
import by.evmeza.shopping.fashion.goodstyle_pro.repository.loaders.IdsListLoader;
import by.evmeza.shopping.fashion.goodstyle_pro.repository.loaders.PagedListLoader;
import by.evmeza.shopping.fashion.goodstyle_pro.util2.BitmapSaver;
import by.evmeza.shopping.fashion.goodstyle_pro.util2.StyleBuilderProvider;
import by.evmeza.shopping.fashion.goodstyle_pro.util2.preferences.PreferencesStore;

import javax.inject.Provider;

public final class WardrobePresenter_Factory implements Provider<WardrobePresenter> {
  /**
   * The first six providers feed constructor arguments. The last four feed field injection.
   */
  private final Provider<NamedSetLoader> namedSetLoaderProvider;

  private final Provider<PagedListLoader> pagedLoaderProvider;

  private final Provider<EntityLoader> entityLoaderProvider;

  private final Provider<IdsListLoader> idsLoaderProvider;

  private final Provider<IdListLoader> idLoaderProvider;

  private final Provider<GetRecordUseCase> recordUseCaseProvider;

  private final Provider<ContentRequester> requesterProvider;

  private final Provider<BitmapSaver> bitmapSaverProvider;

  private final Provider<StyleBuilderProvider> styleBuilderProviderProvider;

  private final Provider<PreferencesStore> preferencesProvider;

  public WardrobePresenter_Factory(
      Provider<NamedSetLoader> namedSetLoaderProvider,
      Provider<PagedListLoader> pagedLoaderProvider,
      Provider<EntityLoader> entityLoaderProvider,
      Provider<IdsListLoader> idsLoaderProvider,
      Provider<IdListLoader> idLoaderProvider,
      Provider<GetRecordUseCase> recordUseCaseProvider,
      Provider<ContentRequester> requesterProvider,
      Provider<BitmapSaver> bitmapSaverProvider,
      Provider<StyleBuilderProvider> styleBuilderProviderProvider,
      Provider<PreferencesStore> preferencesProvider) {
    this.namedSetLoaderProvider = namedSetLoaderProvider;
    this.pagedLoaderProvider = pagedLoaderProvider;
    this.entityLoaderProvider = entityLoaderProvider;
    this.idsLoaderProvider = idsLoaderProvider;
    this.idLoaderProvider = idLoaderProvider;
    this.recordUseCaseProvider = recordUseCaseProvider;
    this.requesterProvider = requesterProvider;
    this.bitmapSaverProvider = bitmapSaverProvider;
    this.styleBuilderProviderProvider = styleBuilderProviderProvider;
    this.preferencesProvider = preferencesProvider;
  }

  /**
   * Delegates to newInstance, so each call builds a new presenter from the current values of the
   * providers.
   */
  @Override
  public WardrobePresenter get() {
    return newInstance(namedSetLoaderProvider, pagedLoaderProvider, entityLoaderProvider, idsLoaderProvider, idLoaderProvider, recordUseCaseProvider, requesterProvider, bitmapSaverProvider, styleBuilderProviderProvider, preferencesProvider);
  }

  /**
   * A static entry point that only stores the providers; nothing is resolved until get is called.
   */
  public static WardrobePresenter_Factory create(
      Provider<NamedSetLoader> namedSetLoaderProvider,
      Provider<PagedListLoader> pagedLoaderProvider,
      Provider<EntityLoader> entityLoaderProvider,
      Provider<IdsListLoader> idsLoaderProvider,
      Provider<IdListLoader> idLoaderProvider,
      Provider<GetRecordUseCase> recordUseCaseProvider,
      Provider<ContentRequester> requesterProvider,
      Provider<BitmapSaver> bitmapSaverProvider,
      Provider<StyleBuilderProvider> styleBuilderProviderProvider,
      Provider<PreferencesStore> preferencesProvider) {
    return new WardrobePresenter_Factory(namedSetLoaderProvider, pagedLoaderProvider, entityLoaderProvider, idsLoaderProvider, idLoaderProvider, recordUseCaseProvider, requesterProvider, bitmapSaverProvider, styleBuilderProviderProvider, preferencesProvider);
  }

  /**
   * Can be called without a factory instance, and does the same wiring that get performs.
   */
  public static WardrobePresenter newInstance(
      Provider<NamedSetLoader> namedSetLoaderProvider,
      Provider<PagedListLoader> pagedLoaderProvider,
      Provider<EntityLoader> entityLoaderProvider,
      Provider<IdsListLoader> idsLoaderProvider,
      Provider<IdListLoader> idLoaderProvider,
      Provider<GetRecordUseCase> recordUseCaseProvider,
      Provider<ContentRequester> requesterProvider,
      Provider<BitmapSaver> bitmapSaverProvider,
      Provider<StyleBuilderProvider> styleBuilderProviderProvider,
      Provider<PreferencesStore> preferencesProvider) {
    // The constructor receives only the six loaders and the use case. The remaining fields are set
    // by the injector calls that follow, in an order that does not matter because each one writes
    // a separate field.
    WardrobePresenter wardrobePresenter = new WardrobePresenter(namedSetLoaderProvider.get(), pagedLoaderProvider.get(), entityLoaderProvider.get(), idsLoaderProvider.get(), idLoaderProvider.get(), recordUseCaseProvider.get());
    WardrobePresenter_MembersInjector.injectRequester(wardrobePresenter, requesterProvider.get());
    WardrobePresenter_MembersInjector.injectBitmapSaver(wardrobePresenter, bitmapSaverProvider.get());
    WardrobePresenter_MembersInjector.injectStyleBuilderProvider(wardrobePresenter, styleBuilderProviderProvider.get());
    WardrobePresenter_MembersInjector.injectPreferences(wardrobePresenter, preferencesProvider.get());
    return wardrobePresenter;
  }
}
