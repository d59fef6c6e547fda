/*
 * Supplies a RuleSetFileLoader built by AppModule2.provideRuleSetFileLoader from a
 * SimilarItemsFinder and a PresenterImpl. get() forwards to provideWith, which obtains both
 * dependencies from the stored Providers and passes them to provide. provide calls the module and
 * rejects a null result, so get() always yields a loader or throws. No result is cached, so each
 * get() calls the module again with freshly requested dependencies.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.factory;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RuleSetFileLoaderFactory implements Provider<by.evmeza.shopping.fashion.goodstyle_pro.domain.usecase.ruleset.RuleSetFileLoader> {
  private final AppModule2 module;
  
  private final Provider<by.evmeza.shopping.fashion.goodstyle_pro.similar.SimilarItemsFinder> finderProvider;
  
  private final Provider<by.evmeza.shopping.fashion.goodstyle_pro.ui.presenter.PresenterImpl> presenterProvider;
  
  public RuleSetFileLoaderFactory(AppModule2 module,
      Provider<by.evmeza.shopping.fashion.goodstyle_pro.similar.SimilarItemsFinder> finderProvider,
      Provider<by.evmeza.shopping.fashion.goodstyle_pro.ui.presenter.PresenterImpl> presenterProvider) {
    this.module = module;
    this.finderProvider = finderProvider;
    this.presenterProvider = presenterProvider;
  }
  
  public static RuleSetFileLoaderFactory create(AppModule2 module,
      Provider<by.evmeza.shopping.fashion.goodstyle_pro.similar.SimilarItemsFinder> finderProvider,
      Provider<by.evmeza.shopping.fashion.goodstyle_pro.ui.presenter.PresenterImpl> presenterProvider) {
    return new RuleSetFileLoaderFactory(module, finderProvider, presenterProvider);
  }
  
  public static by.evmeza.shopping.fashion.goodstyle_pro.domain.usecase.ruleset.RuleSetFileLoader provideWith(
      AppModule2 module,
      Provider<by.evmeza.shopping.fashion.goodstyle_pro.similar.SimilarItemsFinder> finderProvider,
      Provider<by.evmeza.shopping.fashion.goodstyle_pro.ui.presenter.PresenterImpl> presenterProvider) {
    // The finder is requested before the presenter because Java evaluates arguments left to right.
    // If finderProvider throws, presenterProvider is never consulted.
    return provide(module, finderProvider.get(), presenterProvider.get());
  }

  public static by.evmeza.shopping.fashion.goodstyle_pro.domain.usecase.ruleset.RuleSetFileLoader provide(AppModule2 module, by.evmeza.shopping.fashion.goodstyle_pro.similar.SimilarItemsFinder finder, by.evmeza.shopping.fashion.goodstyle_pro.ui.presenter.PresenterImpl presenter) {
    by.evmeza.shopping.fashion.goodstyle_pro.domain.usecase.ruleset.RuleSetFileLoader loader = module.provideRuleSetFileLoader(finder, presenter);
    // Throws NullPointerException with this message when the module returns null.
    Preconditions.checkNotNull(loader, "Cannot return null from a non-@Nullable @Provides method");
    return loader;
  }

  @Override
  public by.evmeza.shopping.fashion.goodstyle_pro.domain.usecase.ruleset.RuleSetFileLoader get() {
    // The Providers are passed rather than resolved here, so resolution happens on each call.
    return provideWith(module, finderProvider, presenterProvider);
  }
}
