/*
 * Supplies a FlagLoader by calling RepositoryModule2.newOrderView, which constructs a FlagLoader
 * around the PresenterImpl the injected provider returns. get and provideInstance both resolve the
 * provider on each call and delegate to provideFlagLoader.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.factory;

import by.evmeza.shopping.fashion.goodstyle_pro.domain.usecase.product.FlagLoader;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.presenter.PresenterImpl;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CheckoutFlowFactory implements Provider<FlagLoader> {
  private final RepositoryModule2 module;

  private final Provider<PresenterImpl> provider;

  public CheckoutFlowFactory(RepositoryModule2 module, Provider<PresenterImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public FlagLoader get() {
    return provideFlagLoader(module, provider.get());
  }

  public static CheckoutFlowFactory create(RepositoryModule2 module,
      Provider<PresenterImpl> provider) {
    return new CheckoutFlowFactory(module, provider);
  }

  public static FlagLoader provideInstance(RepositoryModule2 instance,
      Provider<PresenterImpl> provider) {
    return provideFlagLoader(instance, provider.get());
  }

  public static FlagLoader provideFlagLoader(RepositoryModule2 instance,
      PresenterImpl orderView) {
    // RepositoryModule2.newOrderView constructs a FlagLoader every time, so each call yields a
    // distinct object. A null result would raise NullPointerException with this message.
    return Preconditions.checkNotNull(instance.newOrderView(orderView), "Cannot return null from a non-@Nullable @Provides method");
  }
}
