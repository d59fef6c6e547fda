/*
 * Builds PagedProductQuery objects from two resolved inputs, a UserRepository and a PresenterImpl,
 * by passing them to ProviderModule.createPagedProductQuery. A call to get() goes through
 * proxyProvidePresenter to providePresenter. Both providers are called again on every get(), and
 * no query is kept.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.factory;

import by.evmeza.shopping.fashion.goodstyle_pro.query.product.PagedProductQuery;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.presenter.PresenterImpl;
import by.evmeza.shopping.fashion.goodstyle_pro.user.UserRepository;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PresenterFactory implements Provider<PagedProductQuery> {
  private final ProviderModule module;

  /**
   * Supplies the UserRepository. Because arguments are evaluated left to right, it is resolved
   * before cacheProvider on every get().
   */
  private final Provider<UserRepository> keyProvider;

  /**
   * Supplies the PresenterImpl. It is resolved after keyProvider and fills the second argument of
   * createPagedProductQuery.
   */
  private final Provider<PresenterImpl> cacheProvider;

  public PresenterFactory(ProviderModule module, Provider<UserRepository> keyProvider,
      Provider<PresenterImpl> cacheProvider) {
    this.module = module;
    this.keyProvider = keyProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public PagedProductQuery get() {
    // If keyProvider.get() throws, cacheProvider is never called and no query is built.
    return proxyProvidePresenter(module, keyProvider, cacheProvider);
  }

  public static PresenterFactory create(ProviderModule module, Provider<UserRepository> keyProvider,
      Provider<PresenterImpl> cacheProvider) {
    return new PresenterFactory(module, keyProvider, cacheProvider);
  }

  public static PagedProductQuery proxyProvidePresenter(ProviderModule instance,
      Provider<UserRepository> keyProvider, Provider<PresenterImpl> cacheProvider) {
    // The catalog source is resolved before the cache source, and the first argument must stay the
    // UserRepository.
    return providePresenter(instance, keyProvider.get(), cacheProvider.get());
  }

  /**
   * Here cache is the UserRepository and presenter is the PresenterImpl; this order matches
   * createPagedProductQuery.
   */
  public static PagedProductQuery providePresenter(ProviderModule instance, UserRepository cache,
      PresenterImpl presenter) {
    // The module receives the values in the order UserRepository, PresenterImpl. Swapping the two
    // in this call would not match the declared parameter types.
    PagedProductQuery pagedProductQuery = instance.createPagedProductQuery(cache, presenter);
    // A null query throws a NullPointerException with this message.
    return Preconditions.checkNotNull(pagedProductQuery, "Cannot return null from a non-@Nullable @Provides method");
  }
}
