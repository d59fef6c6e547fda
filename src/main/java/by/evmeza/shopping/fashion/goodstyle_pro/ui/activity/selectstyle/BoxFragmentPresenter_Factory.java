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

import f.a.a_2;

/**
 * Builds a SelectStylePresenter from seventeen providers. Nothing is cached: each get() yields a
 * new presenter and pulls a new value from every provider.
 */
public final class BoxFragmentPresenter_Factory implements a_2<SelectStylePresenter> {
  private final a_2<NamedSetLoader> namedSetLoaderProvider;

  private final a_2<FlagLoader> flagLoaderProvider;

  private final a_2<ProductSetQuery> productSetQueryProvider;

  private final a_2<ItemsByFilterLoader> itemsByFilterLoaderProvider;

  private final a_2<FilteredItemLoader> filteredItemLoaderProvider;

  private final a_2<EntityLoader> entityLoaderProvider;

  private final a_2<KeyListLoader> keyListLoaderProvider;

  private final a_2<FilteredSetLoader> filteredSetLoaderProvider;

  private final a_2<GetRecordUseCase> getRecordUseCaseProvider;

  private final a_2<SetLoader> setLoaderProvider;

  private final a_2<AccountLoader> accountLoaderProvider;

  private final a_2<NameValidator> nameValidatorProvider;

  private final a_2<ContentRequester> contentRequesterProvider;

  private final a_2<RequestFactory> requestFactoryProvider;

  private final a_2<BitmapSaver> bitmapSaverProvider;

  private final a_2<StyleBuilderProvider> styleBuilderProviderProvider;

  private final a_2<PreferencesStore> preferencesStoreProvider;

  /**
   * Providers are only stored here. No dependency is resolved until get() runs.
   */
  public BoxFragmentPresenter_Factory(a_2<NamedSetLoader> namedSetLoaderProvider,
      a_2<FlagLoader> flagLoaderProvider,
      a_2<ProductSetQuery> productSetQueryProvider,
      a_2<ItemsByFilterLoader> itemsByFilterLoaderProvider,
      a_2<FilteredItemLoader> filteredItemLoaderProvider,
      a_2<EntityLoader> entityLoaderProvider,
      a_2<KeyListLoader> keyListLoaderProvider,
      a_2<FilteredSetLoader> filteredSetLoaderProvider,
      a_2<GetRecordUseCase> getRecordUseCaseProvider,
      a_2<SetLoader> setLoaderProvider,
      a_2<AccountLoader> accountLoaderProvider,
      a_2<NameValidator> nameValidatorProvider,
      a_2<ContentRequester> contentRequesterProvider,
      a_2<RequestFactory> requestFactoryProvider,
      a_2<BitmapSaver> bitmapSaverProvider,
      a_2<StyleBuilderProvider> styleBuilderProviderProvider,
      a_2<PreferencesStore> preferencesStoreProvider) {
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
   * Passes its arguments straight to the constructor in the same order, so the two parameter lists
   * must be changed together.
   */
  public static BoxFragmentPresenter_Factory create(
      a_2<NamedSetLoader> namedSetLoaderProvider,
      a_2<FlagLoader> flagLoaderProvider,
      a_2<ProductSetQuery> productSetQueryProvider,
      a_2<ItemsByFilterLoader> itemsByFilterLoaderProvider,
      a_2<FilteredItemLoader> filteredItemLoaderProvider,
      a_2<EntityLoader> entityLoaderProvider,
      a_2<KeyListLoader> keyListLoaderProvider,
      a_2<FilteredSetLoader> filteredSetLoaderProvider,
      a_2<GetRecordUseCase> getRecordUseCaseProvider,
      a_2<SetLoader> setLoaderProvider,
      a_2<AccountLoader> accountLoaderProvider,
      a_2<NameValidator> nameValidatorProvider,
      a_2<ContentRequester> contentRequesterProvider,
      a_2<RequestFactory> requestFactoryProvider,
      a_2<BitmapSaver> bitmapSaverProvider,
      a_2<StyleBuilderProvider> styleBuilderProviderProvider,
      a_2<PreferencesStore> preferencesStoreProvider) {
    return new BoxFragmentPresenter_Factory(namedSetLoaderProvider, flagLoaderProvider, productSetQueryProvider, itemsByFilterLoaderProvider, filteredItemLoaderProvider, entityLoaderProvider, keyListLoaderProvider, filteredSetLoaderProvider, getRecordUseCaseProvider, setLoaderProvider, accountLoaderProvider, nameValidatorProvider, contentRequesterProvider, requestFactoryProvider, bitmapSaverProvider, styleBuilderProviderProvider, preferencesStoreProvider);
  }

  /**
   * Resolves each provider exactly once. The first twelve values go through the constructor. The
   * last five are written to fields afterwards, so they are still unset while
   * SelectStylePresenter's constructor runs and must not be used there.
   */
  public static SelectStylePresenter newInstance(a_2<NamedSetLoader> namedSetLoaderProvider,
      a_2<FlagLoader> flagLoaderProvider,
      a_2<ProductSetQuery> productSetQueryProvider,
      a_2<ItemsByFilterLoader> itemsByFilterLoaderProvider,
      a_2<FilteredItemLoader> filteredItemLoaderProvider,
      a_2<EntityLoader> entityLoaderProvider,
      a_2<KeyListLoader> keyListLoaderProvider,
      a_2<FilteredSetLoader> filteredSetLoaderProvider,
      a_2<GetRecordUseCase> getRecordUseCaseProvider,
      a_2<SetLoader> setLoaderProvider,
      a_2<AccountLoader> accountLoaderProvider,
      a_2<NameValidator> nameValidatorProvider,
      a_2<ContentRequester> contentRequesterProvider,
      a_2<RequestFactory> requestFactoryProvider,
      a_2<BitmapSaver> bitmapSaverProvider,
      a_2<StyleBuilderProvider> styleBuilderProviderProvider,
      a_2<PreferencesStore> preferencesStoreProvider) {
    // The argument order must match SelectStylePresenter's constructor parameters. Calling get()
    // on any provider may itself create a new object.
    SelectStylePresenter instance = new SelectStylePresenter(namedSetLoaderProvider.get(), flagLoaderProvider.get(), productSetQueryProvider.get(), itemsByFilterLoaderProvider.get(), filteredItemLoaderProvider.get(), entityLoaderProvider.get(), keyListLoaderProvider.get(), filteredSetLoaderProvider.get(), getRecordUseCaseProvider.get(), setLoaderProvider.get(), accountLoaderProvider.get(), nameValidatorProvider.get());
    // These assignments run only after construction has finished. Moving one into the constructor
    // call needs a matching constructor parameter and its removal here.
    BoxFragmentPresenter_MembersInjector.injectImageLoader(instance, contentRequesterProvider.get());
    BoxFragmentPresenter_MembersInjector.injectWearDtoMapper(instance, requestFactoryProvider.get());
    BoxFragmentPresenter_MembersInjector.injectPhotoHelper(instance, bitmapSaverProvider.get());
    BoxFragmentPresenter_MembersInjector.injectStyleBuilderFactory(instance, styleBuilderProviderProvider.get());
    BoxFragmentPresenter_MembersInjector.injectSelectionStore(instance, preferencesStoreProvider.get());
    return instance;
  }

  /**
   * Hands the stored providers to newInstance, so every call returns a separate presenter with no
   * shared state from this factory.
   */
  @Override
  public SelectStylePresenter get() {
    return newInstance(namedSetLoaderProvider, flagLoaderProvider, productSetQueryProvider, itemsByFilterLoaderProvider, filteredItemLoaderProvider, entityLoaderProvider, keyListLoaderProvider, filteredSetLoaderProvider, getRecordUseCaseProvider, setLoaderProvider, accountLoaderProvider, nameValidatorProvider, contentRequesterProvider, requestFactoryProvider, bitmapSaverProvider, styleBuilderProviderProvider, preferencesStoreProvider);
  }
}
