/*
 * Supplies ProductInfoQuery values by calling RepositoryModule2.newCheckoutFlow with a
 * UserRepository and a PresenterImpl. get() defers to the static provideInstance, which draws one
 * value from each provider and passes both to proxyProvide, where the null check happens. No query
 * is stored, so each get() runs the chain again.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.factory;

import by.evmeza.shopping.fashion.goodstyle_pro.ui.presenter.PresenterImpl;
import by.evmeza.shopping.fashion.goodstyle_pro.user.UserRepository;
import by.evmeza.shopping.fashion.goodstyle_pro.query.product.ProductInfoQuery;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class OrderProviderFactory implements Provider<ProductInfoQuery> {
  private final RepositoryModule2 module;

  private final Provider<UserRepository> userProvider;

  /**
   * Yields the PresenterImpl that newCheckoutFlow receives as its second argument.
   */
  private final Provider<PresenterImpl> contextProvider;

  public OrderProviderFactory(
      RepositoryModule2 module,
      Provider<UserRepository> userProvider,
      Provider<PresenterImpl> contextProvider) {
    this.module = module;
    this.userProvider = userProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ProductInfoQuery get() {
    return provideInstance(module, userProvider, contextProvider);
  }

  public static OrderProviderFactory create(
      RepositoryModule2 module,
      Provider<UserRepository> userProvider,
      Provider<PresenterImpl> contextProvider) {
    return new OrderProviderFactory(module, userProvider, contextProvider);
  }

  public static ProductInfoQuery provideInstance(
      RepositoryModule2 module,
      Provider<UserRepository> userProvider,
      Provider<PresenterImpl> contextProvider) {
    // The user provider is queried before the context provider because Java evaluates arguments
    // left to right.
    return proxyProvide(module, userProvider.get(), contextProvider.get());
  }

  public static ProductInfoQuery proxyProvide(
      RepositoryModule2 instance, UserRepository user, PresenterImpl context) {
    ProductInfoQuery query = instance.newCheckoutFlow(user, context);
    // A null from newCheckoutFlow becomes a NullPointerException with this message.
    Preconditions.checkNotNull(query, "Cannot return null from a non-@Nullable @Provides method");
    return query;
  }
}
