/*
 * Supplies a FlagLoader by passing a PresenterImpl from the stored provider to
 * FeatureModule.newCartHelper. get() delegates to the static provideFromFactory, which resolves
 * the provider once per call, and then to the static proxy that performs the module call.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.factory;

import by.evmeza.shopping.fashion.goodstyle_pro.ui.presenter.PresenterImpl;
import by.evmeza.shopping.fashion.goodstyle_pro.domain.usecase.product.FlagLoader;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SecondFeatureFactory implements Provider<FlagLoader> {
  private final FeatureModule module;
  private final Provider<PresenterImpl> configProvider;
  public SecondFeatureFactory(FeatureModule module, Provider<PresenterImpl> configProvider) { 
    this.module = module;
    this.configProvider = configProvider;
  }

  @Override
  public FlagLoader get() {
    return provideFromFactory(module, configProvider);
  }

  public static SecondFeatureFactory create(FeatureModule module, Provider<PresenterImpl> configProvider) {
    return new SecondFeatureFactory(module, configProvider);
  }

  public static FlagLoader provideFromFactory(FeatureModule module, Provider<PresenterImpl> configProvider) { 
    return proxyNewCartHelper(module, configProvider.get());
  }

  public static FlagLoader proxyNewCartHelper(FeatureModule instance, PresenterImpl config) { 
    // newCartHelper creates a new FlagLoader for each call, so every get() yields a separate
    // object. A null result would throw with this message.
    return Preconditions.checkNotNull(instance.newCartHelper(config), "Cannot return null from a non-@Nullable @Provides method");
  }
}
