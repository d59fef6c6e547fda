/*
 * Builds SelectStylePresenter instances for a javax.inject Provider graph from seventeen
 * dependency providers. The constructor and create only store the providers. Each get() call hands
 * them to newInstance, which pulls one value from every provider, passes twelve of them to the
 * SelectStylePresenter constructor and then assigns the other five through the static setters of
 * BoxFragmentPresenter_MembersInjector. Because values are fetched on every get(), each call
 * yields a new presenter, and whether its dependencies are shared with earlier presenters is up to
 * the individual providers.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.selectstyle;

import by.evmeza.shopping.fashion.goodstyle_pro.api2.ContentRequester;
import by.evmeza.shopping.fashion.goodstyle_pro.domain.usecase.session.AccountLoader;
import by.evmeza.shopping.fashion.goodstyle_pro.domain.usecase.session.NameValidator;
import by.evmeza.shopping.fashion.goodstyle_pro.domain.usecase.product.FlagLoader;
import by.evmeza.shopping.fashion.goodstyle_pro.domain.usecase.look.folder.FilteredItemLoader;
import by.evmeza.shopping.fashion.goodstyle_pro.domain.usecase.look.folder.ItemsByFilterLoader;
import by.evmeza.shopping.fashion.goodstyle_pro.repository.loaders.EntityLoader;
import by.evmeza.shopping.fashion.goodstyle_pro.repository.loaders.KeyListLoader;
import by.evmeza.shopping.fashion.goodstyle_pro.usecase.param.GetRecordUseCase;
import by.evmeza.shopping.fashion.goodstyle_pro.query.product.ProductSetQuery;
import by.evmeza.shopping.fashion.goodstyle_pro.repository.sets.FilteredSetLoader;
import by.evmeza.shopping.fashion.goodstyle_pro.repository.sets.NamedSetLoader;
import by.evmeza.shopping.fashion.goodstyle_pro.repository.sets.SetLoader;
import by.evmeza.shopping.fashion.goodstyle_pro.util2.BitmapSaver;
import by.evmeza.shopping.fashion.goodstyle_pro.util2.StyleBuilderProvider;
import by.evmeza.shopping.fashion.goodstyle_pro.util2.preferences.PreferencesStore;
import by.evmeza.shopping.fashion.goodstyle_pro.util2.mapping.RequestFactory;

import javax.inject.Provider;

/**
 * Holds providers rather than resolved values, so building the factory resolves nothing; the final
 * fields are set once in the constructor and read on every get().
 */
public final class BoxFragmentPresenter_Factory implements Provider<SelectStylePresenter> {
  private final Provider<NamedSetLoader> namedSetLoaderProvider;

  private final Provider<FlagLoader> flagLoaderProvider;

  private final Provider<ProductSetQuery> productSetQueryProvider;

  private final Provider<ItemsByFilterLoader> itemsByFilterLoaderProvider;

  private final Provider<FilteredItemLoader> filteredItemLoaderProvider;

  private final Provider<EntityLoader> entityLoaderProvider;

  private final Provider<KeyListLoader> keyListLoaderProvider;

  private final Provider<FilteredSetLoader> filteredSetLoaderProvider;

  private final Provider<GetRecordUseCase> getRecordUseCaseProvider;

  private final Provider<SetLoader> setLoaderProvider;

  private final Provider<AccountLoader> accountLoaderProvider;

  private final Provider<NameValidator> nameValidatorProvider;

  /**
   * This provider and the four below feed field setters after construction rather than constructor
   * arguments: contentRequester ends up in the presenter's imageLoader field, requestFactory in
   * wearDtoMapper, bitmapSaver in photoHelper, styleBuilderProvider in styleBuilderFactory and
   * preferencesStore in selectionStore.
   */
  private final Provider<ContentRequester> contentRequesterProvider;

  private final Provider<RequestFactory> requestFactoryProvider;

  private final Provider<BitmapSaver> bitmapSaverProvider;

  private final Provider<StyleBuilderProvider> styleBuilderProviderProvider;

  private final Provider<PreferencesStore> preferencesStoreProvider;

  /**
   * Takes the providers in the same order that create forwards and newInstance expects, with the
   * twelve constructor dependencies first and the five field dependencies last.
   */
  public BoxFragmentPresenter_Factory(Provider<NamedSetLoader> namedSetLoaderProvider,
      Provider<FlagLoader> flagLoaderProvider,
      Provider<ProductSetQuery> productSetQueryProvider,
      Provider<ItemsByFilterLoader> itemsByFilterLoaderProvider,
      Provider<FilteredItemLoader> filteredItemLoaderProvider,
      Provider<EntityLoader> entityLoaderProvider,
      Provider<KeyListLoader> keyListLoaderProvider,
      Provider<FilteredSetLoader> filteredSetLoaderProvider,
      Provider<GetRecordUseCase> getRecordUseCaseProvider,
      Provider<SetLoader> setLoaderProvider,
      Provider<AccountLoader> accountLoaderProvider,
      Provider<NameValidator> nameValidatorProvider,
      Provider<ContentRequester> contentRequesterProvider,
      Provider<RequestFactory> requestFactoryProvider,
      Provider<BitmapSaver> bitmapSaverProvider,
      Provider<StyleBuilderProvider> styleBuilderProviderProvider,
      Provider<PreferencesStore> preferencesStoreProvider) {
    this.namedSetLoaderProvider = namedSetLoaderProvider;
    this.flagLoaderProvider = flagLoaderProvider;
    this.productSetQueryProvider = productSetQueryProvider;
    this.itemsByFilterLoaderProvider = itemsByFilterLoaderProvider;
    this.filteredItemLoaderProvider = filteredItemLoaderProvider;
    this.entityLoaderProvider = entityLoaderProvider;
    this.keyListLoaderProvider = keyListLoaderProvider;
    this.filteredSetLoaderProvider = filteredSetLoaderProvider;
    this.getRecordUseCaseProvider = getRecordUseCaseProvider;
    this.setLoaderProvider = setLoaderProvider;
    this.accountLoaderProvider = accountLoaderProvider;
    this.nameValidatorProvider = nameValidatorProvider;
    this.contentRequesterProvider = contentRequesterProvider;
    this.requestFactoryProvider = requestFactoryProvider;
    this.bitmapSaverProvider = bitmapSaverProvider;
    this.styleBuilderProviderProvider = styleBuilderProviderProvider;
    this.preferencesStoreProvider = preferencesStoreProvider;
  }

  /**
   * Static entry point equivalent to the constructor; it adds no checks or caching, so two calls
   * give two independent factories over the same providers.
   */
  public static BoxFragmentPresenter_Factory create(
      Provider<NamedSetLoader> namedSetLoaderProvider,
      Provider<FlagLoader> flagLoaderProvider,
      Provider<ProductSetQuery> productSetQueryProvider,
      Provider<ItemsByFilterLoader> itemsByFilterLoaderProvider,
      Provider<FilteredItemLoader> filteredItemLoaderProvider,
      Provider<EntityLoader> entityLoaderProvider,
      Provider<KeyListLoader> keyListLoaderProvider,
      Provider<FilteredSetLoader> filteredSetLoaderProvider,
      Provider<GetRecordUseCase> getRecordUseCaseProvider,
      Provider<SetLoader> setLoaderProvider,
      Provider<AccountLoader> accountLoaderProvider,
      Provider<NameValidator> nameValidatorProvider,
      Provider<ContentRequester> contentRequesterProvider,
      Provider<RequestFactory> requestFactoryProvider,
      Provider<BitmapSaver> bitmapSaverProvider,
      Provider<StyleBuilderProvider> styleBuilderProviderProvider,
      Provider<PreferencesStore> preferencesStoreProvider) {
    return new BoxFragmentPresenter_Factory(namedSetLoaderProvider, flagLoaderProvider, productSetQueryProvider, itemsByFilterLoaderProvider, filteredItemLoaderProvider, entityLoaderProvider, keyListLoaderProvider, filteredSetLoaderProvider, getRecordUseCaseProvider, setLoaderProvider, accountLoaderProvider, nameValidatorProvider, contentRequesterProvider, requestFactoryProvider, bitmapSaverProvider, styleBuilderProviderProvider, preferencesStoreProvider);
  }

  /**
   * Resolves every provider exactly once and assembles a presenter; being static, it lets a caller
   * holding the same providers build a presenter without a factory instance. If any get() throws,
   * the exception propagates and nothing is returned; when the failure is one of the last five
   * providers, the presenter has been constructed but is discarded with some fields still unset.
   */
  public static SelectStylePresenter newInstance(Provider<NamedSetLoader> namedSetLoaderProvider,
      Provider<FlagLoader> flagLoaderProvider,
      Provider<ProductSetQuery> productSetQueryProvider,
      Provider<ItemsByFilterLoader> itemsByFilterLoaderProvider,
      Provider<FilteredItemLoader> filteredItemLoaderProvider,
      Provider<EntityLoader> entityLoaderProvider,
      Provider<KeyListLoader> keyListLoaderProvider,
      Provider<FilteredSetLoader> filteredSetLoaderProvider,
      Provider<GetRecordUseCase> getRecordUseCaseProvider,
      Provider<SetLoader> setLoaderProvider,
      Provider<AccountLoader> accountLoaderProvider,
      Provider<NameValidator> nameValidatorProvider,
      Provider<ContentRequester> contentRequesterProvider,
      Provider<RequestFactory> requestFactoryProvider,
      Provider<BitmapSaver> bitmapSaverProvider,
      Provider<StyleBuilderProvider> styleBuilderProviderProvider,
      Provider<PreferencesStore> preferencesStoreProvider) {
    // Java evaluates arguments left to right, so the twelve providers are queried in the listed
    // order, from namedSetLoader to nameValidator, before the constructor runs.
    SelectStylePresenter instance = new SelectStylePresenter(namedSetLoaderProvider.get(), flagLoaderProvider.get(), productSetQueryProvider.get(), itemsByFilterLoaderProvider.get(), filteredItemLoaderProvider.get(), entityLoaderProvider.get(), keyListLoaderProvider.get(), filteredSetLoaderProvider.get(), getRecordUseCaseProvider.get(), setLoaderProvider.get(), accountLoaderProvider.get(), nameValidatorProvider.get());
    // The five injected fields are assigned only after the constructor returns, so they are still
    // unset while the constructor body runs; the setters run in this fixed order, image loader
    // first and selection store last.
    BoxFragmentPresenter_MembersInjector.injectImageLoader(instance, contentRequesterProvider.get());
    BoxFragmentPresenter_MembersInjector.injectWearDtoMapper(instance, requestFactoryProvider.get());
    BoxFragmentPresenter_MembersInjector.injectPhotoHelper(instance, bitmapSaverProvider.get());
    BoxFragmentPresenter_MembersInjector.injectStyleBuilderFactory(instance, styleBuilderProviderProvider.get());
    BoxFragmentPresenter_MembersInjector.injectSelectionStore(instance, preferencesStoreProvider.get());
    return instance;
  }

  /**
   * Forwards the stored providers, not cached values, so every call creates and fully injects a
   * fresh SelectStylePresenter.
   */
  @Override
  public SelectStylePresenter get() {
    return newInstance(namedSetLoaderProvider, flagLoaderProvider, productSetQueryProvider, itemsByFilterLoaderProvider, filteredItemLoaderProvider, entityLoaderProvider, keyListLoaderProvider, filteredSetLoaderProvider, getRecordUseCaseProvider, setLoaderProvider, accountLoaderProvider, nameValidatorProvider, contentRequesterProvider, requestFactoryProvider, bitmapSaverProvider, styleBuilderProviderProvider, preferencesStoreProvider);
  }
}
