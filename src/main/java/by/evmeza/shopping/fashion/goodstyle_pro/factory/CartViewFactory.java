/*
 * Supplies a TokenValidator that FlowModule.newTokenValidator builds from a PresenterImpl. The
 * injected provider yields that PresenterImpl each time get or the static provideInstance runs.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.factory;

import by.evmeza.shopping.fashion.goodstyle_pro.domain.usecase.item.TokenValidator;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.presenter.PresenterImpl;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CartViewFactory implements Provider<TokenValidator> {
  private final FlowModule module;

  private final Provider<PresenterImpl> provider;

  public CartViewFactory(FlowModule module, Provider<PresenterImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public TokenValidator get() {
    return provideTokenValidator(module, provider.get());
  }

  /**
   * Equivalent to the constructor. Nothing is resolved until get, so creating the factory does not
   * touch the module or the provider.
   */
  public static CartViewFactory create(FlowModule module, Provider<PresenterImpl> provider) {
    return new CartViewFactory(module, provider);
  }

  public static TokenValidator provideInstance(FlowModule instance,
      Provider<PresenterImpl> provider) {
    return provideTokenValidator(instance, provider.get());
  }

  public static TokenValidator provideTokenValidator(FlowModule instance,
      PresenterImpl cartPresenter) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.newTokenValidator(cartPresenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
