/*
 * Supplies a RemoveRecordUseCase that PresenterModule.newRemoveRecordUseCase builds from a
 * PresenterImpl the injected provider yields. Both get and the static provideInstance pull the
 * PresenterImpl at call time and hand it to provideRemoveRecordUseCase.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.factory;

import by.evmeza.shopping.fashion.goodstyle_pro.usecase.param.RemoveRecordUseCase;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.presenter.PresenterImpl;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CartPresenterFactory implements Provider<RemoveRecordUseCase> {
  private final PresenterModule module;

  private final Provider<PresenterImpl> provider;

  /**
   * Only stores the module and provider. Nothing is resolved or built until get is called.
   */
  public CartPresenterFactory(PresenterModule module, Provider<PresenterImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public RemoveRecordUseCase get() {
    return provideRemoveRecordUseCase(module, provider.get());
  }

  public static CartPresenterFactory create(PresenterModule module,
      Provider<PresenterImpl> provider) {
    return new CartPresenterFactory(module, provider);
  }

  public static RemoveRecordUseCase provideInstance(PresenterModule instance,
      Provider<PresenterImpl> provider) {
    return provideRemoveRecordUseCase(instance, provider.get());
  }

  public static RemoveRecordUseCase provideRemoveRecordUseCase(PresenterModule instance,
      PresenterImpl contactsView) {
    // Preconditions.checkNotNull throws a NullPointerException with this message if the module
    // returns null, so callers never receive a null use case.
    return Preconditions.checkNotNull(instance.newRemoveRecordUseCase(contactsView), "Cannot return null from a non-@Nullable @Provides method");
  }
}
