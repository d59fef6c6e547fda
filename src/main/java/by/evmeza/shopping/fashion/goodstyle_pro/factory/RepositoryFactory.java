/*
 * Builds GetRecordUseCase objects by resolving a PresenterImpl and passing it to
 * RepositoryModule.createGetRecordUseCase. Control runs from get() through proxyProvideRepository
 * to provideRepository, and the static methods can be used with a module and provider supplied
 * directly.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.factory;

import by.evmeza.shopping.fashion.goodstyle_pro.usecase.param.GetRecordUseCase;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.presenter.PresenterImpl;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RepositoryFactory implements Provider<GetRecordUseCase> {
  private final RepositoryModule module;

  /**
   * Supplies the PresenterImpl that the use case is built from. It is resolved again on each
   * get().
   */
  private final Provider<PresenterImpl> dataProvider;

  public RepositoryFactory(RepositoryModule module, Provider<PresenterImpl> dataProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
  }

  @Override
  public GetRecordUseCase get() {
    // No use case is stored, so each call makes a new module call.
    return proxyProvideRepository(module, dataProvider);
  }

  public static RepositoryFactory create(RepositoryModule module,
      Provider<PresenterImpl> dataProvider) {
    return new RepositoryFactory(module, dataProvider);
  }

  public static GetRecordUseCase proxyProvideRepository(RepositoryModule instance,
      Provider<PresenterImpl> dataProvider) {
    return provideRepository(instance, dataProvider.get());
  }

  public static GetRecordUseCase provideRepository(RepositoryModule instance,
      PresenterImpl presenter) {
    GetRecordUseCase getRecordUseCase = instance.createGetRecordUseCase(presenter);
    // If createGetRecordUseCase returns null, a NullPointerException with this message is thrown.
    return Preconditions.checkNotNull(getRecordUseCase, "Cannot return null from a non-@Nullable @Provides method");
  }
}
