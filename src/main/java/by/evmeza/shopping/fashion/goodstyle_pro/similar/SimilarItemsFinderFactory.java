package by.evmeza.shopping.fashion.goodstyle_pro.similar;

import by.evmeza.shopping.fashion.goodstyle_pro.data.remote.rx.DataRepository;
import by.evmeza.shopping.fashion.goodstyle_pro.data.source.conversion.mapper.ModelMapper;
import by.evmeza.shopping.fashion.goodstyle_pro.similar.upload.ImageUploader;

import f.a.a_2;

/**
 * Each get() asks all three providers once and returns a new, fully injected SimilarItemsFinder.
 */
public final class SimilarItemsFinderFactory implements a_2<SimilarItemsFinder> {
  private final a_2<ImageUploader> uploaderProvider;

  private final a_2<DataRepository> categoryStoreProvider;

  private final a_2<ModelMapper> itemRepositoryProvider;

  public SimilarItemsFinderFactory(
      a_2<ImageUploader> uploaderProvider,
      a_2<DataRepository> categoryStoreProvider,
      a_2<ModelMapper> itemRepositoryProvider) {
    this.uploaderProvider = uploaderProvider;
    this.categoryStoreProvider = categoryStoreProvider;
    this.itemRepositoryProvider = itemRepositoryProvider;
  }

  @Override
  public SimilarItemsFinder get() {
    return provideInstance(uploaderProvider, categoryStoreProvider, itemRepositoryProvider);
  }

  public static SimilarItemsFinderFactory create(
      a_2<ImageUploader> uploaderProvider,
      a_2<DataRepository> categoryStoreProvider,
      a_2<ModelMapper> itemRepositoryProvider) {
    return new SimilarItemsFinderFactory(uploaderProvider, categoryStoreProvider, itemRepositoryProvider);
  }

  /**
   * Dependencies are set after construction, so the instance is usable only once all three inject
   * calls have run. Their order does not matter because each sets a separate field.
   */
  public static SimilarItemsFinder provideInstance(
      a_2<ImageUploader> uploaderProvider,
      a_2<DataRepository> categoryStoreProvider,
      a_2<ModelMapper> itemRepositoryProvider) {
    SimilarItemsFinder instance = new SimilarItemsFinder();
    SimilarItemsFinderInjector.injectUploader(instance, uploaderProvider.get());
    SimilarItemsFinderInjector.injectCategoryStore(instance, categoryStoreProvider.get());
    SimilarItemsFinderInjector.injectItemRepository(instance, itemRepositoryProvider.get());
    return instance;
  }
}
