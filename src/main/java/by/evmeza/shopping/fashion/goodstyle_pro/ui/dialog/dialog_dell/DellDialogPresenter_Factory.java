package by.evmeza.shopping.fashion.goodstyle_pro.ui.dialog.dialog_dell;

import by.evmeza.shopping.fashion.goodstyle_pro.data.usecase.wardrobe.box.DeleteBoxUseCase;
import by.evmeza.shopping.fashion.goodstyle_pro.data.usecase.wardrobe.wear.SaveWearUseCase;
import by.evmeza.shopping.fashion.goodstyle_pro.util2.Messenger;

import f.a.a_2;

public final class DellDialogPresenter_Factory implements a_2 {
  private final a_2<DeleteBoxUseCase> boxUseCaseProvider;

  private final a_2<SaveWearUseCase> wearUseCaseProvider;

  private final a_2<Messenger> messengerProvider;

  public DellDialogPresenter_Factory(a_2<DeleteBoxUseCase> boxUseCaseProvider,
      a_2<SaveWearUseCase> wearUseCaseProvider, a_2<Messenger> messengerProvider) {
    this.boxUseCaseProvider = boxUseCaseProvider;
    this.wearUseCaseProvider = wearUseCaseProvider;
    this.messengerProvider = messengerProvider;
  }

  /**
   * Each call constructs a new presenter from the three providers.
   */
  @Override
  public DellDialogPresenter get() {
    return newInstance(boxUseCaseProvider, wearUseCaseProvider, messengerProvider);
  }

  public static DellDialogPresenter_Factory create(a_2<DeleteBoxUseCase> boxUseCaseProvider,
      a_2<SaveWearUseCase> wearUseCaseProvider, a_2<Messenger> messengerProvider) {
    return new DellDialogPresenter_Factory(boxUseCaseProvider, wearUseCaseProvider, messengerProvider);
  }

  /**
   * Use cases come in through the constructor, and messenger by field injection right after, so it
   * is set before the instance is returned.
   */
  public static DellDialogPresenter newInstance(a_2<DeleteBoxUseCase> boxUseCaseProvider,
      a_2<SaveWearUseCase> wearUseCaseProvider, a_2<Messenger> messengerProvider) {
    DellDialogPresenter instance = new DellDialogPresenter(boxUseCaseProvider.get(), wearUseCaseProvider.get());
    DellDialogPresenter_MembersInjector.injectMessenger(instance, messengerProvider.get());
    return instance;
  }
}
