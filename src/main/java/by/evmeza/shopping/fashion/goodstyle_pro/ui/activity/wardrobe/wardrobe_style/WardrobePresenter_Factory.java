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

import f.a.a_2;

/**
 * Builds a WardrobePresenter from ten providers. Six go to the constructor and four are set as
 * fields afterwards.
 */
public final class WardrobePresenter_Factory implements a_2<WardrobePresenter> {
  private final a_2<NamedSetLoader> namedSetLoaderProvider;

  private final a_2<PagedListLoader> pagedLoaderProvider;

  private final a_2<EntityLoader> entityLoaderProvider;

  private final a_2<IdsListLoader> idsLoaderProvider;

  private final a_2<IdListLoader> idLoaderProvider;

  private final a_2<GetRecordUseCase> recordUseCaseProvider;

  private final a_2<ContentRequester> requesterProvider;

  private final a_2<BitmapSaver> bitmapSaverProvider;

  private final a_2<StyleBuilderProvider> styleBuilderProviderProvider;

  private final a_2<PreferencesStore> preferencesProvider;

  public WardrobePresenter_Factory(
      a_2<NamedSetLoader> namedSetLoaderProvider,
      a_2<PagedListLoader> pagedLoaderProvider,
      a_2<EntityLoader> entityLoaderProvider,
      a_2<IdsListLoader> idsLoaderProvider,
      a_2<IdListLoader> idLoaderProvider,
      a_2<GetRecordUseCase> recordUseCaseProvider,
      a_2<ContentRequester> requesterProvider,
      a_2<BitmapSaver> bitmapSaverProvider,
      a_2<StyleBuilderProvider> styleBuilderProviderProvider,
      a_2<PreferencesStore> preferencesProvider) {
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
   * Every call builds a new presenter and asks each provider again. Instances are not shared
   * between calls.
   */
  @Override
  public WardrobePresenter get() {
    return newInstance(namedSetLoaderProvider, pagedLoaderProvider, entityLoaderProvider, idsLoaderProvider, idLoaderProvider, recordUseCaseProvider, requesterProvider, bitmapSaverProvider, styleBuilderProviderProvider, preferencesProvider);
  }

  public static WardrobePresenter_Factory create(
      a_2<NamedSetLoader> namedSetLoaderProvider,
      a_2<PagedListLoader> pagedLoaderProvider,
      a_2<EntityLoader> entityLoaderProvider,
      a_2<IdsListLoader> idsLoaderProvider,
      a_2<IdListLoader> idLoaderProvider,
      a_2<GetRecordUseCase> recordUseCaseProvider,
      a_2<ContentRequester> requesterProvider,
      a_2<BitmapSaver> bitmapSaverProvider,
      a_2<StyleBuilderProvider> styleBuilderProviderProvider,
      a_2<PreferencesStore> preferencesProvider) {
    return new WardrobePresenter_Factory(namedSetLoaderProvider, pagedLoaderProvider, entityLoaderProvider, idsLoaderProvider, idLoaderProvider, recordUseCaseProvider, requesterProvider, bitmapSaverProvider, styleBuilderProviderProvider, preferencesProvider);
  }

  /**
   * The constructor takes the six loader and use-case dependencies. requester, bitmapSaver,
   * styleBuilderProvider and preferences are injected only after construction, so they are still
   * null inside the constructor. All four must be set before the presenter loads images, saves
   * files or reads preferences.
   */
  public static WardrobePresenter newInstance(
      a_2<NamedSetLoader> namedSetLoaderProvider,
      a_2<PagedListLoader> pagedLoaderProvider,
      a_2<EntityLoader> entityLoaderProvider,
      a_2<IdsListLoader> idsLoaderProvider,
      a_2<IdListLoader> idLoaderProvider,
      a_2<GetRecordUseCase> recordUseCaseProvider,
      a_2<ContentRequester> requesterProvider,
      a_2<BitmapSaver> bitmapSaverProvider,
      a_2<StyleBuilderProvider> styleBuilderProviderProvider,
      a_2<PreferencesStore> preferencesProvider) {
    WardrobePresenter wardrobePresenter = new WardrobePresenter(namedSetLoaderProvider.get(), pagedLoaderProvider.get(), entityLoaderProvider.get(), idsLoaderProvider.get(), idLoaderProvider.get(), recordUseCaseProvider.get());
    WardrobePresenter_MembersInjector.injectRequester(wardrobePresenter, requesterProvider.get());
    WardrobePresenter_MembersInjector.injectBitmapSaver(wardrobePresenter, bitmapSaverProvider.get());
    WardrobePresenter_MembersInjector.injectStyleBuilderProvider(wardrobePresenter, styleBuilderProviderProvider.get());
    WardrobePresenter_MembersInjector.injectPreferences(wardrobePresenter, preferencesProvider.get());
    return wardrobePresenter;
  }
}
