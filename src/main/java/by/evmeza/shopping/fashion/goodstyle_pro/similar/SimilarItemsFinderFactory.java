/*
 * Provider that builds a new SimilarItemsFinder on each get() call. It calls the package-private
 * constructor, then pulls the uploader, category store and model mapper from their providers and
 * sets them through SimilarItemsFinderInjector. The static create and provideInstance let callers
 * build a factory or an instance without holding one. Every build asks each provider again, so
 * whether dependencies are shared depends on those providers' own scoping.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.similar;

import by.evmeza.shopping.fashion.goodstyle_pro.data.remote.rx.DataRepository;
import by.evmeza.shopping.fashion.goodstyle_pro.data.source.conversion.mapper.ModelMapper;
import by.evmeza.shopping.fashion.goodstyle_pro.similar.upload.ImageUploader;

import javax.inject.Provider;

public final class SimilarItemsFinderFactory implements Provider<SimilarItemsFinder> {
  private final Provider<ImageUploader> uploaderProvider;

  private final Provider<DataRepository> categoryStoreProvider;

  private final Provider<ModelMapper> itemRepositoryProvider;

  public SimilarItemsFinderFactory(
      Provider<ImageUploader> uploaderProvider,
      Provider<DataRepository> categoryStoreProvider,
      Provider<ModelMapper> itemRepositoryProvider) {
    this.uploaderProvider = uploaderProvider;
    this.categoryStoreProvider = categoryStoreProvider;
    this.itemRepositoryProvider = itemRepositoryProvider;
  }

  @Override
  public SimilarItemsFinder get() {
    return provideInstance(uploaderProvider, categoryStoreProvider, itemRepositoryProvider);
  }

  public static SimilarItemsFinderFactory create(
      Provider<ImageUploader> uploaderProvider,
      Provider<DataRepository> categoryStoreProvider,
      Provider<ModelMapper> itemRepositoryProvider) {
    return new SimilarItemsFinderFactory(uploaderProvider, categoryStoreProvider, itemRepositoryProvider);
  }

  public static SimilarItemsFinder provideInstance(
      Provider<ImageUploader> uploaderProvider,
      Provider<DataRepository> categoryStoreProvider,
      Provider<ModelMapper> itemRepositoryProvider) {
    // All three fields must be set before scanFiles is called, since it reads the uploader first
    // and the other two in its continuation.
    SimilarItemsFinder instance = new SimilarItemsFinder();
    SimilarItemsFinderInjector.injectUploader(instance, uploaderProvider.get());
    SimilarItemsFinderInjector.injectCategoryStore(instance, categoryStoreProvider.get());
    SimilarItemsFinderInjector.injectItemRepository(instance, itemRepositoryProvider.get());
    return instance;
  }
}
