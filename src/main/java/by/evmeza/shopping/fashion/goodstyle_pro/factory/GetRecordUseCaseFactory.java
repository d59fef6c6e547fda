/*
 * Supplies a GetRecordUseCase by handing a PresenterImpl to ServiceModule.provideCategoryPresenter
 * and rejecting null. Calls run from get() to the static provideWith, which takes a presenter from
 * the stored Provider, and then to provide, which calls the module and checks the result. Neither
 * the module nor the result is cached here, so each get() reaches the module again.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.factory;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class GetRecordUseCaseFactory implements Provider<by.evmeza.shopping.fashion.goodstyle_pro.usecase.param.GetRecordUseCase> {
  private final ServiceModule module;
  
  private final Provider<by.evmeza.shopping.fashion.goodstyle_pro.ui.presenter.PresenterImpl> provider;
  
  public GetRecordUseCaseFactory(ServiceModule module,
      Provider<by.evmeza.shopping.fashion.goodstyle_pro.ui.presenter.PresenterImpl> provider) {
    this.module = module;
    this.provider = provider;
  }
  
  public static GetRecordUseCaseFactory create(ServiceModule module,
      Provider<by.evmeza.shopping.fashion.goodstyle_pro.ui.presenter.PresenterImpl> provider) {
    return new GetRecordUseCaseFactory(module, provider);
  }
  
  public static by.evmeza.shopping.fashion.goodstyle_pro.usecase.param.GetRecordUseCase provideWith(
      ServiceModule module, Provider<by.evmeza.shopping.fashion.goodstyle_pro.ui.presenter.PresenterImpl> provider) {
    // If provider.get() throws, the module method is never called.
    return provide(module, provider.get());
  }

  public static by.evmeza.shopping.fashion.goodstyle_pro.usecase.param.GetRecordUseCase provide(ServiceModule module, by.evmeza.shopping.fashion.goodstyle_pro.ui.presenter.PresenterImpl presenter) {
    by.evmeza.shopping.fashion.goodstyle_pro.usecase.param.GetRecordUseCase useCase = module.provideCategoryPresenter(presenter);
    // This throws NullPointerException with the message below instead of letting a null use case
    // reach callers.
    Preconditions.checkNotNull(useCase, "Cannot return null from a non-@Nullable @Provides method");
    return useCase;
  }

  @Override
  public by.evmeza.shopping.fashion.goodstyle_pro.usecase.param.GetRecordUseCase get() {
    return provideWith(module, provider);
  }
}
