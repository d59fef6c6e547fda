/*
 * Builds ReadyCheckLoader values in three steps. get() forwards the stored ComponentMapper and
 * providers to the static provideInstance, which draws one ShopRepository and one PresenterImpl,
 * and proxyProvide then calls newBindingAdapter with them and refuses a null result. Because
 * provideInstance and proxyProvide are static, code holding the raw dependencies can call them
 * directly without a factory object.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.factory;

import by.evmeza.shopping.fashion.goodstyle_pro.ui.presenter.PresenterImpl;
import by.evmeza.shopping.fashion.goodstyle_pro.shop.ShopRepository;
import by.evmeza.shopping.fashion.goodstyle_pro.domain.usecase.item.ReadyCheckLoader;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies a ReadyCheckLoader from ComponentMapper.newBindingAdapter using the shop repository and the
 * PresenterImpl. A new loader is built per get().
 */
public final class UserProviderFactory implements Provider<ReadyCheckLoader> {
  private final ComponentMapper module;

  private final Provider<ShopRepository> shopProvider;

  private final Provider<PresenterImpl> contextProvider;

  public UserProviderFactory(
      ComponentMapper module,
      Provider<ShopRepository> shopProvider,
      Provider<PresenterImpl> contextProvider) {
    this.module = module;
    this.shopProvider = shopProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ReadyCheckLoader get() {
    return provideInstance(module, shopProvider, contextProvider);
  }

  public static UserProviderFactory create(
      ComponentMapper module,
      Provider<ShopRepository> shopProvider,
      Provider<PresenterImpl> contextProvider) {
    return new UserProviderFactory(module, shopProvider, contextProvider);
  }

  public static ReadyCheckLoader provideInstance(
      ComponentMapper module,
      Provider<ShopRepository> shopProvider,
      Provider<PresenterImpl> contextProvider) {
    // The shop provider is read before the context provider, since Java evaluates arguments left
    // to right.
    return proxyProvide(module, shopProvider.get(), contextProvider.get());
  }

  public static ReadyCheckLoader proxyProvide(
      ComponentMapper instance, ShopRepository shop, PresenterImpl context) {
    ReadyCheckLoader loader = instance.newBindingAdapter(shop, context);
    // A null from newBindingAdapter raises a NullPointerException with this message, so get()
    // never returns null.
    Preconditions.checkNotNull(loader, "Cannot return null from a non-@Nullable @Provides method");
    return loader;
  }
}
