package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.editor;

import android.content.Context;

import by.evmeza.shopping.fashion.goodstyle_pro.api2.ContentRequester;
import by.evmeza.shopping.fashion.goodstyle_pro.usecase.param.FindRecordUseCase;
import by.evmeza.shopping.fashion.goodstyle_pro.usecase.param.GetRecordUseCase;
import by.evmeza.shopping.fashion.goodstyle_pro.usecase.param.RemoveRecordUseCase;
import by.evmeza.shopping.fashion.goodstyle_pro.util2.BitmapSaver;
import by.evmeza.shopping.fashion.goodstyle_pro.util2.StyleBuilderProvider;

import f.a.a_2;

/**
 * Builds EditorPresenter. The three use cases go in through the constructor. Context, imageLoader,
 * imageStore and sizeStore are set afterwards through EditorPresenter_MembersInjector.
 */
public final class EditorPresenter_Factory implements a_2<EditorPresenter> {
  private final a_2<GetRecordUseCase> avatarRepositoryProvider;

  private final a_2<RemoveRecordUseCase> outfitRepositoryProvider;

  private final a_2<FindRecordUseCase> styleRepositoryProvider;

  private final a_2<Context> contextProvider;

  private final a_2<ContentRequester> imageLoaderProvider;

  private final a_2<BitmapSaver> imageStoreProvider;

  private final a_2<StyleBuilderProvider> sizeStoreProvider;

  public EditorPresenter_Factory(
      a_2<GetRecordUseCase> avatarRepositoryProvider,
      a_2<RemoveRecordUseCase> outfitRepositoryProvider,
      a_2<FindRecordUseCase> styleRepositoryProvider,
      a_2<Context> contextProvider,
      a_2<ContentRequester> imageLoaderProvider,
      a_2<BitmapSaver> imageStoreProvider,
      a_2<StyleBuilderProvider> sizeStoreProvider) {
    this.avatarRepositoryProvider = avatarRepositoryProvider;
    this.outfitRepositoryProvider = outfitRepositoryProvider;
    this.styleRepositoryProvider = styleRepositoryProvider;
    this.contextProvider = contextProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.imageStoreProvider = imageStoreProvider;
    this.sizeStoreProvider = sizeStoreProvider;
  }

  /**
   * Each call goes through newInstance, so every get() builds a new EditorPresenter and calls
   * get() on each provider again.
   */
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
   * This only stores the providers. No provider is asked for a value until get() is called.
   */
  public static EditorPresenter_Factory create(
      a_2<GetRecordUseCase> avatarRepositoryProvider,
      a_2<RemoveRecordUseCase> outfitRepositoryProvider,
      a_2<FindRecordUseCase> styleRepositoryProvider,
      a_2<Context> contextProvider,
      a_2<ContentRequester> imageLoaderProvider,
      a_2<BitmapSaver> imageStoreProvider,
      a_2<StyleBuilderProvider> sizeStoreProvider) {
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
      a_2<GetRecordUseCase> avatarRepositoryProvider,
      a_2<RemoveRecordUseCase> outfitRepositoryProvider,
      a_2<FindRecordUseCase> styleRepositoryProvider,
      a_2<Context> contextProvider,
      a_2<ContentRequester> imageLoaderProvider,
      a_2<BitmapSaver> imageStoreProvider,
      a_2<StyleBuilderProvider> sizeStoreProvider) {
    // Only the use cases exist while the constructor runs. The other four fields are still null,
    // and the constructor does not read them.
    EditorPresenter instance =
        new EditorPresenter(
            avatarRepositoryProvider.get(),
            outfitRepositoryProvider.get(),
            styleRepositoryProvider.get());
    // All four fields are set before the instance is returned. Callers never see a partly injected
    // presenter.
    EditorPresenter_MembersInjector.injectContext(instance, contextProvider.get());
    EditorPresenter_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    EditorPresenter_MembersInjector.injectImageStore(instance, imageStoreProvider.get());
    EditorPresenter_MembersInjector.injectSizeStore(instance, sizeStoreProvider.get());
    return instance;
  }
}
