/*
 * Supplies ItemIdQuery values by calling AppModule2.provideItemIdQuery with a UserRepository and a
 * PresenterImpl. get() delegates to the static provideInstance, which draws one value from each
 * provider, user first, and passes them to proxyProvide. There the module call is made and a null
 * result is refused. Nothing built is cached in the factory.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.factory;

import by.evmeza.shopping.fashion.goodstyle_pro.ui.presenter.PresenterImpl;
import by.evmeza.shopping.fashion.goodstyle_pro.user.UserRepository;
import by.evmeza.shopping.fashion.goodstyle_pro.query.product.ItemIdQuery;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProductProviderFactory implements Provider<ItemIdQuery> {
  /**
   * The same AppModule2 object serves every get(), and the factory never replaces it.
   */
  private final AppModule2 module;

  private final Provider<UserRepository> userProvider;

  private final Provider<PresenterImpl> contextProvider;

  public ProductProviderFactory(
      AppModule2 module,
      Provider<UserRepository> userProvider,
      Provider<PresenterImpl> contextProvider) {
    this.module = module;
    this.userProvider = userProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ItemIdQuery get() {
    return provideInstance(module, userProvider, contextProvider);
  }

  public static ProductProviderFactory create(
      AppModule2 module,
      Provider<UserRepository> userProvider,
      Provider<PresenterImpl> contextProvider) {
    return new ProductProviderFactory(module, userProvider, contextProvider);
  }

  public static ItemIdQuery provideInstance(
      AppModule2 module,
      Provider<UserRepository> userProvider,
      Provider<PresenterImpl> contextProvider) {
    return proxyProvide(module, userProvider.get(), contextProvider.get());
  }

  public static ItemIdQuery proxyProvide(
      AppModule2 instance, UserRepository user, PresenterImpl context) {
    ItemIdQuery query = instance.provideItemIdQuery(user, context);
    // Stops a null query with a NullPointerException using this message, so get() never returns
    // null.
    Preconditions.checkNotNull(query, "Cannot return null from a non-@Nullable @Provides method");
    return query;
  }
}
