/*
 * Supplies a ProductInfoQuery made by AppModule2.provideProductInfoQuery from a UserRepository and
 * a PresenterImpl. get() forwards the stored module and providers to the static
 * provideFromFactory, which resolves the UserRepository first and the PresenterImpl second. It
 * then calls the static proxy. Each get() repeats these steps, as no result is stored.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.factory;

import by.evmeza.shopping.fashion.goodstyle_pro.ui.presenter.PresenterImpl;
import by.evmeza.shopping.fashion.goodstyle_pro.user.UserRepository;
import by.evmeza.shopping.fashion.goodstyle_pro.query.product.ProductInfoQuery;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ThirdCompositeFactory implements Provider<ProductInfoQuery> {
  private final AppModule2 module;
  private final Provider<UserRepository> keyProvider;
  private final Provider<PresenterImpl> configProvider;
  public ThirdCompositeFactory(AppModule2 module, Provider<UserRepository> keyProvider, Provider<PresenterImpl> configProvider) { 
    this.module = module;
    this.keyProvider = keyProvider;
    this.configProvider = configProvider;
  }

  @Override
  public ProductInfoQuery get() {
    return provideFromFactory(module, keyProvider, configProvider);
  }

  public static ThirdCompositeFactory create(AppModule2 module, Provider<UserRepository> keyProvider, Provider<PresenterImpl> configProvider) {
    return new ThirdCompositeFactory(module, keyProvider, configProvider);
  }

  public static ProductInfoQuery provideFromFactory(AppModule2 module, Provider<UserRepository> keyProvider, Provider<PresenterImpl> configProvider) { 
    return proxyProvideProductExecutor(module, keyProvider.get(), configProvider.get());
  }

  public static ProductInfoQuery proxyProvideProductExecutor(AppModule2 instance, UserRepository key, PresenterImpl config) { 
    // checkNotNull converts a null module result into a NullPointerException with this message, so
    // a ProductInfoQuery is returned whenever no exception is thrown.
    return Preconditions.checkNotNull(instance.provideProductInfoQuery(key, config), "Cannot return null from a non-@Nullable @Provides method");
  }
}
