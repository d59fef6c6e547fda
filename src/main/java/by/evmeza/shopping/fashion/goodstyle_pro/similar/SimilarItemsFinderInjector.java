/*
 * Static setters that fill SimilarItemsFinder's package-private dependency fields outside the
 * constructor; the factory calls all three, in the order uploader, category store, model mapper,
 * before returning the instance.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.similar;

import by.evmeza.shopping.fashion.goodstyle_pro.data.remote.rx.DataRepository;
import by.evmeza.shopping.fashion.goodstyle_pro.data.source.conversion.mapper.ModelMapper;
import by.evmeza.shopping.fashion.goodstyle_pro.similar.upload.ImageUploader;

public final class SimilarItemsFinderInjector {
  public static void injectCategoryStore(
      SimilarItemsFinder instance, DataRepository categoryStore) {
    instance.categoryStore = categoryStore;
  }

  public static void injectItemRepository(
      SimilarItemsFinder instance, ModelMapper itemRepository) {
    instance.itemRepository = itemRepository;
  }

  public static void injectUploader(SimilarItemsFinder instance, ImageUploader uploader) {
    instance.uploader = uploader;
  }
}
