/*
 * Supplies ItemIdQuery objects by fetching a UserRepository and a PresenterImpl from two providers
 * and handing both to RepositoryModule2.provideItemIdQuery. get() passes the stored module and
 * providers to provideInstance, which resolves them, and then proxyProvide calls the module and
 * throws a NullPointerException if it returns null. configProvider supplies the UserRepository and
 * contextProvider supplies the PresenterImpl.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.factory;

import by.evmeza.shopping.fashion.goodstyle_pro.ui.presenter.PresenterImpl;
import by.evmeza.shopping.fashion.goodstyle_pro.user.UserRepository;
import by.evmeza.shopping.fashion.goodstyle_pro.query.product.ItemIdQuery;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvidedWidgetFactory implements Provider<ItemIdQuery> {
  private final RepositoryModule2 module;

  private final Provider<UserRepository> configProvider;

  private final Provider<PresenterImpl> contextProvider;

  public ProvidedWidgetFactory(RepositoryModule2 module,
      Provider<UserRepository> configProvider, Provider<PresenterImpl> contextProvider) {
    this.module = module;
    this.configProvider = configProvider;
    this.contextProvider = contextProvider;
  }

  public static ProvidedWidgetFactory create(RepositoryModule2 module,
      Provider<UserRepository> configProvider, Provider<PresenterImpl> contextProvider) {
    return new ProvidedWidgetFactory(module, configProvider, contextProvider);
  }

  public static ItemIdQuery provideInstance(RepositoryModule2 module,
      Provider<UserRepository> configProvider, Provider<PresenterImpl> contextProvider) {
    // The user repository is resolved before the presenter, and the module receives them in that
    // same order.
    return proxyProvide(module, configProvider.get(), contextProvider.get());
  }

  public static ItemIdQuery proxyProvide(RepositoryModule2 instance,
      UserRepository userRepository, PresenterImpl presenter) {
    return Preconditions.checkNotNull(instance.provideItemIdQuery(userRepository, presenter), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ItemIdQuery get() {
    return provideInstance(module, configProvider, contextProvider);
  }
}
