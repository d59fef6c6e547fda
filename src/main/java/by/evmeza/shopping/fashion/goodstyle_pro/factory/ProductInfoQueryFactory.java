/*
 * Each get() passes through provideWith, which draws a UserRepository and a PresenterImpl from
 * their Providers, and then through provide, which calls the module and throws if the result is
 * null. The factory stores only the module and the two Providers, so every call builds its query
 * again. provide can be called directly when both dependencies are already in hand.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.factory;

import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies a ProductInfoQuery built by AppModule2.provideProductInfoQuery from a UserRepository
 * and a PresenterImpl.
 */
public final class ProductInfoQueryFactory implements Provider<by.evmeza.shopping.fashion.goodstyle_pro.query.product.ProductInfoQuery> {
  private final AppModule2 module;
  
  private final Provider<by.evmeza.shopping.fashion.goodstyle_pro.user.UserRepository> userProvider;
  
  private final Provider<by.evmeza.shopping.fashion.goodstyle_pro.ui.presenter.PresenterImpl> presenterProvider;
  
  public ProductInfoQueryFactory(AppModule2 module,
      Provider<by.evmeza.shopping.fashion.goodstyle_pro.user.UserRepository> userProvider,
      Provider<by.evmeza.shopping.fashion.goodstyle_pro.ui.presenter.PresenterImpl> presenterProvider) {
    this.module = module;
    this.userProvider = userProvider;
    this.presenterProvider = presenterProvider;
  }
  
  public static ProductInfoQueryFactory create(AppModule2 module,
      Provider<by.evmeza.shopping.fashion.goodstyle_pro.user.UserRepository> userProvider,
      Provider<by.evmeza.shopping.fashion.goodstyle_pro.ui.presenter.PresenterImpl> presenterProvider) {
    return new ProductInfoQueryFactory(module, userProvider, presenterProvider);
  }
  
  public static by.evmeza.shopping.fashion.goodstyle_pro.query.product.ProductInfoQuery provideWith(
      AppModule2 module,
      Provider<by.evmeza.shopping.fashion.goodstyle_pro.user.UserRepository> userProvider,
      Provider<by.evmeza.shopping.fashion.goodstyle_pro.ui.presenter.PresenterImpl> presenterProvider) {
    // The arguments are evaluated left to right, so the user repository is obtained first. An
    // exception from either Provider stops the call before the module is reached.
    return provide(module, userProvider.get(), presenterProvider.get());
  }

  public static  by.evmeza.shopping.fashion.goodstyle_pro.query.product.ProductInfoQuery provide(AppModule2 module, by.evmeza.shopping.fashion.goodstyle_pro.user.UserRepository userRepository, by.evmeza.shopping.fashion.goodstyle_pro.ui.presenter.PresenterImpl presenter) {
   by.evmeza.shopping.fashion.goodstyle_pro.query.product.ProductInfoQuery query = module.provideProductInfoQuery(userRepository, presenter);
   // A null ProductInfoQuery becomes a NullPointerException carrying the message below.
   Preconditions.checkNotNull(query, "Cannot return null from a non-@Nullable @Provides method");
   return query;
  }

  @Override
  public by.evmeza.shopping.fashion.goodstyle_pro.query.product.ProductInfoQuery get() {
    // Nothing is memoised: each call asks the module again.
    return provideWith(module, userProvider, presenterProvider);
  }
}
