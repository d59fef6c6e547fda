/*
 * Supplies a CurrentItemLoader by passing a PresenterImpl from the stored provider to
 * FeatureModule.newSessionHelper. get() first goes through the static provideFromFactory, which
 * resolves the provider. It then goes through the static proxy, which makes the module call and
 * rejects a null result.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.factory;

import by.evmeza.shopping.fashion.goodstyle_pro.ui.presenter.PresenterImpl;
import by.evmeza.shopping.fashion.goodstyle_pro.domain.usecase.item.CurrentItemLoader;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FeatureModuleFactory implements Provider<CurrentItemLoader> {
  private final FeatureModule module;
  private final Provider<PresenterImpl> configProvider;
  public FeatureModuleFactory(FeatureModule module, Provider<PresenterImpl> configProvider) { 
    this.module = module;
    this.configProvider = configProvider;
  }

  @Override
  public CurrentItemLoader get() {
    return provideFromFactory(module, configProvider);
  }

  public static FeatureModuleFactory create(FeatureModule module, Provider<PresenterImpl> configProvider) {
    return new FeatureModuleFactory(module, configProvider);
  }

  public static CurrentItemLoader provideFromFactory(FeatureModule module, Provider<PresenterImpl> configProvider) { 
    return proxyNewSessionHelper(module, configProvider.get());
  }

  public static CurrentItemLoader proxyNewSessionHelper(FeatureModule instance, PresenterImpl config) { 
    // newSessionHelper builds a new CurrentItemLoader per call, so every get() on this factory
    // returns a distinct object. A null result would raise a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(instance.newSessionHelper(config), "Cannot return null from a non-@Nullable @Provides method");
  }
}
