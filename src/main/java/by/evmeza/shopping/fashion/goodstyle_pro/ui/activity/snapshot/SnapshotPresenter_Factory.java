/*
 * Builds SnapshotPresenter instances from seven providers: three supply constructor arguments, and
 * four fill package-private fields through SnapshotPresenter_MembersInjector. get delegates to
 * newInstance, which calls every provider's get on each call, so each get yields a new presenter
 * wired with whatever instances those providers return at that time. create is a static shortcut
 * to the constructor for code that assembles the object graph.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.snapshot;

import by.evmeza.shopping.fashion.goodstyle_pro.api2.ContentRequester;
import by.evmeza.shopping.fashion.goodstyle_pro.domain.usecase.file.FileBytesLoader;
import by.evmeza.shopping.fashion.goodstyle_pro.usecase.param.GetRecordUseCase;
import by.evmeza.shopping.fashion.goodstyle_pro.usecase.param.RemoveRecordUseCase;
import by.evmeza.shopping.fashion.goodstyle_pro.util2.BitmapSaver;
import by.evmeza.shopping.fashion.goodstyle_pro.util2.FacePhotoProcessor;
import by.evmeza.shopping.fashion.goodstyle_pro.util2.preferences.PreferencesStore;

import javax.inject.Provider;

public final class SnapshotPresenter_Factory implements Provider<SnapshotPresenter> {
  /**
   * The first three providers follow the order of the presenter constructor: uploaderProvider
   * feeds fileBytesLoader, catalogProvider feeds saveConfigUseCase and cutoutProvider feeds
   * recordUseCase.
   */
  private final Provider<FileBytesLoader> uploaderProvider;

  private final Provider<RemoveRecordUseCase> catalogProvider;

  private final Provider<GetRecordUseCase> cutoutProvider;

  private final Provider<ContentRequester> repositoryProvider;

  private final Provider<BitmapSaver> imageManagerProvider;

  private final Provider<FacePhotoProcessor> faceProcessorProvider;

  private final Provider<PreferencesStore> preferencesProvider;

  public SnapshotPresenter_Factory(Provider<FileBytesLoader> uploaderProvider, Provider<RemoveRecordUseCase> catalogProvider, Provider<GetRecordUseCase> cutoutProvider, Provider<ContentRequester> repositoryProvider, Provider<BitmapSaver> imageManagerProvider, Provider<FacePhotoProcessor> faceProcessorProvider, Provider<PreferencesStore> preferencesProvider) {
    this.uploaderProvider = uploaderProvider;
    this.catalogProvider = catalogProvider;
    this.cutoutProvider = cutoutProvider;
    this.repositoryProvider = repositoryProvider;
    this.imageManagerProvider = imageManagerProvider;
    this.faceProcessorProvider = faceProcessorProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public SnapshotPresenter get() {
    // Nothing is cached here; any reuse of instances has to come from the providers themselves.
    return newInstance(uploaderProvider, catalogProvider, cutoutProvider, repositoryProvider, imageManagerProvider, faceProcessorProvider, preferencesProvider);
  }

  public static SnapshotPresenter_Factory create(Provider<FileBytesLoader> uploaderProvider, Provider<RemoveRecordUseCase> catalogProvider, Provider<GetRecordUseCase> cutoutProvider, Provider<ContentRequester> repositoryProvider, Provider<BitmapSaver> imageManagerProvider, Provider<FacePhotoProcessor> faceProcessorProvider, Provider<PreferencesStore> preferencesProvider) {
    return new SnapshotPresenter_Factory(uploaderProvider, catalogProvider, cutoutProvider, repositoryProvider, imageManagerProvider, faceProcessorProvider, preferencesProvider);
  }

  public static SnapshotPresenter newInstance(Provider<FileBytesLoader> uploaderProvider, Provider<RemoveRecordUseCase> catalogProvider, Provider<GetRecordUseCase> cutoutProvider, Provider<ContentRequester> repositoryProvider, Provider<BitmapSaver> imageManagerProvider, Provider<FacePhotoProcessor> faceProcessorProvider, Provider<PreferencesStore> preferencesProvider) {
    // Constructor injection happens before field injection, so the presenter's constructor cannot
    // use repository, imageManager, faceProcessor or preferences.
    SnapshotPresenter instance = new SnapshotPresenter(uploaderProvider.get(), catalogProvider.get(), cutoutProvider.get());
    // These four field injections do not depend on each other and could run in any order.
    SnapshotPresenter_MembersInjector.injectRepository(instance, repositoryProvider.get());
    SnapshotPresenter_MembersInjector.injectImageManager(instance, imageManagerProvider.get());
    SnapshotPresenter_MembersInjector.injectFaceProcessor(instance, faceProcessorProvider.get());
    SnapshotPresenter_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    return instance;
  }
}
