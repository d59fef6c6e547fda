/*
 * A Provider that builds a new FavoritePresenter on every get(), taking each use case from its own
 * provider. The router is not a constructor argument. Instead, newFavoritePresenter constructs the
 * presenter and then sets router through RouterInjector, so the returned object has all four
 * dependencies. create is a static shortcut for the constructor.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.favorite;

import by.evmeza.shopping.fashion.goodstyle_pro.domain.usecase.look.folder.FilteredItemLoader;
import by.evmeza.shopping.fashion.goodstyle_pro.domain.usecase.look.folder.ItemsByFilterLoader;
import by.evmeza.shopping.fashion.goodstyle_pro.repository.loaders.EntityLoader;
import by.evmeza.shopping.fashion.goodstyle_pro.util2.mapping.RequestFactory;

import javax.inject.Provider;

public final class FavoritePresenter_Factory implements Provider<FavoritePresenter> {
  private final Provider<FilteredItemLoader> addUseCaseProvider;

  private final Provider<EntityLoader> wearUseCaseProvider;

  private final Provider<ItemsByFilterLoader> listUseCaseProvider;

  private final Provider<RequestFactory> routerProvider;

  public FavoritePresenter_Factory(Provider<FilteredItemLoader> addUseCaseProvider,
      Provider<EntityLoader> wearUseCaseProvider,
      Provider<ItemsByFilterLoader> listUseCaseProvider, Provider<RequestFactory> routerProvider) {
    this.addUseCaseProvider = addUseCaseProvider;
    this.wearUseCaseProvider = wearUseCaseProvider;
    this.listUseCaseProvider = listUseCaseProvider;
    this.routerProvider = routerProvider;
  }

  @Override
  public FavoritePresenter get() {
    // No caching here: each call yields a separate presenter with fresh dependencies.
    return newFavoritePresenter(addUseCaseProvider, wearUseCaseProvider, listUseCaseProvider, routerProvider);
  }

  public static FavoritePresenter_Factory create(
      Provider<FilteredItemLoader> addUseCaseProvider,
      Provider<EntityLoader> wearUseCaseProvider,
      Provider<ItemsByFilterLoader> listUseCaseProvider, Provider<RequestFactory> routerProvider) {
    return new FavoritePresenter_Factory(addUseCaseProvider, wearUseCaseProvider, listUseCaseProvider, routerProvider);
  }

  public static FavoritePresenter newFavoritePresenter(
      Provider<FilteredItemLoader> pUseCaseProvider,
      Provider<EntityLoader> pWearUseCaseProvider,
      Provider<ItemsByFilterLoader> pListUseCaseProvider, Provider<RequestFactory> routerProvider) {
    // Each provider's get() is called once for every presenter built.
    FavoritePresenter object = new FavoritePresenter(pUseCaseProvider.get(), pWearUseCaseProvider.get(), pListUseCaseProvider.get());
    RouterInjector.injectRouter(object, routerProvider.get());
    return object;
  }
}
