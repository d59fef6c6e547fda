/*
 * Supplies a TextSetLoader made by AppModule2.provideTextSetLoader from a SearchRepository and a
 * PresenterImpl. get() forwards the stored module and both providers to the static
 * provideFromFactory, which resolves them in argument order. It then hands the values to the
 * static proxy, where the module call is made. Nothing is cached, so each get() repeats the
 * provider lookups and the module call.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.factory;

import by.evmeza.shopping.fashion.goodstyle_pro.ui.presenter.PresenterImpl;
import by.evmeza.shopping.fashion.goodstyle_pro.repository.SearchRepository;
import by.evmeza.shopping.fashion.goodstyle_pro.repository.sets.TextSetLoader;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SecondCompositeFactory implements Provider<TextSetLoader> {
  private final AppModule2 module;
  private final Provider<SearchRepository> stateProvider;
  private final Provider<PresenterImpl> configProvider;
  public SecondCompositeFactory(AppModule2 module, Provider<SearchRepository> stateProvider, Provider<PresenterImpl> configProvider) { 
    this.module = module;
    this.stateProvider = stateProvider;
    this.configProvider = configProvider;
  }

  @Override
  public TextSetLoader get() {
    return provideFromFactory(module, stateProvider, configProvider);
  }

  public static SecondCompositeFactory create(AppModule2 module, Provider<SearchRepository> stateProvider, Provider<PresenterImpl> configProvider) {
    return new SecondCompositeFactory(module, stateProvider, configProvider);
  }

  public static TextSetLoader provideFromFactory(AppModule2 module, Provider<SearchRepository> stateProvider, Provider<PresenterImpl> configProvider) { 
    return proxyProvideCategoryItemExecutor(module, stateProvider.get(), configProvider.get());
  }

  public static TextSetLoader proxyProvideCategoryItemExecutor(AppModule2 instance, SearchRepository state, PresenterImpl config) { 
    // A null from the module is turned into a NullPointerException with this message, so get()
    // either returns a loader or throws.
    return Preconditions.checkNotNull(instance.provideTextSetLoader(state, config), "Cannot return null from a non-@Nullable @Provides method");
  }
}
