/*
 * Builds EditorPresenter instances for dependency injection. It holds one provider per dependency
 * and draws fresh values from them on every get. The three use cases go to the constructor. The
 * context, image loader, bitmap saver and style builder provider are then injected as fields, so
 * the presenter is complete only when newInstance returns.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.editor;

import android.content.Context;

import by.evmeza.shopping.fashion.goodstyle_pro.api2.ContentRequester;
import by.evmeza.shopping.fashion.goodstyle_pro.usecase.param.FindRecordUseCase;
import by.evmeza.shopping.fashion.goodstyle_pro.usecase.param.GetRecordUseCase;
import by.evmeza.shopping.fashion.goodstyle_pro.usecase.param.RemoveRecordUseCase;
import by.evmeza.shopping.fashion.goodstyle_pro.util2.BitmapSaver;
import by.evmeza.shopping.fashion.goodstyle_pro.util2.StyleBuilderProvider;

import javax.inject.Provider;

/**
 * Each provider below is read once for every presenter built, so what a presenter receives depends
 * on that provider's scoping.
 */
public final class EditorPresenter_Factory implements Provider<EditorPresenter> {
  private final Provider<GetRecordUseCase> avatarRepositoryProvider;

  private final Provider<RemoveRecordUseCase> outfitRepositoryProvider;

  private final Provider<FindRecordUseCase> styleRepositoryProvider;

  private final Provider<Context> contextProvider;

  private final Provider<ContentRequester> imageLoaderProvider;

  private final Provider<BitmapSaver> imageStoreProvider;

  private final Provider<StyleBuilderProvider> sizeStoreProvider;

  public EditorPresenter_Factory(
      Provider<GetRecordUseCase> avatarRepositoryProvider,
      Provider<RemoveRecordUseCase> outfitRepositoryProvider,
      Provider<FindRecordUseCase> styleRepositoryProvider,
      Provider<Context> contextProvider,
      Provider<ContentRequester> imageLoaderProvider,
      Provider<BitmapSaver> imageStoreProvider,
      Provider<StyleBuilderProvider> sizeStoreProvider) {
    this.avatarRepositoryProvider = avatarRepositoryProvider;
    this.outfitRepositoryProvider = outfitRepositoryProvider;
    this.styleRepositoryProvider = styleRepositoryProvider;
    this.contextProvider = contextProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.imageStoreProvider = imageStoreProvider;
    this.sizeStoreProvider = sizeStoreProvider;
  }

  @Override
  public EditorPresenter get() {
    return newInstance(
        avatarRepositoryProvider,
        outfitRepositoryProvider,
        styleRepositoryProvider,
        contextProvider,
        imageLoaderProvider,
        imageStoreProvider,
        sizeStoreProvider);
  }

  /**
   * A static factory that is the same as calling the constructor. It only stores the providers and
   * calls none of them.
   */
  public static EditorPresenter_Factory create(
      Provider<GetRecordUseCase> avatarRepositoryProvider,
      Provider<RemoveRecordUseCase> outfitRepositoryProvider,
      Provider<FindRecordUseCase> styleRepositoryProvider,
      Provider<Context> contextProvider,
      Provider<ContentRequester> imageLoaderProvider,
      Provider<BitmapSaver> imageStoreProvider,
      Provider<StyleBuilderProvider> sizeStoreProvider) {
    return new EditorPresenter_Factory(
        avatarRepositoryProvider,
        outfitRepositoryProvider,
        styleRepositoryProvider,
        contextProvider,
        imageLoaderProvider,
        imageStoreProvider,
        sizeStoreProvider);
  }

  public static EditorPresenter newInstance(
      Provider<GetRecordUseCase> avatarRepositoryProvider,
      Provider<RemoveRecordUseCase> outfitRepositoryProvider,
      Provider<FindRecordUseCase> styleRepositoryProvider,
      Provider<Context> contextProvider,
      Provider<ContentRequester> imageLoaderProvider,
      Provider<BitmapSaver> imageStoreProvider,
      Provider<StyleBuilderProvider> sizeStoreProvider) {
    // Field injection has to follow construction, because these four dependencies are not
    // constructor parameters. Until the four inject calls below have run, the image and save
    // methods would meet null fields.
    EditorPresenter instance =
        new EditorPresenter(
            avatarRepositoryProvider.get(),
            outfitRepositoryProvider.get(),
            styleRepositoryProvider.get());
    EditorPresenter_MembersInjector.injectContext(instance, contextProvider.get());
    EditorPresenter_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    EditorPresenter_MembersInjector.injectImageStore(instance, imageStoreProvider.get());
    EditorPresenter_MembersInjector.injectSizeStore(instance, sizeStoreProvider.get());
    return instance;
  }
}
