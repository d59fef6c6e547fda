/*
 * Supplies a NamedSetLoader through DomainModule.createNamedSetLoader, fed by a SearchRepository
 * and a PresenterImpl from two injected providers. Each get() goes through provideInstance, which
 * reads both providers once, to proxyProvide. proxyProvide calls the module and uses Dagger's
 * Preconditions.checkNotNull to throw a NullPointerException with the given message when the
 * module returns null. Nothing is cached, so each get() yields a separate loader.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.factory;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideHFactory implements Provider {
  private final DomainModule module;

  private final Provider<by.evmeza.shopping.fashion.goodstyle_pro.repository.SearchRepository> remoteDataSourceProvider;

  private final Provider<by.evmeza.shopping.fashion.goodstyle_pro.ui.presenter.PresenterImpl> presenterProvider;

  /**
   * Takes the providers rather than their values, so dependencies are resolved only when get()
   * runs, not when the factory is created.
   */
  public ProvideHFactory(
      DomainModule module,
      Provider<by.evmeza.shopping.fashion.goodstyle_pro.repository.SearchRepository> remoteDataSourceProvider,
      Provider<by.evmeza.shopping.fashion.goodstyle_pro.ui.presenter.PresenterImpl> presenterProvider) {
    this.module = module;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public by.evmeza.shopping.fashion.goodstyle_pro.repository.sets.NamedSetLoader get() {
    return provideInstance(module, remoteDataSourceProvider, presenterProvider);
  }

  public static ProvideHFactory create(
      DomainModule module,
      Provider<by.evmeza.shopping.fashion.goodstyle_pro.repository.SearchRepository> remoteDataSourceProvider,
      Provider<by.evmeza.shopping.fashion.goodstyle_pro.ui.presenter.PresenterImpl> presenterProvider) {
    return new ProvideHFactory(module, remoteDataSourceProvider, presenterProvider);
  }

  public static by.evmeza.shopping.fashion.goodstyle_pro.repository.sets.NamedSetLoader provideInstance(
      DomainModule module,
      Provider<by.evmeza.shopping.fashion.goodstyle_pro.repository.SearchRepository> remoteDataSourceProvider,
      Provider<by.evmeza.shopping.fashion.goodstyle_pro.ui.presenter.PresenterImpl> presenterProvider) {
    // The search source provider is read before the presenter provider, following Java's
    // left-to-right argument order. A failure in the first provider means the second is never
    // read.
    return proxyProvide(module, remoteDataSourceProvider.get(), presenterProvider.get());
  }

  public static by.evmeza.shopping.fashion.goodstyle_pro.repository.sets.NamedSetLoader proxyProvide(
      DomainModule instance,
      by.evmeza.shopping.fashion.goodstyle_pro.repository.SearchRepository remoteDataSource,
      by.evmeza.shopping.fashion.goodstyle_pro.ui.presenter.PresenterImpl presenter) {
    return Preconditions.checkNotNull(
        instance.createNamedSetLoader(remoteDataSource, presenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
