/*
 * Supplies a GetRecordUseCase via DataModule.newGetRecordUseCase, passing the PresenterImpl that
 * the injected provider yields. It provides the same type as CatalogScreenFactory, but through
 * DataModule rather than RepositoryModule2. get and provideInstance both resolve the provider on
 * each call before delegating to provideGetRecordUseCase.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.factory;

import by.evmeza.shopping.fashion.goodstyle_pro.usecase.param.GetRecordUseCase;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.presenter.PresenterImpl;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SessionStoreFactory implements Provider<GetRecordUseCase> {
  private final DataModule module;

  private final Provider<PresenterImpl> provider;

  public SessionStoreFactory(DataModule module, Provider<PresenterImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public GetRecordUseCase get() {
    return provideGetRecordUseCase(module, provider.get());
  }

  public static SessionStoreFactory create(DataModule module, Provider<PresenterImpl> provider) {
    return new SessionStoreFactory(module, provider);
  }

  public static GetRecordUseCase provideInstance(DataModule instance,
      Provider<PresenterImpl> provider) {
    return provideGetRecordUseCase(instance, provider.get());
  }

  public static GetRecordUseCase provideGetRecordUseCase(DataModule instance,
      PresenterImpl userLocalDataSource) {
    // Turns a null result into a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.newGetRecordUseCase(userLocalDataSource), "Cannot return null from a non-@Nullable @Provides method");
  }
}
