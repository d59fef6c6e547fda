/*
 * The flow runs from get() to provideWith to provide. provideWith pulls a UserRepository and a
 * PresenterImpl from the stored Providers, and provide hands them to the module and rejects a null
 * result. The factory holds only the module and the two Providers, so each get() requests both
 * dependencies again and calls the module anew. The static methods can be used without an
 * instance, either with Providers or with already-resolved objects.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.factory;

import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies a PagedProductQuery through AppModule2.providePagedProductQuery. It yields the same
 * type as PagedProductQueryFactory, which calls the same AppModule2 method, so the two factories
 * give equivalent queries.
 */
public final class StoragePagedProductQueryFactory implements Provider<by.evmeza.shopping.fashion.goodstyle_pro.query.product.PagedProductQuery> {
  private final AppModule2 module;
  
  private final Provider<by.evmeza.shopping.fashion.goodstyle_pro.user.UserRepository> userProvider;
  
  private final Provider<by.evmeza.shopping.fashion.goodstyle_pro.ui.presenter.PresenterImpl> presenterProvider;
  
  public StoragePagedProductQueryFactory(AppModule2 module,
      Provider<by.evmeza.shopping.fashion.goodstyle_pro.user.UserRepository> userProvider,
      Provider<by.evmeza.shopping.fashion.goodstyle_pro.ui.presenter.PresenterImpl> presenterProvider) {
    this.module = module;
    this.userProvider = userProvider;
    this.presenterProvider = presenterProvider;
  }
  
  public static StoragePagedProductQueryFactory create(AppModule2 module,
      Provider<by.evmeza.shopping.fashion.goodstyle_pro.user.UserRepository> userProvider,
      Provider<by.evmeza.shopping.fashion.goodstyle_pro.ui.presenter.PresenterImpl> presenterProvider) {
    return new StoragePagedProductQueryFactory(module, userProvider, presenterProvider);
  }
  
  public static  by.evmeza.shopping.fashion.goodstyle_pro.query.product.PagedProductQuery provideWith(
      AppModule2 module,
      Provider<by.evmeza.shopping.fashion.goodstyle_pro.user.UserRepository> userProvider,
      Provider<by.evmeza.shopping.fashion.goodstyle_pro.ui.presenter.PresenterImpl> presenterProvider) {
    // Arguments are evaluated left to right, so the UserRepository is obtained before the
    // PresenterImpl. An exception from userProvider means presenterProvider is never asked.
    return provide(module, userProvider.get(), presenterProvider.get());
  }

  public static by.evmeza.shopping.fashion.goodstyle_pro.query.product.PagedProductQuery provide(AppModule2 module, by.evmeza.shopping.fashion.goodstyle_pro.user.UserRepository userRepository, by.evmeza.shopping.fashion.goodstyle_pro.ui.presenter.PresenterImpl presenter) {
    by.evmeza.shopping.fashion.goodstyle_pro.query.product.PagedProductQuery query = module.providePagedProductQuery(userRepository, presenter);
    // If providePagedProductQuery returns null, this throws NullPointerException with the message
    // below.
    Preconditions.checkNotNull(query, "Cannot return null from a non-@Nullable @Provides method");
    return query;
  }

  @Override
  public by.evmeza.shopping.fashion.goodstyle_pro.query.product.PagedProductQuery get() {
    // Because the Providers themselves are stored, each call can receive different dependency
    // instances, depending on how the Providers are scoped.
    return provideWith(module, userProvider, presenterProvider);
  }
}
