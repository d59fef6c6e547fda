/*
 * Builds DellDialogPresenter instances from three providers. The two loaders go into the
 * constructor, and the bitmap saver is set through the members injector, so detach, which needs
 * the saver, can run on any presenter built here. The factory keeps no instance: each get call
 * asks every provider again and returns a new presenter.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.dialog.dialog_dell;

import by.evmeza.shopping.fashion.goodstyle_pro.domain.usecase.look.folder.ItemsByIdLoader;
import by.evmeza.shopping.fashion.goodstyle_pro.repository.loaders.ItemLoader;
import by.evmeza.shopping.fashion.goodstyle_pro.util2.BitmapSaver;

import javax.inject.Provider;

public final class DellDialogPresenter_Factory implements Provider {
  private final Provider<ItemsByIdLoader> boxUseCaseProvider;

  private final Provider<ItemLoader> wearUseCaseProvider;

  private final Provider<BitmapSaver> bitmapSaverProvider;

  public DellDialogPresenter_Factory(Provider<ItemsByIdLoader> boxUseCaseProvider,
      Provider<ItemLoader> wearUseCaseProvider, Provider<BitmapSaver> bitmapSaverProvider) {
    this.boxUseCaseProvider = boxUseCaseProvider;
    this.wearUseCaseProvider = wearUseCaseProvider;
    this.bitmapSaverProvider = bitmapSaverProvider;
  }

  @Override
  public DellDialogPresenter get() {
    return newInstance(boxUseCaseProvider, wearUseCaseProvider, bitmapSaverProvider);
  }

  /**
   * create only stores the providers; nothing is fetched from them until get is called.
   */
  public static DellDialogPresenter_Factory create(Provider<ItemsByIdLoader> boxUseCaseProvider,
      Provider<ItemLoader> wearUseCaseProvider, Provider<BitmapSaver> bitmapSaverProvider) {
    return new DellDialogPresenter_Factory(boxUseCaseProvider, wearUseCaseProvider, bitmapSaverProvider);
  }

  /**
   * Use cases come in through the constructor, and bitmapSaver by field injection right after, so it
   * is set before the instance is returned.
   */
  public static DellDialogPresenter newInstance(Provider<ItemsByIdLoader> boxUseCaseProvider,
      Provider<ItemLoader> wearUseCaseProvider, Provider<BitmapSaver> bitmapSaverProvider) {
    DellDialogPresenter instance = new DellDialogPresenter(boxUseCaseProvider.get(), wearUseCaseProvider.get());
    // This runs after the constructor, so bitmapSaver is still null while the constructor body
    // executes.
    DellDialogPresenter_MembersInjector.injectBitmapSaver(instance, bitmapSaverProvider.get());
    return instance;
  }
}
