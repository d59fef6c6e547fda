/*
 * Supplies FlagLoader objects by taking a PresenterImpl from the held provider and passing it to
 * AppModule2.provideFlagLoader; the result is checked for null before it is returned. get()
 * delegates to the static provideInstance, which resolves the presenter, and that delegates to
 * proxyProvide, which makes the module call. The static create method only wraps the constructor.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.factory;

import by.evmeza.shopping.fashion.goodstyle_pro.ui.presenter.PresenterImpl;
import by.evmeza.shopping.fashion.goodstyle_pro.domain.usecase.product.FlagLoader;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvidedControllerFactory implements Provider<FlagLoader> {
  private final AppModule2 module;

  private final Provider<PresenterImpl> provider;

  public ProvidedControllerFactory(AppModule2 module,
      Provider<PresenterImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static ProvidedControllerFactory create(AppModule2 module,
      Provider<PresenterImpl> provider) {
    return new ProvidedControllerFactory(module, provider);
  }

  public static FlagLoader provideInstance(AppModule2 module,
      Provider<PresenterImpl> provider) {
    return proxyProvide(module, provider.get());
  }

  public static FlagLoader proxyProvide(AppModule2 instance, PresenterImpl presenter) {
    return Preconditions.checkNotNull(instance.provideFlagLoader(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public FlagLoader get() {
    return provideInstance(module, provider);
  }
}
