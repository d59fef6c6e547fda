/*
 * Produces ProductSetQuery values for a javax.inject.Provider consumer by calling
 * ObjectMapper.newRouter with a UserRepository and a PresenterImpl. get() passes the stored module
 * and both providers to the static provideInstance. That method resolves each provider once per
 * call and hands the values to proxyProvide for the module call and the null check. The static
 * create method takes the same arguments as the constructor and can be used in its place.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.factory;

import by.evmeza.shopping.fashion.goodstyle_pro.ui.presenter.PresenterImpl;
import by.evmeza.shopping.fashion.goodstyle_pro.user.UserRepository;
import by.evmeza.shopping.fashion.goodstyle_pro.query.product.ProductSetQuery;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies a ProductSetQuery through ObjectMapper.newRouter from the user repository and the
 * PresenterImpl. No instance is kept between get() calls.
 */
public final class WishlistProviderFactory implements Provider<ProductSetQuery> {
  private final ObjectMapper module;

  private final Provider<UserRepository> userProvider;

  private final Provider<PresenterImpl> contextProvider;

  public WishlistProviderFactory(
      ObjectMapper module,
      Provider<UserRepository> userProvider,
      Provider<PresenterImpl> contextProvider) {
    this.module = module;
    this.userProvider = userProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ProductSetQuery get() {
    return provideInstance(module, userProvider, contextProvider);
  }

  public static WishlistProviderFactory create(
      ObjectMapper module,
      Provider<UserRepository> userProvider,
      Provider<PresenterImpl> contextProvider) {
    return new WishlistProviderFactory(module, userProvider, contextProvider);
  }

  public static ProductSetQuery provideInstance(
      ObjectMapper module,
      Provider<UserRepository> userProvider,
      Provider<PresenterImpl> contextProvider) {
    // Each get() asks both providers again, the user provider first because arguments are
    // evaluated left to right.
    return proxyProvide(module, userProvider.get(), contextProvider.get());
  }

  public static ProductSetQuery proxyProvide(
      ObjectMapper instance, UserRepository user, PresenterImpl context) {
    ProductSetQuery query = instance.newRouter(user, context);
    // A null from newRouter becomes a NullPointerException with this message instead of being
    // returned.
    Preconditions.checkNotNull(query, "Cannot return null from a non-@Nullable @Provides method");
    return query;
  }
}
