/*
 * Supplies a GetRecordUseCase through RepositoryModule2.newCartPresenter, which wraps the
 * PresenterImpl taken from the injected provider. get and the static provideInstance both resolve
 * that provider at call time and end in provideGetRecordUseCase.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.factory;

import by.evmeza.shopping.fashion.goodstyle_pro.usecase.param.GetRecordUseCase;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.presenter.PresenterImpl;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CatalogScreenFactory implements Provider<GetRecordUseCase> {
  private final RepositoryModule2 module;

  private final Provider<PresenterImpl> provider;

  public CatalogScreenFactory(RepositoryModule2 module, Provider<PresenterImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public GetRecordUseCase get() {
    return provideGetRecordUseCase(module, provider.get());
  }

  public static CatalogScreenFactory create(RepositoryModule2 module,
      Provider<PresenterImpl> provider) {
    return new CatalogScreenFactory(module, provider);
  }

  public static GetRecordUseCase provideInstance(RepositoryModule2 instance,
      Provider<PresenterImpl> provider) {
    return provideGetRecordUseCase(instance, provider.get());
  }

  public static GetRecordUseCase provideGetRecordUseCase(RepositoryModule2 instance,
      PresenterImpl cartPresenter) {
    // The module method called here is newCartPresenter, whose return type is GetRecordUseCase.
    // checkNotNull turns a null result into a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.newCartPresenter(cartPresenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
